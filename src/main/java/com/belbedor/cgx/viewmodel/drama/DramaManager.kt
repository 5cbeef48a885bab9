/*
 * Gathers drama, comment, rating, report, upload and user-library calls behind one manager. Most
 * public methods hand a single DramaApi call to the inherited a, either as a lambda or as a
 * prebuilt suspend block from the Block/Request builders, which are public so other code can run
 * the same request itself. The signed-in user id is read from the SPUtils key "key_userId" through
 * currentUserId and filled into calls that need it. Uploads take another path: uploadToOss turns
 * the OSS SDK's callback-based put into a suspend call, and wrapResponse sorts raw responses into
 * success, empty and error results.
 */
package com.belbedor.cgx.viewmodel.drama

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.data.main.CommentPageResponse
import com.belbedor.cgx.data.main.CommentPublishRequest
import com.belbedor.cgx.data.main.ContentReportDTO
import com.belbedor.cgx.data.main.DanmakuSendRequest
import com.belbedor.cgx.data.main.DirectUploadInitResponseDTO
import com.belbedor.cgx.data.main.PageDiscoverDramaCard
import com.belbedor.cgx.data.main.PageRatingDTO
import com.belbedor.cgx.data.main.PlaybackRecordRequest
import com.belbedor.cgx.data.main.RatingCreateRequest
import com.belbedor.cgx.data.main.RatingDTO
import com.belbedor.cgx.m_vm.drama.UploadVideoDirectFlow
import com.belbedor.cgx.m_vm.drama.reportDrama
import com.belbedor.cgx.m_vm.drama.reportRating
import com.belbedor.cgx.m_vm.drama.uploadFile as uploadFileRequest
import com.belbedor.cgx.net.BaseManager
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.EmptyResp
import com.belbedor.cgx.net.ErrorResp
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.net.SuccessResp
import com.belbedor.cgx.viewmodel.drama.getDiscoverDramas as discoverDramas
import com.belbedor.cgx.viewmodel.drama.reportComment as reportCommentCall
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import java.io.File

class DramaManager : BaseManager() {

    /**
     * Internal visibility lets other code in the module reach this same DramaApi instance.
     */
    internal val api: DramaApi = NetworkApi.a(DramaApi::class.java)

    // ========== 互动相关 API ==========

    fun listDanmakus(episodeId: Long) = a { api.getEpisodeDanmakus(episodeId, null, null) }

    /**
     * Arguments are reordered: timeSeconds comes first here but goes second into
     * DanmakuSendRequest, after content.
     */
    fun sendDanmaku(timeSeconds: Int, episodeId: Long, content: String) = a {
        api.sendDanmaku(
            episodeId, DanmakuSendRequest(content, timeSeconds)
        )
    }

    fun getUserFavoritedDramas(page: Int, size: Int, userId: String) = a { api.getFavoritedDramas(userId, page, size) }

    fun getUserLikedEpisodes(page: Int, size: Int, userId: String) = a { api.getLikedEpisodes(userId, page, size) }

    /**
     * The api takes userId, page, size, completionStatus, so this method's parameter order does
     * not match the call; keep named positions in mind when editing.
     */
    fun getUserPlayHistory(page: Int,  userId: String, completionStatus: String, size: Int) = a { api.getUserPlayRecords(userId, page, size, completionStatus) }

    /**
     * userId may be null and is passed through unchanged.
     */
    fun searchMyItems(page: Int,  userId: String?, keyword: String, type: String, size: Int) = a { api.searchMyContent(userId, keyword, type, page, size) }

    // ========== 剧集、评论、评分等（视图模型调用，接到 DramaApi） ==========

    private fun currentUserId(): String = SPUtils.getInstance().getString("key_userId")

    /**
     * Paging is by cursor, not page number; a null cursor is passed through as is.
     */
    fun getHomeRecommended(cursor: String?, userId: String?) = a { api.getHomeRecommendedDramas(cursor, userId) }

    fun getDramaDetail(dramaId: String) = a { api.getDramaDetail(dramaId) }

    /**
     * The import alias keeps this call from resolving to this member of the same name, which would
     * recurse.
     */
    fun getDiscoverDramas(page: Int, size: Int, filters: Map<String, Any?>) = a { discoverDramas(page, size, filters) }

    /**
     * A null pageSize is forwarded to the api unchanged.
     */
    fun getTheaterList(page: Int, pageSize: Int?) = a { api.getPopularDramasWithSize(page, pageSize) }

    fun getPopularDramas(page: Int, size: Int) = a { api.getPopularDramas(page, size) }

    fun getFilterOptions() = a { api.getDiscoverOptions() }

