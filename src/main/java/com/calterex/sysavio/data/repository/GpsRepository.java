package com.calterex.sysavio.data.repository;

import a0.g0;

import androidx.lifecycle.LiveData;

import com.calterex.sysavio.data.db.entity.Drive;
import com.calterex.sysavio.data.network.request.RegisterRequestBody;
import com.calterex.sysavio.data.network.responses.AppUpdateResponse;
import com.calterex.sysavio.data.network.responses.BatteryAlertResponse;
import com.calterex.sysavio.data.network.responses.ChatRoomResponse;
import com.calterex.sysavio.data.network.responses.CheckPhoneNumberResponse;
import com.calterex.sysavio.data.network.responses.CircleDetailResponse;
import com.calterex.sysavio.data.network.responses.CircleFriendsResponse;
import com.calterex.sysavio.data.network.responses.CircleResponse;
import com.calterex.sysavio.data.network.responses.DriveFriendResponse;
import com.calterex.sysavio.data.network.responses.EmergencyContactResponse;
import com.calterex.sysavio.data.network.responses.FriendHistoryResponse;
import com.calterex.sysavio.data.network.responses.HWSResponse;
import com.calterex.sysavio.data.network.responses.LocationHistoryResponse;
import com.calterex.sysavio.data.network.responses.LocationStatusResponse;
import com.calterex.sysavio.data.network.responses.LoginResponse;
import com.calterex.sysavio.data.network.responses.ProfileUpdateResponse;
import com.calterex.sysavio.data.network.responses.RecentChatResponse;
import com.calterex.sysavio.data.network.responses.RegisterResponse;
import com.calterex.sysavio.data.network.responses.SavedPlaceResponse;
import com.calterex.sysavio.data.network.responses.SuccessResponse;
import com.calterex.sysavio.data.network.responses.VerifyPhoneResponse;

import java.util.List;
import java.util.Map;

import z.l;
import z.n.d_2;

/**
 * Counterpart of GpsNetworkDataSource. Here each continuation is typed with the response it
 * delivers, and several calls hand back LiveData instead of a plain response.
 */
public interface GpsRepository {

    Object registerNewUser(RegisterRequestBody requestBody,
                           d_2<? super RegisterResponse> continuation);

    Object doSignIn(String email,
                    String password,
                    String firebaseToken,
                    d_2<? super LoginResponse> continuation);

    Object verifyPhoneNumber(String contactNumber,
                             d_2<? super VerifyPhoneResponse> continuation);

    /**
     * Lines up by position with GpsNetworkDataSource.forgotPassword(email, phoneNumber). The
     * result type is LoginResponse, not SuccessResponse.
     */
    Object forgotPassword(String password,
                          String contactNumber,
                          d_2<? super LoginResponse> continuation);

    /**
     * Lines up by position with GpsNetworkDataSource.changePassword(password, currentPassword,
     * verificationCode). All three are Strings.
     */
    Object changePassword(String password,
                          String newPassword,
                          String verifyWithCurrentPassword,
                          d_2<? super SuccessResponse> continuation);

    Object deleteAccount(int userID,
                         String password,
                         d_2<? super SuccessResponse> continuation);

    Object doSynchronizeDriveData(String receivedDriveData,
                                  d_2<? super SuccessResponse> continuation);

    /**
     * deleteAllDrives, getAllDrives and insertDrive work on Drive entities and have no matching
     * call in GpsNetworkDataSource.
     */
    Object deleteAllDrives(d_2<? super l> continuation);

    Object saveDrivePurchase(String userId,
                             String inAppToken,
                             String packageName,
                             String paymentId,
                             String productId,
                             String orderId,
                             String chargingType,
                             d_2<? super SuccessResponse> continuation);

    // CHAT
    Object getChatRooms(int userId,
                        d_2<? super ChatRoomResponse> continuation);

    /**
     * Returns LiveData, unlike getChatRooms above, which delivers its response directly.
     */
    Object getRecentChats(int userId,
                          d_2<? super LiveData<RecentChatResponse>> continuation);

    /**
     * The GpsNetworkDataSource counterpart takes (toUserId, userId, message). All are Strings, so
     * argument order is checked only by position.
     */
    Object sendMessage(String token,
                       String fromUserId,
                       String toUserId,
                       d_2<? super SuccessResponse> continuation);

    Object sendGroupMessage(String userId,
                            String inviteCode,
                            String message,
                            d_2<? super SuccessResponse> continuation);

    Object deleteRecentChat(String id,
                            d_2<? super SuccessResponse> continuation);

    Object updateUserCurrentLocation(int userId,
                                     double latitude,
                                     double longitude,
                                     int batteryPercent,
                                     d_2<? super SuccessResponse> continuation);

    Object getLocationStatus(int userId,
                             d_2<? super LocationStatusResponse> continuation);

    Object doCheckIn(int userId,
                     String latitude,
                     String longitude,
                     d_2<? super SuccessResponse> continuation);

    Object getWeeklyActivities(int userId,
                               d_2<? super LocationHistoryResponse> continuation);

    Object getWeeklyDrives(int userId,
                           d_2<? super LocationHistoryResponse> continuation);

    Object getRecentActivities(int userId,
                               d_2<? super FriendHistoryResponse> continuation);

    Object checkPhoneNumber(String phoneNumber,
                            d_2<? super CheckPhoneNumberResponse> continuation);

    Object updateProfile(Map<String, String> profileMap,
                         d_2<? super ProfileUpdateResponse> continuation);

    Object getDriveFriends(int userId,
                           d_2<? super DriveFriendResponse> continuation);

