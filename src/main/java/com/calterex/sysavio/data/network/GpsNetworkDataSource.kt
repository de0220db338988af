/*
 * Separates sending a request from reading its outcome: each suspend request takes plain
 * arguments, and its result is then read from a getter of matching type. Nothing in the signatures
 * ties a request to its getter, so a caller relies on the response type and the getter's name, for
 * example doSignIn with downloadedLoginResponse. GpsRepository declares the same operations with
 * their results returned directly, and its return types show which getter each request matches.
 * Many arguments share a type, so argument order alone keeps them apart.
 */
package com.calterex.sysavio.data.network

import okhttp3.ResponseBody

import androidx.lifecycle.LiveData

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

/**
 * Every request method is a suspend function that returns nothing. The getters
 * declared first expose the received responses by name, either as plain objects or as LiveData.
 */
interface GpsNetworkDataSource {
    /**
     * Plain getters return one response object. The LiveData getters further down can be observed
     * for values that arrive later.
     */
    val downloadedVerifyPhoneResponse: VerifyPhoneResponse?
    val downloadedRegisterResponse: RegisterResponse?
    val downloadedLoginResponse: LoginResponse?

    val downloadedSuccessResponse: SuccessResponse?
    /**
     * Check-in, synchronize, purchase, delete-chat and delete-account results all share
     * SuccessResponse. Pick the getter by operation, because the type does not tell them apart.
     */
    val downloadedCheckInResponse: SuccessResponse?
    val downloadSynchronizeResponse: SuccessResponse?
    val downloadedLocationStatusResponse: LocationStatusResponse?

    val downloadedPhoneResponse: CheckPhoneNumberResponse?

    val downloadedWeeklyHistoryResponse: LocationHistoryResponse?
    /**
     * Same response type as the weekly history getter above, so swapping the two still compiles.
     */
    val downloadedWeeklyHistoryResponseDev: LocationHistoryResponse?

    val downloadedFriendHistoryResponse: FriendHistoryResponse?
    val downloadedPurchaseSuccessResponse: SuccessResponse?

    val downloadedDriveFriendsResponse: DriveFriendResponse?
    val downloadedEmergencyContactResponse: EmergencyContactResponse?

    val downloadedBatteryAlertResponse: BatteryAlertResponse?

    val downloadedProfileResponse: ProfileUpdateResponse?

    val downloadedAppUpdateResponse: LiveData<AppUpdateResponse>
    /**
     * This is the only ResponseBody getter, matching the LiveData<ResponseBody> that
     * GpsRepository.downloadUpdatedApk returns. The body comes as raw okhttp content, not as a
     * typed response.
     */
    val downloadedResponseBody: LiveData<ResponseBody>

    /**
     * Both this getter and the next are LiveData<CircleResponse>. GpsRepository returns that type
     * from createNewCircle, createSchoolCircle and joinCircle, so three calls match two getters by
     * type.
     */
    val createdCircleResponse: LiveData<CircleResponse>
    val joinedCircleResponse: LiveData<CircleResponse>
    /**
     * This is a plain nullable CircleResponse, the type GpsRepository.getMyCircles returns, so
     * observers of the two LiveData getters above never see it.
     */
    val downloadedCircleResponse: CircleResponse?

    val downloadedChatRoomResponse: ChatRoomResponse?
    val downloadedRecentChatResponse: LiveData<RecentChatResponse>

    /**
     * changePassword, sendMessage, sendGroupMessage, deleteRecentChat and
     * updateUserCurrentLocation also return SuccessResponse in GpsRepository. Only some
     * SuccessResponse getters are named after an operation.
     */
    val downloadedDeleteChatResponse: SuccessResponse?
    val downloadedDeleteAccountResponse: SuccessResponse?

    /**
     * Circle details and school details share CircleDetailResponse, and so do leave and remove
     * below. Choose the getter by name.
     */
    val downloadedCircleDetailResponse: LiveData<CircleDetailResponse>
    val downloadedSchoolResponse: LiveData<CircleDetailResponse>

    /**
     * GpsRepository.updateUserType also returns LiveData<CircleDetailResponse>, but none of these
     * four getters is named after it.
     */
    val leaveCircleResponse: LiveData<CircleDetailResponse>
    val removeCircleResponse: LiveData<CircleDetailResponse>

    /**
     * This is the single type match for getHomeAndSchoolAddress, deletePlaceFromSchool and
     * addSchoolCirclePlace, which all return LiveData<HWSResponse> in GpsRepository.
     */
    val downloadedHWSResponse: LiveData<HWSResponse>
    /**
     * This is the single type match for getMyPlaces, addPlace, updatePlace and removePlace, which
     * all return LiveData<SavedPlaceResponse> in GpsRepository.
     */
    val downloadedSavedPlaceResponse: LiveData<SavedPlaceResponse>

    /**
     * This is a nullable plain value matching GpsRepository.getCircleFriends. It cannot be
     * observed, so read it after the request resumes.
     */
    val downloadedCircleFriendsResponse: CircleFriendsResponse?

    /**
     * The path is a String, and nothing else identifies the download.
     */
    suspend fun downloadUpdatedApk(url: String)

    /**
     * circleId is an Int here, while createSchoolCircle and addSchoolCirclePlace take a circle id
     * as a String.
     */
    suspend fun getCircleDetails(circleId: Int)

    suspend fun checkAppVersion(v: String)

    suspend fun getSchoolDetails(circleId: Int)

    /**
     * The third String is deviceId here and token in GpsRepository.doSignIn, so only its position
     * links the two.
     */
    suspend fun doSignIn(phone: String, password: String, deviceId: String)

    suspend fun verifyPhoneNumber(phone: String)

