/*
 * Runs the app's main screen: a three-page ViewPager2 that changes only through the bottom tab
 * bar, plus a left drawer driven by LeftDrawerController. Tab clicks, "showBottomTab" events and
 * startup all go through selectTab. selectTab restyles the bar and moves the pager, and the tabs
 * list ties each tab view to its page index. User info from both view models lands in
 * updateUserInfo, which caches it app-wide. An update check requested in afterInit arrives in
 * checkAppUpdate, which starts a download, and the back key is handled in a fixed priority order.
 */
package com.belbedor.cgx.ui.main.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.data.main.AppUpdateDTO
import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.databinding.ActivityMainBinding
import com.belbedor.cgx.m_vm.login.LoginViewModel
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.utils.ClickDelayUtils
import com.belbedor.cgx.utils.showToast
import com.belbedor.cgx.view.main.drawer.LeftDrawerController
import com.belbedor.cgx.ui.main.fragment.ComingSoonFragment
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment
import com.belbedor.cgx.ui.main.fragment.MineFragment
import com.belbedor.cgx.ui.main.fragment.TheaterFragment
import com.belbedor.cgx.ui.main.fragment.WebFragment
import ext.parseData

/**
 * 主页面：底部 Tab + ViewPager2 + 左侧抽屉
 */
class MainActivity : BaseActivity<ActivityMainBinding>(2) {

    /** 登录/注册 ViewModel */
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Not private: initView passes it to LeftDrawerController, and the edit-mode, select-all and
     * back-key logic all read its state.
     */
    val mainViewModel: MainViewModel by viewModels()

    /** 记录上次按返回键的时间（用于双击退出判断） */
    private var lastBackPressTime = 0L

    /** Tab 对应的索引：0=短剧, 1=剧场, 2=我的 */
    private val tabs = ArrayList<Triple<Int, View, View>>()

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: MainPagerAdapter

    companion object {
        /**
         * selectTab compares against this, so only page 0 gets the black bar and dark-background
         * text colors.
         */
        const val DEFAULT_TAB = 0
    }

    override fun initListener() {
        // Tab views map to adapter positions, not to their names: llDrama opens page 1
        // (TheaterFragment), llVideo page 0 (DramaPlayerFragment), llMy page 2 (MineFragment).
        ClickDelayUtils.setClickListenerWithDelay(binding.llDrama) {
            selectTab(1)
        }

        ClickDelayUtils.setClickListenerWithDelay(binding.llVideo) {
            selectTab(0)
        }

        ClickDelayUtils.setClickListenerWithDelay(binding.llMy) {
            selectTab(2)
        }
    }

    override fun initObserve() {
        // 登录/注册 VM 数据观察
        loginViewModel.userInfoResult.observe(this, ::updateUserInfo)
        // Both sources share one handler, so a login result and a startup fetch update the cached
        // user the same way.
        mainViewModel.userInfo.observe(this, ::updateUserInfo)

        // Fed by the request made in afterInit.
        mainViewModel.appUpdate.observe(this, ::checkAppUpdate)


        // 管理模式：隐藏 Tab 栏
        mainViewModel.editMode.observe(this) { isEdit ->
            binding.llTab.isVisible = !isEdit
        }

        //显隐TAB
        // Every poster sends a tab index (2 = mine from the drawer, 1 from the web page), never a Boolean.
        LiveEventBus.get<Int>("showBottomTab").observe(this, {
            // The payload is used as a page index as it stands.
            selectTab(it)
        })

        //打开左侧抽屉
        LiveEventBus.get<Any>("openLeftDrawer").observe(this, {
            // Any payload opens the drawer; only the event itself counts.
            binding.dlMainDrawer.openDrawer(GravityCompat.START)
        })

        //关闭左侧抽屉
        // DrawerStateListener posts true on every opening: closing then shut the drawer at once.
        LiveEventBus.get<Boolean>("drawerOpenState").observe(this, {
            // Only false acts here; a true value changes nothing.
            if (!it) binding.dlMainDrawer.closeDrawer(GravityCompat.START)
        })
    }

    override fun initView() {
        // Closes every other activity, so this screen is left as the only one.
        ActivityUtils.finishOtherActivities(MainActivity::class.java)

        // User info is fetched only when a non-empty token is stored, so a logged-out start skips
        // the request.
        if (!SPUtils.getInstance().getString("key_token").isNullOrEmpty()) {
            mainViewModel.getUserInfo()
        }

        // ViewPager2: 3 个页面，禁止手势滑动
        pagerAdapter = MainPagerAdapter(this)
        binding.viewPage.adapter = pagerAdapter
        binding.viewPage.isUserInputEnabled = false
        // A limit of 3 with 3 pages keeps every page's fragment alive once created, so switching
        // tabs does not rebuild them.
        binding.viewPage.offscreenPageLimit = 3

        binding.viewPage.registerOnPageChangeCallback(MainPageChangeCallback(this))
        // Each Triple holds page index, click container and label; selectTab matches on the first
        // element, so the order of this list does not matter.
        tabs.add(Triple(1, binding.llDrama, binding.tvDrama))
        tabs.add(Triple(0, binding.llVideo, binding.tvVideo))
        tabs.add(Triple(2, binding.llMy, binding.tvMy))
        // Called after the tabs list is filled, since selectTab styles only the entries present.
        selectTab(0)

        // Drawer 抽屉配置
        val drawerContent = binding.dlMainDrawer.getChildAt(0)
        // The listener gets the drawer layout's first child, which in a DrawerLayout is the main
        // content view.
        binding.dlMainDrawer.addDrawerListener(DrawerStateListener(drawerContent))


        val leftDrawer = binding.dlMainDrawer.findViewById<View>(R.id.left_drawer)
        LeftDrawerController(
            leftDrawer,
            mainViewModel,
            this
        ) {
            binding.dlMainDrawer.closeDrawer(GravityCompat.START)
        }
    }

