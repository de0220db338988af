/*
 * Wraps calls to a GpsApiService client in suspend methods and keeps each reply in a field for
 * callers to read or observe afterwards. No method returns anything, so a caller must wait for the
 * suspend call to finish and then read the matching property. Replies land in two kinds of
 * storage: plain nullable properties, and b0_2 holders that are exposed only as LiveData. Several
 * methods write the same field, so the value there comes from whichever of them finished last.
 * Many methods catch DataIOException and SocketTimeoutException and then leave the old value in
 * place without reporting; the rest let every exception reach the caller.
 */
package com.calterex.sysavio.data.network

import android.util.Log

import androidx.lifecycle.LiveData

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import app.delegates.DataIOException

import com.calterex.sysavio.data.network.request.RegisterRequestBody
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
import com.calterex.sysavio.data.retrofit.GpsApiService

import java.net.SocketTimeoutException

import org.json.JSONArray

import v.q.b0_2

/**
 * Each method below makes one call on gpsApiService and only stores the result; no reply is
 * checked or changed on its way to the field.
 */
class GpsNetworkDataSourceImpl(
    private val gpsApiService: GpsApiService
) : GpsNetworkDataSource {
    /**
     * Used only by the log line in checkAppVersion.
     */
    private val TAG: String = "GpsNetworkData"
    /**
     * Each plain nullable field like this one starts null and is set only by a call that
     * completes. It keeps the last stored reply until another call replaces it, and only the
     * public getter reads it. This one is written only by doSynchronizeDriveData.
     */
    private var _downloadSynchronizeResponse: SuccessResponse? = null
    override val downloadSynchronizeResponse: SuccessResponse?
        get() = _downloadSynchronizeResponse

    /**
     * Both forgotPassword and doSignIn write this field. If doSignIn throws, the reply from an
     * earlier forgotPassword, or from an earlier sign-in, stays here and looks current.
     */
    private var _downloadedLoginResponse: LoginResponse? = null
    override val downloadedLoginResponse: LoginResponse?
        get() = _downloadedLoginResponse

    private var _downloadedPhoneResponse: CheckPhoneNumberResponse? = null
    override val downloadedPhoneResponse: CheckPhoneNumberResponse?
        get() = _downloadedPhoneResponse

    private var _downloadedRegisterResponse: RegisterResponse? = null
    override val downloadedRegisterResponse: RegisterResponse?
        get() = _downloadedRegisterResponse

    private var _downloadedVerifyPhoneResponse: VerifyPhoneResponse? = null
    override val downloadedVerifyPhoneResponse: VerifyPhoneResponse?
        get() = _downloadedVerifyPhoneResponse

    /**
     * Holders of type b0_2 are exposed only as LiveData, so outside code can observe them but
     * cannot hand them values. updateUserType, removeMember and getCircleDetails all hand their
     * replies to this one, so an observer cannot tell which of those calls produced the latest
     * value.
     */
    private val _downloadedCircleDetailResponse = b0_2<CircleDetailResponse>()
    override val downloadedCircleDetailResponse: LiveData<CircleDetailResponse>
        get() = _downloadedCircleDetailResponse

    /**
     * Has the same type as the circle detail holder but is filled only by getSchoolDetails.
     * Because it is separate, school observers are not triggered by circle calls, and circle
     * observers are not triggered by school calls.
     */
    private val _downloadedSchoolResponse = b0_2<CircleDetailResponse>()
    override val downloadedSchoolResponse: LiveData<CircleDetailResponse>
        get() = _downloadedSchoolResponse

    /**
     * createNewCircle and createSchoolCircle both hand their replies here.
     */
    private val _createdCircleResponse = b0_2<CircleResponse>()
    override val createdCircleResponse: LiveData<CircleResponse>
        get() = _createdCircleResponse

    /**
     * Filled only by joinCircles.
     */
    private val _joinedCircleResponse = b0_2<CircleResponse>()
    override val joinedCircleResponse: LiveData<CircleResponse>
        get() = _joinedCircleResponse

    /**
     * Filled only by leaveTheCircle.
     */
    private val _leaveCircleResponse = b0_2<CircleDetailResponse>()
    override val leaveCircleResponse: LiveData<CircleDetailResponse>
        get() = _leaveCircleResponse

    private val _removeCircleResponse = b0_2<CircleDetailResponse>()
    override val removeCircleResponse: LiveData<CircleDetailResponse>
        get() = _removeCircleResponse

    /**
     * Written only by getMyCircles, which has no try block, so this field changes only when that
     * call succeeds.
     */
    private var _downloadedCircleResponse: CircleResponse? = null
    override val downloadedCircleResponse: CircleResponse?
        get() = _downloadedCircleResponse

    private var _downloadedDriveFriendsResponse: DriveFriendResponse? = null
    override val downloadedDriveFriendsResponse: DriveFriendResponse?
        get() = _downloadedDriveFriendsResponse

    /**
     * Written only by getCircleFriends.
     */
    private var _downloadedCircleFriendsResponse: CircleFriendsResponse? = null
    override val downloadedCircleFriendsResponse: CircleFriendsResponse?
        get() = _downloadedCircleFriendsResponse

    /**
     * Filled only by getRecentChats.
     */
    private val _downloadedRecentChatResponse = b0_2<RecentChatResponse>()
    override val downloadedRecentChatResponse: LiveData<RecentChatResponse>
        get() = _downloadedRecentChatResponse


    /**
     * Written only by getRecentActivities, which has no try block.
     */
    private var _downloadedFriendHistoryResponse: FriendHistoryResponse? = null
    override val downloadedFriendHistoryResponse: FriendHistoryResponse?
        get() = _downloadedFriendHistoryResponse


    /**
     * sendMessage, sendGroupMessage, changePassword and updateUserCurrentLocation all write this
     * field. For example, if changePassword finishes and then a location update succeeds, the
     * password reply here is replaced by the location reply.
     */
    private var _downloadedSuccessResponse: SuccessResponse? = null
    override val downloadedSuccessResponse: SuccessResponse?
        get() = _downloadedSuccessResponse


    private var _downloadedProfileResponse: ProfileUpdateResponse? = null
    override val downloadedProfileResponse: ProfileUpdateResponse?
        get() = _downloadedProfileResponse


    /**
     * Written only by deleteAccount.
     */
    private var _downloadedDeleteAccountResponse: SuccessResponse? = null
    override val downloadedDeleteAccountResponse: SuccessResponse?
        get() = _downloadedDeleteAccountResponse


    /**
     * Written only by doCheckIn.
     */
    private var _downloadedCheckInResponse: SuccessResponse? = null
    override val downloadedCheckInResponse: SuccessResponse?
        get() = _downloadedCheckInResponse


    /**
     * Filled by getWeeklyActivities, not by getWeeklyDrives.
     */
    private var _downloadedWeeklyHistoryResponse: LocationHistoryResponse? = null
    override val downloadedWeeklyHistoryResponse: LocationHistoryResponse?
        get() = _downloadedWeeklyHistoryResponse


    /**
     * Filled only by getWeeklyDrives.
     */
    private var _downloadedWeeklyHistoryResponseDev: LocationHistoryResponse? = null
    override val downloadedWeeklyHistoryResponseDev: LocationHistoryResponse?
        get() = _downloadedWeeklyHistoryResponseDev


    /**
     * getLocationStatus and enableOrDisableLocationSharing both write this field, so it holds
     * whichever of their replies came last.
     */
    private var _downloadedLocationStatusResponse: LocationStatusResponse? = null
    override val downloadedLocationStatusResponse: LocationStatusResponse?
        get() = _downloadedLocationStatusResponse


    /**
     * getEmergencyContactResponse, addEmergencyContact and deleteEmergencyContact all write this
     * field.
     */
    private var _downloadedEmergencyContactResponse: EmergencyContactResponse? = null
    override val downloadedEmergencyContactResponse: EmergencyContactResponse?
        get() = _downloadedEmergencyContactResponse


    /**
     * getMyPlaces, addPlace, updatePlace and removePlace all hand their replies to this holder.
     */
    private val _downloadedSavedPlaceResponse = b0_2<SavedPlaceResponse>()
    override val downloadedSavedPlaceResponse: LiveData<SavedPlaceResponse>
        get() = _downloadedSavedPlaceResponse


    /**
     * Receives a value only from a successful checkAppVersion response.
     */
    private val _downloadedAppUpdateResponse = b0_2<AppUpdateResponse>()
    override val downloadedAppUpdateResponse: LiveData<AppUpdateResponse>
        get() = _downloadedAppUpdateResponse


    /**
     * Filled only by downloadUpdatedApk.
     */
    private val _downloadedResponseBody = b0_2<ResponseBody>()
    override val downloadedResponseBody: LiveData<ResponseBody>
        get() = _downloadedResponseBody


    /**
     * Written only by getChatRooms.
     */
    private var _downloadedChatRoomResponse: ChatRoomResponse? = null
    override val downloadedChatRoomResponse: ChatRoomResponse?
        get() = _downloadedChatRoomResponse


    /**
     * Written only by deleteRecentChat.
     */
    private var _downloadedDeleteChatResponse: SuccessResponse? = null
    override val downloadedDeleteChatResponse: SuccessResponse?
        get() = _downloadedDeleteChatResponse


    /**
     * getHomeAndSchoolAddress, addSchoolCirclePlace and deletePlaceFromSchool all hand their
     * replies here.
     */
    private val _downloadedHWSResponse = b0_2<HWSResponse>()
    override val downloadedHWSResponse: LiveData<HWSResponse>
        get() = _downloadedHWSResponse

    /**
     * Written only by saveDrivePurchase.
     */
    private var _downloadedPurchaseSuccessResponse: SuccessResponse? = null
    override val downloadedPurchaseSuccessResponse: SuccessResponse?
        get() = _downloadedPurchaseSuccessResponse


    /**
     * getBatteryAlertSettings and setBatteryAlertSettings both write this field, so after a set it
     * holds the set reply instead of the earlier fetched settings.
     */
    private var _downloadedBatteryAlertResponse: BatteryAlertResponse? = null
    override val downloadedBatteryAlertResponse: BatteryAlertResponse?
        get() = _downloadedBatteryAlertResponse

    override suspend fun doSynchronizeDriveData(driveData: String) {
        // There is no try block here, so a failed upload reaches the caller, which keeps the
        // drives. JSONArray throws org.json.JSONException when driveData is not JSON array text,
        // and then no request is sent.
        val drives: JSONArray = JSONArray(driveData)
        // The text is parsed and then serialized again, so the request sends the compact form of
        // the array. For example, the input "[ 1, 2 ]" is sent as "[1,2]". Only a successful
        // upload replaces the stored reply.
        _downloadSynchronizeResponse = gpsApiService.doSynchronizeDriveData(
            RequestBody.create(MediaType.get("application/json"), drives.toString()))
    }

    override suspend fun updateUserType(
        circleId: Int,
        userId: Int,
        type: Int,
        name: String,
        code: String
    ) {
        try {
            // If either of the two caught exceptions occurs, nothing reaches the holder and its
            // observers keep the previous value. Any other exception, cancellation included, still
            // propagates.
            _downloadedCircleDetailResponse.a(
                gpsApiService.updateUserType(
                    circleId,
                    userId,
                    type,
                    name,
                    code
                )
            )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getLocationStatus(userId: Int) {
        // On a caught failure the field keeps its previous status, which may be a reply stored by
        // enableOrDisableLocationSharing.
        try {
            _downloadedLocationStatusResponse = gpsApiService.getLocationStatus(userId)
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun enableOrDisableLocationSharing(circleId: Int, status: Int) {
        // There is no try block here, so failures reach the caller. This replaces any status
        // stored by getLocationStatus.
        _downloadedLocationStatusResponse =
            gpsApiService.enableOrDisableLocationSharing(
                circleId,
                status
            )
    }

    override suspend fun deleteEmergencyContact(userId: Int, phone: String) {
        // The contact to delete is picked by userId together with phone. On a caught failure the
        // field keeps whatever the last contact call stored.
        try {
            _downloadedEmergencyContactResponse =
                gpsApiService.deleteMyEmergencyContact(
                    userId,
                    phone
                )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getRecentChats(userId: Int) {
        try {
            // On a caught failure observers of downloadedRecentChatResponse get nothing new.
            _downloadedRecentChatResponse.a(gpsApiService.getRecentChats(userId))
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun deletePlaceFromSchool(
        id: Int,
        _circleId: String,
        circleId: Int,
        name: String,
        placeId: String
    ) {
        try {
            // Both ids are passed in this order: the String _circleId first, then the Int
            // circleId.
            _downloadedHWSResponse.a(
                gpsApiService.deletePlaceFromSchool(
                    id,
                    _circleId,
                    circleId,
                    name,
                    placeId
                )
            )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    /**
     * circleId is a String here, while most other methods take an Int id. radius is also a String,
     * and every argument is passed unchanged.
     */
    override suspend fun addSchoolCirclePlace(
        userId: Int,
        circleId: String,
        name: String,
        address: String,
        latitude: Double,
        longitude: Double,
        radius: String
    ) {
        try {
            _downloadedHWSResponse.a(
                gpsApiService.addSchoolCirclePlace(
                    userId,
                    circleId,
                    name,
                    address,
                    latitude,
                    longitude,
                    radius
                )
            )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getHomeAndSchoolAddress(type: String, circleId: Int) {
        try {
            // type is passed as given. Whichever of the three place-related calls that share this
            // holder finished last decides what observers see.
            _downloadedHWSResponse.a(gpsApiService.getHomeAndSchoolAddress(type, circleId))
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun saveDrivePurchase(
        token: String,
        sku: String,
        orderId: String,
        packageName: String,
        price: String,
        currency: String,
        userEmail: String
    ) {
        // There is no try block here, so a failed purchase save reaches the caller and the earlier
        // purchase reply stays stored.
        _downloadedPurchaseSuccessResponse =
            gpsApiService.saveDrivePurchase(
                token,
                sku,
                orderId,
                packageName,
                price,
                currency,
                userEmail
            )
    }

    override suspend fun getSchoolDetails(circleId: Int) {
        try {
            // On a caught failure the school holder is left as it was.
            _downloadedSchoolResponse.a(gpsApiService.getSchoolDetails(circleId))
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun removePlace(circleId: Int, placeId: Int, type: String) {
        try {
            // Here placeId is an Int, while deletePlaceFromSchool takes a String placeId.
            _downloadedSavedPlaceResponse.a(
                gpsApiService.removePlace(
                    circleId,
                    placeId,
                    type
                )
            )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun addPlace(
        userId: Int,
        name: String,
        address: String,
        latitude: Double,
        longitude: Double,
        radius: String
    ) {
        try {
            // Takes no circleId. The place is tied to the circle only through whatever the service
            // does with userId.
            _downloadedSavedPlaceResponse.a(
                gpsApiService.addPlace(userId, name, address, latitude, longitude, radius)
            )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getMyPlaces(circleId: Int) {
        try {
            // The list reply shares its holder with add, update and remove, so observers get those
            // replies through the same LiveData.
            _downloadedSavedPlaceResponse.a(gpsApiService.getMyPlaces(circleId))
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun updatePlace(
        userId: Int,
        id: Int,
        name: String,
        address: String,
        latitude: Double,
        longitude: Double,
        radius: String
    ) {
        try {
            // Same arguments as addPlace plus the id of the place to change, passed in that order.
            _downloadedSavedPlaceResponse.a(
                gpsApiService.updatePlace(userId, id, name, address, latitude, longitude, radius)
            )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getEmergencyContactResponse(userId: Int) {
        try {
            // On a caught failure the field keeps the last contact reply, which may come from an
            // add or delete call.
            _downloadedEmergencyContactResponse =
                gpsApiService.fetchMyEmergencyContact(
                    userId
                )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun addEmergencyContact(
        userId: Int,
        name: String,
        phone: String,
        relation: Int
    ) {
        try {
            // relation is passed as an Int, unchanged.
            _downloadedEmergencyContactResponse =
                gpsApiService.addMyEmergencyContact(
                    userId,
                    name,
                    phone,
                    relation
                )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getWeeklyDrives(userId: Int) {
        try {
            // Stores into the Dev field, so downloadedWeeklyHistoryResponse is left untouched by
            // this call.
            _downloadedWeeklyHistoryResponseDev = gpsApiService.getWeeklyDrives(userId)
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }


    override suspend fun getWeeklyActivities(userId: Int) {
        try {
            // On a caught failure the weekly history field keeps its earlier value, or stays null
            // if nothing was stored before.
            _downloadedWeeklyHistoryResponse = gpsApiService.getWeeklyActivities(userId)
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun doCheckIn(userId: Int, name: String, message: String) {
        // There is no try block here, so a failed check-in reaches the caller and the earlier
        // check-in reply stays stored.
        _downloadedCheckInResponse =
            gpsApiService.doCheckIn(
                userId,
                name,
                message
            )
    }

    override suspend fun forgotPassword(email: String, password: String) {
        // Stores its reply in the login field that doSignIn also writes.
        _downloadedLoginResponse = gpsApiService.forgotPassword(email, password)
    }

    override suspend fun deleteAccount(userId: Int, password: String) {
        // There is no try block here, so failures reach the caller and the field stays unchanged.
        _downloadedDeleteAccountResponse =
            gpsApiService.deleteAccount(
                userId,
                password
            )
    }

    override suspend fun updateProfile(map: Map<String, String>) {
        // The map goes to the service as given. An empty map is still sent.
        _downloadedProfileResponse = gpsApiService.updateProfile(map)
    }

    override suspend fun getCircleFriends(circleId: Int, userId: Int, id: Int) {
        try {
            // On a caught failure the field keeps the friends of whichever circle was fetched
            // last, so it can belong to a different circleId than the one requested.
            _downloadedCircleFriendsResponse =
                gpsApiService.getCircleFriends(
                    circleId,
                    userId,
                    id
                )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getRecentActivities(userId: Int) {
        // There is no try block here, so any failure reaches the caller.
        _downloadedFriendHistoryResponse = gpsApiService.getRecentActivities(userId)
    }


    override suspend fun checkAppVersion(v: String) {
        try {
            // This call returns a response wrapper rather than a bare body, which is why
            // isSuccessful and body() are used below.
            val updateResponse = gpsApiService.checkAppVersion(v)
            // Logs the raw response description at debug level before the success check, so failed
            // responses are logged too.
            Log.d(TAG, "checkAppVersion: URL=${updateResponse.raw()}")
            // The body is passed on only when the response is successful. Otherwise
            // observers of downloadedAppUpdateResponse get nothing new.
            if (updateResponse.isSuccessful) {
                _downloadedAppUpdateResponse.a(updateResponse.body())

            }
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }


    override suspend fun downloadUpdatedApk(url: String) {
        try {
            // The completed result is passed on. If the request fails, observers of
            // downloadedResponseBody get nothing.
            _downloadedResponseBody.a(gpsApiService.downloadUpdatedApk(url).getCompleted())
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun deleteRecentChat(chatId: String) {
        // There is no try block here. The reply goes to its own field, separate from the message
        // replies.
        _downloadedDeleteChatResponse = gpsApiService.deleteRecentChat(chatId)
    }

    override suspend fun sendMessage(msg: String, myId: String, oppoId: String) {
        // Shares downloadedSuccessResponse with sendGroupMessage, changePassword and
        // updateUserCurrentLocation.
        _downloadedSuccessResponse = gpsApiService.sendMessage(msg, myId, oppoId)
    }


    override suspend fun sendGroupMessage(msg: String, myId: String, oppoId: String) {
        // There is no try block here, so failures reach the caller. This shares its field with
        // sendMessage, so the stored reply does not show whether a group or a direct message was
        // sent.
        _downloadedSuccessResponse = gpsApiService.sendGroupMessage(msg, myId, oppoId)
    }

    override suspend fun getChatRooms(userId: Int) {
        try {
            // On a caught failure the field keeps the earlier chat room list.
            _downloadedChatRoomResponse = gpsApiService.getChatRooms(userId)
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun removeMember(
        circleId: Int,
        userId: Int,
        anonymousUserId: Int,
        anonymousUdid: String
    ) {
        try {
            // Both the anonymous user id and the anonymous udid are passed along with circleId and
            // userId. The reply goes to the circle detail holder.
            _downloadedCircleDetailResponse.a(
                gpsApiService.removeMember(
                    circleId,
                    userId,
                    anonymousUserId,
                    anonymousUdid
                )
            )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun doSignIn(phone: String, password: String, deviceId: String) {
        // There is no try block here, so a failed sign-in reaches the caller. Read
        // downloadedLoginResponse only after this call has completed.
        _downloadedLoginResponse = gpsApiService.signInUser(phone, password, deviceId)

    }

    override suspend fun getCircleDetails(circleId: Int) {
        try {
            // Shares its holder with updateUserType and removeMember.
            _downloadedCircleDetailResponse.a(gpsApiService.getCircleDetails(circleId))
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun checkPhoneNumber(phoneNumber: String) {
        // There is no try block here, so failures reach the caller.
        _downloadedPhoneResponse = gpsApiService.checkPhoneNumber(phoneNumber)
    }

    override suspend fun registerNewUser(registerRequestBody: RegisterRequestBody) {
        // There is no try block here, so failures, cancellation included, reach the caller.
        _downloadedRegisterResponse =
            gpsApiService.registerNewUser(
                registerRequestBody.name,
                registerRequestBody.phone,
                registerRequestBody.email,
                registerRequestBody.password,
                registerRequestBody.deviceId,
                registerRequestBody.deviceType,
                registerRequestBody.country,
                registerRequestBody.profilePicture,
                registerRequestBody.token
            )
    }

    override suspend fun verifyPhoneNumber(phone: String) {
        // There is no try block here, so failures reach the caller.
        _downloadedVerifyPhoneResponse = gpsApiService.verifyPhoneNumber(phone)
    }

    override suspend fun createNewCircle(userId: Int, name: String) {
        try {
            // Shares its holder with createSchoolCircle.
            _createdCircleResponse.a(gpsApiService.createNewCircle(userId, name))
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun createSchoolCircle(
        userId: Int,
        circleId: String,
        name: String
    ) {
        try {

            // The school circle is created under a String circleId, and its reply goes to the same
            // holder as a plain new circle.
            _createdCircleResponse.a(
                gpsApiService.createSchoolCircle(
                    userId,
                    circleId,
                    name
                )
            )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }


    }

    override suspend fun changePassword(
        userId: String,
        password: String,
        confirmPass: String
    ) {
        // userId is a String here. Both password values are passed unchanged, and this code does
        // not check whether they match.
        _downloadedSuccessResponse =
            gpsApiService.changePassword(
                userId,
                password,
                confirmPass
            )
    }

    override suspend fun joinCircles(userId: Int, circleCode: String) {
        try {
            // Calls joinCircle once with a single code, even though this method's name is plural.
            _joinedCircleResponse.a(gpsApiService.joinCircle(userId, circleCode))
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun leaveTheCircle(userId: Int, circleId: Int, memberId: String) {
        try {
            // memberId is a String, while userId and circleId are Int.
            _leaveCircleResponse.a(gpsApiService.leaveTheCircle(userId, circleId, memberId))
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getDriveFriends(userId: Int) {
        try {
            // On a caught failure the field keeps its previous value.
            _downloadedDriveFriendsResponse = gpsApiService.getDriveFriends(userId)
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getMyCircles(userId: Int) {
        _downloadedCircleResponse = gpsApiService.getMyCircles(userId)
    }

    override suspend fun updateUserCurrentLocation(
        id: Int,
        latitude: Double,
        longitude: Double,
        battery: Int
    ) {
        try {
            // On a caught failure this location report is dropped without a retry here, and the
            // shared success field keeps its previous reply.
            _downloadedSuccessResponse =
                gpsApiService.updateUserCurrentLocation(
                    id,
                    latitude,
                    longitude,
                    battery
                )
        } catch (e: DataIOException) {
        } catch (e: SocketTimeoutException) {
        }
    }

    override suspend fun getBatteryAlertSettings(userId: Int, circleId: Int) {
        // Arguments are passed by name, so their order here does not need to match the service's
        // parameter order.
        _downloadedBatteryAlertResponse =
            gpsApiService.getBatteryAlertSettings(
                userId = userId,
                circleId = circleId
            )
    }

    /**
     * There is no try block here. A successful call replaces any settings that
     * getBatteryAlertSettings stored.
     */
    override suspend fun setBatteryAlertSettings(
        userId: Int,
        circleId: Int,
        level: Int,
        screen: String
    ) {

        _downloadedBatteryAlertResponse =
            // Passed by position: the API's order is user, friend, circle, status.
            gpsApiService.setBatteryAlertSettings(
                userId,
                circleId,
                level,
                screen
            )
    }
}
