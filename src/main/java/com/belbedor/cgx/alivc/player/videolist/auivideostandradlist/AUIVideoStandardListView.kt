/*
 * Shows episodes as full-screen pages backed by mDataList and drives one AuiVideoListPlayer whose
 * playlist is a copy of that list. Selecting a page consults the permissions map and then either
 * stops the player, keeps the source already prepared for that page, or starts it, and only
 * afterwards tells the page listeners. Player callbacks update the selected page's holder and go
 * out through two parallel listener slots per event, one for each setter overload. Like and
 * favourite taps pass the optional login check, change the episode or drama object in place and
 * rebind the item. LiveEventBus observers, registered only while the view is attached, apply the
 * same changes made on other screens. setLastWatchPosition has to come before updateEpisodeList,
 * and permissions may arrive later through setEpisodePermissions.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import app.drama.adapter.DramaPlayerAdapter
import app.drama.ui.BaseEpisodeAdapter
import app.drama.ui.EpisodeDiffCallback
import app.drama.ui.VipLoginClickListener
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.belbedor.cgx.R
import com.belbedor.cgx.alivc.player.videolist.auivideolistcommon.AUIVideoListView
import com.belbedor.cgx.alivc.player.videolist.auivideolistcommon.AUIVideoListViewType
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.adapter.AUIVideoStandardListLayoutManager
import com.belbedor.cgx.alivc.player.videolist.videozoom.ZoomableTextureView
import com.belbedor.cgx.data.main.DramaProgressEvent
import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.utils.setViewVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import master.flame.danmaku.ui.widget.DanmakuView
import java.util.UUID

/**
 * Vertical pager of episodes with one list player: the selected page gets the video surface, and
 * like, favourite, share and playback events go to the listeners the screens set.
 */
class AUIVideoStandardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AUIVideoListView(context, attrs, defStyleAttr) {

    /**
     * Called from onPageSelected with the episode, after OnPageSelectListener, and only when the
     * index is inside mDataList.
     */
    fun interface PageSelectListener { fun onPageChanged(position: Int, episode: RecommendedEpisode) }
    /**
     * onLikeClick calls this after toggleLike, so isLike is the new state, not the one that was
     * tapped.
     */
    fun interface LikeListener { fun onLikeChanged(index: Int, isLike: Boolean, vid: Long) }
    /**
     * Like the like listener, this gets the favourite state after the toggle.
     */
    fun interface FavorListener { fun onFavorChanged(episodeId: Long, favored: Boolean) }
    fun interface ShareListener { fun onShare(episode: RecommendedEpisode, drama: HomeRecommendedDrama?) }
    fun interface DanmakuSendListener { fun onSendDanmaku() }
    /**
     * onPageSelected calls it last, with the selected episode's id, for blocked pages as well.
     */
    interface PermissionCheckListener { fun onEpisodeVisible(episodeId: Long) }
    /**
     * seriesId is filled with the episode's dramaId by report(), and every event describes the
     * selected page.
     */
    fun interface PlaybackReportListener {
        fun onPlaybackEvent(event: PlaybackEvent, episode: RecommendedEpisode, seriesId: Long, totalDurationMs: Long, positionMs: Long)
    }

    /** Set through [player]'s setter, which also makes it report here and play on prepare. */
    var player: AuiVideoListPlayer? = null
        set(value) {
            // Every player assigned here gets this view as its listener and autoplay switched on,
            // including the default one from init and the one applyPlayParams wraps.
            field = value
            value?.listener = this
            value?.player?.isAutoPlay = true
        }
    /**
     * Alias that reads and writes through player, so assigning it also runs the setter above.
     */
    var mPlayer: AuiVideoListPlayer?
        get() = player
        set(value) { player = value }
    /**
     * The surface the selected page plays on; its surface-texture events go to
     * VideoSurfaceListener.
     */
    var textureView: TextureView? = ZoomableTextureView(context).also { it.surfaceTextureListener = VideoSurfaceListener(this) }
    var danmakuView: DanmakuView? = DanmakuView(context)
    val playerView: View? get() = textureView
    /**
     * Both names share one field.
     */
    var isPlayerDetached = false
    /**
     * The JvmName renames are required because Kotlin already gives isPlayerDetached a Java setter
     * called setPlayerDetached, which this property's setter would otherwise clash with.
     */
    var playerDetached: Boolean
        @JvmName("playerDetachedAlias") get() = isPlayerDetached
        @JvmName("setPlayerDetachedAlias")
        set(value) { isPlayerDetached = value }

