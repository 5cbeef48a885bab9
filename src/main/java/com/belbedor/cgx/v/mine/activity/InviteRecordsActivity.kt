/*
 * Shows invited users as a paged list. Paging owns the adapter, RecyclerView and refresh layout,
 * and loadData starts it with refresh. Paging then reports the range it wants through its
 * listener, the view model loads that range, and the observer hands each page back to paging.
 * paging is lateinit, so initExtra must assign it before loadData or initListener touch it.
 */
package com.belbedor.cgx.v.mine.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.data.mine.InvitedUserItemDTO
import com.belbedor.cgx.databinding.ActivityInviteRecordsBinding
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.showToast
import com.belbedor.cgx.viewmodel.main.MainViewModel
import adapters.InvitedUserAdapter
import ext.parseData

/** * 邀请记录页面 */
class InviteRecordsActivity : BaseTitleActivity<ActivityInviteRecordsBinding>(0) {
    private val viewModel: MainViewModel by viewModels()
    private lateinit var paging: Paging<InvitedUserItemDTO>

    override fun initView() {
        super.initView()
        setToolbarTitle(this,"邀请记录")
    }

    override fun initExtra() {
        binding.rvInvitees.layoutManager = LinearLayoutManager(this)
        paging = Paging(
            InvitedUserAdapter(),
            binding.rvInvitees,
            binding.refreshLayout,
            lifecycle
        )
    }

    override fun loadData() {
        paging.refresh()
    }

    override fun initListener() {
        paging.listener = object : PageRangeCallback {
            override fun onPageRange(start: Int, end: Int) {
                // The range is passed to the view model exactly as Paging gives it, with no offset
                // arithmetic done here.
                viewModel.loadInvitees(start, end)
            }
        }
    }

    override fun initObserve() {
        // 邀请列表数据观察
        viewModel.invitedUserPage.observe(this) { response ->
            response.parseData {
                // !it.last tells paging whether another page exists, so the last page passes
                // false.
                onSuccess = {
                    paging.loadData(it.content, !it.last)
                }
                onError = { _, msg ->
                    showToast(msg)
                    paging.onLoadError()
                }
            }
        }
    }
}
