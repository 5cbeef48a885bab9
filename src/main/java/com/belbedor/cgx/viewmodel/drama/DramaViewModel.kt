/*
 * Turns screen requests about short dramas into coroutine calls on a shared DramaManager and
 * publishes each result as a BaseResp in MutableLiveData. Every request method launches its own
 * coroutine in viewModelScope, collects the manager's Flow with collectLatest, and assigns each
 * emission to one LiveData field. Screens observe those fields directly or through the alias
 * getters. Several fields are shared by more than one method, and two upload methods return
 * results through a callback instead of LiveData. Repeated calls are not cancelled or merged, so
 * whichever response arrives last is the one left in the shared field.
 */
package com.belbedor.cgx.viewmodel.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.base.BaseViewModel
import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.data.main.CommentPageResponse
import com.belbedor.cgx.data.main.ContentReportDTO
import com.belbedor.cgx.data.main.DirectUploadCompleteResponseDTO
import com.belbedor.cgx.data.main.DiscoverOptionsData
import com.belbedor.cgx.data.main.DramaRatingsData
import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.data.main.EpisodePlaybackResourceDTO
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.HomeRecommendedResponse
import com.belbedor.cgx.data.main.ImageUploadResponseDTO
import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.data.main.PageRatingDTO
import com.belbedor.cgx.data.main.PlayRecordDTO
import com.belbedor.cgx.data.main.PlaybackRecordRequest
import com.belbedor.cgx.data.main.PosterShareResultDTO
import com.belbedor.cgx.data.main.RatingDTO
import com.belbedor.cgx.net.BaseResp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 短剧数据 ViewModel
 */
class DramaViewModel : BaseViewModel() {

    /**
     * Built on first access by lazy, so one DramaManager serves every request of this ViewModel
     * for its whole lifetime.
     */
    internal val dramaManager: DramaManager by lazy {
        DramaManager()
    }

    /**
     * A public accessor for the same internal instance, so code outside the module shares this
     * ViewModel's manager.
     */
    fun getDramaManager(): DramaManager = dramaManager

    // ==================== LiveData ====================

    val homeRecommendedDrama = MutableLiveData<BaseResp<HomeRecommendedDrama>>()
    /**
     * Written by both getHomeRecommended (null cursor) and loadMoreHomeRecommended, so an observer
     * cannot tell a first page from a later page by the field alone.
     */
    val homeRecommendedList = MutableLiveData<BaseResp<HomeRecommendedResponse>>()
    /**
     * Despite its name, this is filled by getTheaterList. getDiscoverDramas writes searchResults
     * instead.
     */
    val discoverDramas = MutableLiveData<BaseResp<PageDiscoverDramaCard>>()
    val theaterList = MutableLiveData<BaseResp<PageDiscoverDramaCard>>()

    /**
     * Top-level comment pages from getEpisodeComments. Replies go to commentReplyPage.
     */
    val commentPage = MutableLiveData<BaseResp<CommentPageResponse>>()
    val commentReplyPage = MutableLiveData<BaseResp<CommentPageResponse>>()
    /**
     * Holds the comment returned by publishEpisodeComment, whether or not it had a parentId.
     */
    val commentItem = MutableLiveData<BaseResp<CommentItem>>()
    /**
     * Filled by likeEpisodeComment.
     */
    val commentReplyItem = MutableLiveData<BaseResp<CommentItem>>()
    /** deleteEpisodeComment's result; deleteRating's goes to reportResult, which the review list reads. */
    val voidResult = MutableLiveData<BaseResp<Any>>()
    /**
     * Filled by likeEpisode and observed through likeInteraction.
     */
    val episodeInteraction = MutableLiveData<BaseResp<EpisodeInteractionDTO>>()
    /**
     * Filled by favoriteDrama and observed through favorInteraction.
     */
    val episodeInteractionStatus = MutableLiveData<BaseResp<EpisodeInteractionDTO>>()
    val popularDramas = MutableLiveData<BaseResp<PageDiscoverDramaCard>>()
    /**
     * Access info for a drama's episodes as one map with String keys, from
     * fetchEpisodePermissions.
     */
    val episodeAccessInfoMap = MutableLiveData<BaseResp<Map<String, EpisodeAccessInfoDTO>>>()
    /**
     * Single-episode access info. fetchSingleEpisodeAccessInfo, getEpisodeInteractionStatus and
     * recordEpisodeVisible all write here.
     */
    val episodeAccessInfo = MutableLiveData<BaseResp<EpisodeAccessInfoDTO>>()
    val episodePlaybackResource = MutableLiveData<BaseResp<EpisodePlaybackResourceDTO>>()

