/*
 * Shows the user's profile and membership state, lists membership price plans and takes the user
 * through buying one with Alipay. loadData fetches user info and prices, and the price observer
 * preselects the first plan into the selected fields that the confirm button reads. Confirm needs
 * the agreement toggle and a selected product code, then opens a payment dialog whose pay action
 * creates a pending order. That order's id is turned into an Alipay payment, which either is
 * already paid or runs the SDK on a background thread and hands its result to the main-thread
 * handler. paymentOrderNumber is shared by the payment observer and the handler: one stores it,
 * the other closes that payment on failure and clears it.
 */
package com.belbedor.cgx.v.mine.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.data.main.MemberPriceDTO
import com.belbedor.cgx.ui.main.activity.ActivityItemClickListener
import com.belbedor.cgx.databinding.ActivityVipCenterBinding
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.utils.loadAvatar
import com.belbedor.cgx.utils.setClickWithDelay
import com.belbedor.cgx.utils.showToast
import com.belbedor.cgx.v.mine.dialog.VipPaymentDialog
import ext.parseData
import com.gyf.immersionbar.ImmersionBar

/**
 * Screen that joins the view model's LiveData results into one purchase sequence, with loading
 * shown from the pay click until a payment outcome or error arrives.
 */
class VipCentreActivity : BaseTitleActivity<ActivityVipCenterBinding>() {

    private val viewModel: MainViewModel by viewModels()
    lateinit var adapter: PriceCardAdapter
    /**
     * Starts false and flips on each checkbox tap; the confirm handler refuses to open the payment
     * dialog while it is false.
     */
    private var agreed = false
    /**
     * These three stay empty until a price list arrives; an empty product code makes confirm do
     * nothing.
     */
    var selectedProductCode = ""
    var selectedPrice = ""
    var selectedPackageName = ""

    /**
     * Set from each payment creation result and cleared after the handler reports success or
     * failure, so a later failure cannot close a payment that has already been handled.
     */
    private var paymentOrderNumber: String? = null

