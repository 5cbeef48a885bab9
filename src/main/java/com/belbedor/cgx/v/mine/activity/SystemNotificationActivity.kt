/*
 * Shows a paged list of system notifications backed by MainViewModel. Paging drives the
 * RecyclerView and the refresh layout, and it asks the view model for each page through its
 * listener. The view model's messagePage LiveData then feeds each result back into paging. Tapping
 * an unread item asks the view model to mark it read, and a successful mark-all-read result
 * triggers a refresh of the unread count. The first page is requested directly in afterInit rather
 * than through paging.
 */
package com.belbedor.cgx.v.mine.activity

import adapters.SystemNotificationAdapter
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.data.main.MessageItem
import com.belbedor.cgx.databinding.ActivitySystemNotificationBinding
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.showToast
import ext.parseData

class SystemNotificationActivity(
) : BaseTitleActivity<ActivitySystemNotificationBinding>(null) {

    val viewModel: MainViewModel by viewModels()

    lateinit var adapter: SystemNotificationAdapter

    private lateinit var paging: Paging<MessageItem>

    override fun initParams() {
        super.initParams()
        setToolbarTitle("系统通知")
        binding.includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    override fun initView() {
        // 初始化RecyclerView
        binding.rvNotifications.layoutManager = LinearLayoutManager(this)
        adapter = SystemNotificationAdapter()
        
        // 设置分页工具
        paging = Paging(adapter, binding.rvNotifications, binding.refreshLayout, lifecycle)
        // Pages follow the first request's size (20), so later pages neither repeat nor skip rows.
        paging.pageSize = 20
    }

    override fun initListener() {
        // The paging object is created in initView, so initView must run before this or the
        // lateinit access throws.
        paging.listener = PageRangeCallback { pageIndex, pageSize ->
            viewModel.loadMessageList(pageIndex, pageSize)
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { item ->
                if (!item.isRead) {
                    viewModel.markMessageRead(item.id)
                }
            }
        }
    }

    override fun initObserve() {
        viewModel.messagePage.observe(this) { resp ->
            resp.parseData {
                // More pages are expected only when last is exactly false, so either true or null
                // ends loading.
                onSuccess = { page ->
                    paging.loadData(page.content, page.last == false)
                }
                // The error message is shown to the user, and paging is told that the load failed.
                onError = { code, message ->
                    showToast(message)
                    paging.onLoadError()
                }
            }
        }

        viewModel.markAllReadResult.observe(this) { resp ->
            resp.parseData {
                onSuccess = {
                    viewModel.getMessageUnreadCount()
                }
            }
        }
    }

    override fun afterInit() {
        // The type is set before the first request, which asks for page 0 with 20 rows.
        viewModel.messageType.value = "SYSTEM"
        viewModel.loadMessageList(0, 20)
    }

    companion object {
        const val INDEX_KEY = 0
    }
}