    override fun afterInit() {
        // Sends the installed version code; the answer comes back through appUpdate to
        // checkAppUpdate.
        mainViewModel.getAppUpdate(AppUtils.getAppVersionCode())
    }

    /**
     * 物理返回键拦截：
     * — 管理模式 → 清除选择
     * — 全选 → 取消全选
     * — 侧滑栏打开 → 关闭侧滑栏
     * — 网页页面 → 交给网页后退
     * — 其他 → 双击退出
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Each handled step returns true. So one press clears the edit selection, the next clears
        // select-all, then one closes the drawer, then one goes back in the web page, and only
        // after that does a press count toward exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // 管理模式：第一次返回清除选择
            if (mainViewModel.editMode.value == true) {
                mainViewModel.clearSelection()
                return true
            }

            // 全选状态：第一次返回取消全选
            if (mainViewModel.selectAllChecked.value == true) {
                mainViewModel.selectAllChecked.value = false
                return true
            }

            // 侧滑栏打开：返回键关闭侧滑栏
            if (binding.dlMainDrawer.isDrawerOpen(GravityCompat.START)) {
                binding.dlMainDrawer.closeDrawer(GravityCompat.START)
                return true
            }
            // 网页里 → 返回键优先给网页
            val currentFragment = supportFragmentManager
                .findFragmentByTag("f${binding.viewPage.currentItem}")

            // FragmentStateAdapter tags its fragments "f" plus the item id, which defaults to the
            // position, so this looks up the current page's fragment.
            if (currentFragment is WebFragment) {
                // A null agentWeb, or a back() that returns false, falls through to the exit
                // check.
                if (currentFragment.isVisible && currentFragment.agentWeb?.back() == true) {
                    return true  // 网页已处理
                }
            }

            // 双击退出
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出程序")
                lastBackPressTime = System.currentTimeMillis()
                // Returns false without calling super, so this press is not passed to the default
                // key handling.
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * 选中底部 Tab
     */
    @SuppressLint("ResourceType")
    fun selectTab(index: Int) {
        // Example: index 0 gives a black bar and the dark selector; 1 or 2 give a white bar and
        // the white-background selector.
        val isDarkTheme = index == DEFAULT_TAB
        binding.llTab.setBackgroundColor(
            if (isDarkTheme) Color.BLACK else Color.WHITE
        )

        val colorStateRes = if (isDarkTheme) R.drawable.main_tab_text_color_selector
        else R.drawable.main_tab_text_color_white_bg_selector
        tabs.forEach {
            // Container and label are selected only for the matching tab; an index outside 0..2
            // leaves none selected.
            it.second.isSelected = index == it.first
            it.third.isSelected = index == it.first
            // 更新文字颜色
            (it.third as TextView).setTextColor(
                ContextCompat.getColorStateList(this, colorStateRes)
            )
        }
        binding.viewPage.setCurrentItem(index, false)
    }


    // ── 数据回调 ────────────────────────────────────────────
    override fun onResume() {
        super.onResume()
    }


    private fun updateUserInfo(result: BaseResp<AuthUserInfo>) {
        // The loading indicator is dismissed on success and on error alike.
        dismissLoading()
        result.parseData {
            onSuccess {
                AppApplication.userInfo = it
                // The id is also persisted to SPUtils, apart from the in-memory
                // AppApplication.userInfo.
                SPUtils.getInstance().put("key_userId", it.id)
            }
            onError { code, msg -> showToast(msg) }
        }
    }

    // 有新版本时交给 DownloadManager 下载
    private fun checkAppUpdate(result: BaseResp<AppUpdateDTO>) {
        result.parseData {
            onSuccess { updateInfo ->
                if (updateInfo.hasUpdate && !updateInfo.downloadUrl.isNullOrEmpty()) {
                    // No download starts unless the server reports an update with a non-empty URL,
                    // and there is no onError branch, so failed responses show nothing.
                    val manager =
                        DownloadManager.Builder(this@MainActivity).apkUrl(updateInfo.downloadUrl)
                            .apkName("chiguaxiong.apk").smallIcon(R.mipmap.ic_launcher)
                            .apkVersionCode(updateInfo.versionCode ?: 0)
                            .apkVersionName(updateInfo.versionName ?: "")
                            .apply {
                                val size = updateInfo.fileSize
                                if (size != null && size > 0L) {
                                    // Example: 5242880 bytes gives 5.0, so "5.0MB"; 524288 bytes
                                    // gives 0.5, so the KB branch prints 524288/1024 = "512KB"
                                    // using integer division.
                                    val mb = size / (1024.0 * 1024.0)
                                    val displaySize = if (mb >= 1.0) {
                                        "%.1fMB".format(mb)
                                    } else {
                                        "${size / 1024}KB"
                                    }
                                    apkSize(displaySize)
                                }
                            }.apply {
                                val content = updateInfo.content
                                if (!content.isNullOrEmpty()) {
                                    // Turns literal backslash-n sequences in the server text into
                                    // real line breaks.
                                    apkDescription(content.replace("\\n", "\n"))
                                }
                            }.forcedUpgrade(updateInfo.forceUpdate).build()
                    manager.download()
                }
            }
        }
    }


    /**
     * ViewPager2 适配器
     */
    class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Fixed at three pages, matching the indices held in tabs.
         */
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment = when (position) {
            1 -> TheaterFragment()
            0 -> DramaPlayerFragment()
            2 -> MineFragment()
            else -> ComingSoonFragment()
        }
    }
}
