package com.belbedor.cgx.ui.main.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.permissionx.guolindev.request.g_2

/**
 * Activity 结果回调，按 caseIndex 选择要执行的处理。
 */
class ActivityResultHandler(
    val caseIndex: Int,
    val target: Any
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The result itself is ignored. caseIndex 0 needs a DramaDetailActivity target and any
        // other value needs a g_2, or the cast throws.
        when (caseIndex) {
            0 -> (target as DramaDetailActivity).dismissLoading()
            else -> g_2.a(target as g_2)
        }
    }
}