    val adapter: BaseEpisodeAdapter? get() = mAUIVideoListAdapter
    val dataList: MutableList<RecommendedEpisode> get() = mDataList
    val sourceList: List<RecommendedEpisode> get() = mDataList
    val selectedPosition: Int get() = mSelectedPosition
    /**
     * Null when the list is empty or the selected index is outside it.
     */
    val currentPlayURI: String? get() = mDataList.getOrNull(mSelectedPosition)?.let { AuiVideoListPlayer.getPlayUrl(it) }
    /**
     * sourceIds is keyed by page position, which is why switchResolution writes the new id under
     * mSelectedPosition; without a player or an id this falls back to an empty string.
     */
    val currentSourceUuid: String get() = player?.sourceIds?.get(mSelectedPosition) ?: ""

    /**
     * Keyed by the episode id as a string. While the map is empty every episode counts as
     * playable, because mCanPlayEpisode only blocks an explicit canPlay of false.
     */
    private var permissions: Map<String, EpisodeAccessInfoDTO> = emptyMap()
    /**
     * Read once by updateEpisodeList and then reset to 0.
     */
    private var lastWatchPosition = 0
    /**
     * Each event has two slots, one per setter overload, and every slot that has been set is
     * called.
     */
    private var pageSelectListener: OnPageSelectListener? = null
    private var pageChangeListener: PageSelectListener? = null
    private var permissionCheckListener: PermissionCheckListener? = null
    private var loginCheck: (() -> Boolean)? = null
    private var favorDramaListener: ((HomeRecommendedDrama) -> Unit)? = null
    private var favorListener: FavorListener? = null
    private var dramaLikeListener: OnDramaLikeListener? = null
    private var likeListener: LikeListener? = null
    private var playbackListener: OnPlaybackReportListener? = null
    private var reportListener: PlaybackReportListener? = null
    private var shareListener: ShareListener? = null
    private var danmakuSendListener: DanmakuSendListener? = null
    /**
     * favoriteObserver listens on dramaFavoriteChanged and likeObserver on dramaLikedChanged, but
     * only between attach and detach.
     */
    private val favoriteObserver = EpisodeInteractionObserver(this, 0)
    private val likeObserver = EpisodeInteractionObserver(this, 1)

    init {
        // Goes through the player setter, so the default player reports here and autoplays from
        // the start.
        player = AuiVideoListPlayer(context)
    }

    override val viewType = AUIVideoListViewType.STANDARD_LIST

    /**
     * The adapter diffs episodes with EpisodeDiffCallback when submitList is called.
     */
    override fun createAdapter() = DramaPlayerAdapter(EpisodeDiffCallback())

    override fun createLayoutManager() = AUIVideoStandardListLayoutManager(context)

    fun setPageSelectListener(listener: OnPageSelectListener) { pageSelectListener = listener }
    fun setPageSelectListener(listener: PageSelectListener) { pageChangeListener = listener }
    fun setPermissionCheckListener(listener: PermissionCheckListener) { permissionCheckListener = listener }
    /** [check] runs before a like or favourite; false blocks it (e.g. not logged in). */
    fun setPermissionCheckListener(check: () -> Boolean) { loginCheck = check }
    fun setFavorListener(listener: (HomeRecommendedDrama) -> Unit) { favorDramaListener = listener }
    fun setFavorListener(listener: FavorListener) { favorListener = listener }
    fun setLikeListener(listener: OnDramaLikeListener) { dramaLikeListener = listener }
    fun setLikeListener(listener: LikeListener) { likeListener = listener }
    fun setPlaybackReportListener(listener: OnPlaybackReportListener) { playbackListener = listener }
    fun setPlaybackReportListener(listener: PlaybackReportListener) { reportListener = listener }
    fun setShareListener(listener: ShareListener) { shareListener = listener }
    fun setDanmakuSendListener(listener: DanmakuSendListener) { danmakuSendListener = listener }
    /** The CTA of a page hands its drama id (as a string) to [listener]. */
    fun setOnCtaClickListener(listener: (String) -> Unit) { mAUIVideoListAdapter?.dramaIdCallback = listener }
    /**
     * Does nothing until a player exists.
     */
    fun setPreloadCount(count: Int) { player?.player?.setPreloadCount(count) }
    /**
     * dramaOf looks in this map first and uses mDramaInfo only when the map has no entry for the
     * drama.
     */
    fun setDramaMap(map: Map<Long, HomeRecommendedDrama>) { mAUIVideoListAdapter?.dramaMap = map }
    /**
     * Takes effect only on the next updateEpisodeList.
     */
    fun setLastWatchPosition(position: Int) { lastWatchPosition = position }

