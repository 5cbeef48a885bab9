/*
 * Builds the account security screen. It shows the bound phone number in masked form and offers
 * entry points to change the phone or cancel the account. The phone is read once, in initData,
 * from AppApplication.userInfo, so later changes there don't show until the screen is rebuilt.
 * Changing the phone goes through a confirm dialog that opens PhoneVerifyActivity.
 */
package com.belbedor.cgx.v.mine.activity

import android.content.Intent
import androidx.activity.viewModels
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.databinding.ActivityAccountSecurityBinding
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.utils.clickDelay
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

class AccountSecurityActivity : BaseTitleActivity<ActivityAccountSecurityBinding>(null) {
    private val mainViewModel: MainViewModel by viewModels()
    companion object {
        const val requestCode = 0
    }

    override fun initTitle() {
        super.initTitle()
        setToolbarTitle(getString(R.string.account_security_title))
        binding.includeToolbar.toolbar.setBackgroundResource(R.color.white)
    }

    override fun initData() {
        val phone = AppApplication.userInfo?.phone ?: ""
        // Numbers of 11 or more characters keep the first 3 and last 2, with a fixed six asterisks
        // between, for example "12345678901" becomes "123******01". A null or shorter value shows
        // the not-bound text.
        binding.tvPhoneNumber.text = if (phone.length >= 11) {
            phone.substring(0, 3) + "******" + phone.substring(phone.length - 2)
        } else {
            getString(R.string.account_phone_not_bound)
        }
    }

    override fun initListener() {
        binding.clPhoneBind.clickDelay {
            // The dialog has an empty body, no cancel listener (cancel only closes it) and a
            // visible cancel button. Only confirm moves on to verification.
            XPopup.Builder(this@AccountSecurityActivity).asConfirm(
                getString(R.string.change_phone_dialog_title),
                "",
                getString(R.string.change_phone_dialog_cancel),
                getString(R.string.change_phone_dialog_confirm),
                OnConfirmListener {
                    // Extras go under plain string keys, so renaming a key or the "change_phone"
                    // value must be matched in PhoneVerifyActivity.
                    val intent = Intent(this@AccountSecurityActivity, PhoneVerifyActivity::class.java).apply {
                        putExtra("extra_title", getString(R.string.phone_verify_title))
                        putExtra("extra_desc", getString(R.string.phone_verify_desc))
                        putExtra("extra_next_flow", "change_phone")
                    }
                    startActivity(intent)
                },
                null,
                false
            ).show()
        }
        binding.clCancelAccount.clickDelay { startActivity(Intent(this@AccountSecurityActivity, ApplyCancelAccountActivity::class.java)) }
    }

    override fun initObserve() {

    }
}
