package com.calterex.sysavio.data.network;

import a0.g0;

import androidx.lifecycle.LiveData;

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

import java.util.Map;

import z.l;
import z.n.d_2;

/**
 * Every request method takes its continuation as the last argument and returns Object. The getters
 * declared first expose the received responses by name, either as plain objects or as LiveData.
 */
public interface GpsNetworkDataSource {

    /**
     * Plain getters return one response object. The LiveData getters further down can be observed
     * for values that arrive later.
     */
    VerifyPhoneResponse getDownloadedVerifyPhoneResponse();
    RegisterResponse getDownloadedRegisterResponse();
    LoginResponse getDownloadedLoginResponse();

    SuccessResponse getDownloadedSuccessResponse();
    /**
     * Check-in, synchronize, purchase, delete-chat and delete-account results all share
     * SuccessResponse. Pick the getter by operation, because the type does not tell them apart.
     */
    SuccessResponse getDownloadedCheckInResponse();
    SuccessResponse getDownloadSynchronizeResponse();
    LocationStatusResponse getDownloadedLocationStatusResponse();

    CheckPhoneNumberResponse getDownloadedPhoneResponse();

    LocationHistoryResponse getDownloadedWeeklyHistoryResponse();
    /**
     * Same response type as the weekly history getter above, so swapping the two still compiles.
     */
    LocationHistoryResponse getDownloadedWeeklyHistoryResponseDev();

    FriendHistoryResponse getDownloadedFriendHistoryResponse();
    SuccessResponse getDownloadedPurchaseSuccessResponse();

    DriveFriendResponse getDownloadedDriveFriendsResponse();
    EmergencyContactResponse getDownloadedEmergencyContactResponse();

    BatteryAlertResponse getDownloadedBatteryAlertResponse();

    ProfileUpdateResponse getDownloadedProfileResponse();

    LiveData<AppUpdateResponse> getDownloadedAppUpdateResponse();
    LiveData<g0> getDownloadedRequestBody();

    LiveData<CircleResponse> getCreatedCircleResponse();
    LiveData<CircleResponse> getJoinedCircleResponse();
    CircleResponse getDownloadedCircleResponse();

    ChatRoomResponse getDownloadedChatRoomResponse();
    LiveData<RecentChatResponse> getDownloadedRecentChatResponse();

    SuccessResponse getDownloadedDeleteChatResponse();
    SuccessResponse getDownloadedDeleteAccountResponse();

    /**
     * Circle details and school details share CircleDetailResponse, and so do leave and remove
     * below. Choose the getter by name.
     */
    LiveData<CircleDetailResponse> getDownloadedCircleDetailResponse();
    LiveData<CircleDetailResponse> getDownloadedSchoolResponse();

    LiveData<CircleDetailResponse> getLeaveCircleResponse();
    LiveData<CircleDetailResponse> getRemoveCircleResponse();

    LiveData<HWSResponse> getDownloadedHWSResponse();
    LiveData<SavedPlaceResponse> getDownloadedSavedPlaceResponse();

    CircleFriendsResponse getDownloadedCircleFriendsResponse();

    /**
     * The path is a String, and nothing else identifies the download.
     */
    Object downloadUpdatedApk(String path,
                              d_2<? super l> continuation);

    Object getCircleDetails(int circleId,
                            d_2<? super l> continuation);

    Object checkAppVersion(String version,
                           d_2<? super l> continuation);

    Object getSchoolDetails(int schoolId,
                            d_2<? super l> continuation);

    Object doSignIn(String email,
                    String password,
                    String firebaseToken,
                    d_2<? super l> continuation);

    Object verifyPhoneNumber(String phoneNumber,
                             d_2<? super l> continuation);

    Object registerNewUser(RegisterRequestBody requestBody,
                           d_2<? super l> continuation);

    /**
     * Coordinates are doubles here but Strings in doCheckIn. The battery level goes as an int
     * percentage.
     */
    Object updateUserCurrentLocation(int userId,
                                     double latitude,
                                     double longitude,
                                     int batteryPercentage,
                                     d_2<? super l> continuation);

    Object getLocationStatus(int userId,
                             d_2<? super l> continuation);

    /**
     * userId comes before status here. GpsRepository declares the reverse order, so forwarding
     * must swap them.
     */
    Object enableOrDisableLocationSharing(int userId,
                                          int status,
                                          d_2<? super l> continuation);

    Object checkPhoneNumber(String phoneNumber,
                            d_2<? super l> continuation);

    Object getWeeklyActivities(int userId,
                               d_2<? super l> continuation);

    Object getWeeklyDrives(int userId,
                           d_2<? super l> continuation);

    Object getRecentActivities(int userId,
                               d_2<? super l> continuation);

    /**
     * Latitude and longitude are passed as Strings here, unlike the double pair in
     * updateUserCurrentLocation.
     */
    Object doCheckIn(int userId,
                     String latitude,
                     String longitude,
                     d_2<? super l> continuation);

    /**
     * Profile fields travel as a String-to-String map, so numeric values must be turned into text
     * before the call.
     */
    Object updateProfile(Map<String, String> profileData,
                         d_2<? super l> continuation);