    /**
     * Hands a prebuilt block to the a overload; searchByTitleRequest builds the same request for
     * callers outside this method.
     */
    fun searchByTitle(title: String, page: Int, size: Int) = a(searchByTitleRequest(title, page, size))

    fun getPosterShareInfo(episodeId: Long) = a { api.getEpisodePoster(episodeId) }

    fun getDramaRatings(dramaId: String) = a { api.getDramaRatings(dramaId) }

    fun getDramaReviews(dramaId: String, page: Long, size: Long) = a(dramaReviewsBlock(dramaId, page, size))

    /** Root comments with up to 3 replies each. */
    fun getEpisodeComments(episodeId: Long, page: Int, size: Int) =
        a(episodeCommentsBlock(episodeId, page, size, currentUserId(), 3))

    /**
     * The default is evaluated at call time, so omitting userId uses the stored id, while passing
     * null explicitly sends null.
     */
    fun getCommentReplies(commentId: Long, page: Int, size: Int, userId: String? = currentUserId()) =
        a { api.getCommentReplies(commentId, page, size, userId) }

    /**
     * currentUserId runs inside the block, so the id is read when a runs the request, not when
     * this method is called.
     */
    fun publishEpisodeComment(episodeId: Long, content: String, parentId: Long?) =
        a { api.publishComment(episodeId, CommentPublishRequest(currentUserId(), content, parentId)) }

    fun likeEpisodeComment(commentId: Long) = a { api.likeComment(commentId, currentUserId()) }

    fun deleteEpisodeComment(commentId: Long) = a { api.deleteComment(commentId, currentUserId()) }

    fun likeEpisode(episodeId: Long, targetStatus: Boolean) = a { api.setEpisodeLike(episodeId, currentUserId(), targetStatus) }

    fun favoriteDrama(dramaId: Long, targetStatus: Boolean) = a { api.setDramaFavorite(dramaId, currentUserId(), targetStatus) }

    fun getEpisodePermissions(dramaId: Long) = a { api.getBatchEpisodeAccessInfo(dramaId) }

    fun getSingleEpisodeAccessInfo(episodeId: Long) = a { api.getEpisodeAccessInfo(episodeId) }

    fun getEpisodePlaybackUrls(episodeId: Long) = a { api.getEpisodePlaybackUrls(episodeId) }

    fun createOrUpdatePlaybackRecord(request: PlaybackRecordRequest) = a { api.savePlaybackRecord(request) }

    /**
     * The stored user id goes in as a Long through saveOrPublishRatingRequest.
     */
    fun saveOrPublishRating(dramaId: Long, content: String?, rating: Long?, status: Long) =
        a(saveOrPublishRatingRequest(dramaId, content, rating, status))

    fun likeRating(ratingId: Long) = a { api.likeRating(ratingId, currentUserId()) }

    fun deleteRating(ratingId: Long) = a { api.deleteRating(ratingId, currentUserId()) }

    /**
     * A null description becomes an empty string before reaching the request builder.
     */
    fun reportRating(ratingId: Long, reportTypeId: Int, description: String?) =
        a(reportRatingRequest(reportTypeId, description ?: "", ratingId))

    fun reportComment(commentId: Long, reportTypeId: Int, description: String?) =
        a(reportCommentRequest(reportTypeId, description ?: "", commentId))

    /**
     * This call does not match this member's parameter types, so it goes to the imported
     * reportDrama, with dramaId moved last.
     */
    fun reportDrama(dramaId: Long, reportTypeId: Int, description: String, contact: String, materialUrls: List<String>) =
        a { reportDrama(reportTypeId, description, contact, materialUrls, dramaId) }

    /** The image MIME type goes with the two-argument form. */
    fun uploadFile(filePath: String?, type: String) = uploadFile(filePath ?: "", "image/*", type)

    /**
     * The alias uploadFileRequest keeps the call from resolving back to these uploadFile
     * overloads.
     */
    fun uploadFile(filePath: String, mimeType: String, type: String) = a { uploadFileRequest(filePath, mimeType, type) }

    /**
     * A null path becomes an empty string; flowOn moves the flow's upstream work to the IO
     * dispatcher while collection stays in the caller's context.
     */
    fun uploadVideoDirect(filePath: String?, type: String) = UploadVideoDirectFlow(filePath ?: "", this, type).flowOn(Dispatchers.IO)

    /**
     * The stored user id is read here when the method is called and handed to getUserPlayHistory.
     */
    fun getPlayRecords(completionStatus: String, page: Int, size: Int) = getUserPlayHistory(page, currentUserId(), completionStatus, size)

