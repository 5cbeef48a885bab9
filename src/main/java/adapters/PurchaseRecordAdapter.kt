/*
 * Binds purchase records into item_purchase_record rows: the product name, the payment time as
 * received (blank when null), and the amount prefixed with a ¥ sign.
 */
package adapters

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.MemberPurchaseRecordDTO

/**
 * 购买记录列表适配器
 */
class PurchaseRecordAdapter : BaseQuickAdapter<MemberPurchaseRecordDTO, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MemberPurchaseRecordDTO?) {
        item ?: return
        holder.setText(R.id.tv_product_name, item.productName)
        holder.setText(R.id.tv_pay_time, item.payTime ?: "")
        // The amount is interpolated through its toString, so no rounding or decimal formatting
        // happens here.
        holder.setText(R.id.tv_amount, "¥${item.amount}")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_purchase_record, parent)
    }
}
