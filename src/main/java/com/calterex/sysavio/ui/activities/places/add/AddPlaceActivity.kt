/*
 * Lets the user pick a location on a map, shows its street address and saves it either as a place
 * for a circle member or as a place for the signed-in user. The point comes from three sources: a
 * Places autocomplete search, the device's current location, or the map camera's centre after the
 * user moves the map. Each source writes the shared currentLatLng, and every later step reads it:
 * the circle drawing, the address lookup and both save calls. onMapReady sets mMap and then starts
 * location updates, so drawing only works after the map is ready. The Next button swaps to the
 * detail pane. Save routes to saveCirclePlace or savePlace according to isFromCircle, and the
 * screen closes when the server answers with status 200.
 */
package com.calterex.sysavio.ui.activities.places.add

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di.ViewIds
import app.delegates.PreferenceStore
import app.delegates.ToastHelper
import app.base.CoroutineScopeActivity
import app.places.add.location.AddPlaceViewModel
import app.places.add.location.AddPlaceViewModelFactory
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Member
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.data.network.responses.HWSResponse
import com.calterex.sysavio.data.network.responses.SavedPlaceResponse
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class AddPlaceActivity : CoroutineScopeActivity(), OnMapReadyCallback, KodeinAware {

    override val kodein by kodein()

    private val sharedPref: PreferenceStore by instance()
    val toastMe: ToastHelper by instance()
    private val addPlaceViewModelFactory: AddPlaceViewModelFactory by instance()
    /**
     * Location updates are registered on this client in startLocationUpdates and removed from it
     * in onDestroy.
     */
    val fusedLocationClient: FusedLocationProviderClient by instance()
    /**
     * Built in onCreate from the injected factory; both save paths reach the repository through
     * it.
     */
    private lateinit var viewModel: AddPlaceViewModel

    /**
     * Set only from the launching intent; it decides which save call the Save button and the save
     * menu item run.
     */
    private var isFromCircle = false
    /**
     * Assigned only when the circle extra is present, and saveCirclePlace is only reached when
     * isFromCircle is true, which is set in the same branch.
     */
    private lateinit var member: Member

    private lateinit var mMap: GoogleMap
    private var showSearch = true
    /**
     * Either "other" or a type name such as "home". A type name replaces the typed place name when
     * saving and labels the toolbar title.
     */
    private var placeType = ""

    private var saveMenuItem: MenuItem? = null
    /**
     * Written by selectLatLng and by the camera listener; saving before either has run throws on
     * access, and that exception lands in the save method's catch.
     */
    private lateinit var currentLatLng: LatLng
    var currentLocation: Location? = null
    /**
     * Asks for high-accuracy fixes every 10 s, never faster than every 5 s, and only after the
     * device has moved at least 100 metres.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 10000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        smallestDisplacement = 100f
    }
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            // Keeps only the last entry of the batch, which is the newest fix. Nothing redraws
            // here; startLocationUpdates reads this value once after its delay.
            locationResult?.let { locationResults ->
                currentLocation = locationResults.locations[locationResults.locations.size - 1]
            }
        }
    }

    private val gson by lazy { Gson() }
    private val geocoder by lazy { Geocoder(applicationContext, Locale.getDefault()) }

    /**
     * Parsed once on first use from the JSON stored under "pref_user"; only savePlace reads it,
     * for the user id.
     */
    private val currentUser by lazy {
        val userStr = sharedPref.getString("pref_user", "")
        gson.fromJson(userStr, User::class.java)
    }

    /**
     * Zoom used each time drawSearchCircle moves the camera.
     */
    private var zoomLevel = 15f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_place)

        // Without the circle extra, isFromCircle stays false and member stays unset.
        if (intent.hasExtra(EXTRA_IS_FROM_SCHOOL_CIRCLE)) {
            isFromCircle = intent.getBooleanExtra(EXTRA_IS_FROM_SCHOOL_CIRCLE, false)
            member = intent.getSerializableExtra(EXTRA_SCHOOL_CIRCLE_MEMBER) as Member
        }

        // A missing type falls back to "other", which means the user types the place name.
        placeType = intent.getStringExtra(EXTRA_PLACE_TYPE) ?: "other"

        viewModel = ViewModelProvider(this, addPlaceViewModelFactory).get(AddPlaceViewModel::class.java)

        setSupportActionBar(findViewById(ViewIds.toolbarAddPlace))
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // For example, placeType "home" gives "Add Home", while "other" gives "Add Place".
        findViewById<TextView>(ViewIds.tvToolbarTitle).text = when (placeType == "other") {
            true -> "Add Place"
            false -> "Add ${placeType.capitalize()}"
        }

        (supportFragmentManager.findFragmentById(R.id.addPlaceMap) as SupportMapFragment).getMapAsync(this)

        if (showSearch) {
            findViewById<RelativeLayout>(ViewIds.relAddPlaceSearch).visibility = View.VISIBLE

            if (placeType != "other") {
                findViewById<TextInputEditText>(ViewIds.etAddPlaceName).setText(placeType.capitalize())
            }

            // Places must be initialized before the autocomplete fragment can query, and the check
            // keeps a second launch from initializing it again.
            if (!Places.isInitialized()) {
                Places.initialize(applicationContext, getString(R.string.google_maps_key))
            }

            (supportFragmentManager
                    .findFragmentById(R.id.addPlaceAutoCompleteSearch) as AutocompleteSupportFragment)
                .apply {
                    // Only the id, name and coordinates are requested, because the selection
                    // handler reads nothing else.
                    setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG))
                    setOnPlaceSelectedListener(object : PlaceSelectionListener {
                        override fun onError(status: Status) {
                            Log.d(TAG, "Error: ${status.statusMessage}")
                        }

                        override fun onPlaceSelected(place: Place) {
                            // A selection without coordinates is ignored. The chosen name fills
                            // the name field only for "other"; typed places keep their type name.
                            place.latLng?.let { latLng ->
                                if (placeType == "other") {
                                    findViewById<TextInputEditText>(ViewIds.etAddPlaceName).setText(place.name)
                                }
                                selectLatLng(latLng)
                            }
                        }
                    })
                }
        } else {
            findViewById<RelativeLayout>(ViewIds.relAddPlaceSearch).visibility = View.GONE
            findViewById<EditText>(ViewIds.etAddPlaceName).apply {
                visibility = View.VISIBLE
                if (placeType != "other") {
                    findViewById<TextInputEditText>(ViewIds.etAddPlaceName).setText(placeType.capitalize())
                }
            }
        }
        // Add next button event
        findViewById<Button>(ViewIds.btnAddPlaceNext).setOnClickListener {
            // Hides the map pane and shows the detail pane; onBackPressed reverses this.
            findViewById<RelativeLayout>(ViewIds.rlAddPlaceMapView).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.rlAddPlaceDetail).visibility = View.VISIBLE
            if (placeType != "other") {
                findViewById<TextInputEditText>(ViewIds.etAddPlaceName).setText(placeType.capitalize())
            }
            // The address is looked up now from currentLatLng, so it reflects wherever the camera
            // was left, not only the last searched place.
            findViewById<TextView>(ViewIds.tvAddPlaceAddress).text = getAddressFromLatLng()
        }

        findViewById<Button>(ViewIds.btnAddPlaceSave).setOnClickListener {
            when (isFromCircle) {
                true -> saveCirclePlace()
                false -> savePlace()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS off, the settings client is asked whether locationRequest can be met. Success
        // starts updates directly. A resolvable failure shows the system dialog, whose result
        // returns to onActivityResult under request code 7002.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
            val client = LocationServices.getSettingsClient(this)
            val task = client.checkLocationSettings(builder.build())
            task.addOnSuccessListener {
                startLocationUpdates()
            }
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    try {
                        // Handle result in onActivityResult().
                        exception.startResolutionForResult(
                            this,
                            7002
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        } else {
            startLocationUpdates()
        }

        // Every camera move overwrites currentLatLng with the camera target, so dragging the map
        // changes the saved point without redrawing the circle.
        mMap.setOnCameraChangeListener { cameraPosition ->
            cameraPosition?.let {
                currentLatLng = cameraPosition.target
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the updates registered in startLocationUpdates so the callback no longer fires
        // after the activity is gone.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the answer to the request made in startLocationUpdates is handled. Updates restart
        // when the first requested permission, fine location, was granted.
        if (requestCode == REQUEST_ENABLE_LOCATION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                startLocationUpdates()
            }
        }
    }

    fun startLocationUpdates() {
        // Permissions are requested only when none of the three is granted; holding any single one
        // lets updates start. After requesting, the method returns, and onRequestPermissionsResult
        // calls it again.
        if ((ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ),
                REQUEST_ENABLE_LOCATION
            )
            return
        }
        // Callbacks run on the calling thread's looper.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()
        )
        // After half a second the newest known fix, if one has arrived, is selected and drawn. If
        // none has arrived by then, nothing is selected.
        launch {
            delay(500)
            currentLocation?.let { location ->
                selectLatLng(LatLng(location.latitude, location.longitude))
            }
        }
    }

    private fun getAddressFromLatLng(): String {
        // Without a point yet, or when the lookup fails (offline), the address stays empty.
        if (!::currentLatLng.isInitialized) return ""
        val addresses = try {
            // At most one result is asked for, and only its first address line is used.
            geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1)
        } catch (e: IOException) {
            null
        }
        var address = ""
        if (!addresses.isNullOrEmpty()) {
            address = addresses[0].getAddressLine(0)
        }
        return address
    }

    /**
     * Stores the point before drawing, so currentLatLng is updated even if drawing throws. Drawing
     * throws, for example, when mMap is not yet set because the map is not ready.
     */
    fun selectLatLng(latLng: LatLng) {
        try {
            currentLatLng = latLng
            drawSearchCircle()
        } catch (e: Exception) {
            Log.e(TAG, "ERROR:", e)
        }

    }

    private fun drawSearchCircle() {
        // Radius in metres handed to CircleOptions.
        val radius = 12.13390551007444 * 10
        // Clearing first keeps a single circle on the map each time a new point is selected.
        mMap.clear()
        mMap.addCircle(
            CircleOptions().center(currentLatLng)
                .strokeColor(Color.BLUE)
                .fillColor(0x22 shl 24 or 0x0000ff)
                .strokeWidth(0f)
                .radius(radius)
        )

        mMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                currentLatLng, zoomLevel
            )
        )
    }

    /**
     * Runs as a coroutine in the activity's scope. The name is the typed text for "other",
     * otherwise the capitalized type, so only "other" can fail the empty check.
     */
    private fun saveCirclePlace() = launch {
        val name = if (placeType == "other") findViewById<TextInputEditText>(ViewIds.etAddPlaceName).text.toString() else placeType.capitalize()
        if (name.isEmpty()) {
            toastMe.warningToast("Enter place name")
            return@launch
        }
        try {
            val liveData = viewModel.gpsRepository.addSchoolCirclePlace(
                member.id, member.circleId, name, getAddressFromLatLng(),
                currentLatLng.latitude, currentLatLng.longitude, placeType
            )
            // The observer removes itself on the first non-null response, so a later emission
            // cannot toast or finish a second time.
            liveData.observe(this@AddPlaceActivity, object : Observer<HWSResponse> {
                override fun onChanged(res: HWSResponse?) {
                    if (res != null) {
                        liveData.removeObservers(this@AddPlaceActivity)

                        // Status 200 closes the screen after a success toast; any other status
                        // shows the server's message and keeps the screen open for another try.
                        if (res.status == RESP_CODE_SUCCESS) {
                            toastMe.successToast(res.message)
                            finish()
                        } else {
                            toastMe.errorToast(res.message)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            toastMe.errorToast("Failed to saved place")
            Log.e(TAG, "ERROR: ", e)
        }
    }

    /**
     * Same flow as saveCirclePlace, but it saves under the current user's id and returns a
     * SavedPlaceResponse.
     */
    private fun savePlace() = launch {
        val name = if (placeType == "other") findViewById<TextInputEditText>(ViewIds.etAddPlaceName).text.toString() else placeType.capitalize()
        if (name.isEmpty()) {
            toastMe.warningToast("Enter place name")
            return@launch
        }
        try {
            val liveData = viewModel.gpsRepository.addPlace(
                currentUser.id, name, getAddressFromLatLng(),
                currentLatLng.latitude, currentLatLng.longitude, placeType
            )
            liveData.observe(this@AddPlaceActivity, object : Observer<SavedPlaceResponse> {
                override fun onChanged(res: SavedPlaceResponse?) {
                    if (res != null) {
                        liveData.removeObservers(this@AddPlaceActivity)
                        if (res.status == RESP_CODE_SUCCESS) {
                            toastMe.successToast(res.message)
                            finish()
                        } else {
                            toastMe.errorToast(res.message)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            toastMe.errorToast("Failed to saved place")
            Log.e(TAG, "ERROR: ", e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Matches the code passed to startResolutionForResult. Updates are retried whatever the
        // dialog's resultCode; with GPS still off, the permission check still runs and updates are
        // requested.
        if (requestCode == 7002) {
            startLocationUpdates()
        }
    }

    override fun onBackPressed() {
        // Back first returns from the detail pane to the map pane; only from the map pane does it
        // leave the activity.
        when (findViewById<RelativeLayout>(ViewIds.rlAddPlaceDetail).visibility == View.VISIBLE) {
            true -> {
                findViewById<RelativeLayout>(ViewIds.rlAddPlaceDetail).visibility = View.GONE
                findViewById<RelativeLayout>(ViewIds.rlAddPlaceMapView).visibility = View.VISIBLE
            }
            false -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.save, menu)
        saveMenuItem = menu?.findItem(R.id.actionSave)
        // The save item starts hidden, so saving normally goes through the Save button.
        saveMenuItem?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow follows the same two-step back behaviour as the hardware back
        // key.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item?.itemId == R.id.actionSave) {
            when (isFromCircle) {
                true -> saveCirclePlace()
                false -> savePlace()
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG = "AddPlaceActivity"
        private const val EXTRA_IS_FROM_SCHOOL_CIRCLE = "intent_is_hws_from_circle"
        private const val EXTRA_SCHOOL_CIRCLE_MEMBER = "intent_school_circle_member"
        private const val EXTRA_PLACE_TYPE = "intent_place_type"
        /**
         * Request code for the permission request in startLocationUpdates, checked in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_ENABLE_LOCATION = 7000
        /**
         * Status value both save paths treat as success.
         */
        private const val RESP_CODE_SUCCESS = 200
    }
}
