/*
 * Describes the app's backend HTTP API as a Retrofit interface and builds a working client for it.
 * Each method maps to one endpoint. GET calls carry ids in path segments or a query parameter,
 * most POST calls send form-encoded fields, and the drive batch sends a raw request body. Callers
 * get an instance only through the companion's invoke, which wires an OkHttp client with two
 * interceptors, the base URL, a coroutine call adapter and a Gson converter. Every request passes
 * through those interceptors in the order they were added before it reaches the network.
 */
package com.calterex.sysavio.data.retrofit

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.calterex.sysavio.data.network.ConnectivityInterceptor
import com.calterex.sysavio.data.network.responses.AppUpdateResponse
import com.calterex.sysavio.data.network.responses.BatteryAlertResponse
import com.calterex.sysavio.data.network.responses.ChatRoomResponse
import com.calterex.sysavio.data.network.responses.CheckPhoneNumberResponse
import com.calterex.sysavio.data.network.responses.CircleDetailResponse
import com.calterex.sysavio.data.network.responses.CircleFriendsResponse
import com.calterex.sysavio.data.network.responses.CircleResponse
import com.calterex.sysavio.data.network.responses.DriveFriendResponse
import com.calterex.sysavio.data.network.responses.EmergencyContactResponse
import com.calterex.sysavio.data.network.responses.FriendHistoryResponse
import com.calterex.sysavio.data.network.responses.HWSResponse
import com.calterex.sysavio.data.network.responses.LocationHistoryResponse
import com.calterex.sysavio.data.network.responses.LocationStatusResponse
import com.calterex.sysavio.data.network.responses.LoginResponse
import com.calterex.sysavio.data.network.responses.ProfileUpdateResponse
import com.calterex.sysavio.data.network.responses.RecentChatResponse
import com.calterex.sysavio.data.network.responses.RegisterResponse
import com.calterex.sysavio.data.network.responses.SavedPlaceResponse
import com.calterex.sysavio.data.network.responses.SuccessResponse
import com.calterex.sysavio.data.network.responses.VerifyPhoneResponse
import kotlinx.coroutines.Deferred
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit generates the implementation at runtime from these annotations. Suspend methods that
 * return a plain body type throw an HttpException on a non-2xx status, so callers must catch it. A
 * method that returns Response<T> instead hands back the status and a possibly null body for the
 * caller to inspect.
 */
interface GpsApiService {

    /**
     * Returning Response lets the caller check isSuccessful before reading the body, which is null
     * on an error status. The device id is sent as a query string, for example ?device_id=abc.
     */
    @GET("apk-upload/getVersion.php")
    suspend fun checkAppVersion(@Query("device_id") deviceID: String): Response<AppUpdateResponse>

    @FormUrlEncoded
    @POST("register")
    suspend fun registerNewUser(
            @Field("name") name: String?,
            @Field("phone") phone: String?,
            @Field("email") email: String?,
            @Field("password") password: String?,
            @Field("deviceId") deviceId: String?,
            @Field("deviceType") deviceType: String?,
            @Field("country") country: String?,
            @Field("profilePicture") profilePicture: String?,
            @Field("fcmToken") fcmToken: String?
    ): RegisterResponse

    @GET("checkPhone/{phoneNumber}")
    suspend fun checkPhoneNumber(@Path("phoneNumber") phone: String?): CheckPhoneNumberResponse

    @GET("verify_mobile/{phoneNumber}")
    suspend fun verifyPhoneNumber(@Path("phoneNumber") phone: String?): VerifyPhoneResponse

    /**
     * Null phone, password or token values are left out of the form body, in the same way as in
     * registration.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun signInUser(
            @Field("phone") phone: String?,
            @Field("password") password: String?,
            @Field("fcmToken") fcmToken: String?
    ): LoginResponse


    /**
     * This overload builds three path segments. For example, user 7, page 2 and limit 20 give
     * circle_friends/7/2/20.
     */
    @GET("circle_friends/{user_id}/{page_number}/{limit}")
    suspend fun getCircleFriends(
            @Path("user_id") user_id: Int, @Path("page_number") page_number: Int, @Path("limit") limit: Int
    ): CircleFriendsResponse

    /**
     * Same name and response type as the overload above, but the path has only two segments and no
     * limit, for example circle_friends/7/2.
     */
    @GET("circle_friends/{user_id}/{page_number}")
    suspend fun getCircleFriends(
            @Path("user_id") user_id: Int, @Path("page_number") page_number: Int
    ): CircleFriendsResponse

    /**
     * The current and new passwords travel as the form fields cur_pwd and new_pwd.
     */
    @FormUrlEncoded
    @POST("change_password")
    suspend fun changePassword(
            @Field("phone") phoneNumber: String?,
            @Field("cur_pwd") currentPassword: String?,
            @Field("new_pwd") newPassword: String?
    ): SuccessResponse

