/*
 * Shows the settings screen: a header with the stored user's name, email and picture, and a list
 * of four options whose taps go to a SettingsItemClickListener that is given this activity.
 * Dependencies come from Kodein, and views are fetched through a small id-to-view cache. onCreate
 * builds the toolbar, ViewModel and list once. onResume reads the user JSON from preferences each
 * time and refreshes the header, so it must run before anything reads user. The open and logout
 * methods each take the activity to act on, and logout stops work and services, clears the session
 * preferences and restarts at the start screen.
 */
package com.calterex.sysavio.ui.activities.settings

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager

import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.data.groupie.SettingsItem
import app.delegates.AddressResolver
import app.delegates.PreferenceStore as SharedPref
import com.calterex.sysavio.internal.setAllOnClickListener
import com.calterex.sysavio.service.EventBackgroundService
import com.calterex.sysavio.service.LocationMonitoringService
import com.calterex.sysavio.ui.activities.account.AccountActivity
import app.base.CoroutineScopeActivity
import app.settings.SettingsItemClickListener
import app.settings.SettingsViewModel
import app.settings.SettingsViewModelFactory
import app.settings.updateUserToken
import com.calterex.sysavio.ui.activities.circle.list.CircleListActivity
import com.calterex.sysavio.ui.activities.driving.purchase.manage.ManageSubscriptionActivity
import com.calterex.sysavio.ui.activities.profile.EditProfileActivity
import com.calterex.sysavio.ui.activities.welcome.GetStartedActivity

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class SettingsActivity : CoroutineScopeActivity(), KodeinAware {

    override val kodein by closestKodein()

    /**
     * Resolved lazily from the Kodein container on first access.
     */
    private val sharedPref: SharedPref by instance()

    private val settingsViewModelFactory: SettingsViewModelFactory by instance()

    /**
     * Null until onCreate assigns it.
     */
    var settingsViewModel: SettingsViewModel? = null
    /**
     * Set in onResume, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var user: User

    /**
     * Created on the first getCachedView call.
     */
    private var viewCache: HashMap<Int, View>? = null
    private val gson by lazy { Gson() }

    /**
     * Lazy because getString needs the activity's resources, which are only ready once the
     * activity is attached. The list order here is the row order on screen.
     */
    private val settingsOptions by lazy {
        listOf(getString(R.string.settings_circles),
                getString(R.string.settings_account),
                getString(R.string.settings_manage_subs),
                getString(R.string.settings_logout))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every getCachedView call, since findViewById finds nothing until the
        // layout is set.
        setContentView(R.layout.activity_settings)
        setSupportActionBar(getCachedView(R.id.toolbarSettings) as Toolbar?)

        settingsViewModel = settingsViewModelFactory.run {
            // Inside run the factory is this, so it is passed to ViewModelProvider, which keeps
            // returning the same SettingsViewModel across configuration changes.
            ViewModelProvider(this@SettingsActivity, this)[SettingsViewModel::class.java]
        }

        supportActionBar?.apply {
            // The empty title hides the default one; tvToolbarTitle shows the text instead.
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        (getCachedView(R.id.tvToolbarTitle) as TextView).text = "Settings"
        (getCachedView(R.id.tvSettingAppVersion) as TextView).text = "Version: 1.0.10"


        val groupieAdapter = GroupAdapter<ViewHolder>().apply {
            // Adds one SettingsItem per label, in the same order as settingsOptions.
            addAll(settingsOptions.map { SettingsItem(it) })
        }

        (getCachedView(R.id.rvSettingOptions) as RecyclerView).run {
            layoutManager = LinearLayoutManager(applicationContext)
            setHasFixedSize(true)
            adapter = groupieAdapter
        }

        // The listener receives this activity, whose public methods take the activity to act on.
        groupieAdapter.setOnItemClickListener(SettingsItemClickListener(this))
        (getCachedView(R.id.gpSettingProfile) as Group)
            .setAllOnClickListener(View.OnClickListener {
                openEditProfile(this)
            })
    }

    override fun onResume() {
        super.onResume()
        // RETRIEVE USER

        sharedPref.getString("pref_user", "").let {
            Log.d("SettingsActivity", "USERTEXT: $it")
            // Runs on every resume, so the header reflects whatever user JSON is stored at that
            // moment.
            user = gson.fromJson(it, User::class.java)
        }
        if (loadProfileBitmap() != null)
            (getCachedView(R.id.ivSettingProfilePic) as CircleImageView).setImageBitmap(loadProfileBitmap())
        else
            Picasso.get().load(user.profilePicture).run {
                placeholder(R.drawable.ic_account_)
                error(R.drawable.ic_account_)
                into(getCachedView(R.id.ivSettingProfilePic) as CircleImageView, null)
            }

        (getCachedView(R.id.tvSettingProfileName) as TextView).text = user.name
        (getCachedView(R.id.tvSettingEmail) as TextView).text = user.email
    }

    override val kodeinContext: KodeinContext<*> get() = s.a.a.b.c

    override val kodeinTrigger: KodeinTrigger? get() = null

    /**
     * Looks up a view by id and keeps it for later lookups.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A null entry falls through the elvis, so an id not found is searched again on every
        // call.
        val view = viewCache!![id] ?: findViewById(id)
        viewCache!![id] = view

        return view
    }

    fun <T> isServiceRunning(context: Context, serviceClass: Class<T>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches on fully qualified class name. On newer Android versions getRunningServices
        // reports only the caller's own services, which covers the two services checked in logout.
        for (service in manager.getRunningServices(Integer.MAX_VALUE))
            if (service.service.className == serviceClass.name)
                return true
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
            when(item?.itemId) {
                // The up arrow enabled in onCreate; returning true marks the event as handled.
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    /**
     * Loads the profile picture from the app's private files, named after the last part of its URL.
     */
    fun loadProfileBitmap(): Bitmap? {
        try {
            // Takes the text after the last slash, so "a/b/pic.png" gives "pic.png". With no
            // slash, lastIndexOf gives -1, so the whole string is used.
            val imageName = user.profilePicture.substring(
                user.profilePicture.lastIndexOf("/") + 1
            )

            // use closes the stream even on return. decodeStream yields null for undecodable data,
            // and any exception, such as a missing file, falls through to return null.
            applicationContext.openFileInput(imageName).use {
                return BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {}

        return null
    }

    /**
     * Cancels the location work, stops the background services, clears the stored session
     * and returns to the start screen.
     */
    fun logout(activity: SettingsActivity) {
        // Cancels the tagged work first, then every other work request this app has queued.
        WorkManager.getInstance(activity.applicationContext).cancelAllWorkByTag("LocationUpdateWorker")
        WorkManager.getInstance(activity.applicationContext).cancelAllWork()

        // Check if event service is running
        if (activity.isServiceRunning(activity, EventBackgroundService::class.java))
            activity.stopService(Intent(activity, EventBackgroundService::class.java))
        else
            Log.d("SettingsActivity", "Service is not running")

        // Check if location service is running
        if (activity.isServiceRunning(activity, LocationMonitoringService::class.java))
            activity.stopService(Intent(activity, LocationMonitoringService::class.java))
        else
            Log.d("SettingsActivity", "Service is not running")

        // Clears the login flags and the stored user, password and phone number.
        activity.sharedPref.putBoolean("pref_has_logged_in", false)
        activity.sharedPref.putBoolean("pref_has_create_circle", false)
        AddressResolver.fcmToken = ""
        activity.sharedPref.putString("pref_user", "")
        activity.sharedPref.putString("pref_user_password", "")
        activity.sharedPref.putString("pref_user_phone_number", "")

        Intent(activity, GetStartedActivity::class.java).also {
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to
            // settings; finish also ends this activity.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            activity.startActivity(it)
            activity.finish()
        }
    }

    /**
     * Starts the target screen on top of settings, which stays on the back stack; the next three
     * methods follow the same pattern.
     */
    fun openAccount(activity: SettingsActivity) {
            Intent(activity, AccountActivity::class.java)
                    .also {
                        activity.startActivity(it)
                    }
    }

    fun openCircles(activity: SettingsActivity) {
            Intent(activity, CircleListActivity::class.java)
                    .also {
                        activity.startActivity(it)
                    }
    }

    fun openEditProfile(activity: SettingsActivity) {
            (Intent(activity, EditProfileActivity::class.java))
                    .also {
                        activity.startActivity(it)
                    }
    }

    fun openManageSubscription(activity: SettingsActivity) {
            (Intent(activity, ManageSubscriptionActivity::class.java))
                    .also { activity.startActivity(it) }
    }

    fun launchBackgroundTask(activity: SettingsActivity) =
            activity.launch {
                activity.updateUserToken()
            }
}
