/*
 * Wraps the network data source and the drive DAO as suspend functions for the GpsRepository
 * interface. Almost every method moves onto Dispatchers.IO, asks GpsNetworkDataSource to run one
 * request, and then returns one of its result properties, so the request call must come before the
 * read inside the same block. Many methods read the same property, so the value returned is
 * whatever that property holds once the request call returns, whichever request wrote it. Drive
 * records skip the network and go through DriveDao for insert, read and delete.
 */
package com.calterex.sysavio.data.repository

import android.util.Log

import androidx.lifecycle.LiveData

import com.calterex.sysavio.data.db.DriveDao
import com.calterex.sysavio.data.db.entity.Drive
import com.calterex.sysavio.data.network.GpsNetworkDataSource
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

/**
 * Holds no state of its own. Every result comes from the two constructor collaborators, so the
 * data source's result properties are the only state shared between calls.
 */
class GpsRepositoryImpl(
    private val driveDao: DriveDao,
    private val gpsNetworkDataSource: GpsNetworkDataSource
) : GpsRepository {

    /**
     * token is passed through unchanged with the phone number and password. The result is null
     * whenever downloadedLoginResponse is null after the request.
     */
    override suspend fun doSignIn(phoneNumber: String, password: String, token : String): LoginResponse? {
        return withContext(Dispatchers.IO) {
            // the network call stores its result, which is then read back
            gpsNetworkDataSource.doSignIn(phoneNumber, password, token)
            gpsNetworkDataSource.downloadedLoginResponse
        }
    }

    /**
     * Reads the same downloadedLoginResponse as doSignIn, so a password reset and a sign-in report
     * through one property and the latest write decides what either returns.
     */
    override suspend fun forgotPassword(phoneNumber: String, password: String): LoginResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.forgotPassword(phoneNumber, password)
            gpsNetworkDataSource.downloadedLoginResponse
        }
    }

    /**
     * Hands back the LiveData the data source exposes and makes no copy of it, so callers observe
     * that object rather than receive a plain value.
     */
    override suspend fun getCircleDetails(circleId: Int): LiveData<CircleDetailResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getCircleDetails(circleId)
            gpsNetworkDataSource.downloadedCircleDetailResponse
        }
    }

    /**
     * removeMember, updateUserType and getCircleDetails all read downloadedCircleDetailResponse,
     * so each returns whatever that single property gives at the time.
     */
    override suspend fun removeMember(ownerId: Int, userId: Int, circleId: Int, password: String): LiveData<CircleDetailResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.removeMember(ownerId, userId, circleId, password)
            gpsNetworkDataSource.downloadedCircleDetailResponse
        }
    }

    override suspend fun updateUserType(
        ownerId: Int,
        userId: Int,
        circleId: Int,
        userType: String,
        password: String
    ): LiveData<CircleDetailResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.updateUserType(ownerId, userId, circleId, userType, password)
            gpsNetworkDataSource.downloadedCircleDetailResponse
        }
    }

    /**
     * position is forwarded as given. Adding, fetching and deleting emergency contacts all report
     * through downloadedEmergencyContactResponse.
     */
    override suspend fun addEmergencyContactNumber(
        userId: Int, name: String, phone: String, position: Int
    ): EmergencyContactResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.addEmergencyContact(userId, name, phone, position)
            gpsNetworkDataSource.downloadedEmergencyContactResponse
        }
    }

    override suspend fun getEmergencyContactNumber(userId: Int): EmergencyContactResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getEmergencyContactResponse(userId)
            gpsNetworkDataSource.downloadedEmergencyContactResponse
        }
    }

    /**
     * The contact to delete is named to the data source by userId plus phone, not by the position
     * used when adding it.
     */
    override suspend fun deleteEmergencyContactNumber(userId: Int, phone: String): EmergencyContactResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.deleteEmergencyContact(userId, phone)
            gpsNetworkDataSource.downloadedEmergencyContactResponse
        }
    }

    /**
     * Weekly and recent activity use different result types and read different properties:
     * downloadedWeeklyHistoryResponse here and downloadedFriendHistoryResponse below.
     */
    override suspend fun getWeeklyActivities(friendId: Int): LocationHistoryResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getWeeklyActivities(friendId)
            gpsNetworkDataSource.downloadedWeeklyHistoryResponse
        }
    }

    override suspend fun getRecentActivities(friendId: Int): FriendHistoryResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getRecentActivities(friendId)
            gpsNetworkDataSource.downloadedFriendHistoryResponse
        }
    }

    /**
     * checkPhoneNumber and verifyPhoneNumber each read their own property, downloadedPhoneResponse
     * and downloadedVerifyPhoneResponse, so they do not share a result slot.
     */
    override suspend fun checkPhoneNumber(phone: String): CheckPhoneNumberResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.checkPhoneNumber(phone)
            gpsNetworkDataSource.downloadedPhoneResponse
        }
    }

    override suspend fun registerNewUser(body: RegisterRequestBody) : RegisterResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.registerNewUser(body)
            gpsNetworkDataSource.downloadedRegisterResponse
        }
    }

    override suspend fun verifyPhoneNumber(
        phone: String
    ): VerifyPhoneResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.verifyPhoneNumber(phone)
            gpsNetworkDataSource.downloadedVerifyPhoneResponse
        }
    }

    /**
     * The map is forwarded as is. No keys are added, removed or checked here.
     */
    override suspend fun updateProfile(map : Map<String, String>): ProfileUpdateResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.updateProfile(map)
            gpsNetworkDataSource.downloadedProfileResponse
        }
    }

    /**
     * enableOrDisableLocationSharing and getLocationStatus both return
     * downloadedLocationStatusResponse. enableOrDisable is an Int passed through without a range
     * check.
     */
    override suspend fun enableOrDisableLocationSharing(userId: Int, enableOrDisable: Int): LocationStatusResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.enableOrDisableLocationSharing(userId, enableOrDisable)
            gpsNetworkDataSource.downloadedLocationStatusResponse
        }
    }

    override suspend fun getLocationStatus(userId: Int): LocationStatusResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getLocationStatus(userId)
            gpsNetworkDataSource.downloadedLocationStatusResponse
        }
    }

    /**
     * changePassword, sendMessage, sendGroupMessage and updateUserCurrentLocation all return
     * downloadedSuccessResponse. deleteAccount, deleteRecentChat, doCheckIn, saveDrivePurchase and
     * doSynchronizeDriveData each read a property of their own.
     */
    override suspend fun changePassword(phone: String, currentPassword: String, password: String): SuccessResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.changePassword(phone, currentPassword, password)
            gpsNetworkDataSource.downloadedSuccessResponse
        }
    }

    /**
     * createNewCircle and createSchoolCircle both return createdCircleResponse, while joinCircle
     * reads joinedCircleResponse.
     */
    override suspend fun createNewCircle(userId: Int, circleName: String): LiveData<CircleResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.createNewCircle(userId, circleName)
            gpsNetworkDataSource.createdCircleResponse
        }
    }

    /**
     * The inviteCode string goes to the data source's joinCircles method unchanged.
     */
    override suspend fun joinCircle(userId: Int, inviteCode: String): LiveData<CircleResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.joinCircles(userId, inviteCode)
            gpsNetworkDataSource.joinedCircleResponse
        }
    }

    /**
     * dangerDistance stays a String and is forwarded without parsing or range checks.
     */
    override suspend fun createSchoolCircle(
        userId: Int,
        circleName: String,
        dangerDistance: String
    ): LiveData<CircleResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.createSchoolCircle(userId, circleName, dangerDistance)
            gpsNetworkDataSource.createdCircleResponse
        }
    }

    /**
     * circleId is a String here and in the other school-place methods, while the circle detail
     * methods take an Int.
     */
    override suspend fun getHomeAndSchoolAddress(
        circleId: String,
        userId: Int
    ): LiveData<HWSResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getHomeAndSchoolAddress(circleId, userId)
            gpsNetworkDataSource.downloadedHWSResponse
        }
    }

    /**
     * Reading home and school addresses, adding a place and deleting one all hand back
     * downloadedHWSResponse.
     */
    override suspend fun addSchoolCirclePlace(
        userId: Int,
        circleId: String,
        placeName: String,
        address: String,
        latitude: Double,
        longitude: Double,
        placeType: String
    ): LiveData<HWSResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.addSchoolCirclePlace(userId, circleId, placeName, address, latitude, longitude, placeType)
            gpsNetworkDataSource.downloadedHWSResponse
        }
    }

    /**
     * childId and circleId are Strings passed through together with the password. Nothing is
     * validated before the request.
     */
    override suspend fun deletePlaceFromSchool(
        userId: Int,
        password: String,
        placeId: Int,
        circleId: String,
        childId: String
    ): LiveData<HWSResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.deletePlaceFromSchool(userId, password, placeId, circleId, childId)
            gpsNetworkDataSource.downloadedHWSResponse
        }
    }

    override suspend fun checkAppVersion(deviceId: String): LiveData<AppUpdateResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.checkAppVersion(deviceId)
            gpsNetworkDataSource.downloadedAppUpdateResponse
        }
    }

    /**
     * The result type is CircleDetailResponse, but it is read from downloadedSchoolResponse, so
     * school details use a different property from getCircleDetails.
     */
    override suspend fun getSchoolDetails(circleId: Int): LiveData<CircleDetailResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getSchoolDetails(circleId)
            gpsNetworkDataSource.downloadedSchoolResponse
        }
    }

    /**
     * url goes straight to the data source. The ResponseBody LiveData is returned without reading
     * or storing any bytes here.
     */
    override suspend fun downloadUpdatedApk(url: String): LiveData<ResponseBody> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.downloadUpdatedApk(url)
            gpsNetworkDataSource.downloadedResponseBody
        }
    }

    /**
     * Reads downloadedDeleteAccountResponse rather than downloadedSuccessResponse, which messaging
     * and location updates share.
     */
    override suspend fun deleteAccount(userId: Int, password: String): SuccessResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.deleteAccount(userId, password)
            gpsNetworkDataSource.downloadedDeleteAccountResponse
        }
    }

    /**
     * getMyPlaces, addPlace, updatePlace and removePlace all return downloadedSavedPlaceResponse.
     */
    override suspend fun getMyPlaces(userId: Int): LiveData<SavedPlaceResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getMyPlaces(userId)
            gpsNetworkDataSource.downloadedSavedPlaceResponse
        }
    }

    override suspend fun addPlace(
        userId: Int,
        placeName: String,
        address: String,
        latitude: Double,
        longitude: Double,
        placeType: String
    ): LiveData<SavedPlaceResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.addPlace(userId, placeName, address, latitude, longitude, placeType)
            gpsNetworkDataSource.downloadedSavedPlaceResponse
        }
    }

    /**
     * Unlike addPlace, an update takes placeId and a password but no placeType.
     */
    override suspend fun updatePlace(
        userId: Int,
        placeId: Int,
        placeName: String,
        address: String,
        latitude: Double,
        longitude: Double,
        password: String
    ): LiveData<SavedPlaceResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.updatePlace(userId, placeId, placeName, address, latitude, longitude, password)
            gpsNetworkDataSource.downloadedSavedPlaceResponse
        }
    }

    override suspend fun removePlace(
        userId: Int,
        placeId: Int,
        password: String
    ): LiveData<SavedPlaceResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.removePlace(userId, placeId, password)
            gpsNetworkDataSource.downloadedSavedPlaceResponse
        }
    }

    /**
     * Returns downloadedRecentChatResponse, while deleteRecentChat reports through
     * downloadedDeleteChatResponse.
     */
    override suspend fun getRecentChats(userId: Int): LiveData<RecentChatResponse> {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getRecentChats(userId)
            gpsNetworkDataSource.downloadedRecentChatResponse
        }
    }

    override suspend fun sendMessage(
        sender: String,
        receiver: String,
        message: String
    ): SuccessResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.sendMessage(sender, receiver, message)
            gpsNetworkDataSource.downloadedSuccessResponse
        }
    }

    /**
     * Takes the same parameters as sendMessage but calls the data source's sendGroupMessage.
     * receiver is a String in both.
     */
    override suspend fun sendGroupMessage(
        sender: String,
        receiver: String,
        message: String
    ): SuccessResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.sendGroupMessage(sender, receiver, message)
            gpsNetworkDataSource.downloadedSuccessResponse
        }
    }


    override suspend fun deleteRecentChat(roomId: String): SuccessResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.deleteRecentChat(roomId)
            gpsNetworkDataSource.downloadedDeleteChatResponse
        }
    }

    /**
     * batteryPct is an Int forwarded with no range check.
     */
    override suspend fun updateUserCurrentLocation(
        userId: Int,
        latitude: Double,
        longitude: Double,
        batteryPct: Int
    ): SuccessResponse? {
        // Logged on the caller's thread before the switch to Dispatchers.IO, under the tag
        // LocationUpdateWorker.
        Log.d("LocationUpdateWorker", "updateUserCurrentLocation")
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.updateUserCurrentLocation(userId, latitude, longitude, batteryPct)
            gpsNetworkDataSource.downloadedSuccessResponse
        }
    }

    /**
     * Unlike createNewCircle and joinCircle, which return LiveData, this returns the plain
     * nullable downloadedCircleResponse.
     */
    override suspend fun getMyCircles(userId: Int): CircleResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getMyCircles(userId)
            gpsNetworkDataSource.downloadedCircleResponse
        }
    }

    /**
     * pageNumber and limit are passed through. No bounds are checked here.
     */
    override suspend fun getCircleFriends(
        userId: Int,
        pageNumber: Int,
        limit: Int
    ): CircleFriendsResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getCircleFriends(userId, pageNumber, limit)
            gpsNetworkDataSource.downloadedCircleFriendsResponse
        }
    }

    override suspend fun getChatRooms(userId: Int): ChatRoomResponse? {
        return withContext(Dispatchers.IO) {
            gpsNetworkDataSource.getChatRooms(userId)
            gpsNetworkDataSource.downloadedChatRoomResponse
        }
    }

    /**
     * No network call. The DAO call's result is discarded, and the method returns nothing.
     */
    override suspend fun deleteAllDrives() {
        withContext(Dispatchers.IO) {
            driveDao.deleteAllDrives()
        }
    }

    /**
     * All seven purchase fields are forwarded as strings, including purchaseTime and
     * validityRange, with no parsing here. The result comes from
     * downloadedPurchaseSuccessResponse.
     */
    override suspend fun saveDrivePurchase(
        orderId: String,
        packageName: String,
        productId: String,
        purchaseTime: String,
        purchaseToken: String,
        phoneNumber: String,
        validityRange: String
    ): SuccessResponse? {
        return withContext(Dispatchers.IO){
            gpsNetworkDataSource.saveDrivePurchase(orderId, packageName, productId, purchaseTime, purchaseToken, phoneNumber, validityRange)
            gpsNetworkDataSource.downloadedPurchaseSuccessResponse
        }
    }

    override suspend fun getDriveFriends(userId: Int): DriveFriendResponse? {
        return withContext(Dispatchers.IO){
            gpsNetworkDataSource.getDriveFriends(userId)
            gpsNetworkDataSource.downloadedDriveFriendsResponse
        }
    }

    /**
     * Weekly drives use the same LocationHistoryResponse type as weekly activities but read
     * downloadedWeeklyHistoryResponseDev, a separate property.
     */
    override suspend fun getWeeklyDrives(friendId: Int): LocationHistoryResponse? {
        return withContext(Dispatchers.IO){
            gpsNetworkDataSource.getWeeklyDrives(friendId)
            gpsNetworkDataSource.downloadedWeeklyHistoryResponseDev
        }
    }

    /**
     * The only method here without withContext, so driveDao.getAllDrives runs in whatever
     * coroutine context the caller uses.
     */
    override suspend fun getAllDrives(): List<Drive>{
        return driveDao.getAllDrives()
    }

    /**
     * data is one String sent as is, with no conversion here. The reply is read from
     * downloadSynchronizeResponse.
     */
    override suspend fun doSynchronizeDriveData(data: String): SuccessResponse?{
        return withContext(Dispatchers.IO){
            gpsNetworkDataSource.doSynchronizeDriveData(data)
            gpsNetworkDataSource.downloadSynchronizeResponse
        }
    }

    /**
     * Returns leaveCircleResponse, not downloadedCircleDetailResponse, even though its type
     * matches that of removeMember.
     */
    override suspend fun leaveCircle(
        userId: Int,
        circleId: Int,
        password: String
    ): LiveData<CircleDetailResponse> {
        return withContext(Dispatchers.IO){
            gpsNetworkDataSource.leaveTheCircle(userId, circleId, password)
            gpsNetworkDataSource.leaveCircleResponse
        }
    }

    /**
     * The check-in title and address are forwarded unchanged. The reply comes from
     * downloadedCheckInResponse.
     */
    override suspend fun doCheckIn(userId: Int, title: String, address: String): SuccessResponse? {
        return withContext(Dispatchers.IO){
            gpsNetworkDataSource.doCheckIn(userId, title, address)
            gpsNetworkDataSource.downloadedCheckInResponse
        }
    }

    /**
     * setBatteryAlertSettings and getBatteryAlertSettings share downloadedBatteryAlertResponse.
     * status is a String forwarded without checks.
     */
    override suspend fun setBatteryAlertSettings(
        userId: Int,
        friendId: Int,
        circleId: Int,
        status: String
    ): BatteryAlertResponse? {
        return withContext(Dispatchers.IO){
            gpsNetworkDataSource.setBatteryAlertSettings(userId, friendId, circleId, status)
            gpsNetworkDataSource.downloadedBatteryAlertResponse
        }
    }

    override suspend fun getBatteryAlertSettings(userId: Int, circleId: Int): BatteryAlertResponse? {
        return withContext(Dispatchers.IO){
            gpsNetworkDataSource.getBatteryAlertSettings(userId, circleId)
            gpsNetworkDataSource.downloadedBatteryAlertResponse
        }
    }


    /**
     * withContext yields Unit here, so the return just passes that Unit through after the DAO
     * insert.
     */
    override suspend fun insertDrive(drive: Drive){
        return withContext(Dispatchers.IO) {
            driveDao.insertDrive(drive)
        }
    }

}
