/*
 * Declares the backend's HTTP calls as a Retrofit interface: Retrofit builds the implementation,
 * resolves each relative path against its base URL and turns the annotations into query strings,
 * form bodies, multipart parts and headers. Every method ends with a Continuation, so from Kotlin
 * each is a suspend function, and the Object return is either the result or the coroutine
 * suspension marker. Results come wrapped in Response, so an HTTP error status reaches the caller
 * as a status code rather than an exception. Most calls take the complete Authorization header
 * value from the caller; login, register, the three password-reset calls, getKingsProfile,
 * downloadFile and requestAccessToken take none.
 */
package app.api;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import apps.lwnm.loveworld_appstore.api.model.CommonResponse;
import apps.lwnm.loveworld_appstore.api.model.appdetails.AppDetailResponse;
import apps.lwnm.loveworld_appstore.api.model.appinfo.AppInfo;
import apps.lwnm.loveworld_appstore.api.model.appresponse.AppResponse;
import apps.lwnm.loveworld_appstore.api.model.appresponse.AppReviewResponse;
import apps.lwnm.loveworld_appstore.api.model.appreview.AppReviewsResponse;
import apps.lwnm.loveworld_appstore.api.model.appupdate.AppUpdateResponse;
import apps.lwnm.loveworld_appstore.api.model.category.CategoryResponse;
import apps.lwnm.loveworld_appstore.api.model.developer_profile.DeveloperProfileResponse;
import apps.lwnm.loveworld_appstore.api.model.forget.ForgetResponse;
import apps.lwnm.loveworld_appstore.api.model.home.HomeResponse;
import apps.lwnm.loveworld_appstore.api.model.kingslogin.AccessTokenRequest;
import apps.lwnm.loveworld_appstore.api.model.kingslogin.AccessTokenResponse;
import apps.lwnm.loveworld_appstore.api.model.login.LoginResponse;
import apps.lwnm.loveworld_appstore.api.model.notification.NotificationViewResponse;
import apps.lwnm.loveworld_appstore.api.model.notification.UploadNotificationToken;
import apps.lwnm.loveworld_appstore.api.model.popularsearch.PopularSearchResponse;
import apps.lwnm.loveworld_appstore.api.model.profile.ProfileResponse;
import apps.lwnm.loveworld_appstore.api.model.register.RegisterResponse;
import apps.lwnm.loveworld_appstore.api.model.replycomment.ReplyComment;
import apps.lwnm.loveworld_appstore.api.model.reviewdetails.ReviewDetailResponse;

import kotlin.coroutines.Continuation;

public interface ApiService {
    /**
     * Because encoded is true, endPoint is inserted as given and keeps any slashes, so one method
     * serves any listing that returns AppResponse; for example "apps/top" with page 2 becomes GET
     * apps/top?page=2.
     */
    @GET("{endPoint}")
    Object getAppsByEndpoint(@Header("Authorization") String authorization, @Path(encoded = true, value = "endPoint") String endPoint, @Query("page") int page, Continuation<? super Response<AppResponse>> continuation);

    /**
     * Unlike most paths here, this one has no v2 prefix, and neither do user/apps, kc/user/profile
     * or the user download and uninstall calls.
     */
    @GET("category/all")
    Object getAllCategories(@Header("Authorization") String authorization, Continuation<? super Response<CategoryResponse>> continuation);

    /**
     * categoryId fills the path and page goes in the query; for example 12 and 1 give
     * category/view/12?page=1.
     */
    @GET("category/view/{categoryId}")
    Object getCategoryApps(@Header("Authorization") String authorization, @Path("categoryId") int categoryId, @Query("page") int page, Continuation<? super Response<AppResponse>> continuation);

    @GET("user/apps")
    Object getUserApps(@Header("Authorization") String authorization, @Query("page") int page, Continuation<? super Response<AppResponse>> continuation);

    @GET("v2/notification/view")
    Object getNotifications(@Header("Authorization") String authorization, @Query("page") int page, Continuation<? super Response<NotificationViewResponse>> continuation);

