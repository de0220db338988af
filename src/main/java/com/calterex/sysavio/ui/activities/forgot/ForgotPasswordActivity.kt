/*
 * Lets a user with a verified phone number set a new password and be signed in by the reply.
 * Submitting checks that the two fields match, then launches ForgotPasswordCoroutine with the
 * stored phone number. The ViewModel reports back through this activity as its ResultCallback.
 * onDone shows the loading state, onSuccess saves the session and moves on, and onError restores
 * the form.
 */
package com.calterex.sysavio.ui.activities.forgot

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.network.responses.LoginResponse
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity
import com.calterex.sysavio.ui.activities.main.MainActivity
import app.base.CoroutineScopeActivity
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ResultCallback
import app.delegates.ToastHelper as ToastMe
import app.ui.forgot.ForgotPasswordCoroutine
import app.ui.forgot.ForgotPasswordViewModel
import app.ui.forgot.ForgotPasswordViewModelFactory
import kotlinx.android.synthetic.main.activity_forgot_password.*
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Sets a new password for the verified phone number; the reply signs the user in.
 */
class ForgotPasswordActivity : CoroutineScopeActivity(), KodeinAware, ResultCallback {

    override val kodein by closestKodein()
    private val sharedPref by instance<SharedPref>()
    private val ts by instance<ToastMe>()
    private val gson by instance<Gson>()
    private val factory by instance<ForgotPasswordViewModelFactory>()

    private lateinit var viewModel: ForgotPasswordViewModel
    /**
     * The password is kept across the async request, so onSuccess saves exactly what was sent.
     */
    private var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        setSupportActionBar(toolbarForgotPassword)
        viewModel = ViewModelProvider(this, factory).get(ForgotPasswordViewModel::class.java)
        // This must be set before any submit, because the request's outcome reaches the screen
        // only through this callback.
        viewModel.callback = this

        btnForgotPasswordSubmit.setOnClickListener {
            password = etNewForgotPassword.text.toString()
            // Only equality is checked, so two empty fields pass and are sent.
            if (password != etConfirmForgotPassword.text.toString()) {
                ts.showWarningToast("Passwords do not match")
                return@setOnClickListener
            }
            val phoneNumber = sharedPref.getString("pref_user_phone_number", "")
            launch { ForgotPasswordCoroutine(viewModel, phoneNumber, password).run() }
        }
    }

    override fun onDone() {
        gpForgotPasswordLoading.visibility = View.VISIBLE
        btnForgotPasswordSubmit.isEnabled = false
    }

    override fun onSuccess(result: Any) {
        // result must be a LoginResponse, and any other type throws at the cast.
        val user = (result as LoginResponse).user
        sharedPref.putString("pref_user_password", password)
        sharedPref.putBoolean("pref_has_logged_in", true)
        sharedPref.putString("pref_user", gson.toJson(user))
        ts.showSuccessToast(result.message)
        // A user already in at least one circle goes to the main screen; with circleCount 0 the
        // user goes to create or join one. finish keeps this screen off the back stack.
        startActivity(Intent(this, if (user.circleCount > 0) MainActivity::class.java else CreateOrJoinCircleActivity::class.java))
        finish()
    }

    override fun onError(error: String) {
        // This undoes onDone, so the user can correct the form and submit again.
        gpForgotPasswordLoading.visibility = View.GONE
        btnForgotPasswordSubmit.isEnabled = true
        ts.showErrorToast(error)
    }
}
