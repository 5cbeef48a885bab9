/*
 * Shows the user's messages as a paged list filtered by four tabs (all, SYSTEM, CONTENT, INTERACT)
 * and offers a mark-all-read action in the title bar. When Paging asks for a page range, the
 * listener calls viewModel.loadMessageList, and the messagePage observer passes each page's
 * content back into messagePaging. A tab click goes through selectTab, which stores the filter on
 * both the activity and the view model before refreshing the list. messagePaging and
 * messageAdapter are lateinit, so initRecyclerView must run before initListeners touches them.
 */
package com.belbedor.cgx.v.mine.activity

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.base.fragment.IndexedObserver
import com.belbedor.cgx.data.main.MessageItem
import com.belbedor.cgx.data.main.MessagePage
import com.belbedor.cgx.data.main.MessageUnreadCount
import com.belbedor.cgx.databinding.ActivityMessageCenterBinding
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.clickDelayWithCondition
import com.belbedor.cgx.utils.showToast
import com.belbedor.cgx.view.login.activity.FunctionObserver
import com.belbedor.cgx.ui.main.activity.CallbackObserver
import ext.parseData
import adapters.MessageAdapter

class MessageCenterActivity : BaseTitleActivity<ActivityMessageCenterBinding>(null) {

    companion object {
        const val INITIAL_PAGE = 0

        /**
         * Clicking the tab that is already active does nothing, so repeated taps cause no reload.
         * The view model's messageType is set before refresh(), so it already holds the new filter
         * when pages are requested again.
         */
        fun selectTab(activity: MessageCenterActivity, type: String?) {
            if (activity.messageType != type) {
                activity.messageType = type
                activity.viewModel.messageType.value = type
                activity.updateTabs(type)
                activity.messagePaging.refresh()
            }
        }
    }

    val viewModel: MainViewModel by viewModels()
    lateinit var messagePaging: Paging<MessageItem>
    lateinit var messageAdapter: MessageAdapter
    /**
     * Null stands for the all-messages tab, the same as the fallback in updateTabs.
     */
    var messageType: String? = null

    override fun initTitleBar() {
        super.initTitleBar()
        setTitle("我的消息")
        // This flag is later set from the unread count and cleared after a successful
        // mark-all-read.
        setRightText("全部已读", true)
        binding.includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    override fun initRecyclerView() {
        // 消息列表
        binding.rvMessages.layoutManager = LinearLayoutManager(this)
        messageAdapter = MessageAdapter()

        messagePaging = Paging(
            adapter = messageAdapter,
            recyclerView = binding.rvMessages,
            refreshLayout = binding.refreshLayout,
            lifecycle = lifecycle
        )
        // Pages follow the first request's size (20), so later pages neither repeat nor skip rows.
        messagePaging.pageSize = 20

        // Highlights the all-messages tab at start, matching the initial null messageType.
        updateTabs(null)
    }

    override fun initListeners() {
        // Tab点击
        binding.tvTabAll.clickDelayWithCondition {
            selectTab(this, null)
        }

        binding.tvTabSystem.clickDelayWithCondition {
            selectTab(this, "SYSTEM")
        }

        binding.tvTabComment.clickDelayWithCondition {
            selectTab(this, "CONTENT")
        }

        binding.tvTabLike.clickDelayWithCondition {
            selectTab(this, "INTERACT")
        }

        // 分页回调
        messagePaging.listener = object : PageRangeCallback {
            override fun onPageRange(page: Int, count: Int) {
                viewModel.loadMessageList(page, count)
            }
        }

        // 消息点击
        messageAdapter.setOnItemClickListener(MessageItemClickListener(this))
    }

    override fun initObserve() {
        // The unchecked cast assumes the LiveData only ever carries a BaseResp<MessagePage>. On
        // failure, onLoadError lets Paging leave its loading state.
        viewModel.messagePage.observe(this, FunctionObserver({ value ->
            @Suppress("UNCHECKED_CAST")
            (value as BaseResp<MessagePage>).parseData {
                success = { pageData ->
                    messagePaging.loadData(pageData.content, !pageData.last)
                }
                failure = { _, msg ->
                    showToast(msg)
                    messagePaging.onLoadError()
                }
            }
        }, 7))

        viewModel.markAllReadResult.observe(this, CallbackObserver({ resp: BaseResp<Any> ->
            resp.parseData {
                // The list is refreshed so that rows reload with their read state, and the button
                // is turned off because nothing is left unread.
                success = {
                    viewModel.onAllMessagesRead()
                    messagePaging.refresh()
                    setRightText("全部已读", false)
                }
                failure = { _, msg ->
                    showToast(msg)
                }
            }
        }, 9))

        viewModel.unreadCount.observe(this, IndexedObserver({ resp: BaseResp<MessageUnreadCount> ->
            resp.parseData {
                success = { data ->
                    setRightText("全部已读", data.unreadCount > 0)
                }
            }
        }, 7))
    }

    override fun loadData() {
        // Page numbers start at 0, and the 20 here matches pageSize, so the first page lines up
        // with the pages Paging requests later.
        viewModel.loadMessageList(0, 20)
    }

    override fun doTvRightBtnClick(mRightBtn: View) {
        viewModel.markAllMessagesRead()
    }

    /**
     * These are the same type strings that selectTab passes. Null selects the all tab, and an
     * unknown string leaves every tab unselected and gray.
     */
    fun updateTabs(selectedType: String?) {
        // 更新Tab样式
        val redColor = ContextCompat.getColor(this, R.color.mine_active_red)
        val grayColor = ContextCompat.getColor(this, R.color.A5C000000)

        binding.tvTabAll.isSelected = selectedType == null
        binding.tvTabSystem.isSelected = selectedType == "SYSTEM"
        binding.tvTabComment.isSelected = selectedType == "CONTENT"
        binding.tvTabLike.isSelected = selectedType == "INTERACT"

        binding.tvTabAll.setTextColor(if (selectedType == null) redColor else grayColor)
        binding.tvTabSystem.setTextColor(if (selectedType == "SYSTEM") redColor else grayColor)
        binding.tvTabComment.setTextColor(if (selectedType == "CONTENT") redColor else grayColor)
        binding.tvTabLike.setTextColor(if (selectedType == "INTERACT") redColor else grayColor)

        // 当前选中的Tab
        val indicatorTarget = when (selectedType) {
            "SYSTEM" -> binding.tvTabSystem
            "CONTENT" -> binding.tvTabComment
            "INTERACT" -> binding.tvTabLike
            else -> binding.tvTabAll
        }

    }
}
