/*
 * Both buttons run openLogin, which starts LoginActivity and then finishes this screen.
 */
package com.calterex.sysavio.ui.activities.welcome

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calterex.sysavio.R
import com.calterex.sysavio.ui.activities.login.LoginActivity
import kotlinx.android.synthetic.main.activity_get_started.*

/**
 * The welcome screen of a signed-out user; both of its actions lead to the phone-number login.
 */
class GetStartedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_started)
        tvGetStarted.setOnClickListener { openLogin() }
        tvAlreadyHaveAccount.setOnClickListener { openLogin() }
    }

    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes this screen from the back stack, so pressing back in LoginActivity
        // does not return here.
        finish()
    }
}
