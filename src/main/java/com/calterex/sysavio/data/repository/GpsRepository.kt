/*
 * Gives callers one suspend call per operation and returns its outcome, so no separate getter
 * needs reading afterwards. A nullable result allows null as an outcome, and callers must check
 * for it before use. A LiveData result is observed for later values instead. StoreDriveCoroutine
 * reaches insertDrive through the service's gpsRepository, so drives pass through this interface.
 * Many parameters are named differently from their GpsNetworkDataSource counterparts while
 * matching them in type, so only argument order ties the two together.
 */
package com.calterex.sysavio.data.repository

import okhttp3.ResponseBody

import androidx.lifecycle.LiveData

import com.calterex.sysavio.data.db.entity.Drive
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
 * Counterpart of GpsNetworkDataSource. Here each call returns the response it
 * delivers, and several calls hand back LiveData instead of a plain response.
 */
interface GpsRepository {
    /**
     * Takes the same RegisterRequestBody as the network request and returns RegisterResponse?. It
     * is the only call here built from a request object.
     */
    suspend fun registerNewUser(body: RegisterRequestBody): RegisterResponse?

    suspend fun doSignIn(phoneNumber: String, password: String, token: String): LoginResponse?

    suspend fun verifyPhoneNumber(phone: String): VerifyPhoneResponse?

    /**
     * Lines up by position with GpsNetworkDataSource.forgotPassword(email, password). The
     * result type is LoginResponse, not SuccessResponse.
     */
    suspend fun forgotPassword(phoneNumber: String, password: String): LoginResponse?

    /**
     * Lines up by position with GpsNetworkDataSource.changePassword(userId, password,
     * confirmPass). All three are Strings.
     */
    suspend fun changePassword(phone: String, currentPassword: String, password: String): SuccessResponse?

    suspend fun deleteAccount(userId: Int, password: String): SuccessResponse?

    suspend fun doSynchronizeDriveData(data: String): SuccessResponse?

    /**
     * deleteAllDrives, getAllDrives and insertDrive work on Drive entities and have no matching
     * call in GpsNetworkDataSource.
     */
    suspend fun deleteAllDrives()

    /**
     * Both this method and GpsNetworkDataSource.saveDrivePurchase take seven Strings with
     * different names at each position. For example, orderId here sits where token sits there, so
     * only position carries meaning.
     */
    suspend fun saveDrivePurchase(orderId: String, packageName: String, productId: String, purchaseTime: String, purchaseToken: String, phoneNumber: String, validityRange: String): SuccessResponse?

    // CHAT
    suspend fun getChatRooms(userId: Int): ChatRoomResponse?

    /**
     * Returns LiveData, unlike getChatRooms above, which delivers its response directly.
     */
    suspend fun getRecentChats(userId: Int): LiveData<RecentChatResponse>

    /**
     * The GpsNetworkDataSource counterpart takes (msg, myId, oppoId). All are Strings, so
     * argument order is checked only by position.
     */
    suspend fun sendMessage(sender: String, receiver: String, message: String): SuccessResponse?

    suspend fun sendGroupMessage(sender: String, receiver: String, message: String): SuccessResponse?

    suspend fun deleteRecentChat(roomId: String): SuccessResponse?

    suspend fun updateUserCurrentLocation(userId: Int, latitude: Double, longitude: Double, batteryPct: Int): SuccessResponse?

    suspend fun getLocationStatus(userId: Int): LocationStatusResponse?

    suspend fun doCheckIn(userId: Int, title: String, address: String): SuccessResponse?

    suspend fun getWeeklyActivities(friendId: Int): LocationHistoryResponse?

    suspend fun getWeeklyDrives(friendId: Int): LocationHistoryResponse?

    suspend fun getRecentActivities(friendId: Int): FriendHistoryResponse?

    suspend fun checkPhoneNumber(phone: String): CheckPhoneNumberResponse?

    suspend fun updateProfile(map: Map<String, String>): ProfileUpdateResponse?

    suspend fun getDriveFriends(userId: Int): DriveFriendResponse?

    suspend fun enableOrDisableLocationSharing(userId: Int, enableOrDisable: Int): LocationStatusResponse?

    suspend fun getAllDrives(): List<Drive>

    /**
     * StoreDriveCoroutine.invoke suspends on this call. It returns nothing, so the caller learns
     * only that the call finished.
     */
    suspend fun insertDrive(drive: Drive)

    /**
     * This is named getEmergencyContactResponse in GpsNetworkDataSource. This read and the add and
     * delete calls below all return EmergencyContactResponse?.
     */
    suspend fun getEmergencyContactNumber(userId: Int): EmergencyContactResponse?

    suspend fun getBatteryAlertSettings(userId: Int, circleId: Int): BatteryAlertResponse?

    /**
     * Lines up by type with GpsNetworkDataSource.setBatteryAlertSettings(userId, circleId,
     * level, screen), but the result type here is BatteryAlertResponse.
     */
    suspend fun setBatteryAlertSettings(userId: Int, friendId: Int, circleId: Int, status: String): BatteryAlertResponse?