    /**
     * Returns the same NotificationViewResponse model as the paged notification list.
     */
    @GET("v2/notification/count")
    Object getNotificationCount(@Header("Authorization") String authorization, Continuation<? super Response<NotificationViewResponse>> continuation);

    @GET("v2/info/data")
    Object getAppInfo(@Header("Authorization") String authorization, Continuation<? super Response<AppInfo>> continuation);

    @GET("v2/apps/view/{appId}")
    Object getAppDetails(@Header("Authorization") String authorization, @Path("appId") String appId, Continuation<? super Response<AppDetailResponse>> continuation);

    /**
     * Returns the same AppDetailResponse as getAppDetails but is keyed by a package id in the path
     * instead of an app id.
     */
    @GET("v2/apps/rt/{packageId}")
    Object getAppDetailsByPackage(@Header("Authorization") String authorization, @Path("packageId") String packageId, Continuation<? super Response<AppDetailResponse>> continuation);

    /**
     * Returns AppResponse, while the similar path v2/developer/view/apps/{userId} below returns
     * DeveloperProfileResponse.
     */
    @GET("v2/developer/view/{userId}")
    Object getDeveloperApps(@Header("Authorization") String authorization, @Path("userId") String userId, @Query("page") int page, Continuation<? super Response<AppResponse>> continuation);

    @GET("v2/ad/homepage/top")
    Object getTopHomeAds(@Header("Authorization") String authorization, Continuation<? super Response<HomeResponse>> continuation);

    @GET("v2/ad/homepage")
    Object getHomeAds(@Header("Authorization") String authorization, Continuation<? super Response<HomeResponse>> continuation);

    @GET("v2/apps/popular/keywords")
    Object getPopularKeywords(@Header("Authorization") String authorization, Continuation<? super Response<PopularSearchResponse>> continuation);

    @GET("v2/apps/updates")
    Object getAppUpdates(@Header("Authorization") String authorization, Continuation<? super Response<AppUpdateResponse>> continuation);

    @GET("v2/apps/count_rating/{appId}")
    Object getRatingDetails(@Header("Authorization") String authorization, @Path("appId") String appId, Continuation<? super Response<ReviewDetailResponse>> continuation);

