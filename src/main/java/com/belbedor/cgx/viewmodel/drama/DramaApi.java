/*
 * Declares the Retrofit endpoints used for drama content: uploads, discovery and search,
 * recommendations, detail and ratings, play records, likes and favorites, comments, episode
 * access, playback URLs, danmaku and share posters. Every method has the shape Kotlin compiles a
 * suspend function into, a trailing Continuation with an Object return. Retrofit therefore runs
 * each one as a coroutine call and resumes the caller with the decoded BaseResp wrapper. The
 * interface holds no state; a Retrofit instance builds the implementation and resolves each
 * relative path against its base URL.
 */
package com.belbedor.cgx.viewmodel.drama;

import com.belbedor.cgx.data.main.CommentItem;
import com.belbedor.cgx.data.main.CommentPageResponse;
import com.belbedor.cgx.data.main.CommentPublishRequest;
import com.belbedor.cgx.data.main.ContentReportDTO;
import com.belbedor.cgx.data.main.ContentReportRequest;
import com.belbedor.cgx.data.main.DanmakuSendRequest;
import com.belbedor.cgx.data.main.DirectUploadCompleteRequestDTO;
import com.belbedor.cgx.data.main.DirectUploadCompleteResponseDTO;
import com.belbedor.cgx.data.main.DirectUploadInitRequestDTO;
import com.belbedor.cgx.data.main.DirectUploadInitResponseDTO;
import com.belbedor.cgx.data.main.DiscoverOptionsData;
import com.belbedor.cgx.data.main.DramaRatingsData;
import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO;
import com.belbedor.cgx.data.main.EpisodeDanmaku;
import com.belbedor.cgx.data.main.EpisodeInteractionDTO;
import com.belbedor.cgx.data.main.EpisodePlaybackResourceDTO;
import com.belbedor.cgx.data.main.HomeRecommendedDrama;
import com.belbedor.cgx.data.main.HomeRecommendedResponse;
import com.belbedor.cgx.data.main.ImageUploadResponseDTO;
import com.belbedor.cgx.data.main.PageDiscoverDramaCard;
import com.belbedor.cgx.data.main.PageRatingDTO;
import com.belbedor.cgx.data.main.PlayRecordDTO;
import com.belbedor.cgx.data.main.PlaybackRecordRequest;
import com.belbedor.cgx.data.main.PosterShareResultDTO;
import com.belbedor.cgx.data.main.RatingCreateRequest;
import com.belbedor.cgx.data.main.RatingDTO;
import com.belbedor.cgx.data.mine.EpisodeInteractionPage;
import com.belbedor.cgx.data.mine.MySearchResponseDTO;
import com.belbedor.cgx.data.mine.PlayRecordPage;
import com.belbedor.cgx.net.BaseResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DramaApi {
    /**
     * Direct upload is split into this init request and the complete request below. Nothing in
     * this interface links the two, so pairing them is left to the caller.
     */
    @POST("api/upload/direct/init")
    Object initDirectUpload(@Body DirectUploadInitRequestDTO request, Continuation<? super BaseResp<DirectUploadInitResponseDTO>> continuation);

    @Multipart
    @POST("api/upload")
    Object uploadImage(@Part MultipartBody.Part file, @Query("type") String type, Continuation<? super BaseResp<ImageUploadResponseDTO>> continuation);

    @POST("api/upload/direct/complete")
    Object completeDirectUpload(@Body DirectUploadCompleteRequestDTO request, Continuation<? super BaseResp<DirectUploadCompleteResponseDTO>> continuation);

    @GET("api/dramas/discover")
    Object getDiscoverDramas(@Query("page") int page, @Query("size") int size, @Query("form") Integer form, @Query("theme") String theme, @Query("setting") String setting, @Query("background") String background, @Query("audience") String audience, @Query("sort") String sort, @Query("days") Integer days, Continuation<? super BaseResp<PageDiscoverDramaCard>> continuation);

    /**
     * keyword and type are URL-encoded by Retrofit. A null type is left out of the query.
     */
    @GET("api/my/search")
    Object searchMyContent(@Query("userId") String userId, @Query("keyword") String keyword, @Query("type") String type, @Query("page") int page, @Query("size") int size, Continuation<? super BaseResp<MySearchResponseDTO>> continuation);

    @GET("api/dramas/discover/options")
    Object getDiscoverOptions(Continuation<? super BaseResp<DiscoverOptionsData>> continuation);

    @GET("api/dramas/search/title")
    Object searchDramasByTitle(@Query("title") String title, @Query("page") int page, @Query("size") int size, Continuation<? super BaseResp<PageDiscoverDramaCard>> continuation);

    /**
     * Paging here is by cursor rather than page number. A null cursor or userId is omitted from
     * the URL.
     */
    @GET("api/dramas/home-recommended")
    Object getHomeRecommendedDramas(@Query("cursor") String cursor, @Query("userId") String userId, Continuation<? super BaseResp<HomeRecommendedResponse>> continuation);

    /**
     * This hits the same endpoint as getPopularDramas, but size is boxed. Passing null sends only
     * page, while getPopularDramas always sends both.
     */
    @GET("api/dramas/popular")
    Object getPopularDramasWithSize(@Query("page") int page, @Query("size") Integer size, Continuation<? super BaseResp<PageDiscoverDramaCard>> continuation);

    @GET("api/dramas/popular")
    Object getPopularDramas(@Query("page") int page, @Query("size") int size, Continuation<? super BaseResp<PageDiscoverDramaCard>> continuation);

    /**
     * dramaId is a String path segment here and in the next two calls, whereas createRating and
     * reportDrama take a long. A numeric id formats to the same path either way.
     */
    @GET("api/dramas/{dramaId}/ratings")
    Object getDramaRatings(@Path("dramaId") String dramaId, Continuation<? super BaseResp<DramaRatingsData>> continuation);

    /**
     * Unlike the other paged calls, page and size are longs here. A null userId drops that
     * parameter.
     */
    @GET("api/dramas/{dramaId}/reviews")
    Object getDramaReviews(@Path("dramaId") String dramaId, @Query("page") long page, @Query("size") long size, @Query("userId") String userId, Continuation<? super BaseResp<PageRatingDTO>> continuation);

    @GET("api/dramas/{id}")
    Object getDramaDetail(@Path("id") String id, Continuation<? super BaseResp<HomeRecommendedDrama>> continuation);

    /**
     * completionStatus is optional; null leaves it out of the query.
     */
    @GET("api/play-records/user/{userId}")
    Object getUserPlayRecords(@Path("userId") String userId, @Query("page") int page, @Query("size") int size, @Query("completionStatus") String completionStatus, Continuation<? super BaseResp<PlayRecordPage>> continuation);

    @POST("api/play-records")
    Object savePlaybackRecord(@Body PlaybackRecordRequest playbackRecordRequest, Continuation<? super BaseResp<PlayRecordDTO>> continuation);

    /**
     * The wanted state goes explicitly as targetStatus=true or false. The favorite call below
     * follows the same pattern and returns the same DTO type.
     */
    @POST("api/interactions/episodes/{episodeId}/like")
    Object setEpisodeLike(@Path("episodeId") long episodeId, @Query("userId") String userId, @Query("targetStatus") boolean targetStatus, Continuation<? super BaseResp<EpisodeInteractionDTO>> continuation);

    @POST("api/interactions/dramas/{dramaId}/favorite")
    Object setDramaFavorite(@Path("dramaId") long dramaId, @Query("userId") String userId, @Query("targetStatus") boolean targetStatus, Continuation<? super BaseResp<EpisodeInteractionDTO>> continuation);

    @GET("api/interactions/users/{userId}/liked-episodes")
    Object getLikedEpisodes(@Path("userId") String userId, @Query("page") int page, @Query("size") int size, Continuation<? super BaseResp<EpisodeInteractionPage>> continuation);

    @GET("api/interactions/users/{userId}/favorited-dramas")
    Object getFavoritedDramas(@Path("userId") String userId, @Query("page") int page, @Query("size") int size, Continuation<? super BaseResp<EpisodeInteractionPage>> continuation);

    /**
     * The rating body is serialized by the converter configured on the Retrofit instance. The
     * drama id goes in the path.
     */
    @POST("api/dramas/{dramaId}/ratings")
    Object createRating(@Path("dramaId") long dramaId, @Body RatingCreateRequest ratingCreateRequest, Continuation<? super BaseResp<RatingDTO>> continuation);

    /**
     * The payload type is a wildcard, so callers can use only the BaseResp wrapper, not a typed
     * body. deleteComment is built the same way.
     */
    @DELETE("api/dramas/ratings/{ratingId}")
    Object deleteRating(@Path("ratingId") long ratingId, @Query("userId") String userId, Continuation<? super BaseResp<? extends Object>> continuation);

    /**
     * Unlike the episode like call, no target state is sent; the request carries only the rating
     * id and userId.
     */
    @POST("api/dramas/ratings/{ratingId}/like")
    Object likeRating(@Path("ratingId") long ratingId, @Query("userId") String userId, Continuation<? super BaseResp<RatingDTO>> continuation);

    /**
     * The drama, rating and comment report calls share ContentReportRequest and ContentReportDTO.
     * Only the path differs.
     */
    @POST("api/dramas/{dramaId}/reports")
    Object reportDrama(@Path("dramaId") long dramaId, @Body ContentReportRequest contentReportRequest, Continuation<? super BaseResp<ContentReportDTO>> continuation);

    @POST("api/dramas/ratings/{ratingId}/reports")
    Object reportRating(@Path("ratingId") long ratingId, @Body ContentReportRequest contentReportRequest, Continuation<? super BaseResp<ContentReportDTO>> continuation);

    @POST("api/episodes/{episodeId}/comments")
    Object publishComment(@Path("episodeId") long episodeId, @Body CommentPublishRequest commentPublishRequest, Continuation<? super BaseResp<CommentItem>> continuation);

    /**
     * replyPreviewSize travels alongside page and size. The full replies of one comment are paged
     * through getCommentReplies.
     */
    @GET("api/episodes/{episodeId}/comments")
    Object getEpisodeComments(@Path("episodeId") long episodeId, @Query("page") int page, @Query("size") int size, @Query("userId") String userId, @Query("replyPreviewSize") int replyPreviewSize, Continuation<? super BaseResp<CommentPageResponse>> continuation);

    @GET("api/episode-comments/{commentId}/replies")
    Object getCommentReplies(@Path("commentId") long commentId, @Query("page") int page, @Query("size") int size, @Query("userId") String userId, Continuation<? super BaseResp<CommentPageResponse>> continuation);

    @POST("api/episode-comments/{commentId}/like")
    Object likeComment(@Path("commentId") long commentId, @Query("userId") String userId, Continuation<? super BaseResp<CommentItem>> continuation);

    @DELETE("api/episode-comments/{commentId}")
    Object deleteComment(@Path("commentId") long commentId, @Query("userId") String userId, Continuation<? super BaseResp<? extends Object>> continuation);

    @POST("api/episode-comments/{commentId}/reports")
    Object reportComment(@Path("commentId") long commentId, @Body ContentReportRequest contentReportRequest, Continuation<? super BaseResp<ContentReportDTO>> continuation);

    @GET("api/episode-permissions/access-info/{episodeId}")
    Object getEpisodeAccessInfo(@Path("episodeId") long episodeId, Continuation<? super BaseResp<EpisodeAccessInfoDTO>> continuation);

    /**
     * The result is keyed by String because JSON object keys are strings. Lookups into the map
     * must use string keys even though ids elsewhere are longs.
     */
    @GET("api/episode-permissions/batch-access-info/{dramaId}")
    Object getBatchEpisodeAccessInfo(@Path("dramaId") long dramaId, Continuation<? super BaseResp<? extends Map<String, EpisodeAccessInfoDTO>>> continuation);

    @GET("api/episodes/{episodeId}/playback-urls")
    Object getEpisodePlaybackUrls(@Path("episodeId") long episodeId, Continuation<? super BaseResp<EpisodePlaybackResourceDTO>> continuation);

    /**
     * startTime and endTime are boxed. Either can be null, which drops it from the query and
     * leaves the window open on that side.
     */
    @GET("api/episodes/{episodeId}/danmakus")
    Object getEpisodeDanmakus(@Path("episodeId") long episodeId, @Query("startTime") Integer startTime, @Query("endTime") Integer endTime, Continuation<? super BaseResp<? extends List<EpisodeDanmaku>>> continuation);

    /**
     * This posts to the same path as getEpisodeDanmakus and returns the single danmaku created.
     */
    @POST("api/episodes/{episodeId}/danmakus")
    Object sendDanmaku(@Path("episodeId") long episodeId, @Body DanmakuSendRequest danmakuSendRequest, Continuation<? super BaseResp<EpisodeDanmaku>> continuation);

    @GET("api/share/episodes/{episodeId}/poster")
    Object getEpisodePoster(@Path("episodeId") long episodeId, Continuation<? super BaseResp<PosterShareResultDTO>> continuation);
}