    // Add Place Calls
    @FormUrlEncoded
    @POST("add_place")
    suspend fun addPlace(
            @Field("user_id") userId: Int,
            @Field("place_name") name: String?,
            @Field("address") address: String?,
            @Field("lat") latitude: Double,
            @Field("long") longitude: Double,
            @Field("place_type") category: String?
    ): SavedPlaceResponse

    /**
     * Unlike addPlace, this call also sends circle_id and is decoded as HWSResponse rather than
     * SavedPlaceResponse. Callers must read the result through that type.
     */
    @FormUrlEncoded
    @POST("add_school_place")
    suspend fun addSchoolCirclePlace(
            @Field("user_id") userId: Int,
            @Field("circle_id") circleId: String?,
            @Field("place_name") name: String?,
            @Field("address") address: String?,
            @Field("lat") latitude: Double,
            @Field("long") longitude: Double,
            @Field("place_type") category: String?
    ): HWSResponse

    /**
     * Returns the same SavedPlaceResponse type as the add, remove and update calls, so one decoder
     * serves every place list.
     */
    @GET("my_places/{user_id}")
    suspend fun getMyPlaces(@Path("user_id") userId: Int): SavedPlaceResponse

    /**
     * Removing a place sends the password along with the ids in the form body.
     */
    @FormUrlEncoded
    @POST("remove_place")
    suspend fun removePlace(
            @Field("user_id") userId: Int,
            @Field("place_id") placeId: Int,
            @Field("password") password: String?
    ): SavedPlaceResponse

    /**
     * The coordinates go under the keys lat and long. Retrofit turns each Double into text with
     * its toString form, so 12.5 is sent as 12.5.
     */
    @FormUrlEncoded
    @POST("update_place")
    suspend fun updatePlace(
            @Field("user_id") userId: Int,
            @Field("place_id") placeId: Int,
            @Field("place_name") placeName: String?,
            @Field("address") placeAddress: String?,
            @Field("lat") latitude: Double,
            @Field("long") longitude: Double,
            @Field("password") password: String?
    ): SavedPlaceResponse

    /**
     * Both circle_id and child_id are nullable strings. A null value drops that field from the
     * form body instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("delete_from_school")
    suspend fun deletePlaceFromSchool(
            @Field("user_id") userId: Int,
            @Field("password") password: String?,
            @Field("place_id") placeId: Int,
            @Field("circle_id") circleId: String?,
            @Field("child_id") childId: String?
    ): HWSResponse

    /**
     * Circle creation, joining and school creation all decode into CircleResponse.
     */
    @FormUrlEncoded
    @POST("create_circle")
    suspend fun createNewCircle(
            @Field("user_id") user_id: Int,
            @Field("circle_name") circle_name: String?
    ): CircleResponse

    @FormUrlEncoded
    @POST("join_circle")
    suspend fun joinCircle(
            @Field("user_id") user_id: Int,
            @Field("invitation_code") invitation_code: String?
    ): CircleResponse

    /**
     * The danger distance is passed as a String, so the caller chooses its textual format.
     */
    @FormUrlEncoded
    @POST("create_school")
    suspend fun createSchoolCircle(
            @Field("user_id") user_id: Int,
            @Field("circle_name") circle_name: String?,
            @Field("danger_distance") distance: String?
    ): CircleResponse

    /**
     * Lists every circle for the user id in the path, decoded as CircleResponse.
     */
    @GET("my_circles/{user_id}")
    suspend fun getMyCircles(
            @Path("user_id") user_id: Int
    ): CircleResponse

    /**
     * Both this call and getSchoolDetails decode into CircleDetailResponse, so one model serves
     * both kinds of circle.
     */
    @GET("circle_details/{circle_id}")
    suspend fun getCircleDetails(
            @Path("circle_id") circle_id: Int
    ): CircleDetailResponse

    @GET("school_details/{circle_id}")
    suspend fun getSchoolDetails(
            @Path("circle_id") circle_id: Int
    ): CircleDetailResponse

    /**
     * Leaving a circle requires the password and returns the circle details in the response.
     */
    @FormUrlEncoded
    @POST("leave_circle")
    suspend fun leaveTheCircle(
            @Field("user_id") user_id: Int,
            @Field("circle_id") circle_id: Int,
            @Field("password") password: String?
    ): CircleDetailResponse

    /**
     * owner_id and user_id are sent as separate fields, together with the new user_type and the
     * password.
     */
    @FormUrlEncoded
    @POST("update_usertype")
    suspend fun updateUserType(
            @Field("owner_id") owner_id: Int,
            @Field("user_id") user_id: Int,
            @Field("circle_id") circle_id: Int,
            @Field("user_type") user_type: String?,
            @Field("password") password: String?
    ): CircleDetailResponse

