/*
 * Runs a vertical episode player for one drama. It reads the drama id from the launching intent
 * and asks the view model for the episode list, the access maps, the playback URLs and the like
 * and favor results; each response goes to a parser or handler built with this activity. Page
 * selection in the list view leads to onEpisodeSelected, which sets the title, loads danmaku and
 * prefetches playback resources for the selected and next episodes. Reported playback positions
 * feed the danmaku clock and the report manager. When the screen finishes after reusing a cached
 * player, onPause hands the native player back to PlayerCache; otherwise onDestroy posts the last
 * position as a progress event.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerGlobalSettings
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.PlaybackEvent
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.PlayerCache
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.SwitchPlayerCallbackAdapter
import androidx.camera.camera2.internal.compat.workaround.a
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.data.main.DramaProgressEvent
import com.belbedor.cgx.data.main.EpisodeAccessInfoDTO
import com.belbedor.cgx.data.main.HomeRecommendedDrama
import com.belbedor.cgx.data.main.RecommendedEpisode
import com.belbedor.cgx.databinding.ActivityAuivideoStandardListBinding
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.viewmodel.drama.PlaybackReportManager
import com.belbedor.cgx.utils.VideoQualityUtils
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.ui.main.dialog.CommentInputPopup
import com.belbedor.cgx.ui.main.dialog.DramaInfoBottomSheet
import com.belbedor.cgx.ui.main.dialog.PlaybackSpeedDialog
import com.belbedor.cgx.ui.main.dialog.PlayerSettingPopup
import app.danmaku.DanmakuController
import com.gyf.immersionbar.ImmersionBar
import com.belbedor.cgx.v.main.activity.AccessInfoParser
import com.belbedor.cgx.v.main.activity.DanmakuManagerProvider
import com.belbedor.cgx.v.main.activity.DanmakuResultHandler
import com.belbedor.cgx.v.main.activity.DanmakuSender
import com.belbedor.cgx.v.main.activity.EpisodeInteractionResultHandler
import com.belbedor.cgx.v.main.activity.EpisodeListParser
import com.belbedor.cgx.v.main.activity.LikeParser
import com.belbedor.cgx.v.main.activity.ListScrollHandler
import com.belbedor.cgx.v.main.activity.PermissionsParser
import com.belbedor.cgx.v.main.activity.PlaybackUrlParser
import com.belbedor.cgx.v.main.activity.PlayerSettingsHandler
import com.belbedor.cgx.v.main.activity.SpeedSelectHandler
import com.belbedor.cgx.v.main.activity.loadDanmakusFromServer as fetchDanmakusFromServer
import ext.parseData
import response.handleResult

/**
 * Many fields below are public so the parser and handler classes that receive this activity can
 * reach them.
 */
class DramaDetailActivity : BaseActivity<ActivityAuivideoStandardListBinding>(3) {

    companion object {
        /**
         * Starting value for both currentEpisodeIndex and pendingIndex before any episode is
         * selected.
         */
        private const val DEFAULT_INDEX = 0

        // The screen's members in the call form the shared callback classes use.
        fun start(context: Context, dramaId: String) = Launcher.start(context, dramaId)
        fun getBinding(activity: DramaDetailActivity) = activity.binding
        fun showQualityDialog(activity: DramaDetailActivity) = activity.showQualityDialog()
        fun showDramaInfo(activity: DramaDetailActivity) = activity.showDramaInfo()
        fun onEpisodePageChanged(activity: DramaDetailActivity, index: Int, episode: RecommendedEpisode) =
            activity.onEpisodeSelected(index, episode)
    }

    /** 短剧详情页启动入口。 */
    object Launcher {
        /**
         * The id travels under extra_drama_id, the key initParams reads back.
         */
        fun start(context: Context, dramaId: String) {
            context.startActivity(
                Intent(context, DramaDetailActivity::class.java)
                    .putExtra("extra_drama_id", dramaId)
            )
        }
    }

    val viewModel: DramaViewModel by viewModels()
    var drama: HomeRecommendedDrama? = null
    var currentEpisode: RecommendedEpisode? = null

