/*
 * Collects sign-up details for the verified phone number and registers the user. A picture picked
 * from the chooser is encoded as a PNG Base64 string in profilePictureBase64. The next button
 * launches registerNewUser in this activity's scope. completeRegistration saves the session and
 * moves on to circle creation. The instance token lookup starts in onCreate.
 */
package com.calterex.sysavio.ui.activities.register

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.ui.activities.circle.createorjoin.CreateOrJoinCircleActivity
import app.base.CoroutineScopeActivity
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper as ToastMe
import app.register.FcmTokenCompleteListener
import app.register.RegisterViewModel
import app.register.RegisterViewModelFactory
import app.register.registerNewUser
import java.io.ByteArrayOutputStream
import kotlinx.android.synthetic.main.activity_register.*
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Sign-up after the phone number was verified: name, email, password and an optional picture.
 * A registered user is signed in and goes on to make or join a first circle.
 */
class RegisterActivity : CoroutineScopeActivity(), KodeinAware {

    override val kodein by closestKodein()
    val toastMe by instance<ToastMe>()
    val sharedPref by instance<SharedPref>()
    private val gson by instance<Gson>()
    private val factory by instance<RegisterViewModelFactory>()

    lateinit var viewModel: RegisterViewModel
    /**
     * Stays empty until a picture is picked, which keeps the picture optional.
     */
    var profilePictureBase64 = ""
    /**
     * Both are read lazily on first use: the phone from the stored preference, the country from
     * the launching intent, with an empty default when the extra is missing.
     */
    val phoneNumber by lazy { sharedPref.getString("pref_user_phone_number", "") }
    val countryName by lazy { intent.getStringExtra("intent_country_name") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        setSupportActionBar(toolbarRegister)
        viewModel = ViewModelProvider(this, factory).get(RegisterViewModel::class.java)
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(FcmTokenCompleteListener.INSTANCE)

        ivProfilePic.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE)
        }
        // Each tap starts a new registration attempt.
        btnProfileNext.setOnClickListener { launch { registerNewUser() } }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, another request code or a result without a URI changes nothing.
        if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && uri != null) {
            // The bitmap is decoded at full size through the content resolver.
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            ivProfilePic.setImageBitmap(bitmap)
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // With the DEFAULT flag, the encoded string is broken into lines.
            profilePictureBase64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        }
    }

    /** Stores the session of the new user, who has no circle yet. */
    fun completeRegistration(user: User) {
        sharedPref.putBoolean("pref_has_logged_in", true)
        sharedPref.putString("pref_user", gson.toJson(user))
        startActivity(Intent(this, CreateOrJoinCircleActivity::class.java))
        // finish keeps the sign-up screen off the back stack.
        finish()
    }

    companion object {
        private const val PICK_PICTURE = 7010
    }
}
