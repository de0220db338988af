/*
 * Shows the saved places of one school-circle member passed in through the intent, and lets the
 * user delete a place from a dialog. onCreate reads the member and sets up the view model and
 * toolbar. onResume reloads the places in the activity's coroutine scope every time the screen
 * returns to the front, so changes made elsewhere, such as in AddPlaceActivity started by
 * openAddPlace, appear on return. The companion helpers take the activity as an argument and read
 * its member, toast helper or scope, so they can only be used after onCreate has set member.
 */
package com.calterex.sysavio.ui.activities.circle.school.place

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.google.gson.Gson
import com.calterex.sysavio.R
import app.ui.callbacks.SavedPlaceListener
import com.calterex.sysavio.data.db.model.Member
import com.calterex.sysavio.data.db.model.SavedPlace
import com.calterex.sysavio.data.db.model.User
import app.delegates.AddressResolver
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper as ToastMe
import app.base.CoroutineScopeActivity
import com.calterex.sysavio.ui.activities.places.add.AddPlaceActivity
import school.circle.place.coroutine.SchoolPlaceViewModel as SchoolMemberPlaceViewModel
import school.circle.place.coroutine.SchoolPlaceViewModelFactory as SchoolMemberPlaceViewModelFactory
import school.circle.place.coroutine.fetchHomeAndSchoolPlace
import school.circle.place.coroutine.removePlace
import kotlinx.android.synthetic.main.activity_school_member_place.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class SchoolMemberPlaceActivity : CoroutineScopeActivity(),
    KodeinAware, SavedPlaceListener {
    override val kodein by closestKodein()
    private val sharedPref: SharedPref by instance()
    private val gson: Gson by instance()
    private val ts: ToastMe by instance()


    /**
     * Set in onCreate; ViewModelProvider hands back the same instance across configuration
     * changes.
     */
    lateinit var viewModel: SchoolMemberPlaceViewModel
    private val schoolMemberPlaceViewModelFactory: SchoolMemberPlaceViewModelFactory by instance()

    /**
     * Exposes this activity as its own SavedPlaceListener, so code holding the activity can route
     * place clicks to onSavedPlaceClick.
     */
    val savedPlaceListener: SavedPlaceListener = this

    /**
     * Parsed from the stored user JSON on first access only, so later changes to the preference
     * are not seen by this instance.
     */
    val user: User by lazy {
        gson.fromJson<User>(sharedPref.getString("pref_user", ""), User::class.java)
    }

    val password: String by lazy {
        sharedPref.getString("pref_user_password", "")
    }

    lateinit var member: Member
    private val deleteLabel = listOf("Delete")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_member_place)
        // The cast throws if the extra is missing or is not a Member, so every intent that starts
        // this screen must carry it.
        member = intent.getSerializableExtra("intent_school_member") as Member

        viewModel = ViewModelProvider(this, schoolMemberPlaceViewModelFactory)
            .get(SchoolMemberPlaceViewModel::class.java)



        setSupportActionBar(toolbarSchoolMemberPlace)
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The signed-in user's own entry gets "My Places"; anyone else gets their name followed by
        // "'s Places".
        tvToolbarTitle.text =
            if(AddressResolver.currentUserId == member.userId)
                "My Places"
            else
                "${member.name}'s Places"
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just on creation, so the list is refreshed after coming back
        // from adding a place.
        launch {
            fetchHomeAndSchoolPlace()
        }

    }

    override fun onSavedPlaceClick(place: SavedPlace) {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.title_place_option)
        dialog.view.titleLayout.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.toolbar_bg)
        dialog.cornerRadius(16f)
        // The dialog has a single item, so any selection means delete; the place id is converted
        // to Int before removal.
        dialog.listItems(items = deleteLabel) { _, _, _ ->
            launchRemovePlace(this, place.id.toInt())
        }
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Sends the from-circle flag, the current member and the place type, which may be null, to
         * the add screen.
         */
        fun openAddPlace(activity: SchoolMemberPlaceActivity, type: String?) {

            val intent = Intent(activity, AddPlaceActivity::class.java)
            intent.putExtra("intent_is_hws_from_circle", true)
            intent.putExtra("intent_school_circle_member", activity.member)
            intent.putExtra("intent_place_type", type)
            activity.startActivity(intent)

        }

        fun getToastHelper(activity: SchoolMemberPlaceActivity): ToastMe {
            return activity.ts
        }

        fun getMember(activity: SchoolMemberPlaceActivity): Member {
            return activity.member
        }

        /**
         * Runs the removal in the activity's scope and returns the Job so a caller can wait for it
         * or cancel it.
         */
        fun launchRemovePlace(
            activity: SchoolMemberPlaceActivity,
            placeId: Int,
        ): Job {
            return activity.launch {
                activity.removePlace(placeId)
            }
        }


    }


}