    /**
     * Uses the same owner, user, circle and password fields as updateUserType, but without a user
     * type.
     */
    @FormUrlEncoded
    @POST("remove_member")
    suspend fun removeMember(
            @Field("owner_id") owner_id: Int,
            @Field("user_id") user_id: Int,
            @Field("circle_id") circle_id: Int,
            @Field("password") password: String?
    ): CircleDetailResponse

    /**
     * Posts one location fix together with the battery level. For example, user 7 at 12.5, 77.6
     * with 85 percent battery sends user_id=7, lat=12.5, long=77.6 and bat_pct=85.
     */
    @FormUrlEncoded
    @POST("transpond")
    suspend fun updateUserCurrentLocation(
            @Field("user_id") userId: Int,
            @Field("lat") latitude: Double,
            @Field("long") longitude: Double,
            @Field("bat_pct") batPct: Int
    ): SuccessResponse

    /**
     * circle_id is a nullable String here, while the detail calls take an Int. A null value makes
     * Retrofit throw before sending.
     */
    @GET("hws/{circle_id}/{user_id}")
    suspend fun getHomeAndSchoolAddress(
            @Path("circle_id") circle_id: String?,
            @Path("user_id") user_id: Int
    ): HWSResponse

    @FormUrlEncoded
    @POST("check_in")
    suspend fun doCheckIn(
            @Field("user_id") userId: Int,
            @Field("title") title: String?,
            @Field("address") address: String?
    ): SuccessResponse

    /**
     * Each map entry becomes one form field, so the caller decides which profile keys are sent. An
     * empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("update_profile")
    suspend fun updateProfile(
            @FieldMap userDetails: Map<String, String>
    ): ProfileUpdateResponse

    @GET("loc_share_status/{user_id}")
    suspend fun getLocationStatus(
            @Path("user_id") userId: Int
    ): LocationStatusResponse

    /**
     * The sharing state is an Int path segment. For example, user 7 with status 1 gives
     * location_sharing/7/1.
     */
    @GET("location_sharing/{user_id}/{loc_share_status}")
    suspend fun enableOrDisableLocationSharing(
            @Path("user_id") userId: Int, @Path("loc_share_status") status: Int
    ): LocationStatusResponse

    /**
     * position is sent as a form field alongside the contact's name and phone.
     */
    @FormUrlEncoded
    @POST("add_emergency_contact")
    suspend fun addMyEmergencyContact(
            @Field("user_id") user_id: Int,
            @Field("name") name: String?,
            @Field("phone") phone_number: String?,
            @Field("position") position: Int
    ): EmergencyContactResponse

    @FormUrlEncoded
    @POST("delete_account")
    suspend fun deleteAccount(
            @Field("user_id") userId: Int,
            @Field("password") password: String?
    ): SuccessResponse

    /**
     * The contact to remove is identified by its phone number, not by position.
     */
    @FormUrlEncoded
    @POST("remove_emergency_contact")
    suspend fun deleteMyEmergencyContact(
            @Field("user_id") userId: Int,
            @Field("phone") phone_number: String?
    ): EmergencyContactResponse

    /**
     * Decodes into LoginResponse, the same type that signInUser returns.
     */
    @FormUrlEncoded
    @POST("forgot_password")
    suspend fun forgotPassword(
            @Field("phone") phone: String?,
            @Field("password") password: String?
    ): LoginResponse

    /**
     * Despite the parameter names, the form keys are sender and receiver.
     */
    @FormUrlEncoded
    @POST("push_chat")
    suspend fun sendMessage(
            @Field("sender") email: String?,
            @Field("receiver") emailReceiver: String?,
            @Field("message") message: String?
    ): SuccessResponse

    /**
     * Sends the same three fields as sendMessage, but to the group chat endpoint.
     */
    @FormUrlEncoded
    @POST("push_group_chat")
    suspend fun sendGroupMessage(
            @Field("sender") email: String?,
            @Field("receiver") emailReceiver: String?,
            @Field("message") message: String?
    ): SuccessResponse

    @GET("recent_chats/{user_id}")
    suspend fun getRecentChats(@Path("user_id") userId: Int): RecentChatResponse

    @GET("chat_rooms/{user_id}")
    suspend fun getChatRooms(@Path("user_id") userId: Int): ChatRoomResponse

    /**
     * A GET carries the deletion. The room id is a nullable path value, so null throws before
     * sending.
     */
    @GET("delete_chat/{room_id}")
    suspend fun deleteRecentChat(@Path("room_id") roomId: String?): SuccessResponse

    @GET("my_emergency_contacts/{user_id}")
    suspend fun fetchMyEmergencyContact(@Path("user_id") userId: Int): EmergencyContactResponse

