// Stand-in for Alipay's PayTask (payment, an outside service that is not rebuilt). It replaces the PayTask of the
// served alipaysdk-android AAR (kept for its tscenter classes): payV2 answers unpaid (resultStatus 6001, the payer
// cancelled) unless a test's own call sets [answer].
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /** Alipay's result map for [orderInfo] (resultStatus 9000 is paid). */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> = answer(orderInfo)

    companion object {
        /** What payV2 answers for an order string: unpaid unless a test sets it. */
        @JvmStatic
        var answer: (String) -> Map<String, String> = { mapOf("resultStatus" to "6001") }
    }
}
