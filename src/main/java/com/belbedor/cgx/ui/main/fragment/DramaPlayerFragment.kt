/*
 * Runs a vertical feed of recommended short dramas. It loads recommended dramas one page at a time
 * through DramaViewModel and turns each drama's recommendedEpisode into one page of the list view
 * and its player. It keeps currentDrama, currentEpisode and currentIndex in step with the selected
 * page. Playback callbacks from the list view become PlaybackContext reports for
 * PlaybackReportManager. Opening the detail of the drama that is playing hands the live
 * AliListPlayer to the detail screen through PlaybackStateHolder.currentState, and onResume takes
 * that state back once, or rebuilds a released player.
 */
package com.belbedor.cgx.ui.main.fragment

import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerGlobalSettings
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.OnDramaLikeListener
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.OnPageSelectListener
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.OnPlaybackReportListener
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.PlaybackStateHolder
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.AuiVideoListPlayer
import com.belbedor.cgx.base.fragment.BaseVMFragment
import com.belbedor.cgx.data.main.DramaProgressEvent
import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.data.main.EpisodeInteractionDTO
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.databinding.FragmentDramaPlayerBinding
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.viewmodel.drama.PlaybackContext
import com.belbedor.cgx.viewmodel.drama.PlaybackReportManager
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.utils.setOnClickListenerWithDelay
import com.belbedor.cgx.utils.setViewVisible
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.ui.main.activity.ClickHandler
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.SearchActivity
import ext.parseData
import com.gyf.immersionbar.ImmersionBar
import java.util.UUID

/**
 * The binding and lifecycle hooks come from BaseVMFragment. initView, initListener, initObserve
 * and initData each fill in one part of the setup: the view, the click handlers, the observers and
 * the first request.
 */
class DramaPlayerFragment : BaseVMFragment<FragmentDramaPlayerBinding, DramaViewModel>() {

    /**
     * The ViewModel is scoped to this fragment, and getViewModel hands that same instance to the
     * base class and to every callback below.
     */
    private val viewModelDelegate: DramaViewModel by viewModels()
    override fun getViewModel(): DramaViewModel = viewModelDelegate

    /**
     * Read once when the fragment is constructed; it falls back to 0 when AppApplication.userInfo
     * or its movieLevel is null.
     */
    private val userVipLevel = AppApplication.userInfo?.movieLevel ?: 0

    /**
     * This stays null until the first page loads or a detail hand-off is restored. The playback
     * report callbacks return without reporting while it is null.
     */
    var currentDrama: HomeRecommendedDrama? = null
    var currentEpisode: RecommendedEpisode? = null
    /**
     * Keyed by the drama id as a String, so it can be matched against episode.dramaId.toString()
     * and saved.dramaId. An initial load clears it and refills it, and a load-more adds to it.
     */
    val dramasById = mutableMapOf<String, HomeRecommendedDrama>()
    // 按 Long ID 索引（用于传给 adapter 展示短剧信息）
    private val dramaMapByLongId = mutableMapOf<Long, HomeRecommendedDrama>()
    /**
     * The list position of currentEpisode. It is written by onPageSelected and onResume, and read
     * as the transfer index and as the start position when the player is rebuilt.
     */
    var currentIndex = 0
    /**
     * The cursor from the last successful response; it is passed as sourceId when loading more or
     * retrying.
     */
    var nextCursor: String? = null
    var hasMore = false
    /**
     * True while an append request is in flight. The homeRecommendedList observer uses it to tell
     * an append from an initial load, and it stops duplicate requests.
     */
    var isLoadingMore = false
    /**
     * Set to the page's episode count on an initial load and increased by each appended batch.
     */
    var loadedCount = 0
    /**
     * The position sent with the last like request, because the episodeInteraction result carries
     * no position. A second like sent before the first returns overwrites it.
     */
    var likePosition = 0

    /**
     * Exposed as a plain field so Java code can reach it without accessors. It is created in
     * initView and set to null in onDestroyView, so every use goes through ?.
     */
    @JvmField
    var reportManager: PlaybackReportManager? = null

