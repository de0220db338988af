/*
 * Builds the screen, reads the stored user and starts a coroutine on each tap to create or join a
 * circle. onCreate sets viewModel and currentUser before it wires the two click handlers, so any
 * click runs only after both are set. saveUser writes the updated user back under the same
 * preference key that onCreate reads.
 */
package com.calterex.sysavio.ui.activities.circle.createorjoin

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import app.base.CoroutineScopeActivity
import app.circle.createorjoin.SecondGpsViewModel
import app.circle.createorjoin.SecondGpsViewModelFactory
import app.circle.createorjoin.createCircle
import app.circle.createorjoin.joinCircle
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper
import kotlinx.android.synthetic.main.activity_create_or_join_circle.*
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * The first circle of a user who has none: create the "Family" circle or join one by its code.
 */
class CreateOrJoinCircleActivity : CoroutineScopeActivity(), KodeinAware {

    override val kodein by closestKodein()
    private val sharedPref by instance<SharedPref>()
    private val gson by instance<Gson>()
    val toastHelper by instance<ToastHelper>()
    private val factory by instance<SecondGpsViewModelFactory>()

    lateinit var viewModel: SecondGpsViewModel
    lateinit var currentUser: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_or_join_circle)
        setSupportActionBar(toolbarCreateOrJoin)
        viewModel = ViewModelProvider(this, factory).get(SecondGpsViewModel::class.java)
        currentUser = gson.fromJson(sharedPref.getString("pref_user", ""), User::class.java)

        // Each tap launches a fresh coroutine in the activity's own scope, so repeated taps can
        // run overlapping requests.
        tvCreateCircle.setOnClickListener { launch { createCircle() } }
        tvJoinGroup.setOnClickListener { launch { joinCircle() } }
    }

    /** The user now has a circle, so later starts go to the home screen. */
    fun saveUser() {
        sharedPref.putBoolean("pref_has_create_circle", true)
        // Example: a circleCount of 0 is stored as 1, but currentUser keeps 0, so a second call on
        // this instance stores 1 again.
        sharedPref.putString("pref_user", gson.toJson(currentUser.copy(circleCount = currentUser.circleCount + 1)))
    }
}