    suspend fun addEmergencyContactNumber(userId: Int, name: String, phone: String, position: Int): EmergencyContactResponse?

    suspend fun deleteEmergencyContactNumber(userId: Int, phone: String): EmergencyContactResponse?

    suspend fun downloadUpdatedApk(url: String): LiveData<ResponseBody>

    /**
     * deviceId fills the position that GpsNetworkDataSource.checkAppVersion names v. The result
     * comes back as LiveData rather than as a nullable value.
     */
    suspend fun checkAppVersion(deviceId: String): LiveData<AppUpdateResponse>

    /**
     * Returns LiveData, so the created circle is read by observing it, not from the returned
     * object at once.
     */
    suspend fun createNewCircle(userId: Int, circleName: String): LiveData<CircleResponse>

    /**
     * circleName and dangerDistance are both Strings, so swapping them still compiles. The result
     * type is the same as createNewCircle's.
     */
    suspend fun createSchoolCircle(userId: Int, circleName: String, dangerDistance: String): LiveData<CircleResponse>

    /**
     * Returns the same LiveData<CircleResponse> as the two creation calls above, so one observer
     * shape fits all three.
     */
    suspend fun joinCircle(userId: Int, inviteCode: String): LiveData<CircleResponse>

    /**
     * Delivers a plain CircleResponse, while createNewCircle, createSchoolCircle and joinCircle
     * deliver LiveData of the same type.
     */
    suspend fun getMyCircles(userId: Int): CircleResponse?

    suspend fun getCircleDetails(circleId: Int): LiveData<CircleDetailResponse>

    /**
     * Has the same parameter and result types as getCircleDetails, so calling one in place of the
     * other compiles and yields the same shape.
     */
    suspend fun getSchoolDetails(circleId: Int): LiveData<CircleDetailResponse>

    /**
     * Both ids are Ints in userId, circleId order, the same order the network leaveTheCircle uses.
     * Only the trailing String is named differently there.
     */
    suspend fun leaveCircle(userId: Int, circleId: Int, password: String): LiveData<CircleDetailResponse>

    /**
     * Lines up by position with GpsNetworkDataSource.getCircleFriends(circleId, userId, id), so
     * userId here fills the circleId slot there.
     */
    suspend fun getCircleFriends(userId: Int, pageNumber: Int, limit: Int): CircleFriendsResponse?

    /**
     * Lines up by type with GpsNetworkDataSource.removeMember(circleId, userId, anonymousUserId,
     * anonymousUdid). Three ints come before the String.
     */
    suspend fun removeMember(ownerId: Int, userId: Int, circleId: Int, password: String): LiveData<CircleDetailResponse>

    /**
     * Lines up by type with GpsNetworkDataSource.updateUserType(circleId, userId, type,
     * name, code).
     */
    suspend fun updateUserType(ownerId: Int, userId: Int, circleId: Int, userType: String, password: String): LiveData<CircleDetailResponse>

    /**
     * addPlace, updatePlace and removePlace below also return LiveData<SavedPlaceResponse>, so an
     * observer cannot tell from the type alone which call produced a value.
     */
    suspend fun getMyPlaces(userId: Int): LiveData<SavedPlaceResponse>

    /**
     * Lines up with GpsNetworkDataSource.getHomeAndSchoolAddress(type, circleId). The String
     * comes first.
     */
    suspend fun getHomeAndSchoolAddress(circleId: String, userId: Int): LiveData<HWSResponse>

    /**
     * Lines up by type with GpsNetworkDataSource.deletePlaceFromSchool(id, _circleId,
     * circleId, name, placeId).
     */
    suspend fun deletePlaceFromSchool(userId: Int, password: String, placeId: Int, circleId: String, childId: String): LiveData<HWSResponse>

    /**
     * Lines up by type with GpsNetworkDataSource.addSchoolCirclePlace(userId, circleId, name,
     * address, latitude, longitude, radius).
     */
    suspend fun addSchoolCirclePlace(userId: Int, circleId: String, placeName: String, address: String, latitude: Double, longitude: Double, placeType: String): LiveData<HWSResponse>

    /**
     * Lines up by type with GpsNetworkDataSource.addPlace(userId, name, address, latitude,
     * longitude, radius). The two doubles sit where latitude and longitude sit there.
     */
    suspend fun addPlace(userId: Int, placeName: String, address: String, latitude: Double, longitude: Double, placeType: String): LiveData<SavedPlaceResponse>

    /**
     * Lines up by type with GpsNetworkDataSource.updatePlace(userId, id, name,
     * address, latitude, longitude, radius).
     */
    suspend fun updatePlace(userId: Int, placeId: Int, placeName: String, address: String, latitude: Double, longitude: Double, password: String): LiveData<SavedPlaceResponse>

    /**
     * Lines up by type with GpsNetworkDataSource.removePlace(circleId, placeId, type).
     */
    suspend fun removePlace(userId: Int, placeId: Int, password: String): LiveData<SavedPlaceResponse>
}