    Object forgotPassword(String email,
                          String phoneNumber,
                          d_2<? super l> continuation);

    /**
     * All three arguments are Strings, so only their position tells the new password, current
     * password and verification code apart.
     */
    Object changePassword(String password,
                          String currentPassword,
                          String verificationCode,
                          d_2<? super l> continuation);

    Object deleteAccount(int userId,
                         String password,
                         d_2<? super l> continuation);

    Object getDriveFriends(int userId,
                           d_2<? super l> continuation);

    /**
     * circleId and status are ints next to userId, so a wrong order still compiles.
     */
    Object getCircleFriends(int userId,
                            int circleId,
                            int status,
                            d_2<? super l> continuation);

    Object getEmergencyContactResponse(int userId,
                                       d_2<? super l> continuation);

    Object addEmergencyContact(int userId,
                               String name,
                               String phoneNumber,
                               int status,
                               d_2<? super l> continuation);

    Object deleteEmergencyContact(int userId,
                                  String contactId,
                                  d_2<? super l> continuation);

    /**
     * Reading the settings also takes lowBatteryAlert, not just userId.
     */
    Object getBatteryAlertSettings(int userId,
                                   int lowBatteryAlert,
                                   d_2<? super l> continuation);

    /**
     * Changing battery alert settings requires the password. Three int arguments come first, in
     * userId, lowBatteryAlert, status order.
     */
    Object setBatteryAlertSettings(int userId,
                                   int lowBatteryAlert,
                                   int status,
                                   String password,
                                   d_2<? super l> continuation);

    Object createNewCircle(int userId,
                           String circleName,
                           d_2<? super l> continuation);

    Object createSchoolCircle(int userId,
                              String circleName,
                              String schoolToken,
                              d_2<? super l> continuation);

    Object getMyCircles(int userId,
                        d_2<? super l> continuation);

    Object joinCircles(int userId,
                       String inviteCode,
                       d_2<? super l> continuation);

    /**
     * circleId comes first, then userId. GpsRepository.leaveCircle takes userId first.
     */
    Object leaveTheCircle(int circleId,
                          int userId,
                          String password,
                          d_2<? super l> continuation);

    Object getChatRooms(int userId,
                        d_2<? super l> continuation);

    /**
     * toUserId comes before userId. All three are Strings, so swapped arguments still compile.
     */
    Object sendMessage(String toUserId,
                       String userId,
                       String message,
                       d_2<? super l> continuation);

    Object sendGroupMessage(String toUserId,
                            String userId,
                            String message,
                            d_2<? super l> continuation);

    Object deleteRecentChat(String userId,
                            d_2<? super l> continuation);

    Object getRecentChats(int userId,
                          d_2<? super l> continuation);

    /**
     * circleId, ownerId and userId are all ints, so their order is kept only by position.
     */
    Object removeMember(int circleId,
                        int ownerId,
                        int userId,
                        String password,
                        d_2<? super l> continuation);

    /**
     * Every purchase field is a String, including userId, which is an int in most other calls
     * here.
     */
    Object saveDrivePurchase(String userId,
                             String inAppToken,
                             String packageName,
                             String paymentId,
                             String productId,
                             String orderId,
                             String chargingType,
                             d_2<? super l> continuation);

    /**
     * studentId is a String while senderId and takeAction are ints.
     */
    Object deletePlaceFromSchool(int senderId,
                                 String studentId,
                                 int takeAction,
                                 String studentName,
                                 String schoolToken,
                                 d_2<? super l> continuation);

    /**
     * index selects the saved place to change, and the remaining fields give its new values.
     */
    Object updatePlace(int senderId,
                       int index,
                       String placeName,
                       String placeAddress,
                       double latitude,
                       double longitude,
                       String placeType,
                       d_2<? super l> continuation);

    Object removePlace(int userId,
                       int index,
                       String password,
                       d_2<? super l> continuation);

    /**
     * circleId, userId and index are all ints. className and password are both Strings.
     */
    Object updateUserType(int circleId,
                          int userId,
                          int index,
                          String className,
                          String password,
                          d_2<? super l> continuation);

    /**
     * Drive data is sent as one String, so any structure must be encoded into it before the call.
     */
    Object doSynchronizeDriveData(String driveObject,
                                  d_2<? super l> continuation);

    /**
     * spotID is a String here, while senderId is an int.
     */
    Object addSchoolCirclePlace(int senderId,
                                String token,
                                String spotID,
                                String spotName,
                                double latitude,
                                double longitude,
                                String address,
                                d_2<? super l> continuation);

    Object getMyPlaces(int userId,
                       d_2<? super l> continuation);

    Object addPlace(int userId,
                    String spotName,
                    String placeName,
                    double latitude,
                    double longitude,
                    String address,
                    d_2<? super l> continuation);

    /**
     * inviteCode comes before userId. GpsRepository names the first argument circleToken.
     */
    Object getHomeAndSchoolAddress(String inviteCode,
                                   int userId,
                                   d_2<? super l> continuation);
}
