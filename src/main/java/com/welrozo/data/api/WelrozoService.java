/*
 * Declares the HTTP endpoints the app uses for accounts, farms and invites, notes and discussions,
 * herds, media, sensors, pesticide and crop lookups, field boundaries and sync. Retrofit builds
 * the implementation at runtime from these annotations. Every method except getChatMedia returns
 * an RxJava 1 Observable, so no request goes out until something subscribes, and for plain body
 * types a non-2xx reply reaches the subscriber as an error. Relative paths resolve against the
 * base URL given to the Retrofit builder. Most calls carry a fixed Authorization header whose text
 * is toIntercept, not a token taken from any parameter.
 */
package com.welrozo.data.api;

import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.DefaultFarmPositionModel;
import com.welrozo.data.model.DorrivexResponse;
import com.welrozo.data.model.DorrivexV2Response;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.OnboardingAppUserType;
import com.welrozo.data.model.OnboardingFarmType;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.crop.CropModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.data.model.field.SubfieldCopyModel;
import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.model.pesticide.Pesticide;
import com.welrozo.data.model.pesticide.PesticideDBModel;
import com.welrozo.data.model.pesticide.suggested.SuggestedFertilizer;
import com.welrozo.data.model.region.VegetationAreaModel;
import com.welrozo.data.model.request.AccountRequest;
import com.welrozo.data.model.request.ChangeUserPasswordRequest;
import com.welrozo.data.model.request.CreateFarmRequest;
import com.welrozo.data.model.request.CreateCalriVikRequest;
import com.welrozo.data.model.request.NotificationRegisterRequest;
import com.welrozo.data.model.request.ResetPasswordFinishRequest;
import com.welrozo.data.model.request.ResetPasswordRequest;
import com.welrozo.data.model.request.UpdateUserEmailRequest;
import com.welrozo.data.model.request.UpdateUserNameRequest;
import com.welrozo.data.model.request.UserLocationRequest;
import com.welrozo.data.model.request.sync.SyncRelatedEntitiesRequest;
import com.welrozo.data.model.response.CreateFarmResponse;
import com.welrozo.data.model.response.FarmInviteLinkResponse;
import com.welrozo.data.model.response.HerdHistoryResponse;
import com.welrozo.data.model.response.MediaUploadResponse;
import com.welrozo.data.model.response.RegisterResponse;
import com.welrozo.data.model.response.ResetPasswordResponse;
import com.welrozo.data.model.response.sensors.SensorHistoryResponse;
import com.welrozo.data.model.response.sensors.SensorLatestConnectedSummaryResponse;
import com.welrozo.data.model.response.sensors.SensorLatestManualSummaryResponse;
import com.welrozo.data.model.response.sensors.SensorRecentReadingsResponse;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.data.model.user.Account;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.model.user.ModifyRoleDTO;
import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserHash;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.model.user.UserTagToSync;

import app.auth.HerdMergeRequest;
import app.auth.HerdSplitRequest;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit Service class to connect to the API
 */

public interface WelrozoService {
    /**
     * Declares no Authorization header, unlike most calls here; the request object is serialized
     * by the configured converter.
     */
    @POST("auth-api/account/register")
    Observable<RegisterResponse> registerUser(@Body AccountRequest request);

    /**
     * The only header declared is Content-Type, with no Authorization header, although
     * updateUserName uses the same auth-api/account/ path with one.
     */
    @GET("auth-api/account/")
    @Headers({"Content-Type: application/json"})
    Observable<Account> getAccount();

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("oauth2/revoke")
    Observable<ResponseBody> revokeAuthToken(@Field("client_id") String client_id, @Field("token") String access_token, @Field("token_type_hint") String token_type_hint);

    /**
     * The body is typed Object, so whatever the caller passes is serialized by the converter as it
     * is, and the reply is parsed as a Farm.
     */
    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/demoFarm/")
    Observable<Farm> createDemoFarm(@Body Object object);

