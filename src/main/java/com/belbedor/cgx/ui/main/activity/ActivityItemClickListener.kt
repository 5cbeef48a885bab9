/*
 * Routes item clicks from two unrelated screens through one listener: kind selects the branch, and
 * the held activity is cast to that screen's type to reach its adapter and fields. The search
 * branch only reads an item and starts a detail page. The membership branch changes state: it
 * rewrites row flags, stores the chosen product on the screen, relabels the confirm button and
 * then redraws the list.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.data.main.MemberPriceDTO
import com.belbedor.cgx.data.main.PopularDrama
import com.belbedor.cgx.v.mine.activity.VipCentreActivity

/**
 * [kind] 0 opens a search result's detail page; any other value selects a
 * membership price in [VipCentreActivity].
 */
class ActivityItemClickListener(
    val activity: BaseActivity<*>,
    val kind: Int
) : BaseQuickAdapter.OnItemClickListener<Any> {

    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException unless the activity passed in matches kind,
                // so callers must pair 0 with a SearchActivity.
                val b = activity as SearchActivity
                val item = b.adapter.getItem(position) as PopularDrama?
                if (item != null) {
                    b.startActivity(
                        Intent(
                            b, DramaDetailActivity::class.java
                        ).putExtra("extra_drama_id", item.id.toString())
                    )
                }
            }
            else -> {
                val b = activity as VipCentreActivity
                // Each row's isSelect is rewritten so that only the clicked position ends up true,
                // which keeps the selection single.
                b.adapter.items.forEachIndexed { idx, item -> (item as MemberPriceDTO).isSelect = idx == position }
                val clickedItem = b.adapter.items[position] as MemberPriceDTO
                // For example, a salePrice of 19.9 becomes "19.90", and a null price becomes "0".
                val price = clickedItem.salePrice?.let { String.format("%.2f", it) } ?: "0"
                b.selectedProductCode = clickedItem.productCode
                b.selectedPrice = price
                b.selectedPackageName = clickedItem.memberLevelDesc
                b.binding.tvConfirm.text = b.getString(R.string.vip_btn_activate, price)
                // A full refresh is needed because the previously selected row changed too, not
                // only the clicked one.
                b.adapter.notifyDataSetChanged()
            }
        }
    }
}