    /**
     * Position of the selected episode in the list. showDramaInfo highlights it and onPause stores
     * it in the cache entry.
     */
    private var currentEpisodeIndex: Int = DEFAULT_INDEX
    var pendingIndex: Int = DEFAULT_INDEX
    private var playbackReportManager: PlaybackReportManager? = null
    var danmakuController: DanmakuController? = null
    /**
     * Mirrors the selected episode's id and stays 0 until the first selection.
     */
    var episodeId: Long = 0L
    var playbackSpeed: Float = 1.0f
    /**
     * Read once when the activity is built, defaulting to true when the preference is absent.
     * onResume resyncs danmaku only while this is true.
     */
    var danmakuEnabled: Boolean = SPUtils.getInstance().getBoolean("key_danmaku_on", true)
    /**
     * Receives every reported position, alongside playbackPosition.
     */
    var savedPosition: Long = 0L
    /**
     * Captured in onPause before playback is paused. onResume reads it, and it is stored in the
     * cache entry.
     */
    private var wasPlaying: Boolean = false
    /** 當前播放位置 */
    private var playbackPosition: Long = 0L
    /**
     * Keyed by episode id as a string, so lookups use id.toString().
     */
    var accessInfoMap: Map<String, EpisodeAccessInfoDTO>? = null
    var dramaId: String = ""
    /** 是否有缓存的播放器需要复用 */
    private var hasCachedPlayer: Boolean = false
    /** 从缓存取出的播放器参数（用于 AUIVideoStandardListView 复用） */
    var cachedPlayer: PlayerCache.CachedPlayer? = null

    /** The danmaku requests go through their own manager. */
    val danmakuManager = lazy(DanmakuManagerProvider)
    /**
     * Each call builds a new handler bound to this activity.
     */
    internal fun loadDanmakusCallback() = DanmakuResultHandler(this)
    fun checkLogin() = ensureLoggedIn()
    /**
     * Another name for pendingIndex: reads and writes go to the same stored value.
     */
    var likePosition: Int
        get() = pendingIndex
        set(value) { pendingIndex = value }

    /**
     * A missing token reads as an empty string and counts as logged out. The login screen is
     * started without waiting for a result, so callers must treat false as a reason to stop.
     */
    fun ensureLoggedIn(): Boolean {
        val token = SPUtils.getInstance().getString("key_token", "")
        if (token.isEmpty()) {
            val intent = Intent(this, PhoneLoginActivity::class.java)
            startActivity(intent)
            return false
        }
        return true
    }

    override fun initParams() {
        // With no extra the id is empty; afterInit then skips the access map request because
        // toLongOrNull gives null.
        dramaId = intent.getStringExtra("extra_drama_id") ?: ""
    }

    override fun initObserve() {
        viewModel.dramaDetail.observe(this) {
            // Each emission goes through parseData with a fresh parser bound to this activity.
            parseData(it, EpisodeListParser(this))
        }
        viewModel.episodeAccessMap.observe(this) { resp ->
            parseData(resp, PermissionsParser(this))
        }
        viewModel.episodeAccess.observe(this) { resp -> parseData(resp, AccessInfoParser(this)) }
        viewModel.playbackResource.observe(this) { resp -> parseData(resp, PlaybackUrlParser(this)) }
        viewModel.likeInteraction.observe(this) { resp -> parseData(resp, LikeParser(this)) }
        viewModel.favorInteraction.observe(this) { resp -> parseData(resp, EpisodeInteractionResultHandler(this)) }
    }

