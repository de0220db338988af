/*
 * Deletes the signed-in account and, once a success response arrives, tears down the local
 * session. A button tap starts deleteAccount in the view model's scope with the stored user id and
 * password, and the view model reports back through the ResultCallback methods because the
 * activity registers itself as its delegate. onDone shows the loading group, while onError and
 * onSuccess hide it. Only a SuccessResponse leads to cancelling background work, stopping the two
 * services if they are running, clearing the stored login data and restarting at
 * GetStartedActivity on a fresh task.
 */
package com.calterex.sysavio.ui.activities.delete

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.data.network.responses.SuccessResponse
import app.delegates.AddressResolver
import app.delegates.ResultCallback
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper as ToastMe
import com.calterex.sysavio.service.EventBackgroundService
import com.calterex.sysavio.service.LocationMonitoringService
import app.base.CoroutineScopeActivity
import app.account.delete.DeleteAccountViewModel
import app.account.delete.DeleteAccountViewModelFactory
import app.account.delete.deleteAccount
import com.calterex.sysavio.ui.activities.welcome.GetStartedActivity
import kotlinx.android.synthetic.main.activity_delete_account.*
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class DeleteAccountActivity : CoroutineScopeActivity(), KodeinAware, ResultCallback {
    override val kodein by closestKodein()
    private val sharedPref: SharedPref by instance()
    private val ts: ToastMe by instance()
    private val gson: Gson by instance()


    private lateinit var viewModel: DeleteAccountViewModel
    private val deleteAccountViewModelFactory: DeleteAccountViewModelFactory by instance()

    /**
     * Read lazily, so the preference is parsed only when the delete button is first pressed.
     */
    private val user: User by lazy {
        gson.fromJson<User>(prefs().getString("pref_user", ""), User::class.java)
    }

    private val password: String by lazy {
        prefs().getString("pref_user_password", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)

        setSupportActionBar(toolbarDeleteAccount)
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        viewModel = ViewModelProvider(this, deleteAccountViewModelFactory)
            .get(DeleteAccountViewModel::class.java)

        // Registered before the click listener is attached, so the view model can call back into
        // onDone, onSuccess and onError for any delete started here.
        viewModel.delegate = this

        btnDeleteMyAccount.setOnClickListener {
            // Launched in viewModelScope rather than the activity's scope, so the request is tied
            // to the view model's lifetime and survives a rotation.
            viewModel.viewModelScope.launch {
                viewModel.deleteAccount(user.id, password)
            }
        }

    }

    /**
     * Single accessor for the preference store, used by the lazy fields and by the logout steps.
     */
    private fun prefs() = sharedPref

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onError(message: String) {
        gpDeleteAccountLoading.visibility = View.GONE
        ts.showErrorToast(message)
    }

    override fun onSuccess(response: Any) {
        gpDeleteAccountLoading.visibility = View.GONE
        // Any other response type only hides the loader; the session stays intact and the screen
        // stays open.
        if (response is SuccessResponse) {
            ts.showSuccessToast(response.message)

            // Stop all background work and services, then clear the stored session
            WorkManager.getInstance(applicationContext)
                .cancelAllWorkByTag("LocationUpdateWorker")
            WorkManager.getInstance(applicationContext)
                .cancelAllWork()

            // Each service is stopped only if the running-service list names it; otherwise a debug
            // line is logged.
            if (isServiceRunning(this, EventBackgroundService::class.java)) {
                stopService(Intent(this, EventBackgroundService::class.java))
            } else {
                Log.d(
                    "DeleteAccountAct",
                    "stopEventBackgroundService is not running"
                )
            }

            if (isServiceRunning(this, LocationMonitoringService::class.java)) {
                stopService(Intent(this, LocationMonitoringService::class.java))
            } else {
                Log.d(
                    "DeleteAccountAct",
                    "stopLocationMonitoringService is not running"
                )
            }

            // Blanks the in-memory push token, resets the login and circle flags, and empties the
            // stored user, password and phone number.
            AddressResolver.fcmToken = ""
            prefs().putBoolean("pref_has_logged_in", false)
            prefs().putBoolean("pref_has_create_circle", false)
            prefs().putString("pref_user", "")
            prefs().putString("pref_user_password", "")
            prefs().putString("pref_user_phone_number", "")

            val intent = Intent(this, GetStartedActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the existing task, so pressing back from
            // GetStartedActivity cannot return to screens of the deleted account.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }


    override fun onDone() {
        gpDeleteAccountLoading.visibility = View.VISIBLE
    }


    /**
     * Scans the running services, with Int.MAX_VALUE as the upper bound on how many are returned,
     * and matches on the fully qualified class name; returns false if none matches.
     */
    fun <T> isServiceRunning(context: Context, serviceClass: Class<T>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
}
