/*
 * Drives the "mine" screen: a header that changes with login state, a slide-in drawer, three list
 * tabs in a ViewPager2, a multi-select delete mode and a search mode with its own paged grid.
 * Click handlers do not change the layout themselves; they write to LiveData in the
 * activity-scoped MainViewModel (editMode, selectAllChecked, tabType, searchKeyword, the selection
 * sets), and the observers in initObserve rebuild the layout from those values. Login state is
 * read from the stored token in initView and again on every resume; updateHeaderState then shows
 * or hides the headers and content. Search results go through a Paging object whose page requests
 * call searchMyItems; the replies come back through the searchResult observer.
 */
package com.belbedor.cgx.ui.main.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.base.fragment.BaseVMFragment
import com.belbedor.cgx.data.main.MessageUnreadCount
import com.belbedor.cgx.data.main.UserBasicData
import com.belbedor.cgx.data.mine.InviteAttributionData
import com.belbedor.cgx.data.mine.MineDramaItem
import com.belbedor.cgx.data.mine.MyPageBatchRemoveResponse
import com.belbedor.cgx.data.mine.MySearchResponseDTO
import com.belbedor.cgx.databinding.FragmentMineBinding
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.utils.GridSpacingItemDecoration
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.utils.setOnClickListenerWithDelay
import com.belbedor.cgx.utils.setViewVisible
import com.belbedor.cgx.utils.showFragmentToast
import com.gyf.immersionbar.ImmersionBar
import com.belbedor.cgx.v.common.activity.PhotoPreviewActivity
import com.belbedor.cgx.view.login.activity.PhoneLoginActivity
import com.belbedor.cgx.v.mine.activity.EditUserInfoActivity
import com.belbedor.cgx.v.mine.activity.InviteFriendsActivity
import com.belbedor.cgx.v.mine.activity.MessageCenterActivity
import com.belbedor.cgx.v.mine.activity.SettingActivity
import com.belbedor.cgx.v.mine.activity.VipCentreActivity
import com.belbedor.cgx.v.mine.dialog.InputInviteCodeDialog
import com.belbedor.cgx.v.mine.fragment.MineSubTabFragment
import handler.ResponseCallback
import handler.ResponseHandler
import adapters.MineDramaAdapter

class MineFragment : BaseVMFragment<FragmentMineBinding, MainViewModel>() {

    /**
     * Index of the tab on show, 0 history, 1 favorites, 2 likes; it matches the pager position and
     * the extra_tab_type argument of each page, which findVisibleSubTab relies on.
     */
    private var currentTab = 0
    /**
     * Cached result of the token check; initView sets it and onResume refreshes it, and the
     * header, the menu icon and the invite/VIP rows branch on it.
     */
    private var loggedIn = false
    /**
     * Both lateinit fields are created in initView; initListener reads them, so initView has to
     * run before it or Kotlin throws an uninitialized-property error.
     */
    lateinit var searchAdapter: MineDramaAdapter
    lateinit var searchPaging: Paging<MineDramaItem>
    /**
     * Text sent as the query to searchMyItems, while viewModel.searchKeyword holds the scope
     * ("history", "favorite", "liked") despite its name.
     */
    var searchKeyword = ""

    /**
     * Scoped to the activity, so the sub-tab fragments share this instance and its state. The
     * JvmName keeps the generated getter from clashing on the JVM with the getViewModel() override
     * below.
     */
    @get:JvmName("mainViewModel")
    val viewModel: MainViewModel by activityViewModels()

    override fun getViewModel(): MainViewModel = viewModel

    private fun showToast(content: CharSequence) = showFragmentToast(content)