    override fun initViews() {
        // 屏幕常亮，并处理状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val statusBar = ImmersionBar.with(this)
        statusBar.titleBar(binding.toolbar)
        statusBar.init()

        binding.ivBack.setOnClickListener { finish() }

        binding.tvTitle.setOnClickListener {
            showDramaInfo()
        }
        binding.djxDramaDetailSpeed.setOnClickListener {
            showSpeedDialog()
        }
        binding.icDramaDetailSet.setOnClickListener {
            showQualityDialog()
        }

        binding.auiVideoListView.setPageSelectListener { position, videoInfo ->
            onEpisodeSelected(position, videoInfo)
        }
        binding.auiVideoListView.setPermissionCheckListener(
            this::ensureLoggedIn
        )
        // An episode coming into view fetches its own access info (AccessInfoParser merges it).
        binding.auiVideoListView.setPermissionCheckListener(DramaDetailShareListener(this))
        binding.auiVideoListView.setFavorListener { source, isFavor ->
            SwitchPlayerCallbackAdapter(0, this).onFavorChanged(source, isFavor)
        }
        binding.auiVideoListView.setLikeListener { source, isLike, likeCount ->
            a(0, this).onLikeChanged(source, isLike, likeCount)
        }

        // The manager runs in lifecycleScope and sends each report through the view model.
        // onDestroy sets it to null, so later calls made with ?. do nothing.
        playbackReportManager = PlaybackReportManager(
            scope = lifecycleScope,
            reporter = { req -> viewModel.reportPlayback(req) },
        )
        binding.auiVideoListView.setPlaybackReportListener { event, episode, seriesId, totalDurationMs, positionMs ->
            // The played position feeds the danmaku clock, a sent danmaku's time and the progress
            // posted on close; the report manager follows the episode's start, pauses and end.
            playbackPosition = positionMs
            savedPosition = positionMs
            danmakuController?.syncTimeMs = positionMs
            // Other events only update the positions above.
            when (event) {
                PlaybackEvent.RENDERING_START -> playbackReportManager?.startPlayback(episode, seriesId, totalDurationMs)
                PlaybackEvent.PAUSED -> playbackReportManager?.pause()
                PlaybackEvent.RESUMED -> playbackReportManager?.resumePlayback()
                PlaybackEvent.COMPLETION -> playbackReportManager?.markCompleted()
                else -> {}
            }
        }
        binding.auiVideoListView.setPreloadCount(2)

        val diskCachePath ="${externalCacheDir?.path}/video/"// 本地缓存地址。
        // The whole block is skipped when the list view has no player wrapper. Inside it,
        // this.player is the wrapper's native player.
        binding.auiVideoListView.player?.run {
            val diskCacheSize: Int = 100 * 1024 //缓存大小。
            // 本地缓存配置。
            AliPlayerGlobalSettings.enableLocalCache(true, diskCacheSize,diskCachePath)
            // 在开始播放前，进行相应设置。
            val aliPlayer = this.player
            if (aliPlayer != null) {
                // Local cache is enabled globally above and also on this player's own config.
                val config = aliPlayer.config
                config.mEnableLocalCache = true // 是否开启本地缓存。
                aliPlayer.config = config
            }
        }

        // 弹幕：在列表视图自带的 DanmakuView 上初始化
        val danmakuView = binding.auiVideoListView.danmakuView ?: run {
            null
        }
        // Without a danmaku view the controller stays null, and every later use goes through ?.,
        // so danmaku features do nothing.
        if (danmakuView!=null){
            danmakuController =  DanmakuController(danmakuView)
        }

        // 弹幕发送：弹出弹幕输入框
        binding.auiVideoListView.setDanmakuSendListener {
            showCommentInput()
        }

        // 分享
        binding.auiVideoListView.setShareListener { source, shareWay ->
            DramaDetailShareListener(this).onShare(source, shareWay)
        }

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

        // 加载失败重试
        binding.tvErrorRetry.setOnClickListener {
            // A retry repeats only the detail request, not the access map request made in
            // afterInit.
            showLoading("")
            viewModel.loadDramaDetail(dramaId)
        }

        // ── 从缓存复用播放器，避免重复初始化 ──
        val cached = PlayerCache.cached
        // The slot is cleared right after it is read, so a later screen finds no entry until this
        // one stores its player again in onPause.
        PlayerCache.cached = null
        if (cached != null) {
            hasCachedPlayer = true
            cachedPlayer = cached
            val listView = binding.auiVideoListView
            // The list view's own player is released before applyPlayParams installs the cached
            // one.
            listView.player?.release()
            listView.applyPlayParams(cached)
            // 播放器视图尚未挂载时加回列表视图
            if (listView.playerView?.parent == null) {
                listView.addView(
                    listView.playerView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                listView.requestLayout()
            }
        }

    }

    override fun afterInit() {
        showLoading("")
        viewModel.loadDramaDetail(dramaId)
        // For example, "123" requests the map for 123, while "" or any non-numeric id skips it.
        dramaId.toLongOrNull()?.let { viewModel.loadEpisodeAccessMap(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        danmakuController?.apply {
            // Checking prepared means a second destroy path does not release the view again.
            if (prepared) {//只release一次，防止多次重复释放导致异常
                danmakuView.release()//在生命周期里进行正确的释放
                prepared = false
            }

            playing = false
            danmakuContext = null//在生命周期中释放
        }
        danmakuController = null
        // ── 未缓存播放器时，提交当前播放进度到全局事件（若播放时长 > 0） ──
        if (!hasCachedPlayer) {
            val eid = currentEpisode?.id ?: 0L
            val did = dramaId.toLongOrNull() ?: 0L
            // An access map entry for the episode wins. With no entry, the fallback is isFree !=
            // 0, which is also true when currentEpisode is null, but then eid is 0 and nothing is
            // posted.
            val canPlay = accessInfoMap?.get(eid.toString())?.canPlay
                ?: (currentEpisode?.isFree != 0)
            // All four must hold. For example, an empty dramaId gives did 0, so no event is
            // posted.
            if (canPlay && did > 0 && eid > 0 && playbackPosition > 0) {
                LiveEventBus.get<DramaProgressEvent>("dramaPlaybackProgress").post(
                    DramaProgressEvent(
                        dramaId = did,
                        episodeId = eid,
                        playTime = playbackPosition,
                    )
                )
            }
        }
        // Stopping and then dropping the manager makes any later reporting calls do nothing.
        playbackReportManager?.stopTracking()
        playbackReportManager = null
    }

    override fun onPause() {
        super.onPause()
        // 记录暂停前是否在播放
        wasPlaying = binding.auiVideoListView.player?.isPlaying() ?: false
        binding.auiVideoListView.pausePlayback()

        // ── 缓存以便返回 ──
        if (hasCachedPlayer && isFinishing) {
            val cachedSourceUuid = binding.auiVideoListView.currentSourceUuid
            val listView = binding.auiVideoListView
            val playerWrapper = listView.player
            var aliPlayer: AliListPlayer? = null
            if (playerWrapper != null) {
                // 从列表视图上摘下播放器
                playerWrapper.player?.setSurface(null)
                listView.playerDetached = true
                // The wrapper gives up its native player only if it is not already marked
                // released. Otherwise aliPlayer stays null and the else branch below clears
                // hasCachedPlayer.
                if (!playerWrapper.released) {
                    val detached = playerWrapper.player
                    if (detached != null) {
                        playerWrapper.player = null
                        playerWrapper.released = true
                        aliPlayer = detached
                    }
                }
            }
            if (aliPlayer != null) {
                val currentEpisodeId = currentEpisode?.id?.toString() ?: ""
                // This uses the same fallback as onDestroy. Only an episode that can be played is
                // cached; otherwise the player is stopped and released here.
                val canPlay = accessInfoMap?.get(currentEpisodeId)?.canPlay
                    ?: (currentEpisode?.isFree != 0)
                if (canPlay) {
                    val extracted = PlayerCache.CachedPlayer(
                        player = aliPlayer,
                        dramaId = dramaId,
                        currentEpisodeId = currentEpisodeId,
                        currentEpisodeIndex = currentEpisodeIndex,
                        savedPosition = playbackPosition,
                        wasPlaying = wasPlaying,
                        quality = SPUtils.getInstance().getString("key_video_quality", ""),
                        currentSourceUuid = cachedSourceUuid,
                        currentEpisode = currentEpisode,
                        drama = drama
                    )
                    // 销毁已有旧缓存：停止并释放播放器，回收帧 bitmap
                    val old = PlayerCache.cached
                    // PlayerCache holds one entry. Any older one is stopped, released and has its
                    // frame bitmap recycled. Exceptions from stop or release are swallowed so that
                    // recycling and replacement still happen.
                    if (old != null) {
                        try {
                            old.player.stop()
                            old.player.release()
                        } catch (e: Exception) {
                        }
                        old.frameBitmap?.recycle()
                    }
                    PlayerCache.cached = extracted
                } else {
                    aliPlayer.stop()
                    aliPlayer.release()
                    // With the flag cleared, onDestroy posts the progress event instead.
                    hasCachedPlayer = false
                }
            } else {
                hasCachedPlayer = false
            }
        }
        // Reporting pauses on every onPause, whichever cache branch ran.
        playbackReportManager?.pause()

        danmakuController?.apply {
            if (prepared) {
                danmakuView.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts only if it was playing when paused; on the first resume wasPlaying is
        // still false.
        if (wasPlaying) {
            binding.auiVideoListView.startPlayback()
            playbackReportManager?.resumePlayback()
        }
        if (danmakuEnabled && wasPlaying) {
            danmakuController?.syncPlayback()
        }
    }

    /** 选中剧集：更新标题、加载弹幕、预取当前集与下一集的播放资源。 */
    fun onEpisodeSelected(index: Int, videoInfo: RecommendedEpisode) {
        currentEpisodeIndex = index
        currentEpisode = videoInfo
        episodeId = videoInfo.id
        // Shows the episode number, for example 第3集 for episode 3.
        binding.tvTitle.text = "第${videoInfo.episodeNumber}集"
        loadDanmakusFromServer(videoInfo.id)
        // 预请求当前集与下一集
        if (binding.auiVideoListView.needsPlaybackResource(videoInfo)) {
            viewModel.loadPlaybackResource(videoInfo.id)
        }
        // 下一集
        val nextVideo = drama?.episodes?.getOrNull(index + 1)
        if (nextVideo != null) {
            if (binding.auiVideoListView.needsPlaybackResource(nextVideo)) {
                viewModel.loadPlaybackResource(nextVideo.id)
            }
        }

    }

    /** 拉取当前集弹幕并交给弹幕控制器。 */
    private fun loadDanmakusFromServer(id: Long) {
        // An id of 0 means there is no real episode, so nothing is fetched.
        if (id == 0L) return
        // The coroutine waits until the screen is resumed. The imported function is called through
        // its alias because this method has the same name.
        lifecycleScope.launchWhenResumed {
            fetchDanmakusFromServer(id)
        }
    }

    /** 播放速度选择。 */
    fun showSpeedDialog() {
        // The dialog opens on the current speed, and the chosen value goes to SpeedSelectHandler.
        val popup = PlaybackSpeedDialog(this, playbackSpeed)
        popup.onSpeedSelected = { selected ->
            SpeedSelectHandler(this).invoke(selected)
        }
        popup.show()
    }

    /** 画质选择：从当前集播放地址列表派生。 */
    fun showQualityDialog() {
        val episode = currentEpisode
        val playbackUrls = episode?.playbackUrls.orEmpty()
        // Empty resolutions are dropped; for example, 720p, "" and 1080p give 720p and 1080p. With
        // no episode the list is empty.
        val qualityLevels = if (episode == null) emptyList()
            else playbackUrls.map { it.resolution }.filter { it.isNotEmpty() }
        val currentQuality = SPUtils.getInstance().getString("key_video_quality", "")
        // The stored quality, which defaults to an empty string, and the available levels decide
        // the preselected option.
        val selectedQuality = VideoQualityUtils.selectQuality(currentQuality, qualityLevels)
        val popup = PlayerSettingPopup(this)
        popup.setQualityOptions(qualityLevels, selectedQuality)
        PlayerSettingsHandler(this, qualityLevels, selectedQuality).invoke(popup)
        popup.a_4 = he.f_2()
        popup.q()
    }

    /** 弹幕输入框。 */
    private fun showCommentInput() {
        val popup = CommentInputPopup(this)
        popup.setTitleText("发弹幕")
        popup.setHintText("说点什么，让弹幕飞一会儿～")
        // Limits a danmaku to 20 characters.
        popup.maxLength = 20
        popup.onSend = { text ->
            DanmakuSender(this).invoke(text)
        }
        popup.showPopup()
    }

    /** 剧集信息面板：传入当前选中集位置和权限信息。 */
    fun showDramaInfo() {
        // A null drama gives the sheet an empty list.
        val episodes = drama?.episodes ?: emptyList()
        DramaInfoBottomSheet().apply {
            dramaInfo = drama
            episodeList = episodes
            currentIndex = currentEpisodeIndex
            episodeAccessMap = accessInfoMap
            // A click in the sheet takes the same path as swiping to a page.
            // this@DramaDetailActivity is needed because inside apply, this is the sheet.
            onEpisodeClick = { index, episode -> onEpisodeSelected(index, episode) }
            onItemSelected = ListScrollHandler(this@DramaDetailActivity)
        }.show(supportFragmentManager, "DramaInfoBottomSheet")
    }
}