    /**
     * The int year is written into the path as its decimal text; herdMoveDeleted further down
     * takes the same segment as a String.
     */
    @Headers({"Authorization: toIntercept"})
    @GET("notes-api/v2/farms/{farmUUID}/years/{year}/herds/{herdUUID}/historyAndLocation")
    Observable<HerdHistoryResponse> getHerdHistory(@Path("farmUUID") String farmUUID, @Path("year") int year, @Path("herdUUID") String herdUUID);

    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/userLocation/")
    Observable<ResponseBody> saveUserLocation(@Body UserLocationRequest request);

    @Headers({"Authorization: toIntercept"})
    @GET("notes-api/farms/{farmUuid}/fields/premium/vegetation/")
    Observable<VegetationAreaModel> getVegetationAreas(@Path("farmUuid") String farmUUID);

    /**
     * The farmUUID, parentType and parentUUID triple names the entity whose discussion is read;
     * sendComment, markCommentAsRead, uploadMedia, getMedia and the user tag calls address their
     * target with the same three segments.
     */
    @Headers({"Authorization: toIntercept"})
    @GET("notes-api/v2/farms/{farmUUID}/discussions/{parentType}/{parentUUID}/")
    Observable<List<CommentModel>> getComments(@Path("farmUUID") String farmUUID, @Path("parentType") String parentType, @Path("parentUUID") String parentUUID);

    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/{farmUUID}/notes/{noteUUID}/markNoteRead/")
    Observable<ResponseBody> markNoteAsRead(@Path("farmUUID") String farmUUID, @Path("noteUUID") String uuid);

    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/{farmUUID}/years/{year}/herds/{herdUUID}/merge")
    Observable<HerdModel> mergeHerd(@Body HerdMergeRequest herdMergeRequest, @Path("farmUUID") String farmID, @Path("year") int year, @Path("herdUUID") String herdUUID);

    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/{farmUUID}/operations/{operationUUID}/markOperationRead/")
    Observable<ResponseBody> markOperationAsRead(@Path("farmUUID") String farmUUID, @Path("operationUUID") String uuid);

    /**
     * discussionId is an int, unlike the string identifiers used elsewhere in this path.
     */
    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/{farmUUID}/discussions/{parentType}/{parentUUID}/{discussionId}/markRead/")
    Observable<ResponseBody> markCommentAsRead(@Path("farmUUID") String farmUUID, @Path("parentType") String parentType, @Path("parentUUID") String parentUUID, @Path("discussionId") int discussionId);

    /**
     * PATCH on the same path that getAccount reads, so only the fields in the request object are
     * sent for update.
     */
    @Headers({"Authorization: toIntercept"})
    @PATCH("auth-api/account/")
    Observable<ResponseBody> updateUserName(@Body UpdateUserNameRequest updateUserNameRequest);

    @Headers({"Authorization: toIntercept"})
    @PUT("auth-api/account/change_email")
    Observable<ResponseBody> updateUserEmail(@Body UpdateUserEmailRequest request);

    @Headers({"Authorization: toIntercept"})
    @POST("auth-api/account/change_password")
    Observable<ResponseBody> changeUserPassword(@Body ChangeUserPasswordRequest request);