    fun getFavorites(page: Int, size: Int) = getUserFavoritedDramas(page, size, currentUserId())

    fun getLikes(page: Int, size: Int) = getUserLikedEpisodes(page, size, currentUserId())

    // Request blocks run through request()/toFlow() by the split-out view-model pieces.
    fun dramaReviewsBlock(dramaId: String, page: Long, size: Long): suspend () -> BaseResp<PageRatingDTO> =
        { api.getDramaReviews(dramaId, page, size, currentUserId()) }

    /**
     * Nothing runs until the returned block is invoked; userId and replyPreviewSize are captured
     * when the block is built.
     */
    fun episodeCommentsBlock(episodeId: Long, page: Int, size: Int, userId: String?, replyPreviewSize: Int): suspend () -> BaseResp<CommentPageResponse> =
        { api.getEpisodeComments(episodeId, page, size, userId, replyPreviewSize) }

    /**
     * The alias reportCommentCall keeps the call from resolving to this class's reportComment
     * member.
     */
    fun reportCommentRequest(reportTypeId: Int, description: String, commentId: Long): suspend () -> BaseResp<ContentReportDTO> =
        { reportCommentCall(commentId, reportTypeId, description) }

    /**
     * Parameters are passed in the imported reportRating's order: type, description, then
     * ratingId.
     */
    fun reportRatingRequest(reportTypeId: Int, description: String, ratingId: Long): suspend () -> BaseResp<ContentReportDTO> =
        { reportRating(reportTypeId, description, ratingId) }

    /**
     * A stored id that is not a number becomes null in the request instead of throwing; the id is
     * read each time the block runs.
     */
    fun saveOrPublishRatingRequest(dramaId: Long, content: String?, rating: Long?, status: Long): suspend () -> BaseResp<RatingDTO> =
        { api.createRating(dramaId, RatingCreateRequest(content, rating, status, currentUserId().toLongOrNull())) }

    fun searchByTitleRequest(title: String, page: Int, size: Int): suspend () -> BaseResp<PageDiscoverDramaCard> =
        { api.searchDramasByTitle(title, page, size) }



    // ==================== 阿里云 OSS ====================

    /**
     * 使用 STS 临时凭证上传文件到阿里云 OSS
     */
    suspend fun uploadToOss(dto: DirectUploadInitResponseDTO, file: File): PutObjectResult {
        // Completed from the SDK callback through OssUploadListener; awaiting it suspends until
        // the upload succeeds or fails.
        val deferred = CompletableDeferred<PutObjectResult>()
        // Missing key id or secret throws NullPointerException before any client is built; a
        // missing security token is passed as an empty string.
        val credentialProvider = OSSStsTokenCredentialProvider(
            dto.stsAccessKeyId!!,
            dto.stsAccessKeySecret!!,
            dto.stsSecurityToken ?: ""
        )
        // Timeouts are in milliseconds: 30 * 1000 = 30000, so thirty seconds for connecting and
        // for socket reads, and a failed request is retried at most once.
        val config = ClientConfiguration().apply {
            connectionTimeout = 30 * 1000
            socketTimeout = 30 * 1000
            maxErrorRetry = 1
        }
        // A new client is built for each upload from the application instance and the endpoint in
        // the DTO; a null endpoint throws here.
        val oss = OSSClient(AppApplication.instance, dto.endpoint!!, credentialProvider, config)

        // Null bucketName or objectKey throws before the upload starts.
        val putObjectRequest = PutObjectRequest(dto.bucketName!!, dto.objectKey!!, file.absolutePath)
        // asyncPutObject returns its task at once; the result arrives later through the listener.
        val task = oss.asyncPutObject(putObjectRequest, OssUploadListener(deferred))
        try {
            return deferred.await()
        } catch (e: CancellationException) {
            task.cancel()
            throw e
        }
    }

    /** 成功返回码且有数据转为 SuccessResp,无数据或空列表转为 EmptyResp;其余一律 ErrorResp */
    internal fun <T : Any> wrapResponse(resp: BaseResp<T>): BaseResp<T> =
        if (resp.code == 0 || resp.code == 200) {
            // Examples: code 200 with an empty list gives EmptyResp; code 0 with a non-list value
            // gives SuccessResp; code 500 gives ErrorResp(500, msg) whatever the data. Only lists
            // are checked for emptiness, so an empty string or map still counts as success.
            when (val data = resp.data) {
                null -> EmptyResp()
                is List<*> -> if (data.isEmpty()) EmptyResp() else SuccessResp(data)
                else -> SuccessResp(data)
            }
        } else ErrorResp(resp.code, resp.msg)
}
