/*
 * Shows the invitation code of the circle passed in by the launching intent, and lets the user
 * share it as plain text through the system share chooser. onCreate must run first: the send
 * button reads the code back from the TextView that onCreate fills.
 */
package com.calterex.sysavio.ui.activities.invite

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Circle
import app.base.CoroutineScopeActivity

class InviteCodeActivity : CoroutineScopeActivity() {

    private lateinit var circle: Circle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_code)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInviteCode))

        // The extra must hold a Circle; if it is missing, this cast throws before any view is
        // filled.
        circle = intent.getSerializableExtra("intent_circle") as Circle

        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        val title = getString(R.string.txt_invite_code)
        findViewById<TextView>(R.id.tvToolbarTitle).text = title
        findViewById<TextView>(R.id.tvInviteCode).text = circle.invitationCode
        findViewById<Button>(R.id.btnSendCode).setOnClickListener {
            shareInviteCode(this)
        }
    }

    companion object {
        /**
         * Builds an ACTION_SEND text intent and wraps it in a chooser so the user picks the app
         * that sends the code.
         */
        fun shareInviteCode(activity: InviteCodeActivity) {
            val inviteCode = activity.findViewById<TextView>(R.id.tvInviteCode).text.toString()
            val message = "Join my GpsTracker Circle! Use my invite code $inviteCode. Download the app here:"
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, message)
            activity.startActivity(Intent.createChooser(intent, "Send Code"))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