    /**
     * This request takes a whole RegisterRequestBody, while every other request here takes
     * separate arguments or a map.
     */
    suspend fun registerNewUser(registerRequestBody: RegisterRequestBody)

    /**
     * Coordinates are doubles here. The battery level goes as an int percentage.
     */
    suspend fun updateUserCurrentLocation(id: Int, latitude: Double, longitude: Double, battery: Int)

    suspend fun getLocationStatus(userId: Int)

    /**
     * status is an Int rather than a Boolean, so the type does not limit its values. GpsRepository
     * returns LocationStatusResponse here, the same type as getLocationStatus.
     */
    suspend fun enableOrDisableLocationSharing(circleId: Int, status: Int)

    suspend fun checkPhoneNumber(phoneNumber: String)

    suspend fun getWeeklyActivities(userId: Int)

    suspend fun getWeeklyDrives(userId: Int)

    suspend fun getRecentActivities(userId: Int)

    /**
     * The two Strings are name and message here, but title and address in GpsRepository.doCheckIn,
     * which lines up by position.
     */
    suspend fun doCheckIn(userId: Int, name: String, message: String)

    /**
     * Profile fields travel as a String-to-String map, so numeric values must be turned into text
     * before the call.
     */
    suspend fun updateProfile(map: Map<String, String>)

    /**
     * GpsRepository returns LoginResponse for this call, so its only type match is
     * downloadedLoginResponse, the getter that doSignIn also matches.
     */
    suspend fun forgotPassword(email: String, password: String)

    /**
     * All three arguments are Strings, so only their position tells the user id, password and
     * confirmation apart.
     */
    suspend fun changePassword(userId: String, password: String, confirmPass: String)

    suspend fun deleteAccount(userId: Int, password: String)

    suspend fun getDriveFriends(userId: Int)

    /**
     * circleId, userId and id are all ints, so a wrong order still compiles.
     */
    suspend fun getCircleFriends(circleId: Int, userId: Int, id: Int)

    /**
     * This read, addEmergencyContact and deleteEmergencyContact all have repository counterparts
     * that return EmergencyContactResponse, so one getter covers all three by type.
     */
    suspend fun getEmergencyContactResponse(userId: Int)

    /**
     * relation is the Int at the position GpsRepository calls position.
     */
    suspend fun addEmergencyContact(userId: Int, name: String, phone: String, relation: Int)

    suspend fun deleteEmergencyContact(userId: Int, phone: String)

    /**
     * Reading the settings also takes circleId, not just userId.
     */
    suspend fun getBatteryAlertSettings(userId: Int, circleId: Int)

    /**
     * Three int arguments come first, in userId, circleId, level order.
     */
    suspend fun setBatteryAlertSettings(userId: Int, circleId: Int, level: Int, screen: String)

    suspend fun createNewCircle(userId: Int, name: String)

    /**
     * The middle String is circleId here and circleName in GpsRepository.createSchoolCircle. The
     * last String is name here and dangerDistance there.
     */
    suspend fun createSchoolCircle(userId: Int, circleId: String, name: String)

    suspend fun getMyCircles(userId: Int)

    suspend fun joinCircles(userId: Int, circleCode: String)

    suspend fun leaveTheCircle(userId: Int, circleId: Int, memberId: String)

    suspend fun getChatRooms(userId: Int)

    /**
     * msg comes before myId and oppoId. All three are Strings, so swapped arguments still compile.
     */
    suspend fun sendMessage(msg: String, myId: String, oppoId: String)

    /**
     * This has the same three-String shape as sendMessage, so calling one in place of the other
     * compiles.
     */
    suspend fun sendGroupMessage(msg: String, myId: String, oppoId: String)

    suspend fun deleteRecentChat(chatId: String)

    /**
     * Its result matches the LiveData getter downloadedRecentChatResponse, whereas getChatRooms
     * matches the plain downloadedChatRoomResponse.
     */
    suspend fun getRecentChats(userId: Int)

    /**
     * circleId, userId and anonymousUserId are all ints, so their order is kept only by position.
     */
    suspend fun removeMember(circleId: Int, userId: Int, anonymousUserId: Int, anonymousUdid: String)

    /**
     * Every purchase field is a String.
     */
    suspend fun saveDrivePurchase(token: String, sku: String, orderId: String, packageName: String, price: String, currency: String, userEmail: String)

    /**
     * _circleId is a String while id and circleId are ints.
     */
    suspend fun deletePlaceFromSchool(id: Int, _circleId: String, circleId: Int, name: String, placeId: String)

    /**
     * id selects the saved place to change, and the remaining fields give its new values.
     */
    suspend fun updatePlace(userId: Int, id: Int, name: String, address: String, latitude: Double, longitude: Double, radius: String)

    /**
     * The first Int is circleId here and userId in GpsRepository.removePlace. The trailing String
     * is type here and password there.
     */
    suspend fun removePlace(circleId: Int, placeId: Int, type: String)

    /**
     * circleId, userId and type are all ints. name and code are both Strings.
     */
    suspend fun updateUserType(circleId: Int, userId: Int, type: Int, name: String, code: String)

    /**
     * Drive data is sent as one String, so any structure must be encoded into it before the call.
     */
    suspend fun doSynchronizeDriveData(driveData: String)

    /**
     * circleId is a String here, while userId is an int.
     */
    suspend fun addSchoolCirclePlace(userId: Int, circleId: String, name: String, address: String, latitude: Double, longitude: Double, radius: String)

    suspend fun getMyPlaces(circleId: Int)

    suspend fun addPlace(userId: Int, name: String, address: String, latitude: Double, longitude: Double, radius: String)

    suspend fun getHomeAndSchoolAddress(type: String, circleId: Int)
}