    // Receives the Alipay SDK result posted from the payment thread
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only reacts to the tag that the payment thread puts on its message.
            if (msg.what == 10001) {
                dismissLoading()
                val result = msg.obj as Map<String?, String?>
                var resultStatus = ""
                for (key in result.keys) {
                    when {
                        TextUtils.equals(key, "resultStatus") -> {
                            // A null resultStatus value skips to the next key, leaving the status
                            // empty, which the check below treats as a failure.
                            resultStatus = result[key] ?: continue
                        }

                        TextUtils.equals(key, "result") -> {
                            result[key]
                        }

                        TextUtils.equals(key, "memo") -> {
                            result[key]
                        }
                    }
                }
                // "9000" is the only status handled as success; any other value, or a missing
                // status, goes to the failure branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    paymentOrderNumber = null
                    showToast(this@VipCentreActivity, getString(R.string.toast_pay_success))
                    reloadData()
                } else {
                    showToast(this@VipCentreActivity, getString(R.string.toast_pay_failed))
                    // The payment is closed only if one was recorded by the creation observer.
                    paymentOrderNumber?.let { viewModel.closePayment(it) }
                    paymentOrderNumber = null
                }
            }
        }
    }

    override fun initTitle() {
        super.initTitle()
        setTitleText(getString(R.string.vip_center_title))
        setRightText(getString(R.string.purchase_records_title), true)
    }

    override fun initView() {
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.includeToolbar.toolbar)
        adapter = PriceCardAdapter()
        binding.recycler.adapter = adapter

        // Builds the agreement line as the prefix text, then the link text inside book-title
        // marks, coloured and clickable.
        SpanUtils.with(binding.tvAgreement)
            .append(getString(R.string.vip_agreement_prefix))
            .append("《")
            .append(getString(R.string.vip_agreement_link))
            .setForegroundColor(getColor(R.color.main_color))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    VipAgreementSpan(this@VipCentreActivity).onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // ClickableSpan underlines its text by default; this keeps the link text
                    // without an underline.
                    ds.isUnderlineText = false
                }
            })
            .append("》")
            .create()
    }

    override fun initListener() {
        binding.ivAgreementCheckbox.setClickWithDelay {
            agreed = !agreed
            binding.ivAgreementCheckbox.isSelected = agreed
            // At half alpha the button still takes clicks; the agreed check in its click handler
            // is what actually blocks payment.
            binding.tvConfirm.alpha = if (agreed) 1f else 0.5f
        }

        binding.tvConfirm.setClickWithDelay {
            if (!agreed) {
                showToast(this, getString(R.string.vip_agreement_unchecked))
                return@setClickWithDelay
            }
            if (selectedProductCode.isEmpty()) return@setClickWithDelay

            val dialog = VipPaymentDialog(this)
            dialog.binding.apply {
                tvPackageName.text = selectedPackageName
                tvPackagePrice.text = selectedPrice
            }
            // The loading shown here is dismissed only by the order or payment observers, or by
            // the handler.
            dialog.onPayClick = {
                showDefaultLoading()
                viewModel.createPendingOrder(selectedProductCode)
            }
            dialog.show()
        }

        // Leaves exactly one item selected, the one at position. The full notify rebinds every
        // card so the old highlight clears. ActivityItemClickListener also takes the plan's code,
        // price and name for the order (selecting only highlighted the card).
        adapter.setOnItemClickListener(ActivityItemClickListener(this, 1) as BaseQuickAdapter.OnItemClickListener<MemberPriceDTO>)
    }

    override fun initObserve() {
        binding.apply {
            viewModel.memberPrices.observe(this@VipCentreActivity)
            { resp ->
                resp.parseData {
                    onSuccess = {
                        if (it.isNotEmpty()) {
                            val first = it[0]
                            // For example, a salePrice of 29.9 becomes "29.90", and a null price
                            // becomes "0".
                            val price = first.salePrice?.let { p -> "%.2f".format(p) } ?: "0"
                            selectedProductCode = first.productCode
                            selectedPrice = price
                            selectedPackageName = first.memberLevelDesc
                            // Marks the first plan before submitting so the highlighted card
                            // matches the selected fields; each successful load resets the choice
                            // to the first plan.
                            it[0].isSelect = true
                            tvConfirm.text = getString(R.string.vip_btn_activate, price)
                            adapter.submitList(it)
                        }
                    }
                    onError = { _, error ->
                        showToast(this@VipCentreActivity, error)
                    }
                }
            }

            viewModel.userInfo.observe(this@VipCentreActivity)
            { resp ->
                resp.parseData {
                    onSuccess = { info ->
                        ivAvatar.loadAvatar(info.avatar)
                        tvNickname.text = info.nickname
                        if (info.isMember && !info.memberEndTime.isNullOrEmpty()) {
                            tvVipSubtitle.text = getString(
                                R.string.vip_member_expires_format, info.memberEndTime
                            )
                            tvVipLevel.visibility = android.view.View.VISIBLE
                            // Falls back to the generic label when the level name is null.
                            tvVipLevel.text = info.movieLevelName ?: getString(R.string.vip_label)
                        } else {
                            tvVipSubtitle.text = getString(R.string.vip_not_member_subtitle)
                            tvVipLevel.visibility = android.view.View.GONE
                        }
                    }
                }
            }

            viewModel.pendingOrder.observe(this@VipCentreActivity)
            { resp ->
                resp.parseData {
                    onSuccess = { order ->
                        viewModel.createAlipayPayment(order.orderId)
                    }
                    onError = { _, error ->
                        dismissLoading()
                        showToast(this@VipCentreActivity, error)
                    }
                }
            }

            viewModel.createPaymentResult.observe(this@VipCentreActivity)
            { resp ->
                resp.parseData {
                    onSuccess = { result ->
                        paymentOrderNumber = result.paymentOrderNumber
                        if (result.paid) {
                            dismissLoading()
                            showToast(this@VipCentreActivity, getString(R.string.toast_pay_success))
                            reloadData()
                        } else {
                            val orderStr = result.orderString
                            if (!orderStr.isNullOrEmpty()) {
                                // payV2 blocks until the user leaves the Alipay flow, so it runs
                                // off the main thread, and the handler brings the result back onto
                                // the main looper.
                                Thread {
                                    val payTask = PayTask(this@VipCentreActivity)
                                    val payResult = payTask.payV2(orderStr, true)
                                    Message.obtain().apply {
                                        what = 10001
                                        obj = payResult
                                        handler.sendMessage(this)
                                    }
                                }.start()
                            } else {
                                // An empty order string cannot be handed to the SDK, so the
                                // purchase ends here with an error toast.
                                dismissLoading()
                                showToast(this@VipCentreActivity, "订单异常，请重试")
                            }
                        }
                    }
                    onError = { _, error ->
                        dismissLoading()
                        showToast(this@VipCentreActivity, error)
                    }
                }
            }

            // Any event on the "wxPay" bus key refreshes the profile and prices; the event's
            // payload is ignored.
            LiveEventBus.get<Any>("wxPay").observe(this@VipCentreActivity) { reloadData() }

            // These observers take no action on their values.
            viewModel.vipLevelInfo.observe(this@VipCentreActivity) {}
            viewModel.wxPayInfo.observe(this@VipCentreActivity) {}
            viewModel.paymentResult.observe(this@VipCentreActivity) {}
        }
    }

    /**
     * The right title button, labelled for purchase records, opens the records screen.
     */
    override fun doTvRightBtnClick(mRightBtn: android.view.View) {
        startActivity(Intent(this, PurchaseRecordsActivity::class.java))
    }

    override fun loadData() {
        viewModel.getUserInfo()
        viewModel.getMemberPrices()
    }

    /**
     * Run after a successful payment and on wxPay events, so the membership subtitle and the price
     * list show the new state.
     */
    fun reloadData() {
        viewModel.getMemberPrices()
        viewModel.getUserInfo()
    }

    /**
     * Binds each price plan to a card and marks it by its isSelect flag.
     */
    class PriceCardAdapter : BaseQuickAdapter<MemberPriceDTO, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_vip_card_price, parent)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MemberPriceDTO?) {
            if (item == null) return
            // Uses the same two-decimal formatting as the price observer, so the card and the
            // confirm button show the same text.
            val price = item.salePrice?.let { "%.2f".format(it) } ?: "0"
            with(holder) {
                val planName = getView<TextView>(R.id.tv_plan_name)
                val priceTv = getView<TextView>(R.id.tv_price)
                planName.text = item.memberLevelDesc
                priceTv.text = price

                val selected = item.isSelect
                // Both selected and unselected cases set the colour because views are recycled;
                // otherwise a reused card could keep an old highlight. The colour changes only
                // when the background is a GradientDrawable.
                itemView.isSelected = selected
                (itemView.background as? GradientDrawable)?.setColor(
                    if (selected) ContextCompat.getColor(context, R.color.mine_pill_selected_bg)
                    else ContextCompat.getColor(context, R.color.AFFF6F6F6)
                )
            }
        }
    }
}