    /**
     * The latest full permission map. Single-episode results are merged into a copy of it.
     */
    private var episodePermissions: Map<String, EpisodeAccessInfoDTO>? = null
    /**
     * Nothing in this class writes it. onResume only starts playback while it is true.
     */
    @JvmField
    var isUserVisible = false
    /**
     * Records in onPause, or when the detail CTA is clicked, whether the player was running.
     * onResume reads it and then resets it to false.
     */
    private var wasPlaying = false
    /**
     * Set from saved.currentEpisodeId after a hand-off returns. The next hand-off prefers it over
     * currentEpisode's id and then clears it.
     */
    private var pendingEpisodeKey: String? = null
    /**
     * The Surface wrapped around the TextureView's SurfaceTexture when the player is rebuilt. It
     * is kept so it can be released on the next rebuild or in onDestroyView.
     */
    private var rebuiltSurface: Surface? = null

    override fun initView(view: View) {
        val window = requireActivity().window
        // Keeps the screen on while this view exists; onDestroyView clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val statusBar = ImmersionBar.with(this)
        statusBar.titleBar(binding.toolbar)
        statusBar.init()

        // 左抽屉按钮 → 父页面开左抽屉
        binding.ivLeftDrawer.setOnClickListener(ClickHandler(5, this))

        // 翻页：同步当前短剧和剧集，临近末尾时加载更多
        binding.auiVideoListView.setPageSelectListener(object : OnPageSelectListener {
            override fun onPageSelected(position: Int) {
                // getOrNull ignores a position that sourceList no longer contains.
                val episode = binding.auiVideoListView.sourceList.getOrNull(position) ?: return
                // If the drama is not in dramasById, currentDrama keeps the previous drama while
                // currentEpisode still moves to the new page.
                val newDrama = dramasById[episode.dramaId.toString()]
                if (newDrama != null) currentDrama = newDrama
                currentEpisode = episode
                currentIndex = position
                currentDrama?.let {
                    binding.auiVideoListView.setDramaInfo(it)
                }
                // The result arrives in the episodeInteractionStatus observer, which updates the
                // favorite count and state.
                getViewModel().getEpisodeInteractionStatus(episode.id)
                // Example: with 30 pages, selecting position 28 or 29 loads more when hasMore is
                // true. isLoadingMore is set before the request so further swipes don't send
                // another one until the observer clears it.
                if (position >= binding.auiVideoListView.sourceList.size - 2 && hasMore && !isLoadingMore) {
                    isLoadingMore = true
                    getViewModel().getHomeRecommended(sourceId = nextCursor, limit = 30)
                }
            }
        })
        binding.auiVideoListView.setPermissionCheckListener(DramaPlayerListener(this))

        // 预加载数量
        binding.auiVideoListView.setPreloadCount(2)

        // 开启 SDK 本地缓存
        val listView = binding.auiVideoListView
        // The cache goes in a video folder under the activity's external cache directory.
        val cachePath = requireActivity().externalCacheDir?.path + "/video/"
        val playerManager = listView.player
        if (playerManager != null) {
            // Global caching is turned on only when the list view already has a player manager;
            // 102400 is passed to the SDK as given.
            AliPlayerGlobalSettings.enableLocalCache(true, 102400, cachePath)
            val aliPlayer = playerManager.player
            if (aliPlayer != null) {
                // The config is copied, changed, and assigned back so the player applies
                // mEnableLocalCache.
                val config = aliPlayer.config
                config.mEnableLocalCache = true
                aliPlayer.config = config
            }
        }
        // When logged in, the drama's current isFavorited is sent to the ViewModel. Otherwise
        // toggleFavorite is called on the view, and checkLogin has already opened the login
        // screen.
        binding.auiVideoListView.setFavorListener { drama ->
            //判断是否登录
            if (checkLogin()) {
                getViewModel().favoriteDrama(drama.id, drama.isFavorited)
            } else {
                binding.auiVideoListView.toggleFavorite()
            }

        }
        // Likes work like favorites: the episode's current isLiked is sent when logged in, and
        // toggleLike is called otherwise. A detail tap needs login and opens the detail screen
        // without handing over the player.
        val dramaLikeListener = object : OnDramaLikeListener {
            override fun onDramaLike(position: Int, drama: HomeRecommendedDrama) {
                //判断是否登录
                if (checkLogin()) {
                    // Stored before the request so the episodeInteraction observer knows which row
                    // to update or toggle.
                    likePosition = position
                    val episode = binding.auiVideoListView.sourceList[position]
                    getViewModel().likeEpisode(episode.id, episode.isLiked)
                } else {
                    binding.auiVideoListView.toggleLike(position)
                }
            }

            override fun onDetailClick(position: Int, drama: HomeRecommendedDrama) {
                if (checkLogin()) {
                    DramaDetailActivity.start(requireActivity(), drama.id.toString())
                    // Passing 0 for both animations switches off the activity transition.
                    requireActivity().overridePendingTransition(0, 0)
                }
            }
        }
        binding.auiVideoListView.setLikeListener(dramaLikeListener)

        // Bound to the view lifecycle scope. Each report request is forwarded to the ViewModel's
        // reportPlaybackRecord.
        reportManager = PlaybackReportManager(
            scope = viewLifecycleOwner.lifecycleScope,
            reporter = { request -> getViewModel().reportPlaybackRecord(request) }
        )
        binding.auiVideoListView.setPlaybackReportListener(object : OnPlaybackReportListener {
            // Builds a PlaybackContext from currentDrama, currentEpisode and the current play URI,
            // using "" when the URI is null. The tracker is reset before the real progress is
            // passed on, and the callback returns early if the drama or episode is missing.
            override fun onAlivcPlaybackReport(
                playPositionMs: Long,
                totalDurationMs: Long,
                watchUrl: String
            ) {
                val episode = currentEpisode?: return
                val sourceUrl = binding.auiVideoListView.currentPlayURI?:""
                val homeRecommendedDrama = currentDrama?: return
                val playContext = PlaybackContext(homeRecommendedDrama, episode, sourceUrl)
                reportManager?.reset()
                reportManager?.onRealPlaybackProgress(playPositionMs, totalDurationMs,watchUrl, playContext)
            }

            // Reports episode completion with the same context that onAlivcPlaybackReport builds,
            // and skips reporting when the drama or episode is null.
            override fun onAlivcPlaybackComplete(watchUrl: String) {//完成集数回调
                val homeRecommendedDrama = currentDrama?: return
                val episode = currentEpisode?: return
                val sourceUrl = binding.auiVideoListView.currentPlayURI?:""
                val playContext = PlaybackContext(homeRecommendedDrama, episode, sourceUrl)
                reportManager?.onAlivcPlaybackComplete(watchUrl,playContext)
            }

            override fun onAlivcPlaybackProgress(
                playPositionMs: Long,
                totalDurationMs: Long,
                watchUrl: String
            ) {
                // Progress ticks only move the tracked position; they don't build a context.
                reportManager?.positionMs = playPositionMs
            }
        })

        // 错误区域重试
        binding.tvErrorRetry.setOnClickListener {
            //这里重新获取视频列表
            getViewModel().getHomeRecommended(sourceId = nextCursor, limit = 30)
        }
    }