    /**
     * Reads the alert settings for one user within one circle. setBatteryAlertSettings writes the
     * per-friend status.
     */
    @GET("battery_alert_settings/{user_id}/{circle_id}")
    suspend fun getBatteryAlertSettings(
            @Path("user_id") userId: Int, @Path("circle_id") circleId: Int
    ): BatteryAlertResponse

    @FormUrlEncoded
    @POST("set_battery_alert")
    suspend fun setBatteryAlertSettings(
            @Field("user_id") userId: Int,
            @Field("friend_id") friendId: Int,
            @Field("circle_id") circleId: Int,
            @Field("status") status: String?
    ): BatteryAlertResponse


    /**
     * Relative paths keep their case, so this resolves under the base URL with the capital L
     * intact.
     */
    @GET("Location/recentActivities/{user_id}")
    suspend fun getRecentActivities(@Path("user_id") userId: Int): FriendHistoryResponse

    @GET("weekly_drives/{user_id}")
    suspend fun getWeeklyActivities(@Path("user_id") userId: Int): LocationHistoryResponse

    /**
     * Decodes into the same LocationHistoryResponse as getWeeklyActivities, but calls a different
     * endpoint.
     */
    @GET("weekly_drives_dev/{user_id}")
    suspend fun getWeeklyDrives(@Path("user_id") userId: Int): LocationHistoryResponse

    @GET("driver_list/{user_id}")
    suspend fun getDriveFriends(@Path("user_id") userId: Int): DriveFriendResponse

    /**
     * Every purchase detail, including the purchase time, is sent as a nullable string. A null
     * value drops that field from the form body.
     */
    @FormUrlEncoded
    @POST("purchase/saveDrivePurchase")
    suspend fun saveDrivePurchase(
            @Field("orderId") orderId: String?, @Field("packageName") packageName: String?,
            @Field("productId") productId: String?, @Field("purchaseTime") purchaseTime: String?,
            @Field("purchaseToken") purchaseToken: String?, @Field("phoneNumber") phoneNumber: String?,
            @Field("validityRange") validityRange: String?
    ): SuccessResponse

    /**
     * Returns the raw ResponseBody without any Gson decoding. The caller must read or close it to
     * release the connection.
     */
    @FormUrlEncoded
    @POST("drive_start")
    suspend fun doStartDrive(
            @Field("user_id") userId: Int,
            @Field("lat") latitude: Double,
            @Field("long") longitude: Double,
            @Field("time") timeOfStart: String?,
            @Field("type") type: String?
    ): ResponseBody

    /**
     * Mirrors doStartDrive with the end time. The caller is responsible for the raw body in the
     * same way.
     */
    @FormUrlEncoded
    @POST("drive_end")
    suspend fun doEndDrive(
            @Field("user_id") userId: Int,
            @Field("lat") latitude: Double,
            @Field("long") longitude: Double,
            @Field("time") timeOfEnd: String?,
            @Field("type") type: String?
    ): ResponseBody

    /**
     * The body is the JSON array text itself; Gson would write an org.json JSONArray's inner fields.
     */
    @POST("batch_drive")
    suspend fun doSynchronizeDriveData(
            @Body data: RequestBody
    ): SuccessResponse

    @GET
    fun downloadUpdatedApk(@Url fileToExport: String?): Deferred<ResponseBody>

    /**
     * Holds the only factory shown for building a GpsApiService.
     */
    companion object {
        // The invoke operator lets callers write GpsApiService(interceptor). Each call builds a
        // new OkHttpClient and Retrofit, so separate instances do not share a connection pool.
        operator fun invoke(connectivityInterceptor: ConnectivityInterceptor): GpsApiService {

            // Rebuilds the request with a freshly built copy of its URL
            val requestInterceptor = Interceptor { chain ->
                val url = chain.request().url().newBuilder().build()

                // newBuilder copies the method, headers and body of the incoming request, so only
                // the URL is swapped in.
                val request = chain.request().newBuilder().apply {
                    url(url)
                }.build()

                // proceed hands the rebuilt request to the next interceptor,
                // connectivityInterceptor, and returns whatever response comes back through the
                // rest of the chain.
                return@Interceptor chain.proceed(request)
            }
            // Application interceptors run in the order they are added, so requestInterceptor
            // always runs before connectivityInterceptor. An exception thrown by either ends the
            // call before any network I/O.
            val okHttpClient = OkHttpClient.Builder()
                    .addInterceptor(requestInterceptor)
                    .addInterceptor(connectivityInterceptor)
                    .build()

            // The base URL must end in "/" or Retrofit throws. Relative paths such as "register"
            // are appended after api_v2/. The default Gson builds objects by reflection, so it can
            // leave non-null Kotlin properties null when the JSON lacks them.
            // The system property sysavio.api.url points runs and tests at the local backend.
            return Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(System.getProperty("sysavio.api.url", "https://tracking.example/api_v2/"))
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                    .create(GpsApiService::class.java)
        }
    }
}
