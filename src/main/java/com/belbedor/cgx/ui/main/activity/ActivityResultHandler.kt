package com.belbedor.cgx.ui.main.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Activity 结果回调，按 caseIndex 选择要执行的处理。
 */
class ActivityResultHandler(
    val caseIndex: Int,
    val target: Any
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The result itself is ignored. caseIndex 0 needs a DramaDetailActivity target, or the
        // cast throws. The other case called an internal of PermissionX (g_2.a) and is left out.
        when (caseIndex) {
            0 -> (target as DramaDetailActivity).dismissLoading()
        }
    }
}