    /** Replaces the pages and the player's sources, then selects the last watch position (default 0). */
    fun updateEpisodeList(episodes: List<RecommendedEpisode>) {
        // The list is cleared and refilled in place, so the instance other code holds stays the
        // same.
        mDataList.clear()
        mDataList.addAll(episodes)
        // The adapter receives mDataList itself.
        mAUIVideoListAdapter?.submitList(mDataList)
        // The player gets its own copy, so later edits to mDataList do not change its playlist.
        player?.setPlaylist(ArrayList(mDataList))
        // Example: with 5 episodes a saved position of 9 becomes 4. With an empty list the upper
        // bound is raised to 0, because coerceIn would throw on the range 0..-1.
        val position = lastWatchPosition.coerceIn(0, (mDataList.size - 1).coerceAtLeast(0))
        // Cleared so that a later list starts at page 0 unless a new position is set first.
        lastWatchPosition = 0
        // The layout manager reports a scrolled-to position as selected.
        mRecyclerView?.scrollToPosition(position)
    }

    /**
     * The permissions for all episodes are replaced, not merged.
     */
    fun setEpisodePermissions(map: Map<String, EpisodeAccessInfoDTO>) {
        permissions = map
        // Null on an empty list. Then neither branch runs, and refreshItemState also returns
        // early.
        val episode = mDataList.getOrNull(mSelectedPosition)
        // A blocked page stops; one that blocking stopped plays once an answer allows it, as an allowed page does when selected.
        if (episode != null && !mCanPlayEpisode(episode)) player?.player?.stop()
        else if (episode != null && player?.playerState == IPlayer.stopped) {
            // Autoplay is switched on before the start runnable, so a page that was stopped while
            // blocked plays once it is allowed.
            player?.player?.isAutoPlay = true
            PlaybackStartRunnable(this, mSelectedPosition).run()
        }
        // The prompt and play icon are refreshed even when the playback state did not change.
        refreshItemState(mSelectedPosition)
    }

    /** Only an explicit "can't play" from the server blocks an episode. */
    fun mCanPlayEpisode(episode: RecommendedEpisode): Boolean = permissions[episode.id.toString()]?.canPlay != false

    /**
     * True when the episode has no playback URLs.
     */
    fun needsPlaybackResource(episode: RecommendedEpisode) = episode.playbackUrls.isEmpty()

    /** Shows the VIP/login prompt on a blocked page and the play icon on a paused one. */
    fun refreshItemState(position: Int) {
        // Pages with no bound holder, such as off-screen ones, are skipped, and the holder gets
        // its state again the next time this runs.
        val holder = findViewHolder(position) ?: return
        val episode = mDataList.getOrNull(position) ?: return
        val canPlay = mCanPlayEpisode(episode)
        if (canPlay) holder.membershipLayout.hideView() else holder.membershipLayout.setViewVisible(true)
        // The click listener is set again on every refresh.
        holder.membershipLayout.findViewById<View>(R.id.tv_open_vip).setOnClickListener(VipLoginClickListener(0))
        // The play icon shows only on the selected page, and only when that page is playable and
        // the player is paused.
        holder.playIcon.setViewVisible(canPlay && position == mSelectedPosition && player?.playerState == IPlayer.paused)
    }

    /**
     * Rebinds just that row.
     */
    fun refreshItem(index: Int) { mAUIVideoListAdapter?.notifyItemChanged(index) }

    fun startPlayback() {
        val episode = mDataList.getOrNull(mSelectedPosition) ?: return
        // A blocked episode is never started from here.
        if (mCanPlayEpisode(episode)) player?.player?.start()
    }

    fun pausePlayback() { player?.player?.pause() }

    /**
     * Returns 0 when there is no player.
     */
    fun getCurrentPositionMs(): Long = player?.player?.currentPosition ?: 0L

    fun setSpeed(speed: Float) { player?.player?.speed = speed }