    /**
     * Returns true when the stored token is non-empty. Otherwise it opens PhoneLoginActivity and
     * returns false, and callers skip their action.
     */
    fun checkLogin(): Boolean {
        val token = SPUtils.getInstance().getString("key_token", "")
        return if (token.isEmpty()){
            PhoneLoginActivity.start(requireActivity())
            false
        } else {
            true
        }
    }

    /**
     * Reporting is stopped and the rebuilt Surface is released before super.onDestroyView, while
     * the activity and fields are still available.
     */
    override fun onDestroyView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        reportManager?.stopTracking()
        reportManager = null
        rebuiltSurface?.release()
        rebuiltSurface = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A non-null state means the player belongs to the detail screen, so only reporting is
        // paused here.
        val saved = PlaybackStateHolder.currentState
        if (saved != null) {
            // 播放器已转移给详情页，不可暂停，仅暂停上报
            reportManager?.pause()
            return
        }
        // wasPlaying is recorded before pausing; checking after pausePlayback would always read
        // false.
        val pm = binding.auiVideoListView.player
        wasPlaying = pm?.isPlaying() == true
        binding.auiVideoListView.pausePlayback()
        reportManager?.pause()
    }

    /**
     * Handles three cases: the detail screen handed back a player, the player was released and
     * must be rebuilt, or it is an ordinary resume that restarts playback only if it was playing
     * before onPause.
     */
    override fun onResume() {
        super.onResume()
        val saved = PlaybackStateHolder.currentState
        // Cleared at once so the state is used once only; the onPause that follows sees null.
        PlaybackStateHolder.currentState = null
        if (saved != null) {
            // 详情页返回：释放当前播放器，接回详情页转移回来的播放器
            val listView = binding.auiVideoListView
            // The list's current player is released before applyPlayParams is given the saved
            // state.
            listView.player?.release()
            listView.applyPlayParams(saved)
            listView.isPlayerDetached = false
            val dataList = listView.mDataList
            if (dataList.isNotEmpty()) {
                listView.player?.setPlaylist(ArrayList(dataList))
                // Example: if the saved dramaId is at index 3, playback starts at 3 and the list
                // scrolls there; if it isn't found, index 0 is used.
                val foundIndex = dataList.indexOfFirst { it.dramaId.toString() == saved.dramaId }
                val selectedIndex = if (foundIndex < 0) 0 else foundIndex
                listView.mSelectedPosition = selectedIndex
                listView.player?.playAt(selectedIndex)
                // The scroll is posted so it runs after the list's pending layout.
                listView.mRecyclerView?.let { recyclerView ->
                    recyclerView.post {
                        recyclerView.scrollToPosition(selectedIndex)
                    }
                }
                val positionMs = saved.playbackPositionMs
                // A saved position of 0 needs no seek.
                if (positionMs > 0L) {
                    listView.player?.player?.seekTo(positionMs, AuiVideoListPlayer.DEFAULT_SEEK_MODE)
                }
                if (saved.isPlaying && isUserVisible) {
                    listView.player?.player?.start()
                }
            }

            // 恢复显示用的短剧和剧集数据
            if (saved.dramaData != null) {
                currentDrama = saved.dramaData
                dramasById[saved.dramaId] = saved.dramaData
                binding.auiVideoListView.setDramaInfo(saved.dramaData)
            } else {
                // 兜底：从 dramasById 查找
                val drama = dramasById[saved.dramaId]
                if (drama != null) {
                    currentDrama = drama
                    binding.auiVideoListView.setDramaInfo(drama)
                }
            }
            if (saved.episodeData != null) {
                currentEpisode = saved.episodeData
            }

            val episodes = binding.auiVideoListView.sourceList
            // currentIndex follows the first episode of the saved drama. The episode at that
            // position is used only when no episodeData was saved.
            val newIndex = episodes.indexOfFirst { it.dramaId.toString() == saved.dramaId }
            if (newIndex >= 0) {
                currentIndex = newIndex
                if (saved.episodeData == null) {
                    currentEpisode = episodes[newIndex]
                }
            }

            // setDramaInfo runs again after pending view work, using whichever drama was restored
            // above.
            binding.auiVideoListView.post {
                currentDrama?.let {
                    binding.auiVideoListView.setDramaInfo(it)
                }
            }
            pendingEpisodeKey = saved.currentEpisodeId

            // 恢复清晰度
            if (saved.quality.isNotEmpty()) {
                binding.auiVideoListView.switchResolution(saved.quality)
            }

            // Reporting resumes only when playback actually restarts.
            if (saved.isPlaying && isUserVisible) {
                binding.auiVideoListView.startPlayback()
                reportManager?.resumePlayback()
            }
        } else if (wasPlaying && isUserVisible) {
            val pm = binding.auiVideoListView.player
            // A released manager cannot play. A new AuiVideoListPlayer is created, listens to the
            // list view, and is drawn on the existing TextureView.
            if (pm != null && pm.released) {
                // 播放器已被释放，完整重建播放器
                val episodes = binding.auiVideoListView.sourceList
                val listView = binding.auiVideoListView
                listView.player?.release()
                // Throws if the list view has no mContext.
                val newManager = AuiVideoListPlayer(listView.mContext!!)
                listView.player = newManager
                newManager.listener = listView
                val textureView = listView.textureView
                if (textureView != null) {
                    val surfaceTexture = textureView.surfaceTexture
                    if (surfaceTexture != null) {
                        val rebuiltManager = listView.player
                        if (rebuiltManager != null) {
                            // The earlier rebuilt Surface is released before a new one replaces
                            // it, so at most one is held.
                            rebuiltSurface?.release()
                            val surface = Surface(surfaceTexture)
                            rebuiltSurface = surface
                            rebuiltManager.player?.setSurface(surface)
                        }
                    }
                }
                listView.isPlayerDetached = false

                // 恢复播放
                if (episodes.isNotEmpty()) {
                    binding.auiVideoListView.setLastWatchPosition(currentIndex)
                    binding.auiVideoListView.updateEpisodeList(ArrayList(episodes))
                }
                binding.auiVideoListView.startPlayback()
                reportManager?.resumePlayback()
                // Reset here as well because the return skips the reset at the end of the method.
                wasPlaying = false
                return
            }
            binding.auiVideoListView.startPlayback()
            reportManager?.resumePlayback()
        }
        // Reset so that a later resume with no pause before it does not restart playback.
        wasPlaying = false
    }

    override fun initListener() {
        binding.ivSearch.setOnClickListenerWithDelay {
            SearchActivity.start(requireActivity(), null)
        }
        // 进入短剧详情：同一部短剧时把播放器转移给详情页继续播放
        binding.auiVideoListView.setOnCtaClickListener { dramaId ->
            val pm = binding.auiVideoListView.player
            // Captured before the player is detached, because detaching stops isPlaying from
            // reporting the true state.
            wasPlaying = pm?.isPlaying() == true

            val episode = currentEpisode
            var detachedPlayer: AliListPlayer? = null
            // The player is handed over only when the CTA's dramaId matches the current episode's
            // drama. Otherwise any unclaimed transfer state is stopped, released and cleared.
            if (episode?.dramaId?.toString() == dramaId) {
                val episodeSourceId = binding.auiVideoListView.currentSourceUuid
                // Priority: pendingEpisodeKey, then the episode id, then "".
                val currentEpisodeKey = pendingEpisodeKey ?: episode?.id?.toString() ?: ""
                pendingEpisodeKey = null

                // 从列表中脱离播放器
                val listView = binding.auiVideoListView
                val listPlayer = listView.player
                if (listPlayer != null) {
                    // The surface is cleared and the view is marked detached. The AliListPlayer is
                    // taken only from a manager that is not yet released, and the manager's
                    // reference is nulled so the list won't release or drive it.
                    listPlayer.player?.setSurface(null)
                    listView.isPlayerDetached = true
                    if (!listPlayer.released) {
                        val aliPlayer = listPlayer.player
                        if (aliPlayer != null) {
                            listPlayer.player = null
                            listPlayer.released = true
                            detachedPlayer = aliPlayer
                        }
                    }
                }

                // If nothing was detached, no new state is stored and any existing one stays as it
                // is.
                if (detachedPlayer != null) {
                    // 读取当前清晰度
                    val quality = SPUtils.getInstance().getString("key_video_quality", "")
                    val state = PlaybackStateHolder.TransferState(
                        player = detachedPlayer,
                        dramaId = dramaId,
                        currentEpisodeId = currentEpisodeKey,
                        currentEpisodeIndex = currentIndex,
                        playbackPositionMs = binding.auiVideoListView.getCurrentPositionMs(),
                        isPlaying = wasPlaying,
                        quality = quality,
                        currentSourceUuid = episodeSourceId,
                        episodeData = currentEpisode,
                        dramaData = currentDrama
                    )
                    // 释放之前未被接回的播放器
                    val oldState = PlaybackStateHolder.currentState
                    // Only one transfer state is held. An unclaimed one is stopped and released,
                    // errors are ignored so the hand-off goes on, and its frame bitmap is
                    // recycled.
                    if (oldState != null) {
                        val oldPlayer = oldState.player
                        try {
                            oldPlayer.stop()
                            oldPlayer.release()
                        } catch (e: Exception) {
                        }
                        oldState.frameBitmap?.recycle()
                    }
                    PlaybackStateHolder.currentState = state
                }
                reportManager?.pause()
            } else {
                val oldState = PlaybackStateHolder.currentState
                if (oldState != null) {
                    val oldPlayer = oldState.player
                    try {
                        oldPlayer.stop()
                        oldPlayer.release()
                    } catch (e: Exception) {
                    }
                    oldState.frameBitmap?.recycle()
                }
                PlaybackStateHolder.currentState = null
            }
            // The detail screen opens in both branches, with the transition animation switched
            // off.
            DramaDetailActivity.start(requireActivity(), dramaId)
            requireActivity().overridePendingTransition(0, 0)

        }
        binding.auiVideoListView.setShareListener(DramaPlayerListener(this))
    }

    override fun initObserve() {
        getViewModel().homeRecommendedList.observe(viewLifecycleOwner
        ) {
            it.parseData {
                onSuccess { data ->

                    if (!isLoadingMore) {
                        hideLoading()
                        binding.llErrorRetry.hideView()
                    }
                    nextCursor = data.nextCursor
                    hasMore = data.hasMore
                    val items = data.items
                    // An empty page shows a toast only on an initial load, and the flag is cleared
                    // so later loads are allowed.
                    if (items.isEmpty()) {
                        if (!isLoadingMore) {
                            ToastUtils.showShort("暂无推荐内容")
                        }
                        isLoadingMore = false
                        return@onSuccess
                    }
                    // Both lookup maps are filled before episodes are taken, so the adapter can
                    // show drama info for each new page.
                    items.forEach { drama ->
                        dramasById[drama.id.toString()] = drama
                        dramaMapByLongId[drama.id] = drama
                    }
                    val episodes = mutableListOf<RecommendedEpisode>()
                    // Only dramas with a recommendedEpisode become pages. Example: 30 dramas, 28
                    // of them with an episode, give 28 pages.
                    items.forEach { drama ->
                        val episode = drama.recommendedEpisode
                        if (episode != null) {
                            episodes.add(episode)
                        }
                    }
                    val episodeList = episodes.toMutableList()

                    if (isLoadingMore) {
                        // 追加数据：同步短剧映射到 adapter，并把新剧集追加到列表和播放器
                        binding.auiVideoListView.setDramaMap(dramaMapByLongId)
                        val listView = binding.auiVideoListView
                        val dataList = listView.dataList
                        // The new episodes go at the end of the view's data list, and the same
                        // list is resubmitted to the adapter.
                        dataList.addAll(dataList.size, episodeList)
                        listView.adapter?.submitList(listView.dataList)
                        val playerManager = listView.player
                        if (playerManager != null) {
                            // Example: with 30 existing episodes and 5 new ones, the new sources
                            // get fresh UUIDs under keys 30 to 34, and each URL is added to the
                            // player under its UUID.
                            val startIndex = playerManager.episodes.size
                            playerManager.episodes += episodeList
                            for (i in episodeList.indices) {
                                val uuid = UUID.randomUUID().toString()
                                playerManager.sourceIds.put(i + startIndex, uuid)
                                val url = AuiVideoListPlayer.getPlayUrl(episodeList[i])
                                playerManager.player?.addUrl(url, uuid)
                            }
                        }
                        loadedCount += episodeList.size
                        isLoadingMore = false
                    } else {
                        // 初始加载：同步短剧映射到 adapter
                        dramasById.clear()
                        items.forEach { drama ->
                            dramasById[drama.id.toString()] = drama
                        }
                        // 用 Long ID 映射初始化 adapter
                        binding.auiVideoListView.setDramaMap(dramaMapByLongId)
                        // first() cannot throw because an empty page returned earlier.
                        val drama = items.first()
                        currentDrama = drama
                        binding.auiVideoListView.setDramaInfo(drama)
                        binding.auiVideoListView.updateEpisodeList(episodeList)
                        loadedCount = episodeList.size
                    }

                    // Every successful page sets isVipUser to true and redraws the selected item.
                    binding.auiVideoListView.adapter?.let { newAdapter ->
                        newAdapter.isVipUser = true
                        newAdapter.notifyItemChanged(binding.auiVideoListView.selectedPosition)

                    }

                }
                // Unlike an empty item list, onEmpty shows its toast even while appending.
                onEmpty {
                    if (!isLoadingMore) {
                        hideLoading()
                        binding.llErrorRetry.hideView()
                    }
                    isLoadingMore = false
                    ToastUtils.showShort("暂无推荐内容")
                }
                // The loading state is always hidden. A failed append shows the message, or a
                // default, and resets the flag; a failed initial load shows the error view, whose
                // retry button requests again with nextCursor.
                onError { _, msg ->
                    hideLoading()

                    if (isLoadingMore) {
                        // 追加加载失败，显示 Toast 并允许下次重试
                        isLoadingMore = false
                        ToastUtils.showShort(msg.ifEmpty { "加载失败，请稍后重试" })
                    } else {
                        // 首次加载失败，显示错误视图
                        binding.llErrorRetry.setViewVisible(true)
                    }
                }
            }
        }
        // Favorite state and count come from the interaction status; on error the view's favorite
        // state is toggled.
        getViewModel().episodeInteractionStatus.observe(viewLifecycleOwner
        ) {
            it.parseData {
                onSuccess { data ->
                    binding.auiVideoListView.updateFavorite(data.favoriteCount,data.isFavorited)
                    // Posted on the event bus so other screens can update their favorite state.
                    LiveEventBus.get<EpisodeInteractionDTO>("dramaFavoriteChanged").post(data)
                }
                onError { _, _ ->
                    binding.auiVideoListView.toggleFavorite()
                }
            }
        }
        getViewModel().episodeInteraction.observe(viewLifecycleOwner
        ) {
            it.parseData {
                onSuccess { data ->
                    binding.auiVideoListView.updateLike(likePosition,data.likeCount,data.isLiked)
                    // Like updates target likePosition, and the result is posted on the event bus;
                    // on error the like at that position is toggled.
                    LiveEventBus.get<EpisodeInteractionDTO>("dramaLikedChanged").post(data)
                }
                onError { _, _ ->
                    binding.auiVideoListView.toggleLike(likePosition)
                }
            }
        }
        // 全量权限信息 → 更新到 adapter
        getViewModel().episodeAccessInfoMap.observe(viewLifecycleOwner
        ) {
            // A full permission map replaces the stored one.
            it.parseData {
                onSuccess { data ->
                    episodePermissions = data
                    binding.auiVideoListView.setEpisodePermissions(data)
                }
            }
        }
        // 单集权限：合并到当前集
        getViewModel().episodeAccessInfo.observe(viewLifecycleOwner
        ) {
            it.parseData {
                onSuccess { data ->
                    val epId = currentEpisode?.id?.toString() ?: return@onSuccess
                    // A single-episode result is stored under the current episode's id in a copy
                    // of the map. It is dropped if there is no current episode.
                    val updated = (episodePermissions ?: emptyMap()).toMutableMap()
                    updated[epId] = data
                    episodePermissions = updated
                    binding.auiVideoListView.setEpisodePermissions(updated)
                }
            }
        }
        LiveEventBus.get<Boolean>("drawerOpenState")
            .observe(viewLifecycleOwner
            ) { isDrawerOpen ->
                if (!isDrawerOpen) {
                    // Called only when the drawer reports that it has closed.
                    binding.auiVideoListView.savePlayPopup()
                }
            }

        /**
         * 进度改变监听
         */
        LiveEventBus.get<DramaProgressEvent>("dramaPlaybackProgress")
            .observe(viewLifecycleOwner
            ) { progress ->
                binding.auiVideoListView.changePlayRate(progress)
            }

        /**
         * 清晰度切换
         */
        LiveEventBus.get<String>("dramaQualityChanged")
            .observeSticky(viewLifecycleOwner) { quality ->
                binding.auiVideoListView.switchResolution(quality)
            }
    }

    /**
     * Requests the first page with no cursor. isLoadingMore is false, so the observer treats the
     * result as an initial load.
     */
    override fun initData() {
        getViewModel().getHomeRecommended()
    }

}