    /**
     * With Streaming, the body is not read into memory first, so the caller reads it from the
     * Response and must close it. The Url value replaces the base URL for this call, and the Tag
     * string is attached to the OkHttp request, where request.tag(String.class) can read it back.
     */
    @GET
    @Streaming
    Object downloadFile(@Url String url, @Tag String tag, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * FormUrlEncoded sends the fields as an application/x-www-form-urlencoded body, and Retrofit
     * URL-encodes each value.
     */
    @FormUrlEncoded
    @POST("v2/login")
    Object login(@Field("user_email") String userEmail, @Field("password") String password, Continuation<? super Response<LoginResponse>> continuation);

    /**
     * The parameter names differ from the wire names: fullName is sent as fullname and lastName as
     * lastname.
     */
    @FormUrlEncoded
    @POST("v2/registration")
    Object register(@Field("fullname") String fullName, @Field("user_email") String userEmail, @Field("lastname") String lastName, @Field("password") String password, @Field("password_confirmation") String passwordConfirmation, @Field("user_country") String userCountry, Continuation<? super Response<RegisterResponse>> continuation);

    /**
     * The float rating is sent as its string form, so 4.5f goes out as "4.5".
     */
    @FormUrlEncoded
    @POST("v2/user/upload/review/{appId}")
    Object submitReview(@Header("Authorization") String authorization, @Path("appId") String appId, @Field("rating") float rating, @Field("comment") String comment, @Field("version") String version, Continuation<? super Response<AppReviewResponse>> continuation);

    @GET("v2/developer/view/apps/{userId}")
    Object getDeveloperProfile(@Header("Authorization") String authorization, @Path("userId") String userId, @Query("page") int page, Continuation<? super Response<DeveloperProfileResponse>> continuation);

    /**
     * Unlike the GET listings, page travels here as a form field, and rate is sent as whatever
     * string the caller passes.
     */
    @FormUrlEncoded
    @POST("v2/review/filter")
    Object filterReviews(@Header("Authorization") String authorization, @Field("appId") String appId, @Field("page") int page, @Field("rate") String rate, Continuation<? super Response<AppReviewsResponse>> continuation);

    @FormUrlEncoded
    @POST("v2/review/helpful")
    Object markReviewHelpful(@Header("Authorization") String authorization, @Field("review_id") String reviewId, Continuation<? super Response<CommonResponse>> continuation);

    @FormUrlEncoded
    @POST("v2/password_reset")
    Object requestPasswordReset(@Field("user_email") String userEmail, Continuation<? super Response<CommonResponse>> continuation);

    /**
     * This call and resetPassword both send the same token field.
     */
    @FormUrlEncoded
    @POST("v2/users/reset/confirm")
    Object confirmResetToken(@Field("token") String token, Continuation<? super Response<ForgetResponse>> continuation);

    @FormUrlEncoded
    @POST("v2/password/reset")
    Object resetPassword(@Field("token") String token, @Field("password") String password, @Field("password_confirmation") String passwordConfirmation, Continuation<? super Response<CommonResponse>> continuation);

    /**
     * The search term and page go in the form body, not the query string.
     */
    @FormUrlEncoded
    @POST("v2/apps/search")
    Object searchApps(@Header("Authorization") String authorization, @Field("search") String search, @Field("page") int page, Continuation<? super Response<AppResponse>> continuation);

    @FormUrlEncoded
    @POST("v2/user/profile/td/change")
    Object updateProfile(@Header("Authorization") String authorization, @Field("userId") String userId, @Field("fullname") String fullName, @Field("country") String country, Continuation<? super Response<ProfileResponse>> continuation);

    /**
     * userId becomes a part named by its annotation. The picture Part has no name in its
     * annotation, so the MultipartBody.Part must carry its own form-data name and filename
     * headers.
     */
    @Multipart
    @POST("v2/user/pic/change/tt")
    Object uploadProfilePicture(@Header("Authorization") String authorization, @Part("userId") RequestBody userId, @Part MultipartBody.Part picture, Continuation<? super Response<ProfileResponse>> continuation);

    @FormUrlEncoded
    @POST("v2/notifications/token")
    Object uploadNotificationToken(@Header("Authorization") String authorization, @Field("fcm_token") String fcmToken, Continuation<? super Response<UploadNotificationToken>> continuation);

    /**
     * Has no body parameter, so Retrofit sends the POST with an empty body.
     */
    @POST("v2/user/tt/logout")
    Object logout(@Header("Authorization") String authorization, Continuation<? super Response<ProfileResponse>> continuation);

    /**
     * The Path name "Id" must match the {Id} placeholder exactly, including case.
     */
    @FormUrlEncoded
    @POST("v2/user/reply/{Id}/comment")
    Object replyToComment(@Header("Authorization") String authorization, @Path("Id") int id, @Field("reply") String reply, Continuation<? super Response<ReplyComment>> continuation);

    /**
     * The response is a raw ResponseBody without Streaming, so Retrofit reads it fully into
     * memory, and any decoding is left to the caller.
     */
    @FormUrlEncoded
    @POST("user/download/apps")
    Object downloadUserApp(@Header("Authorization") String authorization, @Field("appId") String appId, Continuation<? super Response<ResponseBody>> continuation);

    @FormUrlEncoded
    @POST("user/uninstall/apps")
    Object uninstallApp(@Header("Authorization") String authorization, @Field("appId") String appId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends the access and refresh tokens as form fields and returns the same LoginResponse model
     * as login.
     */
    @FormUrlEncoded
    @POST("kc/user/profile")
    Object getKingsProfile(@Field("access_token") String accessToken, @Field("refresh_token") String refreshToken, Continuation<? super Response<LoginResponse>> continuation);

    /**
     * Url gives the full address for each call, and the Retrofit instance's converter serializes
     * the request body.
     */
    @POST
    Object requestAccessToken(@Url String url, @Body AccessTokenRequest accessTokenRequest, Continuation<? super Response<AccessTokenResponse>> continuation);
}