    /** Re-adds the selected episode under the saved quality and continues where it was. */
    fun switchResolution(quality: String) {
        // The resolution switch does nothing without a list player, an inner player or a play URL.
        val listPlayer = player ?: return
        val aliPlayer = listPlayer.player ?: return
        val url = currentPlayURI
        if (url.isNullOrEmpty()) return
        // The playing state and position are read before the source is removed, and the rest of
        // the method restores them.
        val playing = listPlayer.isPlaying()
        val position = aliPlayer.currentPosition
        aliPlayer.removeSource(listPlayer.sourceIds[mSelectedPosition])
        // A fresh UUID is stored under the selected position, so currentSourceUuid and later
        // lookups find the new source.
        val sourceId = UUID.randomUUID().toString()
        listPlayer.sourceIds.put(mSelectedPosition, sourceId)
        aliPlayer.addUrl(url, sourceId)
        // Autoplay follows the old state, so a paused video stays paused after moveTo.
        aliPlayer.isAutoPlay = playing
        aliPlayer.moveTo(sourceId)
        // The seek returns the new source to where the old one was.
        aliPlayer.seekTo(position, AuiVideoListPlayer.DEFAULT_SEEK_MODE)
        if (playing) aliPlayer.start()
    }

    /** Seeks to the position a closed detail page played to, when it is the selected episode. */
    fun changePlayRate(progress: DramaProgressEvent) {
        val episode = mDataList.getOrNull(mSelectedPosition) ?: return
        // Both the drama id and the episode id must match, so progress from another episode of the
        // same drama is ignored.
        if (episode.dramaId == progress.dramaId && episode.id == progress.episodeId) {
            player?.player?.seekTo(progress.progressMs, AuiVideoListPlayer.DEFAULT_SEEK_MODE)
        }
    }

    /** The list view keeps no popup of its own, so there is nothing to save. */
    fun savePlayPopup() {}

    /** Takes over a player handed back by another screen; the next setPlaylist keeps its source. */
    fun applyPlayParams(state: PlaybackStateHolder.TransferState) {
        // The handed-over player is wrapped in a new AuiVideoListPlayer, and the setter then makes
        // it report here with autoplay on.
        player = AuiVideoListPlayer(state.player).also {
            it.pendingSourceId = state.currentSourceUuid
            it.pendingEpisodeId = state.currentEpisodeId
            it.pendingDramaId = state.dramaId
            // The state is taken from the transfer instead of being read from the player.
            it.playerState = if (state.isPlaying) IPlayer.started else IPlayer.paused
        }
        // A surface is attached only when the texture already exists, and without one this call
        // sets none.
        textureView?.surfaceTexture?.let { player?.player?.setSurface(Surface(it)) }
    }

    /**
     * Converts the cached entry with toTransferState and reuses the path above.
     */
    fun applyPlayParams(cached: PlayerCache.CachedPlayer) = applyPlayParams(cached.toTransferState())

    fun scrollToPage(position: Int) { mRecyclerView?.scrollToPosition(position) }

    /**
     * Per-drama data comes from the adapter's map, with mDramaInfo as the fallback, and the object
     * returned is shared, not copied.
     */
    private fun dramaOf(episode: RecommendedEpisode): HomeRecommendedDrama? =
        mAUIVideoListAdapter?.dramaMap?.get(episode.dramaId) ?: mDramaInfo

    /**
     * Example: 10 likes and liked gives 9 and not liked, while 10 and not liked gives 11 and
     * liked.
     */
    fun toggleLike(position: Int) {
        val episode = mDataList.getOrNull(position) ?: return
        updateLike(position, episode.likeCount + if (episode.isLiked) -1 else 1, !episode.isLiked)
    }

    /**
     * The episode in mDataList is changed in place and the row is rebound.
     */
    fun updateLike(position: Int, likeCount: Int, isLiked: Boolean) {
        val episode = mDataList.getOrNull(position) ?: return
        episode.likeCount = likeCount
        episode.isLiked = isLiked
        mAUIVideoListAdapter?.notifyItemChanged(position)
    }

    /**
     * Uses the drama of the selected page, so nothing happens when that page has none.
     */
    fun toggleFavorite() {
        val drama = mDataList.getOrNull(mSelectedPosition)?.let { dramaOf(it) } ?: return
        updateFavorite(drama.favoriteCount + if (drama.isFavorited) -1 else 1, !drama.isFavorited)
    }

    /**
     * The drama object is shared, so every page of that drama sees the new count, but only the
     * selected row is rebound here.
     */
    fun updateFavorite(favoriteCount: Int, isFavorited: Boolean) {
        val drama = mDataList.getOrNull(mSelectedPosition)?.let { dramaOf(it) } ?: return
        drama.favoriteCount = favoriteCount
        drama.isFavorited = isFavorited
        mAUIVideoListAdapter?.notifyItemChanged(mSelectedPosition)
    }

