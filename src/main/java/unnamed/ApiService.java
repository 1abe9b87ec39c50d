/*
 * Retrofit turns each method into a Call that the caller runs with execute or enqueue. Every path
 * is relative to the base URL set in ApiClient. Plain requests send their request object as a JSON
 * body through the Gson converter and get back the typed reply, with BaseResponse for calls that
 * return only a status and a message. The sign-up, profile and upload calls instead take a
 * prebuilt MultipartBody, so the caller assembles the named parts itself.
 */
package unnamed;

import in.evlevo.shortvideoapp.BaseRequest;
import in.evlevo.shortvideoapp.api.ViewRequest;
import in.evlevo.shortvideoapp.category.model.CategoryResponse;
import in.evlevo.shortvideoapp.category.model.VideoListRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.search.model.SearchResponse;
import in.evlevo.shortvideoapp.search.model.SearchVideoRequest;
import in.evlevo.shortvideoapp.user.SignInResponse;
import in.evlevo.shortvideoapp.user.SignInUpRequest;
import in.evlevo.shortvideoapp.videodetails.model.RelatedVideoRequest;
import in.evlevo.shortvideoapp.videodetails.model.ReportRequest;
import in.evlevo.shortvideoapp.widget.BaseResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The backend's endpoints, one method each.
 */
public interface ApiService {

    @GET("api/categories")
    Call<CategoryResponse> getCategories();

    /** Videos of a category (c_id), a language (l_id) or, with c_id and l_id 0, of user_id. */
    @POST("api/videos/list")
    Call<VideoResponse> getVideoList(@Body VideoListRequest request);

    /** The popular feed; with video_id set, that video comes first. */
    @POST("api/videos/popular")
    Call<VideoResponse> getVideos(@Body BaseRequest request);

    @GET("api/videos/trending")
    Call<VideoResponse> trendingVideos();

    @POST("api/videos/search")
    Call<VideoResponse> searchVideos(@Body SearchVideoRequest request);

    /** Ids and titles of all videos, for search suggestions. */
    @GET("api/search/titles")
    Call<SearchResponse> getSearchList();

    @POST("api/videos/related")
    Call<VideoResponse> getRelatedVideos(@Body RelatedVideoRequest request);

    /** type "view" or "like" (value 1 likes, 0 unlikes). */
    @POST("api/videos/action")
    Call<BaseResponse> postVideoAction(@Body ViewRequest request);

    /** type "download" or "share". */
    @POST("api/videos/count")
    Call<BaseResponse> updateVideoCount(@Body ViewRequest request);

    @POST("api/videos/report")
    Call<BaseResponse> reportVideo(@Body ReportRequest request);

    @POST("api/user/signin")
    Call<SignInResponse> signIn(@Body SignInUpRequest request);

    @POST("api/user/forgot-password")
    Call<BaseResponse> forgotPassword(@Body SignInUpRequest request);

    /** Parts: user_data (RegisterUpRequest JSON), optional user_img. */
    @POST("api/user/signup")
    Call<SignInResponse> signUp(@Body MultipartBody body);

    /** Parts: user_data (SignInUpRequest JSON with name and user_id), optional user_img. */
    @POST("api/user/profile")
    Call<SignInResponse> updateProfile(@Body MultipartBody body);

    /** Parts: video_file, upload_data (UploadRequest JSON), img_file. */
    @POST("api/videos/upload")
    Call<BaseResponse> uploadVideo(@Body MultipartBody body);
}
