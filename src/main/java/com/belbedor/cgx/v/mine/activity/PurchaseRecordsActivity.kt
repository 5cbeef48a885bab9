/*
 * Shows the member's purchase records in a paged list. initView builds a Paging helper over the
 * adapter, RecyclerView and refresh layout. initListener routes each page request from paging to
 * the view model's loadPurchaseRecords, and initData feeds every observed purchaseRecordPage
 * result back into paging, either as a page of content or as a failed load.
 */
package com.belbedor.cgx.v.mine.activity

import adapters.PurchaseRecordAdapter
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.data.main.MemberPurchaseRecordDTO
import com.belbedor.cgx.databinding.ActivityPurchaseRecordsBinding
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.showToast
import ext.parseData

class PurchaseRecordsActivity : BaseTitleActivity<ActivityPurchaseRecordsBinding>() {
    companion object {
        const val firstPage = 0
    }

    private val viewModel: MainViewModel by viewModels()
    /**
     * Assigned in initView, while initListener and afterInit read it, so both must run after
     * initView or the lateinit access throws.
     */
    lateinit var paging: Paging<MemberPurchaseRecordDTO>

    override fun initListener() {
        paging.listener =
            object : PageRangeCallback {
                override fun onPageRange(
                    page: Int,
                    size: Int,
                ) {
                    // Page and size come straight from paging; the result is not returned here but
                    // arrives later through purchaseRecordPage.
                    viewModel.loadPurchaseRecords(pageIndex = page, pageSize = size)
                }
            }
    }

    override fun initData() {
        viewModel.purchaseRecordPage.observe(this) { result ->
            result.parseData {
                // A page flagged last means nothing follows: last=true gives isHasMore=false, and
                // last=false lets paging request the next page.
                onSuccess = {
                    val isHasMore = !it.last
                    paging.loadData(it.content, isHasMore)
                }

                // The error code is ignored; the message is toasted and paging is told the load
                // failed.
                onError = { _, msg ->
                    showToast(msg)
                    paging.onLoadError()
                }
            }
        }
    }

    override fun initParams() {
        super.initParams()

        setTitle(getString(R.string.purchase_records_title))
    }

    override fun initView() {
        binding.rvRecords.layoutManager = LinearLayoutManager(this)

        val adapter = PurchaseRecordAdapter()

        paging =
            Paging(
                adapter = adapter,
                recyclerView = binding.rvRecords,
                refreshLayout = binding.refreshLayout,
                lifecycle = lifecycle,
            )
    }

    override fun afterInit() {
        paging.refresh()
    }
}