    /**
     * Only wires handlers; most of them change view-model state and leave the layout to the
     * observers in initObserve.
     */
    override fun initListener() {
        binding.apply {
            // 头像点击：大图预览
            ivAvatar.setOnClickListenerWithDelay {
                // Uses avatarUrl, then avatar, then an empty string, so the preview always gets a
                // one-item list opened at index 0.
                val avatar = AppApplication.userInfo?.avatarUrl
                    ?: AppApplication.userInfo?.avatar
                    ?: ""
                val images = arrayListOf(avatar)
                requireActivity().startActivity(
                    Intent(requireActivity(), PhotoPreviewActivity::class.java)
                        .putExtra("path", images)
                        .putExtra("index", 0)
                )
            }
            // 昵称点击：编辑用户信息（未登录跳转登录页）
            tvNickname.setOnClickListenerWithDelay {
                // Sends the user to login or profile editing depending on whether userInfo is
                // present, not on the loggedIn flag.
                if (AppApplication.userInfo != null) {
                    requireActivity().startActivity(Intent(requireActivity(), EditUserInfoActivity::class.java))
                } else {
                    PhoneLoginActivity.start(requireActivity())
                }
            }
            // 汉堡菜单 → 右侧滑入抽屉面板
            ivMenu.setOnClickListenerWithDelay {
                // The drawer cannot open during multi-select, and a second tap while the overlay
                // is showing does nothing.
                if (viewModel.editMode.value == true) return@setOnClickListenerWithDelay
                if (binding.flDrawerOverlay.visibility != View.VISIBLE) {
                    binding.flDrawerOverlay.setViewVisible(true)
                    // Moves the panel from one full width of itself to the right to its resting
                    // place over 300 ms, so it slides in from the right edge.
                    val slideIn = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                    ).apply { duration = 300 }
                    binding.llDrawerPanel.startAnimation(slideIn)
                }
            }
            // 登录注册按钮
            tvLoginBtn.setOnClickListenerWithDelay {
                PhoneLoginActivity.start(requireActivity())
            }
            // 邀请好友
            llInvite.setOnClickListenerWithDelay {
                // Unlike the nickname and message rows, this uses the token-based loggedIn flag.
                if (loggedIn) {
                    requireActivity().startActivity(Intent(requireActivity(), InviteFriendsActivity::class.java))
                } else {
                    PhoneLoginActivity.start(requireActivity())
                }
            }
            // 消息通知（未登录跳转登录页）
            llMessage.setOnClickListenerWithDelay {
                if (AppApplication.userInfo != null) {
                    requireActivity().startActivity(Intent(requireActivity(), MessageCenterActivity::class.java))
                } else {
                    PhoneLoginActivity.start(requireActivity())
                }
            }
            // Tab 切换：历史
            tvTabHistory.setOnClickListenerWithDelay {
                // Tab changes are blocked in edit mode, so the selection sets always belong to the
                // tab the edit started on.
                if (isEditing()) return@setOnClickListenerWithDelay
                selectTab(0)
            }
            // Tab 切换：收藏
            tvTabFavorites.setOnClickListenerWithDelay {
                if (isEditing()) return@setOnClickListenerWithDelay
                selectTab(1)
            }
            // Tab 切换：点赞
            tvTabLikes.setOnClickListenerWithDelay {
                if (isEditing()) return@setOnClickListenerWithDelay
                selectTab(2)
            }
            // 编辑按钮 → 进入编辑模式
            tvEdit.setOnClickListenerWithDelay {
                // Both selection sets are emptied before edit mode starts so that picks from an
                // earlier edit do not carry over into the count.
                viewModel.selectedHistoryIds.clear()
                viewModel.selectedLikedIds.clear()
                viewModel.selectedCount.value = 0
                viewModel.editMode.value = true
            }
            // 全选/取消/选中当前 Tab 全部
            tvSelectAll.setOnClickListenerWithDelay {
                // 已有选中项时清空选择
                if (viewModel.selectedHistoryIds.isNotEmpty() || viewModel.selectedLikedIds.isNotEmpty()) {
                    // The button toggles: any existing pick in either set clears everything, and
                    // only an empty selection leads to select-all.
                    viewModel.selectedHistoryIds.clear()
                    viewModel.selectedLikedIds.clear()
                    viewModel.selectedCount.value = 0
                    binding.tvSelectAll.text = "全选"
                } else {
                    // 从当前 Fragment 的 adapter 数据全选
                    val subTab = findVisibleSubTab()
                    if (subTab != null) {
                        val items = subTab.adapter.items
                        // On the likes tab items without an episodeId are dropped by mapNotNull,
                        // so 5 items with 2 null episode ids give a count of 3.
                        val allHistoryIds = items.map { it.dramaId }
                        val allEpisodeIds = items.mapNotNull { it.episodeId }
                        val tabType = viewModel.tabType.value
                        // The likes tab selects by episode id and the history and favorites tabs
                        // select by drama id, which matches the two sets deleteSelected works
                        // from.
                        if (tabType == 2) {
                            // 点赞 Tab：全选 episodeId
                            viewModel.selectedLikedIds.addAll(allEpisodeIds)
                            viewModel.selectedCount.value = viewModel.selectedLikedIds.size
                        } else {
                            viewModel.selectedHistoryIds.addAll(allHistoryIds)
                            viewModel.selectedCount.value = viewModel.selectedHistoryIds.size
                        }
                        binding.tvSelectAll.text = "取消全选"
                    }
                }
            }
            // 完成按钮/取消编辑
            tvEditDone.setOnClickListenerWithDelay { viewModel.clearSelection() }
            // 删除按钮
            llDeleteBar.setOnClickListenerWithDelay { viewModel.deleteSelected() }
            // The bar and its label both delete, so a tap on the text triggers the same action as
            // a tap on the bar.
            tvDeleteText.setOnClickListenerWithDelay { viewModel.deleteSelected() }

            // Drawer Overlay 关闭
            vOverlayBg.setOnClickListenerWithDelay {
                hideDrawer()
            }
            // Drawer VIP 开通
            llDrawerVip.setOnClickListenerWithDelay {
                hideDrawer()
                if (loggedIn) {
                    requireActivity().startActivity(Intent(requireActivity(), VipCentreActivity::class.java))
                } else {
                    PhoneLoginActivity.start(requireActivity())
                }
            }
            // Drawer 设置
            llDrawerSettings.setOnClickListenerWithDelay {
                hideDrawer()
                startActivity(Intent(requireActivity(), SettingActivity::class.java))
            }
            // Drawer 填写邀请码
            llDrawerFeedback.setOnClickListenerWithDelay {
                hideDrawer()
                // An empty code shows a toast and sends nothing; a non-empty code is bound, and
                // the inviteAttribution observer reports the result.
                InputInviteCodeDialog(requireActivity()).apply {
                    onConfirm = { code ->
                        if (code.isNotEmpty()) {
                            viewModel.bindInviteCode(code)
                        } else {
                            showToast("请输入邀请码")
                        }
                    }
                }.show()
            }
            // 搜索图标
            ivSearch.setOnClickListenerWithDelay {
                // Setting selectAllChecked to true switches the screen into search mode through
                // its observer, with the history scope preselected.
                if (isEditing()) return@setOnClickListenerWithDelay
                viewModel.selectAllChecked.value = true
                viewModel.searchKeyword.value = "history"
            }
            // Setting selectAllChecked back to false leaves search mode; its observer restores the
            // tabs and hides the keyboard.
            tvSearchCancel.setOnClickListenerWithDelay { viewModel.selectAllChecked.value = false }
            // The listener shows the result tabs and loads from the first page (page 0); searching page 1
            // here directly left the results hidden and skipped the first page.
            etSearchInput.setOnEditorActionListener(MineSearchEditorListener(this@MineFragment))
            // 搜索 Tab 切换
            tvSearchTabHistory.setOnClickListenerWithDelay { performSearch("history") }
            // Each scope tab stores its scope, highlights itself and reloads the results from the
            // first page.
            tvSearchTabFavorite.setOnClickListenerWithDelay { performSearch("favorite") }
            tvSearchTabLiked.setOnClickListenerWithDelay { performSearch("liked") }
            // 搜索结果 Paging
            searchPaging.listener = object : PageRangeCallback {
                // Paging calls this for every page it needs; the typed text and the current scope
                // go with it, and a missing scope falls back to "all".
                override fun onPageRange(page: Int, pageSize: Int) {
                    viewModel.searchMyItems(page, searchKeyword, viewModel.searchKeyword.value ?: "all", pageSize)
                }
            }
            // 搜索结果点击
            searchAdapter.setOnItemClickListener { adapter, _, position ->
                if (isEditing()) return@setOnItemClickListener
                // A position with no item is ignored.
                val item = adapter.getItem(position) ?: return@setOnItemClickListener
                // The drama is opened by its id: an episode id there named another drama.
                val targetId = item.dramaId
                // The drama id travels as dataObjs on a MainTarget with the PLAY task code, which
                // is then started from the host activity.
                MainTarget(taskCode = ForResult.PLAY).also {
                    it.dataObjs = targetId
                }.start(requireActivity())
            }
        }
    }

    /**
     * Returns the list fragment whose items select-all should use, or null when that page has not
     * been created yet.
     */
    private fun findVisibleSubTab(): MineSubTabFragment? {
        // All three pages stay attached, so the page is picked by the selected tab (the last one
        // added is the likes page whatever tab shows), and a history list by the selected pill.
        val pageFragment = childFragmentManager.fragments
            .filterIsInstance<MineTabPageFragment>()
            .firstOrNull { it.arguments?.getInt("extra_tab_type") == currentTab } ?: return null
        val subFragments = pageFragment.childFragmentManager.fragments.filterIsInstance<MineSubTabFragment>()
        // On the history page the pill filter chooses the list: with historyFilter 1 it is the
        // sub-tab created with extra_sub_tab 1. The other pages take their last child list.
        return if (pageFragment.arguments?.getInt("extra_tab_type") == 0) {
            subFragments.firstOrNull { it.arguments?.getInt("extra_sub_tab") == viewModel.historyFilter.value }
        } else {
            subFragments.lastOrNull()
        }
    }

    private fun isEditing(): Boolean = viewModel.editMode.value == true

    /**
     * The one place where the tab changes, used both by the tab labels and by the tabType
     * observer.
     */
    private fun selectTab(tab: Int) {
        // currentTab is set before viewModel.selectTab runs, so if that call moves tabType to the
        // same value, the tabType observer finds it equal to currentTab and does not call back in.
        if (currentTab == tab) return
        currentTab = tab
        viewModel.selectTab(tab)
        updateTabSelection()
        // Switches pages with a smooth scroll, the only way pages change since swiping is off.
        // Not while hidden (a drawer row): the history list, resumed mid-scroll, reset tabType to 0.
        binding.vpMainTab.setCurrentItem(tab, isResumed)
    }

    /**
     * The scope is stored before the refresh so that the page request made by refresh reads the
     * new value.
     */
    private fun performSearch(keyword: String) {
        viewModel.searchKeyword.value = keyword
        updateSearchTabs(keyword)
        searchPaging.refresh()
    }

    /**
     * Does nothing when the overlay is already gone.
     */
    private fun hideDrawer() {
        if (binding.flDrawerOverlay.visibility == View.VISIBLE) {
            val slideOut = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 200
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(a: Animation?) {}
                    override fun onAnimationEnd(a: Animation?) {
                        // The overlay stays visible for the 200 ms slide-out and is removed only
                        // once the panel has left the screen.
                        binding.flDrawerOverlay.visibility = View.GONE
                    }
                    override fun onAnimationRepeat(a: Animation?) {}
                })
            }
            binding.llDrawerPanel.startAnimation(slideOut)
        }
    }

    /**
     * Turns each view-model value into layout changes; all observers use this fragment as owner.
     */
    override fun initObserve() {
        super.initObserve()
        viewModel.userInfo.observe(this) { resp ->
            ResponseHandler.handle(resp, object : ResponseCallback<UserBasicData> {
                override fun onSuccess(data: UserBasicData) {
                    binding.apply {
                        val name = data.nickname ?: ""
                        // The nickname falls back to the phone number only when wxBinding is true;
                        // with no nickname and wxBinding false or null the label is empty.
                        val phone = (if (data.wxBinding == true) data.phone else null) ?: ""
                        tvNickname.text = name.ifEmpty { phone.ifEmpty { "" } }
                        val masked = (if (data.wxBinding == true) data.phone else null) ?: ""
                        tvPhone.text = masked
                        tvPhone.setViewVisible(masked.isNotEmpty())
                        ivVipBadge.setViewVisible(data.isVip == true)
                        // The header avatar and the drawer avatar load the same URL with the same
                        // placeholder and circle crop; a null URL becomes an empty string, which
                        // shows the error image.
                        Glide.with(requireActivity()).load(data.avatarUrl ?: "")
                            .placeholder(R.drawable.default_avatar_icon)
                            .error(R.drawable.default_avatar_icon)
                            .circleCrop()
                            .into(ivAvatar)
                        // 更新抽屉面板用户信息
                        drawerNickname.text = name.ifEmpty { phone.ifEmpty { "" } }
                        drawerPhone.text = phone
                        drawerPhone.setViewVisible(phone.isNotEmpty())
                        Glide.with(requireActivity()).load(data.avatarUrl ?: "")
                            .placeholder(R.drawable.default_avatar_icon)
                            .error(R.drawable.default_avatar_icon)
                            .circleCrop()
                            .into(ivDrawerAvatar)
                    }
                }
            })
        }
        // Entering edit mode turns the page white, hides the header, menu and notification card,
        // and moves the list to the top of the screen. Leaving it restores all of these.
        viewModel.editMode.observe(this) { isEdit ->
            if (isEdit) {
                binding.root.setBackgroundColor(resources.getColor(android.R.color.white, null))
                binding.ivMenu.hideView()
                binding.clLoggedInHeader.hideView()
                binding.clUnloggedHeader.hideView()
                binding.clNotificationCard.hideView()
                // The content area is tied to the top of the parent with no margin, so the list
                // takes the space of the hidden headers.
                binding.llContentArea.layoutParams = (binding.llContentArea.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = 0
                }
                // Top padding equal to the status bar height keeps the list below the status bar;
                // with no activity the padding is 0.
                val statusBarHeight = activity?.let { ImmersionBar.getStatusBarHeight(it) } ?: 0
                binding.llContentArea.setPadding(0, statusBarHeight, 0, 0)
                // The title bar drops in from one full height of itself above, and the delete bar
                // below rises from one height beneath, both over 250 ms.
                val slideDown = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
                ).apply { duration = 250 }
                binding.llEditTitleBar.setViewVisible(true)
                binding.llEditTitleBar.startAnimation(slideDown)
                binding.tvSelectedCount.setViewVisible(true)
                val slideUp = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
                ).apply { duration = 250 }
                binding.llDeleteBar.setViewVisible(true)
                binding.llDeleteBar.startAnimation(slideUp)
                binding.llTabBar.hideView()
                binding.vpMainTab.isUserInputEnabled = false
                // 更新编辑标题为当前 Tab 名（使用 historyFilter 区分子类型）
                val isHistory = viewModel.tabType.value == 0
                // The history tab is named by its filter and the other tabs by tabType: tabType 0
                // with historyFilter 2 gives "未看完", and tabType 1 gives "全部收藏".
                val tabName = if (!isHistory) {
                    when (viewModel.tabType.value) {
                        1 -> "全部收藏"
                        2 -> "全部点赞"
                        else -> "全部历史"
                    }
                } else when (viewModel.historyFilter.value) {
                    1 -> "已看完"
                    2 -> "未看完"
                    else -> "全部历史"
                }
                binding.tvEditTitle.text = tabName
                // 重置全选按钮文案
                binding.tvSelectAll.text = "全选"
            } else {
                // The content area goes back to sitting below the notification card with a dp_10
                // margin, which undoes the parent-top anchor set on entry.
                binding.root.setBackgroundResource(R.drawable.bg_mine)
                binding.llContentArea.layoutParams = (binding.llContentArea.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = R.id.cl_notification_card
                    topMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
                }
                binding.llContentArea.setPadding(0, 0, 0, 0)
                binding.ivMenu.setViewVisible(true)
                // The headers come back according to login state rather than both being shown.
                updateHeaderState()
                binding.clNotificationCard.setViewVisible(true)
                val slideDown = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
                ).apply { duration = 250 }
                binding.llTabBar.setViewVisible(true)
                binding.llTabBar.startAnimation(slideDown)
                binding.llEditTitleBar.hideView()
                binding.tvSelectedCount.hideView()
                binding.llDeleteBar.hideView()
                binding.vpMainTab.isUserInputEnabled = false
            }
        }
        // Updates the "selected" label whenever either the select-all button or a list changes the
        // count.
        viewModel.selectedCount.observe(this) {
            binding.tvSelectedCount.text = "已选择${it}个"
        }
        // The drawer's favourites and likes rows pick the tab through the view model.
        viewModel.tabType.observe(this) { if (it != null && it != currentTab) selectTab(it) }
        viewModel.batchRemoveResult.observe(this) { resp ->
            ResponseHandler.handle(resp, object : ResponseCallback<MyPageBatchRemoveResponse> {
                override fun onSuccess(data: MyPageBatchRemoveResponse) {
                    // The toast shows removedCount, or skippedCount when that is null, or 0 when
                    // both are null.
                    val removed = data.removedCount ?: data.skippedCount ?: 0
                    showToast("已删除 $removed 条数据")
                    // 清空选中缓存
                    viewModel.selectedHistoryIds.clear()
                    viewModel.selectedLikedIds.clear()
                    viewModel.selectedCount.value = 0
                    // The sets are cleared here first, and clearSelection is then called to end
                    // edit mode as well.
                    viewModel.clearSelection()
                    // 通知所有子 Fragment 刷新列表
                    // The list on show reloads itself (MineSubTabFragment observes this result too);
                    // reloading every list here moved tabType to the last one, so the shared page
                    // results skipped the list on show. Hidden lists reload when shown.
                }
            })
        }
        // selectAllChecked serves as the search-mode flag: true shows the search bar over the
        // header and hides the tabs, pager and edit bars.
        viewModel.selectAllChecked.observe(this) { isSearch ->
            if (isSearch) {
                binding.ivMenu.hideView()
                binding.clNotificationCard.hideView()
                binding.llContentArea.layoutParams = (binding.llContentArea.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = R.id.cl_logged_in_header
                    topMargin = 0
                }
                binding.llTabBar.hideView()
                binding.vpMainTab.hideView()
                binding.llEditTitleBar.hideView()
                binding.tvSelectedCount.hideView()
                binding.llDeleteBar.hideView()
                binding.llSearchBar.setViewVisible(true)
                binding.etSearchInput.requestFocus()
                // Each time search mode opens, the input is cleared and the hint is shown, while
                // the result list and scope tabs stay hidden until a search is made.
                binding.etSearchInput.setText("")
                binding.tvSearchHint.setViewVisible(true)
                binding.refreshSearch.hideView()
                binding.llSearchTabBar.hideView()
                // The keyboard is requested 200 ms later rather than at once, after the input has
                // been made visible and focused.
                binding.etSearchInput.postDelayed({
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.etSearchInput, InputMethodManager.SHOW_IMPLICIT)
                }, 200)
            } else {
                // The menu icon comes back only for a logged-in user, in line with
                // updateHeaderState.
                if (loggedIn) binding.ivMenu.setViewVisible(true)
                binding.clNotificationCard.setViewVisible(true)
                binding.llContentArea.layoutParams = (binding.llContentArea.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = R.id.cl_notification_card
                    topMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
                }
                binding.llSearchBar.hideView()
                binding.llSearchTabBar.hideView()
                binding.tvSearchHint.hideView()
                binding.refreshSearch.hideView()
                binding.vpMainTab.setViewVisible(true)
                binding.llTabBar.setViewVisible(true)
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden using the fragment view's window token.
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
        viewModel.searchResult.observe(this) { resp ->
            ResponseHandler.handle(resp, object : ResponseCallback<MySearchResponseDTO> {
                override fun onSuccess(data: MySearchResponseDTO) {
                    // A null list counts as an empty page. More pages are expected only when
                    // page.last is exactly false, so a missing page object ends paging.
                    val items = data.list ?: emptyList()
                    // The page is always handed to paging so its indicators stop. The no-data
                    // state, with no retry action, shows only when no results are loaded at all.
                    searchPaging.loadData(items, data.page?.last == false)
                    // This checks every result loaded so far, not only this page, so an empty
                    // later page keeps the earlier results on show.
                    if (searchAdapter.items.isEmpty()) {
                        binding.rvSearchResults.hideView()
                        binding.svNoData.setViewVisible(true)
                        binding.svNoData.bindData {
                            errorText = "暂无匹配内容"
                            retryListener = null
                        }
                    } else {
                        binding.svNoData.hideView()
                        binding.rvSearchResults.setViewVisible(true)
                    }
                }

                // After the default failure handling, both the pull-to-refresh indicator and the
                // load-more indicator are stopped so neither keeps spinning.
                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    binding.refreshSearch.finishRefresh()
                    binding.refreshSearch.finishLoadMore()
                }
            })
        }
        viewModel.unreadCount.observe(this) { resp ->
            ResponseHandler.handle(resp, object : ResponseCallback<MessageUnreadCount> {
                override fun onSuccess(data: MessageUnreadCount) {
                    val badge = binding.tvBadgeCount
                    val num = data.count ?: 0L
                    if (num > 0) {
                        badge.setViewVisible(true)
                        // The badge caps at two characters: a count of 12 shows "9+", 5 shows "5",
                        // and 0 or a null count hides it.
                        badge.text = if (num > 9) "9+" else num.toString()
                    } else {
                        badge.hideView()
                    }
                }
            })
        }
        viewModel.inviteAttribution.observe(this) { resp ->
            ResponseHandler.handle(resp, object : ResponseCallback<InviteAttributionData> {
                override fun onSuccess(data: InviteAttributionData) {
                    // Only success is reported here; failures go through the default
                    // ResponseCallback handling.
                    showToast("绑定成功")
                }
            })
        }
    }

    /**
     * Builds the pager and the search grid and sets the first header state before any observer
     * fires.
     */
    override fun initView(view: View) {
        // A missing or empty "key_token" entry means logged out.
        loggedIn = SPUtils.getInstance().getString("key_token")?.isNotEmpty() == true
        binding.vpMainTab.isUserInputEnabled = false
        // With a limit of 3 every page stays created, which is why findVisibleSubTab picks a page
        // by its tab argument.
        binding.vpMainTab.offscreenPageLimit = 3
        binding.vpMainTab.adapter = TabPagerAdapter(this)
        binding.vpMainTab.setCurrentItem(0, false)
        // The grid has three columns with 4 dp spacing, and each page is 21 items, that is seven
        // full rows.
        binding.rvSearchResults.layoutManager = QuickGridLayoutManager(requireContext(), 3)
        binding.rvSearchResults.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(4f), true))
        searchAdapter = MineDramaAdapter(0)
        searchPaging = Paging(searchAdapter, binding.rvSearchResults, binding.refreshSearch, lifecycle)
        searchPaging.pageSize = 21
        updateTabSelection()
        updateHeaderState()
    }

    /**
     * On the first resume, user info and the unread count are fetched only for a logged-in user.
     */
    override fun onFirstResume() {
        if (loggedIn) {
            viewModel.getUserInfo()
            viewModel.messageUnreadCount()
        }
    }

    /**
     * The token is read again on each resume so that logging in or out elsewhere updates the
     * header. A logged-in user gets user info and the unread count fetched again whether or not
     * the state changed.
     */
    override fun onResume() {
        super.onResume()
        val isLogin = SPUtils.getInstance().getString("key_token")?.isNotEmpty() == true
        if (isLogin != loggedIn) {
            loggedIn = isLogin
            updateHeaderState()
            if (loggedIn) {
                viewModel.getUserInfo()
                viewModel.messageUnreadCount()
            }
        } else if (loggedIn) {
            viewModel.getUserInfo()
            viewModel.messageUnreadCount()
        }
    }

    /**
     * Logged in shows the full header, icons, gold-styled card and the content area. Logged out
     * shows the login header, a plain white card and no content.
     */
    private fun updateHeaderState() {
        if (loggedIn) {
            binding.clLoggedInHeader.setViewVisible(true)
            binding.clUnloggedHeader.hideView()
            binding.ivMenu.setViewVisible(true)
            binding.ivInviteIcon.setViewVisible(true)
            binding.ivMsgIcon.setViewVisible(true)
            updateCardStyle(
                resources.getColor(R.color.mine_card_bg, null),
                resources.getColor(R.color.mine_card_border, null)
            )
            updateInviteColors(true)
            // 登录后显示内容区域
            binding.llContentArea.setViewVisible(true)
        } else {
            binding.clLoggedInHeader.hideView()
            binding.clUnloggedHeader.setViewVisible(true)
            binding.ivMenu.setViewVisible(false)
            binding.ivInviteIcon.hideView()
            binding.ivMsgIcon.hideView()
            updateCardStyle(
                resources.getColor(android.R.color.white, null),
                resources.getColor(android.R.color.white, null)
            )
            updateInviteColors(false)
            // 未登录隐藏内容区域
            binding.llContentArea.hideView()
        }
    }

    /**
     * Highlights only the label whose index equals currentTab.
     */
    private fun updateTabSelection() {
        binding.apply {
            tvTabHistory.isSelected = currentTab == 0
            tvTabFavorites.isSelected = currentTab == 1
            tvTabLikes.isSelected = currentTab == 2
        }
    }

    private fun updateCardStyle(bgColor: Int, borderColor: Int) {
        val shape = GradientDrawable().apply {
            setColor(bgColor)
            setStroke(1, borderColor)
            // The corner radius is 8 dp turned into pixels, so at density 3 it is 24 px; the
            // border is always 1 px.
            cornerRadius = 8f * resources.displayMetrics.density
        }
        binding.clNotificationCard.background = shape
    }

    /**
     * In gold mode titles and subtitles use the brown accent; otherwise titles are black and
     * subtitles gray, and the separator switches color to match.
     */
    private fun updateInviteColors(isGold: Boolean) {
        val accent = resources.getColor(if (isGold) R.color.mine_accent_brown else R.color.mine_unselected_gray, null)
        val black = resources.getColor(android.R.color.black, null)
        binding.tvInviteTitle.setTextColor(if (isGold) accent else black)
        binding.tvInviteSubtitle.setTextColor(accent)
        binding.tvMsgTitle.setTextColor(if (isGold) accent else black)
        binding.tvMsgSubtitle.setTextColor(accent)
        binding.vSeparator.setBackgroundColor(resources.getColor(
            if (isGold) R.color.mine_separator else R.color.mine_separator_gray, null
        ))
    }

    /**
     * Only an exact scope match is highlighted, so "all" or any other value leaves all three tabs
     * unselected and their counts gray.
     */
    fun updateSearchTabs(keyword: String) {
        binding.apply {
            tvSearchTabHistory.isSelected = keyword == "history"
            tvSearchTabFavorite.isSelected = keyword == "favorite"
            tvSearchTabLiked.isSelected = keyword == "liked"
            val gray = Color.parseColor("#989898")
            tvSearchCountHistory.setTextColor(if (keyword == "history") Color.BLACK else gray)
            tvSearchCountFavorite.setTextColor(if (keyword == "favorite") Color.BLACK else gray)
            tvSearchCountLiked.setTextColor(if (keyword == "liked") Color.BLACK else gray)
        }
    }

    /**
     * Tab 页面适配器
     */
    class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * The count is fixed at three pages, one for each tab index.
         */
        override fun getItemCount(): Int = 3

        /**
         * A new page is created for each position, with the position stored as extra_tab_type so
         * that page index, currentTab and tabType all share one numbering.
         */
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("extra_tab_type", position)
            val fragment = MineTabPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