    // 探索页 - 筛选选项、搜索结果、分享海报
    val discoverOptions = MutableLiveData<BaseResp<DiscoverOptionsData>>()
    /**
     * Shared by getDiscoverDramas and searchByTitle. A filtered page and a title search overwrite
     * each other, and the latest to complete stays.
     */
    val searchResults = MutableLiveData<BaseResp<PageDiscoverDramaCard>>()
    /**
     * The manager's response to reportPlaybackRecord or reportPlayback.
     */
    val playRecord = MutableLiveData<BaseResp<PlayRecordDTO>>()
    val posterShareResult = MutableLiveData<BaseResp<PosterShareResultDTO>>()
    val dramaRatings = MutableLiveData<BaseResp<DramaRatingsData>>()
    /**
     * Review pages from getDramaReviews.
     */
    val pageRatings = MutableLiveData<BaseResp<PageRatingDTO>>()
    /**
     * The rating returned by saveOrPublishRating, also exposed as ratingItem.
     */
    val rating = MutableLiveData<BaseResp<RatingDTO>>()
    /**
     * Filled by likeRating and every alias that forwards to it.
     */
    val ratingResult = MutableLiveData<BaseResp<RatingDTO>>()
    /**
     * Filled only by deleteRating and deleteReview.
     */
    val reportResult = MutableLiveData<BaseResp<Any>>()
    /**
     * Shared by reportRating, reportComment and reportDrama. Observers get no marker of which kind
     * of report produced the value.
     */
    val contentReport = MutableLiveData<BaseResp<ContentReportDTO>>()

    // The same LiveData under the names the screens observe.
    val dramaDetail get() = homeRecommendedDrama
    /**
     * Each alias getter returns the same MutableLiveData object, so observing either name sees
     * identical values.
     */
    val episodeAccessMap get() = episodeAccessInfoMap
    val episodeAccess get() = episodeAccessInfo
    val playbackResource get() = episodePlaybackResource
    val likeInteraction get() = episodeInteraction
    val favorInteraction get() = episodeInteractionStatus
    val ratingItem get() = rating

    // ==================== 首页推荐 ====================

