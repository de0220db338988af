/*
 * Lets the user pick a point on a Google map, either by panning the camera or by choosing a Places
 * autocomplete result, then name it and submit it as a check-in. onCreate loads the map
 * asynchronously and wires up the search bar and two buttons. onMapReady then either starts a
 * location-settings check or starts fused location updates, and tracks the camera target in
 * currentLatLng. The first button swaps the map for a detail form and reverse-geocodes
 * currentLatLng into the address field. The second button validates the form and launches the
 * check-in through the view model, whose success callback shows the message and closes the screen.
 */
package com.calterex.sysavio.ui.activities.checkin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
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
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.data.network.responses.SuccessResponse
import app.delegates.ResultCallback
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper as ToastMe
import app.base.CoroutineScopeActivity
import app.checkin.location.CheckInLocationFailureListener
import app.checkin.location.CheckInLocationSuccessListener
import app.checkin.location.CheckInViewModel
import app.checkin.location.CheckInViewModelFactory
import app.checkin.location.DoCheckInCoroutine
import app.checkin.location.FetchLocationCoroutine
import java.io.IOException
import java.util.Locale
import kotlinx.android.synthetic.main.activity_check_in.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Implements ResultCallback so that the view model can report results to it, because onCreate sets
 * this activity as the view model's errorNotifier.
 */
class CheckInActivity : CoroutineScopeActivity(), KodeinAware, OnMapReadyCallback, ResultCallback{
    override val kodein by closestKodein()
    private val sharedPref by instance<SharedPref>()
    val ts by instance<ToastMe>()
    private val gson by instance<Gson>()
    private val checkInViewModelFactory by instance<CheckInViewModelFactory>()
    val fusedLocationProviderClient by instance<FusedLocationProviderClient>()
    private lateinit var viewModel: CheckInViewModel
    var currentLocation: Location? = null
    /**
     * mMap is assigned in onMapReady. currentLatLng is set by a camera change or a place
     * selection. Reading either one before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var currentLatLng:LatLng
    /**
     * Zoom level used by drawRadiusCircle each time it recentres the camera.
     */
    private var zoomLevel = 15.0f
    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult respectively.
     */
    private val ALL_LOCATION_PERMISSION_CODE = 7000
    private val REQUEST_CHECK_SETTINGS = 7002
    /**
     * Read only in onCreate. When false, the search bar is hidden and Places is never initialised.
     */
    private var isPlaceSearchEnabled = true
    /**
     * Name of the last place chosen in the search bar. It prefills the title field when the detail
     * form opens, and stays empty if no place was chosen.
     */
    private var placeName = ""