    /**
     * Declares no Authorization header; resetPasswordFinish below shares the reset_password path
     * with a finish segment and is likewise unauthenticated.
     */
    @POST("auth-api/account/reset_password/init")
    Observable<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest request);

    @POST("auth-api/account/reset_password/finish")
    Observable<ResponseBody> resetPasswordFinish(@Body ResetPasswordFinishRequest request);

    /**
     * Takes no arguments, so the request names no farm and no user in its URL.
     */
    @Headers({"Authorization: toIntercept"})
    @DELETE("notes-api/v2/farms/userLocation/disable_location_tracking")
    Observable<ResponseBody> disableTeamLocationTracking();

    @Headers({"Authorization: toIntercept"})
    @PUT("notes-api/v2/farms/{farmUUID}/users/updateCalriVik/")
    Observable<ResponseBody> updateFarmCalriVik(@Path("farmUUID") String farmUUID, @Body CreateCalriVikRequest createCalriVikRequest);

    /**
     * The whole body is the key string, and how it is encoded depends on the converter that
     * handles String; no Authorization header is declared.
     */
    @POST("auth-api/account/activate/finish")
    Observable<ResponseBody> activateEmailFinish(@Body String key);

    /**
     * A single header string without braces means the same as a one-element array.
     */
    @Headers("Authorization: toIntercept")
    @POST("notes-api/notifications/firebase/android")
    Observable<ResponseBody> registerPushNotificationToken(@Body NotificationRegisterRequest request);

    /**
     * Body and path bind by annotation, so the farmUuid parameter coming second does not matter.
     */
    @Headers({"Authorization: toIntercept"})
    @POST("farms-api/v2/farms/{farmUuid}/onboarding/whatfarm")
    Observable<ResponseBody> farmType(@Body OnboardingFarmType type, @Path("farmUuid") String farmUuid);

    @Headers({"Authorization: toIntercept"})
    @POST("farms-api/v2/farms/{farmUuid}/onboarding/done")
    Observable<ResponseBody> tutorialComplete(@Body OnboardingAppUserType type, @Path("farmUuid") String farmUuid);

    /**
     * Like triggerUpgradeEmail below, the body is an untyped Object serialized by the converter,
     * and the reply body is returned raw.
     */
    @Headers({"Authorization: toIntercept"})
    @POST("farms-api/v2/farms/instructions/email/rpa")
    Observable<ResponseBody> instructionsEmailRPA(@Body Object object);

    @Headers({"Authorization: toIntercept"})
    @POST("farms-api/v2/farms/instructions/email/upgrade")
    Observable<ResponseBody> triggerUpgradeEmail(@Body Object object);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL; all three boundary-uploader calls do this. Latitude and longitude travel as
     * strings, so their text format is whatever the caller supplies.
     */
    @GET("/boundary-uploader-api/boundary-uploader/v1/{farmUuid}/field-boundary")
    @Headers({"Authorization: toIntercept"})
    Observable<DorrivexResponse> getBoundary(
            @Path("farmUuid") String farmUuid,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude);

    /**
     * The four corner values go out as separate query parameters in the order declared,
     * minLongitude first; a null one is dropped from the query.
     */
    @GET("/boundary-uploader-api/boundary-uploader/v1/{farmUuid}/fields")
    @Headers({"Authorization: toIntercept"})
    Observable<DorrivexV2Response> getFieldsInBoundary(
            @Path("farmUuid") String farmUuid,
            @Query("minLongitude") String minLongitude,
            @Query("minLatitude") String minLatitude,
            @Query("maxLongitude") String maxLongitude,
            @Query("maxLatitude") String maxLatitude);

    /**
     * Returns the raw body, so the caller parses the coverage reply itself.
     */
    @GET("/boundary-uploader-api/boundary-uploader/v1/countryCoverage/{country}")
    @Headers({"Authorization: toIntercept"})
    Observable<ResponseBody> getCountryCoverage(@Path("country") String country);

    /**
     * Returns a Call, not an Observable, so the caller must execute or enqueue it; no
     * Authorization header is declared, and a null messageUUID drops that query parameter.
     */
    @GET("notes-api/v2/farms/{farmUUID}/messageGroups/{messageGroupId}/media/{mediaUUID}/")
    Call<ResponseBody> getChatMedia(@Path("farmUUID") String farmUUID,
                                    @Path("messageGroupId") String messageGroupId,
                                    @Path("mediaUUID") String mediaUUID,
                                    @Query("isImageFile") int isImageFile,
                                    @Query("messageUUID") String messageUUID);

    /**
     * Posts to the same URL that getComments reads, and the reply is parsed as an ActivityLogModel
     * rather than the CommentModel that was sent.
     */
    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/{farmUUID}/discussions/{parentType}/{parentUUID}/")
    Observable<ActivityLogModel> sendComment(@Path("farmUUID") String farmUUID, @Path("parentType") String parentType, @Path("parentUUID") String parentUUID, @Body CommentModel commentModel);

    /**
     * The message and media identifiers go in the query string while the file travels as the
     * single multipart part, which the caller must build with its own name and content.
     */
    @Headers({"Authorization: toIntercept"})
    @Multipart
    @POST("notes-api/v2/farms/{farmUUID}/messageGroups/{messageGroupId}/media/")
    Observable<MediaModel> uploadChatPhoto(@Path("farmUUID") String farmUUID,
                                           @Path("messageGroupId") String messageGroupId,
                                           @Query("messageUUID") String messageUUID,
                                           @Query("messageMediaUUID") String messageMediaUUID,
                                           @Part MultipartBody.Part body);

    /**
     * mediaUUID is passed as a query parameter, and the parent triple matches the one that
     * getMedia reads from.
     */
    @Headers({"Authorization: toIntercept"})
    @Multipart
    @POST("notes-api/v2/farms/{farmUUID}/media/{parentType}/{parentUUID}/")
    Observable<MediaModel> uploadMedia(@Path("farmUUID") String farmUUID, @Path("parentType") String parentType, @Path("parentUUID") String parentUUID, @Query("mediaUUID") String mediaUUID, @Part MultipartBody.Part body);

    /**
     * Retrofit skips a null MultipartBody.Part, so a call with only photos sends one part; with
     * all five null, building the body fails because OkHttp rejects a multipart body with no
     * parts.
     */
    @Headers({"Authorization: toIntercept"})
    @Multipart
    @POST("media/farms/{farmUUID}/upload")
    Observable<MediaUploadResponse> uploadAggregateMedia(
            @Path("farmUUID") String farmUUID,
            @Part MultipartBody.Part photos,
            @Part MultipartBody.Part animals,
            @Part MultipartBody.Part forms,
            @Part MultipartBody.Part bookmarks,
            @Part MultipartBody.Part agreements);

    /**
     * The mediaTypes filter is fixed in the relative URL, so every call asks for image, file and
     * pdf together.
     */
    @GET("notes-api/v2/farms/{farmUUID}/media/{parentType}/{parentUUID}/?mediaTypes=image,file,pdf")
    @Headers({"Authorization: toIntercept"})
    Observable<List<MediaModel>> getMedia(@Path("farmUUID") String farmUUID, @Path("parentType") String parentType, @Path("parentUUID") String parentUUID);

    /**
     * Posts the tag to the parent entity, and the server reply is parsed back as a UserTagToSync.
     */
    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/{farmUUID}/usertags/{parentType}/{parentUUID}/")
    Observable<UserTagToSync> uploadUserTag(@Path("farmUUID") String farmUUID, @Path("parentType") String parentType, @Path("parentUUID") String parentUUID, @Body UserTagToSync userTagToSync);

    /**
     * Removes the tag for one int user id under the same parent triple that uploadUserTag posts
     * to.
     */
    @Headers({"Authorization: toIntercept"})
    @DELETE("notes-api/v2/farms/{farmUUID}/usertags/{parentType}/{parentUUID}/{userId}/")
    Observable<ResponseBody> removeUserTags(@Path("farmUUID") String farmUUID, @Path("parentType") String parentType, @Path("parentUUID") String parentUUID, @Path("userId") int userId);

    @Headers({"Authorization: toIntercept"})
    @GET("integration-api/farm-integration/{farmUUID}/list")
    Observable<List<FarmIntegrationModel>> getFarmIntegrations(@Path("farmUUID") String farmUUID);

    @Headers("Authorization: toIntercept")
    @POST("sensor-api/v1/farms/{farmUUID}/manual")
    Observable<ManualSensor> createManualSensor(@Path("farmUUID") String farmUUID, @Body ManualSensor sensor);

    @Headers("Authorization: toIntercept")
    @GET("sensor-api/v1/farms/{farmUUID}/manual/{sensorID}/readings")
    Observable<SensorRecentReadingsResponse> getRecentManualSensorReadings(@Path("farmUUID") String farmUUID, @Path("sensorID") String sensorID);

    /**
     * The reply body is parsed as a Boolean, as in the delete and edit calls below.
     */
    @Headers("Authorization: toIntercept")
    @POST("sensor-api/v1/farms/{farmUUID}/manual/{sensorID}/readings")
    Observable<Boolean> addManualSensorReadingGroup(@Path("farmUUID") String farmUUID, @Path("sensorID") String sensorID, @Body ManualSensorReadingGroup readingGroup);

    @DELETE("sensor-api/v1/farms/{farmUUID}/manual/{sensorID}/readings/{readingGroupUUID}")
    @Headers("Authorization: toIntercept")
    Observable<Boolean> deleteManualSensorReadingGroup(
            @Path("farmUUID") String farmUUID,
            @Path("sensorID") String sensorID,
            @Path("readingGroupUUID") String readingGroupUUID
    );

    /**
     * Edits with POST to the reading group path, which is the same path
     * deleteManualSensorReadingGroup uses with DELETE.
     */
    @Headers("Authorization: toIntercept")
    @POST("sensor-api/v1/farms/{farmUUID}/manual/{sensorID}/readings/{readingGroupId}")
    Observable<Boolean> editManualSensorReadingGroup(
            @Path("farmUUID") String farmUUID,
            @Path("sensorID") String sensorID,
            @Path("readingGroupId") String readingGroupId,
            @Body ManualSensorReadingGroup readingGroup
    );

    @DELETE("sensor-api/v1/farms/{farmUUID}/manual/{sensorID}")
    @Headers("Authorization: toIntercept")
    Observable<Boolean> deleteManualSensor(
            @Path("farmUUID") String farmUUID,
            @Path("sensorID") String sensorID
    );

    @GET("sensor-api/v1/farms/{farmUUID}/manual")
    @Headers("Authorization: toIntercept")
    Observable<SensorLatestManualSummaryResponse> getLatestManualSensorSummary(@Path("farmUUID") String farmUUID);

    /**
     * The query names contain hyphens and are sent exactly as written; any null argument is
     * omitted from the query.
     */
    @GET("sensor-api/v1/farms/{farmUUID}/sensors-data/sensor-history")
    @Headers("Authorization: toIntercept")
    Observable<SensorHistoryResponse> getSensorHistory(
            @Path("farmUUID") String farmUUID,
            @Query("farm-integration-uuid") String farmIntegrationUuid,
            @Query("sensor-uuid") String sensorUuid,
            @Query("metric-id") String metricId,
            @Query("view") String view);

    /**
     * Returns a list, unlike the single summary object of the manual sensor call above.
     */
    @GET("sensor-api/v1/farms/{farmUUID}/sensors-data/latest-sensors-summary")
    @Headers("Authorization: toIntercept")
    Observable<List<SensorLatestConnectedSummaryResponse>> getLatestConnectedSensorSummary(@Path("farmUUID") String farmUUID);

    /**
     * Takes no arguments and parses the reply as a DefaultFarmPositionModel.
     */
    @GET("geo/location")
    @Headers("Authorization: toIntercept")
    Observable<DefaultFarmPositionModel> getIpBasedLocation();

    @GET("notes-api/users/preference/")
    @Headers("Authorization: toIntercept")
    Observable<AccountPreferences> getAccountPreferences();

    /**
     * Posts to the path that getAccountPreferences reads and parses the stored preferences from
     * the reply.
     */
    @POST("notes-api/users/preference/")
    @Headers("Authorization: toIntercept")
    Observable<AccountPreferences> setAccountPreferences(@Body AccountPreferences preferences);

    /**
     * The parameters are in a different order from the URL, which is harmless because each binds
     * by name; pageNumber is written as its decimal text.
     */
    @GET("pesticide-db/farms/{farmUuid}/products/search/country/{country}/page/{pageNumber}")
    @Headers("Authorization: toIntercept")
    Observable<List<Pesticide>> listPesticides(@Path("country") String country, @Path("pageNumber") int pageNumber, @Path("farmUuid") String farmUuid);

    /**
     * searchTerm is path-encoded, so a space becomes %20 and a slash %2F, keeping the term in one
     * segment.
     */
    @GET("pesticide-db/farms/{farmUuid}/products/search/country/{country}/{searchTerm}")
    @Headers("Authorization: toIntercept")
    Observable<List<Pesticide>> searchPesticides(@Path("country") String country, @Path("searchTerm") String searchTerm, @Path("farmUuid") String farmUuid);

    @GET("notes-api/fertiliser")
    @Headers("Authorization: toIntercept")
    Observable<List<SuggestedFertilizer>> getSuggestedPesticides();

    @GET("pesticide-db/farms/{farmUuid}/products/{productId}")
    @Headers("Authorization: toIntercept")
    Observable<PesticideDBModel> getPesticideInfo(@Path("productId") String productId, @Path("farmUuid") String farmUuid);

    @GET("pesticide-db/farms/{farmUuid}/crops/search/{searchTerm}")
    @Headers("Authorization: toIntercept")
    Observable<List<CropModel>> searchCropTypes(@Path("searchTerm") String searchTerm, @Path("farmUuid") String farmUuid);

    /**
     * The client query is fixed in the relative URL, so callers pass no arguments.
     */
    @GET("auth-api/intercom/user-hash?client=notes-app-android")
    @Headers("Authorization: toIntercept")
    Observable<UserHash> getUserHMAC();

    @GET("farms-api/v2/farms/{farmUUID}/users/")
    @Headers("Authorization: toIntercept")
    Observable<List<UserModel>> getUsersForFarm(@Path("farmUUID") String farmUUID);

    /**
     * Declares no Authorization header, unlike getFarmYears and getUsersForFarm beside it.
     */
    @GET("farms-api/v2/farms/findByUser")
    Observable<List<Farm>> getFarmsByUser();

    @GET("farms-api/farms/{farmUUID}/years")
    @Headers("Authorization: toIntercept")
    Observable<List<YearModel>> getFarmYears(@Path("farmUUID") String farmUUID);

    /**
     * Declares no Authorization header, and a null uuid drops the farmInviteUUID parameter
     * entirely rather than sending an empty value.
     */
    @GET("farms-api/v2/farms/pendingInvitesForUser")
    Observable<List<FarmInviteModel>> getPendingFarmInvites(@Query("farmInviteUUID") String uuid);

    @GET("farms-api/v2/farms/{farmUUID}/users/pendingInvitesForFarm/")
    @Headers("Authorization: toIntercept")
    Observable<List<PendingUserModel>> getPendingInvitesForFarm(@Path("farmUUID") String farmUUID);

    /**
     * The invite is named by a query parameter while the farm is a path segment.
     */
    @POST("farms-api/v2/farms/{farmUUID}/users/acceptInvite/")
    @Headers("Authorization: toIntercept")
    Observable<ResponseBody> acceptFarmInvite(@Path("farmUUID") String farmUUID, @Query("uuid") String farmInviteUuid);

    @Headers({"Authorization: toIntercept"})
    @POST("farms-api/v2/farms/")
    Observable<CreateFarmResponse> createFarm(@Body CreateFarmRequest request);

    @DELETE("notes-api/v2/farms/{farmUUID}/")
    @Headers("Authorization: toIntercept")
    Observable<ResponseBody> deleteFarm(@Path("farmUUID") String farmUUID);

    @DELETE("notes-api/v2/farms/{farmUUID}/users/currentUser/")
    @Headers("Authorization: toIntercept")
    Observable<ResponseBody> leaveFarm(@Path("farmUUID") String farmUUID);

    /**
     * year is a String here, while the other herd calls take an int; both end up as the same path
     * text.
     */
    @DELETE("notes-api/v2/farms/{farmUUID}/years/{year}/herds/{herdUUID}/locations/{uuid}")
    @Headers("Authorization: toIntercept")
    Observable<ResponseBody> herdMoveDeleted(@Path("farmUUID") String farmUUID, @Path("year") String year, @Path("herdUUID") String herdUUID, @Path("uuid") String uuid);

    /**
     * POST with no body parameter, so Retrofit sends an empty request body;
     * acceptTermsAndConditions works the same way.
     */
    @Headers("Authorization: toIntercept")
    @POST("farms-api/v2/farms/{farmUUID}/users/invite/")
    Observable<FarmInviteLinkResponse> getFarmInviteLink(@Path("farmUUID") String farmUUID);

    @Headers("Authorization: toIntercept")
    @POST("notes-api/v2/farms/{farmUUID}/operations/inputs/")
    Observable<OperationInputModel> createInput(@Path("farmUUID") String farmUUID, @Body OperationInputModel input);

    @Headers("Authorization: toIntercept")
    @POST("notes-api/v2/farms/{farmUUID}/operations/outputs/")
    Observable<OperationOutputModel> createOutput(@Path("farmUUID") String farmUUID, @Body OperationOutputModel outputModel);

    /**
     * An int user id is always present, whereas updateUserRole takes an Integer whose null value
     * makes Retrofit throw IllegalArgumentException when building the request.
     */
    @DELETE("notes-api/v2/farms/{farmUUID}/users/{userId}/")
    @Headers("Authorization: toIntercept")
    Observable<ResponseBody> removeFarmUser(@Path("farmUUID") String farmUUID, @Path("userId") int userId);

    @DELETE("notes-api/v2/farms/{farmUUID}/features/{featureUUID}/")
    @Headers("Authorization: toIntercept")
    Observable<ResponseBody> removeFeature(@Path("farmUUID") String farmUUID, @Path("featureUUID") String featureUUID);

    @DELETE("farms-api/v2/farms/{farmUUID}/users/removeInvite/{uuid}")
    @Headers("Authorization: toIntercept")
    Observable<ResponseBody> removeInvite(@Path("farmUUID") String farmUUID, @Path("uuid") String uuid);

    /**
     * Sends a SyncRelatedEntitiesRequest for one farm and parses the reply as a
     * SyncRelatedEntitiesResponse.
     */
    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/{farmUUID}/sync")
    Observable<SyncRelatedEntitiesResponse> syncRelatedEntities(@Path("farmUUID") String farmUUID, @Body SyncRelatedEntitiesRequest syncRequest);

    /**
     * Wrapping the body in Response means non-2xx replies are emitted as values with their status
     * code instead of as errors; only network failures end the stream with an error.
     */
    @Headers({"Authorization: toIntercept"})
    @GET("auth-api/google/firebase/token")
    Observable<Response<ResponseBody>> getFirestoreToken();

    /**
     * A null userId makes Retrofit throw IllegalArgumentException, because path values must not be
     * null.
     */
    @Headers({"Authorization: toIntercept"})
    @PUT("farms-api/v2/farms/{farmUUID}/users/{userId}")
    Observable<UserModel> updateUserRole(@Path("farmUUID") String farmUUID, @Path("userId") Integer userId, @Body ModifyRoleDTO modifyRoleDTO);

    @Headers({"Authorization: toIntercept"})
    @GET("farms-test")
    Observable<ResponseBody> getFarmsTest();

    @Headers({"Authorization: toIntercept"})
    @POST("auth-api/account/legal/acceptTerms")
    Observable<ResponseBody> acceptTermsAndConditions();

    /**
     * The boolean is written as true or false in the accept_marketing query parameter.
     */
    @Headers({"Authorization: toIntercept"})
    @POST("auth-api/account/legal/marketing")
    Observable<ResponseBody> updateMarketingOption(@Query("accept_marketing") boolean accept_marketing);

    /**
     * Sends the whole HerdModel as the body with PUT, and the reply body is returned raw.
     */
    @Headers({"Authorization: toIntercept"})
    @PUT("notes-api/v2/farms/{farmUUID}/years/{year}/herds/{herdUUID}/archive")
    Observable<ResponseBody> changeHerdArchiveStatus(@Body HerdModel model, @Path("farmUUID") String farmUUID, @Path("year") int year,  @Path("herdUUID") String herdUUID);

    /**
     * The reply is parsed as a list of herds, unlike mergeHerd, which returns a single HerdModel.
     */
    @Headers({"Authorization: toIntercept"})
    @POST("notes-api/v2/farms/{farmUUID}/years/{year}/herds/{herdUUID}/split")
    Observable<List<HerdModel>> splitHerd(@Body HerdSplitRequest herdSplitRequest, @Path("farmUUID") String farmUUID, @Path("year") int year,  @Path("herdUUID") String herdUUID);

    @Headers({"Authorization: toIntercept"})
    @GET("map-api/farm-maps/{farmUUID}")
    Observable<List<BriroLioModel>> getFarmMaps(@Path("farmUUID") String farmUUID);

    /**
     * Two headers in one array: the fixed Authorization value and an explicit JSON Content-Type
     * for the body.
     */
    @Headers({"Authorization: toIntercept", "Content-Type: application/json"})
    @POST("notes-api/farms/{farmUUID}/fields/copy")
    Observable<ResponseBody> copySubfieldsAndUsages(@Path("farmUUID") String farmUUID, @Body SubfieldCopyModel model);

}