    /**
     * status comes first here but second in
     * GpsNetworkDataSource.enableOrDisableLocationSharing(userId, status), so forwarding must swap
     * them.
     */
    Object enableOrDisableLocationSharing(int status,
                                          int userId,
                                          d_2<? super LocationStatusResponse> continuation);

    Object getAllDrives(d_2<? super List<Drive>> continuation);

    Object insertDrive(Drive driveEntity,
                       d_2<? super l> continuation);

    Object getEmergencyContactNumber(int userId,
                                     d_2<? super EmergencyContactResponse> continuation);

    Object getBatteryAlertSettings(int userId,
                                   int notSend,
                                   d_2<? super BatteryAlertResponse> continuation);

    /**
     * Lines up by type with GpsNetworkDataSource.setBatteryAlertSettings(userId, lowBatteryAlert,
     * status, password), but the result type here is BatteryAlertResponse.
     */
    Object setBatteryAlertSettings(int index,
                                   int userId,
                                   int id,
                                   String password,
                                   d_2<? super BatteryAlertResponse> continuation);

    Object addEmergencyContactNumber(int userId,
                                     String contactName,
                                     String contactNumber,
                                     int process,
                                     d_2<? super EmergencyContactResponse> continuation);

    Object deleteEmergencyContactNumber(int userId,
                                        String contactNumberID,
                                        d_2<? super EmergencyContactResponse> continuation);

    Object downloadUpdatedApk(String initial,
                              d_2<? super LiveData<g0>> continuation);

    Object checkAppVersion(String closeComment,
                           d_2<? super LiveData<AppUpdateResponse>> continuation);

    Object createNewCircle(int userId,
                           String senderText,
                           d_2<? super LiveData<CircleResponse>> continuation);

    Object createSchoolCircle(int userId,
                              String senderText,
                              String receivedToken,
                              d_2<? super LiveData<CircleResponse>> continuation);

    Object joinCircle(int userId,
                      String inviteCode,
                      d_2<? super LiveData<CircleResponse>> continuation);

    /**
     * Delivers a plain CircleResponse, while createNewCircle, createSchoolCircle and joinCircle
     * deliver LiveData of the same type.
     */
    Object getMyCircles(int userId,
                        d_2<? super CircleResponse> continuation);

    Object getCircleDetails(int userId,
                            d_2<? super LiveData<CircleDetailResponse>> continuation);

    Object getSchoolDetails(int userId,
                            d_2<? super LiveData<CircleDetailResponse>> continuation);

    /**
     * userId comes first and circleId second. GpsNetworkDataSource.leaveTheCircle takes circleId
     * first.
     */
    Object leaveCircle(int userId,
                       int circleId,
                       String password,
                       d_2<? super LiveData<CircleDetailResponse>> continuation);

    Object getCircleFriends(int userId,
                            int circleID,
                            int takeAction,
                            d_2<? super CircleFriendsResponse> continuation);

    /**
     * Lines up by type with GpsNetworkDataSource.removeMember(circleId, ownerId, userId,
     * password). Three ints come before the password.
     */
    Object removeMember(int userId,
                        int circleID,
                        int receiverId,
                        String password,
                        d_2<? super LiveData<CircleDetailResponse>> continuation);

    /**
     * Lines up by type with GpsNetworkDataSource.updateUserType(circleId, userId, index,
     * className, password).
     */
    Object updateUserType(int userId,
                          int index,
                          int flag,
                          String token,
                          String password,
                          d_2<? super LiveData<CircleDetailResponse>> continuation);

    Object getMyPlaces(int userId,
                       d_2<? super LiveData<SavedPlaceResponse>> continuation);

    /**
     * Lines up with GpsNetworkDataSource.getHomeAndSchoolAddress(inviteCode, userId). The String
     * comes first.
     */
    Object getHomeAndSchoolAddress(String circleToken,
                                   int userId,
                                   d_2<? super LiveData<HWSResponse>> continuation);

    /**
     * Lines up by type with GpsNetworkDataSource.deletePlaceFromSchool(senderId, studentId,
     * takeAction, studentName, schoolToken).
     */
    Object deletePlaceFromSchool(int senderId,
                                 String userId,
                                 int myId,
                                 String receipt,
                                 String token,
                                 d_2<? super LiveData<HWSResponse>> continuation);

    /**
     * Lines up by type with GpsNetworkDataSource.addSchoolCirclePlace(senderId, token, spotID,
     * spotName, latitude, longitude, address).
     */
    Object addSchoolCirclePlace(int token,
                                String userType,
                                String address,
                                String chronicle,
                                double latitude,
                                double longitude,
                                String overrideHardware,
                                d_2<? super LiveData<HWSResponse>> continuation);

    /**
     * Lines up by type with GpsNetworkDataSource.addPlace(userId, spotName, placeName, latitude,
     * longitude, address). The two doubles sit where latitude and longitude sit there.
     */
    Object addPlace(int token,
                    String topicId,
                    String notice,
                    double placeId,
                    double circleId,
                    String createdOn,
                    d_2<? super LiveData<SavedPlaceResponse>> continuation);

    /**
     * Lines up by type with GpsNetworkDataSource.updatePlace(senderId, index, placeName,
     * placeAddress, latitude, longitude, placeType).
     */
    Object updatePlace(int lifecycle,
                       int token,
                       String topicId,
                       String notice,
                       double placeId,
                       double circleId,
                       String createdOn,
                       d_2<? super LiveData<SavedPlaceResponse>> continuation);

    /**
     * Lines up by type with GpsNetworkDataSource.removePlace(userId, index, password).
     */
    Object removePlace(int myId,
                       int receiver,
                       String circleText,
                       d_2<? super LiveData<SavedPlaceResponse>> continuation);
}