    private val geocoder by lazy {
         Geocoder(applicationContext, Locale.getDefault())
    }
    /**
     * Asks for high-accuracy fixes about every 10 s, at most every 5 s, and only after moving at
     * least 100 m. onMapReady also passes this same request to the settings check.
     */
    private val locationRequest = LocationRequest().apply {
        interval = 10000L
        fastestInterval = 5000L
        smallestDisplacement = 100f
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    private val locationCallback = object : LocationCallback(){
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            locationResult?.let{
                // A LocationResult lists fixes from oldest to newest, so the final entry is the
                // newest one. A null result leaves currentLocation unchanged.
                currentLocation = it.locations[it.locations.size -1]
            }
        }
    }
    /**
     * Parsed from the "pref_user" JSON on first access only, so later changes to that preference
     * are not seen by this activity.
     */
    private val user: User? by lazy {
        gson.fromJson(sharedPref.getString("pref_user", ""), User::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in)
        viewModel = ViewModelProvider(this, checkInViewModelFactory).get(CheckInViewModel::class.java)
        // Routes the view model's results back into onSuccess, onError and onDone below.
        viewModel.errorNotifier = this
        setSupportActionBar(toolbarCheckIn)
        supportActionBar?.let{
            it.title = ""
            with(it){
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
        tvToolbarTitle.text = getString(R.string.txt_check_in)
        (supportFragmentManager.findFragmentById(R.id.checkInMap) as SupportMapFragment).getMapAsync(this)

        // With search enabled, the bar is shown and Places is set up before the autocomplete
        // fragment is configured.
        if(isPlaceSearchEnabled){
            relCheckInPlaceSearch.visibility = View.VISIBLE
            //Initialize Places SDK
            if(!Places.isInitialized()){
                // The isInitialized guard makes Places initialise only once per process, using the
                // Maps key from string resources.
                Places.initialize(applicationContext, getString(R.string.google_maps_key))
            }

            //Initialize Places AutoComplte Support Fragment
            val autocompleteFragment = supportFragmentManager.findFragmentById(R.id.checkInPlaceAutoCompleteSearch)
                    as AutocompleteSupportFragment
            //Specify the types of place data to return
            autocompleteFragment.setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG))

            // Set up a PlaceSelectionListener to handle the response.
            autocompleteFragment.setOnPlaceSelectedListener(object: PlaceSelectionListener{
                override fun onPlaceSelected(place: Place) {
                    // Places without coordinates are ignored. Otherwise the name, if present, is
                    // kept for the form, and the map recentres on the place.
                    place.latLng?.let {
                        place.name?.let{ placeName = it  }
                        updateCurrentLocation(this@CheckInActivity, it)
                    }

                }
                override fun onError(status: Status) {
                    Log.d("CheckInActivity", "Error: ${status.statusMessage}")
                }

            })
        }else{
            relCheckInPlaceSearch.visibility = View.GONE
        }

        // Type 0 opens the detail form and type 1 submits it; see CheckInClickListener.
        btnCheckInNext.setOnClickListener(CheckInClickListener(0, this))
        btnCheckIn.setOnClickListener(CheckInClickListener(1, this))

    }
    /**
     * Permissions are requested only when none of fine, coarse or background location is granted.
     * If any one is granted, updates start on the calling thread's looper and
     * FetchLocationCoroutine runs in the activity's scope. onRequestPermissionsResult and
     * onActivityResult call this method again.
     */
    fun requestLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION), ALL_LOCATION_PERMISSION_CODE)
        }else {
            //request for location updates
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())

            launch { FetchLocationCoroutine(this@CheckInActivity).fetch() }
        }
    }
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Check for location is enable, if not ask for enabling location
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGPSEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // With GPS off, the settings client checks locationRequest against the device settings,
        // and the two listeners decide what happens next. With GPS on, updates start immediately.
        if(!isGPSEnabled){
            // Continue only if the GPS provider is disabled.
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(this@CheckInActivity.locationRequest)
            val locationSettingsRequest: LocationSettingsRequest = builder.build()
            val settingsClient = LocationServices.getSettingsClient(this@CheckInActivity)
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(CheckInLocationSuccessListener(this@CheckInActivity))
                    .addOnFailureListener(CheckInLocationFailureListener(this@CheckInActivity))
        }else{
            requestLocationUpdates()
        }

        // Every camera move stores the map centre, so panning by hand chooses the point that the
        // first button reverse-geocodes. drawRadiusCircle's moveCamera also lands here with the
        // same point.
        mMap.setOnCameraChangeListener(object : GoogleMap.OnCameraChangeListener{
            override fun onCameraChange(position: CameraPosition?) {
                if(position == null) return
                currentLatLng = position.target
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops updates so that locationCallback is not called after the activity is gone.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            ALL_LOCATION_PERMISSION_CODE->{
                // Only the first result is checked, which is fine location because it comes first
                // in the requested array. A denial ends the flow silently.
                if((grantResults.isNotEmpty()) && (grantResults[0] == (PackageManager.PERMISSION_GRANTED)) ){
                    requestLocationUpdates()
                }
            }
        }
    }


    companion object{
        /**
         * Exceptions from drawing, for example mMap not yet being ready, are logged instead of
         * propagating to the place listener.
         */
        fun updateCurrentLocation(activity: CheckInActivity, latLng: LatLng){
            try{
                activity.currentLatLng = latLng
                activity.drawRadiusCircle()
            }catch (e:Exception){
                Log.e("CheckInActivity", "ERROR:", e)
            }

        }

        /**
         * The name is checked before the address. For example, title "Office" with a blank address
         * gives the "Enter address" warning, and a blank title warns about the title whatever the
         * address holds.
         */
        fun savePlace(activity: CheckInActivity){
            val placeName = activity.findCachedView(R.id.etCheckInPlaceName) as TextInputEditText
            val placeNameStr = placeName.text.toString()
            val placeAddress = activity.findCachedView(R.id.tvCheckInPlaceAddress) as TextView
            val placeAddressStr = placeAddress.text.toString()
            when{
                placeNameStr.isEmpty()-> activity.ts.showWarningToast("Enter place title")
                placeAddressStr.isNotEmpty()-> {
                    try {
                        // Hide Keyboard
                        activity.currentFocus?.let {
                            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                                    as InputMethodManager
                            imm.hideSoftInputFromWindow(it.windowToken, 0)
                        }
                    }catch (error: Exception){
                        Log.e("CheckInActivity", "Error: ", error)
                    }
                    // The check-in runs in the activity's coroutine scope against the same view
                    // model whose errorNotifier is this activity.
                    activity.launch { DoCheckInCoroutine(activity.viewModel, activity.user!!.id, placeNameStr, placeAddressStr).doCheckIn() }
                }
                else-> activity.ts.showWarningToast("Enter address")
            }
        }
    }

    // type 0 shows the place detail form, any other type saves the check-in
    private class CheckInClickListener(private val type:Int, private val activity: Any): View.OnClickListener{
        /**
         * activity is typed Any and cast back here, so constructing this listener with anything
         * but a CheckInActivity throws ClassCastException on click.
         */
        override fun onClick(v: View) {
            val act = activity as CheckInActivity
            when(type){
                0-> {
                    // Hides the map and shows the form. onBackPressed reverses this.
                    act.findCachedView(R.id.rlCheckInMapView)!!.visibility = View.GONE
                    act.findCachedView(R.id.relCheckInPlaceDetail)!!.visibility = View.VISIBLE

                    val placeName = act.findCachedView(R.id.etCheckInPlaceName) as TextInputEditText
                    placeName.setText(act.placeName)

                    val placeAddress = act.findCachedView(R.id.tvCheckInPlaceAddress) as TextView
                    // One address is requested, off the main thread. A failed lookup (offline) or
                    // a null or empty result blanks the address field, so savePlace will then warn
                    // "Enter address".
                    act.launch {
                        val list: List<Address>? = withContext(Dispatchers.IO) {
                            try {
                                act.geocoder.getFromLocation(
                                        act.currentLatLng.latitude, act.currentLatLng.longitude, 1)
                            } catch (e: IOException) {
                                null
                            }
                        }
                        if(list != null && list.isNotEmpty()) {
                            placeAddress.text = list[0].getAddressLine(0)
                        } else placeAddress.text = ""
                    }
                }else-> savePlace(act)
            }
        }
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Each id is looked up with findViewById once and reused after that. A missing id stores null,
     * and because null counts as a miss, the lookup is repeated on the next call.
     */
    fun findCachedView(resId: Int): View? {
        viewCache = viewCache ?: HashMap<Int, View>()
        val viewCache = viewCache!!
        var viewFromCache: View? = viewCache[resId]
        if(viewFromCache == null) {
            viewFromCache  = findViewById<View>(resId)
            viewCache[resId] = viewFromCache
        }
        return viewFromCache
    }

    fun drawRadiusCircle(){
        // Clears every shape on the map, so only the latest circle remains.
        mMap.clear()
        // Radius in metres: 12.13390551007444 × 10 ≈ 121.34.
        val radius = 12.13390551007444 * 10
        // Translucent blue fill (alpha 0x22) with a zero-width stroke, so the blue stroke colour
        // is not drawn.
        mMap.addCircle(CircleOptions().center(currentLatLng).strokeColor(Color.BLUE)
                .fillColor(0x220000FF).strokeWidth(0f).radius(radius))
        // Jumps without animation to the point at zoomLevel (15). This also updates currentLatLng
        // through the camera listener.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoomLevel))
    }

    override fun onSuccess(response: Any) {
        // Responses of any other type are ignored. A success shows its message and closes the
        // screen.
        if(response is SuccessResponse){
            ts.showSuccessToast(response.message)
            finish()
        }
    }

    override fun onError(message: String) {

    }

    override fun onDone() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // Any result for this code, whatever resultCode says, retries requestLocationUpdates.
            REQUEST_CHECK_SETTINGS -> requestLocationUpdates()
        }
    }

    override fun onBackPressed() {
        // Back on the detail form returns to the map instead of leaving the activity.
        if(relCheckInPlaceDetail.visibility == View.VISIBLE){
            relCheckInPlaceDetail.visibility = View.GONE
            rlCheckInMapView.visibility = View.VISIBLE
        }else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            // The toolbar's up arrow behaves exactly like the back button, including closing the
            // form first.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
