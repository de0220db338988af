/*
 * Shows the join form with an up arrow and runs joinToTheCircle in a new coroutine on each tap of
 * the submit button. viewModel is set before the listener exists. The stored user is parsed from
 * preferences only when currentUser is first read.
 */
package com.calterex.sysavio.ui.activities.circle.join

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import app.base.CoroutineScopeActivity
import app.circle.join.ThirdGpsViewModel
import app.circle.join.ThirdGpsViewModelFactory
import app.circle.join.joinToTheCircle
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper
import kotlinx.android.synthetic.main.activity_join_circle.*
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Joins one more circle with the invite code typed into the code field.
 */
class JoinCircleActivity : CoroutineScopeActivity(), KodeinAware {

    override val kodein by closestKodein()
    private val sharedPref by instance<SharedPref>()
    private val gson by instance<Gson>()
    val toastHelper by instance<ToastHelper>()
    private val factory by instance<ThirdGpsViewModelFactory>()

    lateinit var viewModel: ThirdGpsViewModel
    /**
     * This is a Lazy object, not a delegate, so callers read currentUser.value. The JSON is parsed
     * on that first read and then kept.
     */
    val currentUser = lazy { gson.fromJson(sharedPref.getString("pref_user", ""), User::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_circle)
        setSupportActionBar(toolbarJoinCircle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProvider(this, factory).get(ThirdGpsViewModel::class.java)
        btnJoinCircleSubmit.setOnClickListener { launch { joinToTheCircle() } }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate reports android.R.id.home. After going back, the method
        // still returns super's result.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