    /** A like made on another screen (posted as dramaLikedChanged). */
    fun onLikeChanged(dto: EpisodeInteractionDTO) {
        // Only the first page with that episode id is updated. An id not in the list gives -1 and
        // is ignored.
        val position = mDataList.indexOfFirst { it.id == dto.episodeId }
        if (position >= 0) updateLike(position, dto.likeCount, dto.isLiked)
    }

    /** A favourite made on another screen (posted as dramaFavoriteChanged). */
    fun onFavoriteChanged(dto: EpisodeInteractionDTO) {
        // Every page of the drama is updated and rebound. The id check skips a fallback mDramaInfo
        // that belongs to another drama.
        mDataList.forEachIndexed { position, episode ->
            val drama = dramaOf(episode)
            if (episode.dramaId == dto.dramaId && drama != null && drama.id == dto.dramaId) {
                drama.favoriteCount = dto.favoriteCount
                drama.isFavorited = dto.isFavorited
                mAUIVideoListAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so the removal in onDetachedFromWindow is what
     * stops events reaching a detached view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LiveEventBus.get<Any>("dramaFavoriteChanged").observeForever(favoriteObserver)
        LiveEventBus.get<Any>("dramaLikedChanged").observeForever(likeObserver)
    }

    override fun onDetachedFromWindow() {
        // The observers are removed before super runs.
        LiveEventBus.get<Any>("dramaFavoriteChanged").removeObserver(favoriteObserver)
        LiveEventBus.get<Any>("dramaLikedChanged").removeObserver(likeObserver)
        super.onDetachedFromWindow()
    }

    // ---- paging

    override fun onInitComplete() {
        // Runs for whatever position is selected when setup completes.
        ListViewPostRunnable(this, mSelectedPosition, 1).run()
    }

    /**
     * Returns after super when the index is outside mDataList, so no listener hears about it.
     */
    override fun onPageSelected(pageIndex: Int) {
        super.onPageSelected(pageIndex)
        val episode = mDataList.getOrNull(pageIndex) ?: return
        val listPlayer = player
        // Autoplay is set before the branch, so each playable outcome can start on its own.
        listPlayer?.player?.isAutoPlay = true
        when {
            // A blocked page stops the player and shows its VIP or login prompt.
            !mCanPlayEpisode(episode) -> {
                listPlayer?.player?.stop()
                refreshItemState(pageIndex)
            }
            // The source already on this page (kept by setPlaylist or handed back) goes on playing.
            listPlayer != null && listPlayer.currentIndex == pageIndex &&
                listPlayer.playerState in IPlayer.prepared..IPlayer.paused -> ListViewPostRunnable(this, pageIndex, 1).run()
            else -> PlaybackStartRunnable(this, pageIndex).run()
        }
        // The listeners run after the playback decision, for blocked pages too.
        pageSelectListener?.onPageSelected(pageIndex)
        pageChangeListener?.onPageChanged(pageIndex, episode)
        permissionCheckListener?.onEpisodeVisible(episode.id)
    }

    /**
     * Nothing is released per page, because the single player is shared.
     */
    override fun onPageRelease(position: Int) {}

    // ---- player events

    private fun report(event: PlaybackEvent, durationMs: Long, positionMs: Long) {
        // Nothing is sent while the list is empty, and the event always describes the selected
        // episode.
        val episode = mDataList.getOrNull(mSelectedPosition) ?: return
        reportListener?.onPlaybackEvent(event, episode, episode.dramaId, durationMs, positionMs)
    }

    /**
     * Clears the selected page's loading indicator and reports the start to both listener styles.
     */
    override fun onRenderingStart(duration: Long) {
        val holder = findViewHolder(mSelectedPosition)
        holder?.loadingProgress?.hideView()
        // The seek bar works in milliseconds, and the guard keeps an unknown duration of 0 or less
        // from becoming its maximum.
        if (duration > 0) holder?.seekBar?.max = duration.toInt()
        val position = getCurrentPositionMs()
        playbackListener?.onAlivcPlaybackReport(position, duration, currentPlayURI ?: "")
        report(PlaybackEvent.RENDERING_START, duration, position)
    }

    override fun onInfo(infoBean: InfoBean?) {
        // Only position ticks are handled, and every other info code is ignored.
        if (infoBean?.code != InfoCode.CurrentPosition) return
        val position = infoBean.extraValue
        val duration = player?.player?.duration ?: 0L
        // Progress uses the same millisecond units as the maximum set in onRenderingStart.
        findViewHolder(mSelectedPosition)?.seekBar?.progress = position.toInt()
        playbackListener?.onAlivcPlaybackProgress(position, duration, currentPlayURI ?: "")
        report(PlaybackEvent.PROGRESS, duration, position)
    }

    override fun onCompletion() {
        // Both listener styles are told, each with the duration and position read at completion.
        playbackListener?.onAlivcPlaybackComplete(currentPlayURI ?: "")
        report(PlaybackEvent.COMPLETION, player?.player?.duration ?: 0L, getCurrentPositionMs())
    }

    /**
     * The paused argument is not used. The event comes from playerState, and other states refresh
     * the page without a report.
     */
    override fun onPausedChanged(paused: Boolean) {
        refreshItemState(mSelectedPosition)
        val event = when (player?.playerState) {
            IPlayer.paused -> PlaybackEvent.PAUSED
            IPlayer.started -> PlaybackEvent.RESUMED
            else -> return
        }
        report(event, player?.player?.duration ?: 0L, getCurrentPositionMs())
    }

    override fun onSeekTo(progress: Int) {
        // The seek bar value is in milliseconds and is passed straight to the player.
        player?.player?.seekTo(progress.toLong(), AuiVideoListPlayer.DEFAULT_SEEK_MODE)
    }

    // ---- page clicks

    override fun onItemClick() = VideoListClickListener(0, this).onClick(this)

    /**
     * A tap on the play icon acts like a tap on the page.
     */
    override fun onPlayClick() = onItemClick()

    override fun onLikeClick() {
        // Only an explicit false from the check blocks the tap, so with no check set it goes
        // through.
        if (loginCheck?.invoke() == false) return
        val position = mSelectedPosition
        val episode = mDataList.getOrNull(position) ?: return
        // The toggle runs first, so both listeners see the new like state.
        toggleLike(position)
        dramaOf(episode)?.let { dramaLikeListener?.onDramaLike(position, it) }
        likeListener?.onLikeChanged(position, episode.isLiked, episode.id)
    }

    /**
     * Uses the same login gate as the like button.
     */
    override fun onFavorClick() {
        if (loginCheck?.invoke() == false) return
        // Captured before the toggle, but it is the same object, so the favoured flag read below
        // is already the new one.
        val drama = mDataList.getOrNull(mSelectedPosition)?.let { dramaOf(it) } ?: return
        toggleFavorite()
        favorDramaListener?.invoke(drama)
        favorListener?.onFavorChanged(drama.id, drama.isFavorited)
    }

    override fun onShareClick() {
        val episode = mDataList.getOrNull(mSelectedPosition) ?: return
        // The drama may be null here, and the share is still made.
        shareListener?.onShare(episode, dramaOf(episode))
    }

    override fun onTitleClick() {
        val episode = mDataList.getOrNull(mSelectedPosition) ?: return
        // Needs both a drama and an OnDramaLikeListener.
        dramaOf(episode)?.let { dramaLikeListener?.onDetailClick(mSelectedPosition, it) }
    }

    override fun onDanmakuClick() { danmakuSendListener?.onSendDanmaku() }

    /** The episode bar (player screen only) opens the episode sheet, as the screen's title does. */
    override fun onEpisodeSelectClick() = VideoListClickListener(2, context).onClick(this)

    /** 展开 shows the selected page's whole description. */
    override fun onExpandClick() { findViewHolder(mSelectedPosition)?.episodeDescText?.maxLines = Int.MAX_VALUE }

    /** Full screen turns the screen to landscape, and back to portrait. */
    override fun onFullscreenClick() {
        // Does nothing when the context is not an Activity.
        val activity = context as? Activity ?: return
        // Any orientation other than landscape, including unspecified, switches to landscape.
        activity.requestedOrientation = if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /** The comment sheet of the selected episode (CommentPopup.dramaId holds the episode id). */
    override fun onCommentClick() {
        val episode = mDataList.getOrNull(mSelectedPosition) ?: return
        // Opens a new popup on each tap, seeded with the episode's current comment count.
        CommentPopup(context).apply { dramaId = episode.id; commentCount = episode.commentCount }.show()
    }

    companion object {
        /**
         * Static forwarders so Java code can apply bus updates to a given view.
         */
        @JvmStatic
        fun onFavoriteChanged(view: AUIVideoStandardListView, dto: EpisodeInteractionDTO) = view.onFavoriteChanged(dto)

        @JvmStatic
        fun onLikeChanged(view: AUIVideoStandardListView, dto: EpisodeInteractionDTO) = view.onLikeChanged(dto)
    }
}