    fun getHomeRecommended() {
        // viewModelScope runs on the main dispatcher, which lets the collector assign value
        // directly. The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // The user id is read from SPUtils at each call, so a change to the stored id applies
            // to the next request.
            val userId = SPUtils.getInstance().getString("key_userId")
            // A null cursor asks for the first page of the feed.
            dramaManager.getHomeRecommended(cursor = null, userId = userId).collectLatest {
                homeRecommendedList.value = it
            }
        }
    }

    fun loadMoreHomeRecommended(cursor: String?) {
        viewModelScope.launch {
            val userId = SPUtils.getInstance().getString("key_userId")
            // The caller's cursor is passed unchanged, and the page replaces the previous value of
            // homeRecommendedList.
            dramaManager.getHomeRecommended(cursor = cursor, userId = userId).collectLatest {
                homeRecommendedList.value = it
            }
        }
    }

    fun getDramaDetail(dramaId: String) {
        viewModelScope.launch {
            // Writes homeRecommendedDrama, which dramaDetail aliases.
            dramaManager.getDramaDetail(dramaId).collectLatest { homeRecommendedDrama.value = it }
        }
    }

    // ==================== 发现页 ====================

    fun getDiscoverDramas(page: Int, size: Int, filters: Map<String, Any?>) {
        viewModelScope.launch {
            // Filters are passed through unchanged, and null values are allowed in the map.
            dramaManager.getDiscoverDramas(page, size, filters).collectLatest { searchResults.value = it }
        }
    }

    fun getTheaterList(page: Int, pageSize: Int) {
        viewModelScope.launch {
            // pageSize is forwarded as the manager's page size without checks.
            dramaManager.getTheaterList(page, pageSize).collectLatest { discoverDramas.value = it }
        }
    }

    /**
     * With no arguments, the first request is page 0 with 9 items, which is what loadPopularDramas
     * uses.
     */
    fun getPopularDramas(pageNum: Int = 0, pageSize: Int = 9) {
        viewModelScope.launch {
            dramaManager.getPopularDramas(pageNum, pageSize).collectLatest { popularDramas.value = it }
        }
    }

    // ==================== 评论 ====================

    fun getEpisodeComments(episodeId: Long, pageNumber: Int, pageSize: Int = 10) {
        viewModelScope.launch {
            // Each call replaces commentPage, so appending pages is left to the observer.
            dramaManager.getEpisodeComments(episodeId, pageNumber, pageSize).collectLatest { commentPage.value = it }
        }
    }

    fun getFilterOptions() {
        viewModelScope.launch {
            // Filter options land in discoverOptions for the explore screen.
            dramaManager.getFilterOptions().collectLatest { discoverOptions.value = it }
        }
    }

    fun searchByTitle(pageNum: Int, pageSize: Int, title: String) {
        viewModelScope.launch {
            // title goes first to the manager, unlike the parameter order here.
            dramaManager.searchByTitle(title, pageNum, pageSize).collectLatest { searchResults.value = it }
        }
    }

    fun getPosterShareInfo(episodeId: Long) {
        viewModelScope.launch {
            // The share result for one episode, stored in posterShareResult.
            dramaManager.getPosterShareInfo(episodeId).collectLatest { posterShareResult.value = it }
        }
    }

    /**
     * Argument order differs from the manager call: page and size come first here, dramaId
     * first there.
     */
    fun getDramaReviews(page: Long, size: Long, dramaId: String) {
        viewModelScope.launch {
            dramaManager.getDramaReviews(dramaId, page, size).collectLatest { pageRatings.value = it }
        }
    }

    fun getDramaRatings(dramaId: String) {
        viewModelScope.launch {
            // Aggregate ratings for one drama, separate from the paged reviews in pageRatings.
            dramaManager.getDramaRatings(dramaId).collectLatest { dramaRatings.value = it }
        }
    }

    fun publishEpisodeComment(episodeId: Long, content: String, parentId: Long?) {
        viewModelScope.launch {
            // parentId is forwarded as given, and null is accepted.
            dramaManager.publishEpisodeComment(episodeId, content, parentId).collectLatest { commentItem.value = it }
        }
    }

    fun getCommentReplies(commentId: Long, pageNum: Int, pageSize: Int = 10) {
        viewModelScope.launch {
            // Reply pages default to 10 items, like episode comments.
            dramaManager.getCommentReplies(commentId, pageNum, pageSize).collectLatest {
                commentReplyPage.value = it
            }
        }
    }

    fun likeEpisodeComment(commentId: Long) {
        viewModelScope.launch { dramaManager.likeEpisodeComment(commentId).collectLatest { commentReplyItem.value = it } }
    }

    fun deleteEpisodeComment(commentId: Long) {
        // A successful delete still produces a BaseResp, so observers of voidResult should check
        // its status.
        viewModelScope.launch { dramaManager.deleteEpisodeComment(commentId).collectLatest { voidResult.value = it } }
    }

    fun likeEpisode(episodeId: Long, targetStatus: Boolean) {
        viewModelScope.launch {
            dramaManager.likeEpisode(episodeId, targetStatus).collectLatest { episodeInteraction.value = it }
        }
    }

    fun favoriteDrama(dramaId: Long, targetStatus: Boolean) {
        viewModelScope.launch {
            dramaManager.favoriteDrama(dramaId, targetStatus).collectLatest { episodeInteractionStatus.value = it }
        }
    }

    fun fetchEpisodePermissions(dramaId: Long) {
        viewModelScope.launch {
            // The whole permission map replaces the previous one. Entries are not merged.
            dramaManager.getEpisodePermissions(dramaId).collectLatest { allPermissions ->
                episodeAccessInfoMap.value = allPermissions
            }
        }
    }

    fun fetchSingleEpisodeAccessInfo(episodeId: Long) {
        viewModelScope.launch {
            dramaManager.getSingleEpisodeAccessInfo(episodeId).collectLatest { episodeAccessInfo.value = it }
        }
    }

    fun fetchEpisodePlaybackUrls(episodeId: Long) {
        viewModelScope.launch {
            // Playback URLs for one episode, observed through playbackResource.
            dramaManager.getEpisodePlaybackUrls(episodeId).collectLatest { episodePlaybackResource.value = it }
        }
    }

    fun reportPlaybackRecord(request: PlaybackRecordRequest) {
        viewModelScope.launch {
            dramaManager.createOrUpdatePlaybackRecord(request).collectLatest { playRecord.value = it }
        }
    }

    // ==================== 评分 ====================

    fun saveOrPublishRating(dramaId: Long, content: String?, ratingId: Long?) {
        viewModelScope.launch {
            // The fourth argument is always 1L here, so callers cannot choose it. ratingId is
            // passed through, and null is allowed.
            dramaManager.saveOrPublishRating(dramaId, content, ratingId, 1L).collectLatest { rating.value = it }
        }
    }

    fun likeRating(ratingId: Long) {
        viewModelScope.launch { dramaManager.likeRating(ratingId).collectLatest { ratingResult.value = it } }
    }

    fun deleteRating(ratingId: Long) {
        viewModelScope.launch { dramaManager.deleteRating(ratingId).collectLatest { reportResult.value = it } }
    }

    // ==================== 举报 ====================

    fun reportRating(reportTypeId: Int, ratingId: Long, description: String?) {
        viewModelScope.launch {
            // reportTypeId comes first here, but the manager takes ratingId first.
            dramaManager.reportRating(ratingId, reportTypeId, description).collectLatest { contentReport.value = it }
        }
    }

    fun reportComment(reportTypeId: Int, commentId: Long, description: String?) {
        viewModelScope.launch {
            // As with ratings, the comment id and report type are swapped when calling the
            // manager.
            dramaManager.reportComment(commentId, reportTypeId, description).collectLatest { contentReport.value = it }
        }
    }

    fun reportDrama(
        dramaId: Long,
        reportTypeId: Int,
        description: String,
        contact: String,
        materialUrls: List<String>
    ) {
        viewModelScope.launch {
            // Material URLs are forwarded as given. They would typically come from uploadFile or
            // uploadVideoDirect.
            dramaManager.reportDrama(dramaId, reportTypeId, description, contact, materialUrls).collectLatest {
                contentReport.value = it
            }
        }
    }

    fun uploadFile(filePath: String?, onResult: (BaseResp<ImageUploadResponseDTO>) -> Unit) {
        viewModelScope.launch {
            // The upload type is fixed to "report_image". onResult runs on the main dispatcher for
            // every emission, and nothing is stored in LiveData.
            dramaManager.uploadFile(filePath, "report_image").collectLatest { onResult(it) }
        }
    }

    fun uploadVideoDirect(filePath: String?, onResult: (BaseResp<DirectUploadCompleteResponseDTO>) -> Unit) {
        viewModelScope.launch {
            // Same callback pattern as uploadFile, with the fixed type "report_video".
            dramaManager.uploadVideoDirect(filePath, "report_video").collectLatest { onResult(it) }
        }
    }

    // ==================== 页面使用的其他名字 ====================

    /** A cursor page of the feed; the feed API takes no page size, so limit is not sent. */
    fun getHomeRecommended(sourceId: String?, limit: Int) = loadMoreHomeRecommended(sourceId)

    /**
     * Requests the first page again with a null cursor.
     */
    fun reload() = getHomeRecommended()

    /**
     * Identical to loadDetail. Both go through getDramaDetail into homeRecommendedDrama.
     */
    fun loadDramaDetail(dramaId: String) = getDramaDetail(dramaId)

    fun loadDetail(dramaId: String) = getDramaDetail(dramaId)

    /**
     * Results arrive in episodeAccessInfoMap, aliased as episodeAccessMap.
     */
    fun loadEpisodeAccessMap(dramaId: Long) = fetchEpisodePermissions(dramaId)

    /** No endpoint reads like/favourite state (the feed item carries it), so the page's access status is read. */
    fun getEpisodeInteractionStatus(episodeId: Long) = fetchSingleEpisodeAccessInfo(episodeId)

    /**
     * Alias whose result reaches episodePlaybackResource.
     */
    fun loadPlaybackResource(episodeId: Long) = fetchEpisodePlaybackUrls(episodeId)

    /**
     * Alias that writes its response to playRecord.
     */
    fun reportPlayback(request: PlaybackRecordRequest) = reportPlaybackRecord(request)

    /** An episode came into view on the detail screen: its access info is fetched. */
    fun recordEpisodeVisible(episodeId: Long) = fetchSingleEpisodeAccessInfo(episodeId)

    /**
     * Uses the defaults of getPopularDramas.
     */
    fun loadPopularDramas() = getPopularDramas()

    /**
     * isLike becomes targetStatus for likeEpisode.
     */
    fun like(episodeId: Long, isLike: Boolean) = likeEpisode(episodeId, isLike)

    /**
     * Identical to toggleCommentLike. Both write commentReplyItem.
     */
    fun likeComment(commentId: Long) = likeEpisodeComment(commentId)

    fun toggleCommentLike(commentId: Long) = likeEpisodeComment(commentId)

    /**
     * Alias that reports its result in voidResult.
     */
    fun deleteComment(commentId: Long) = deleteEpisodeComment(commentId)

    /**
     * Identical to setFavorite. Both write episodeInteractionStatus.
     */
    fun updateFavorite(dramaId: Long, targetStatus: Boolean) = favoriteDrama(dramaId, targetStatus)

    fun setFavorite(dramaId: Long, targetStatus: Boolean) = favoriteDrama(dramaId, targetStatus)

    /** The server toggles a review like, so like and unlike are the same request. */
    fun toggleReviewLike(ratingId: Long) = likeRating(ratingId)

    /**
     * toLong throws NumberFormatException for a non-numeric id, inside the caller's thread before
     * any coroutine starts.
     */
    fun likeRating(ratingId: String) = likeRating(ratingId.toLong())

    /**
     * Sends the same like request as likeRating, with the same toLong conversion and failure.
     */
    fun unlikeRating(ratingId: String) = likeRating(ratingId.toLong())

    /**
     * Alias whose result goes to reportResult.
     */
    fun deleteReview(ratingId: Long) = deleteRating(ratingId)
}
