package androidx.camera.core.imagecapture

import com.blankj.utilcode.util.ClipboardUtils
import com.belbedor.cgx.utils.showFragmentToast
import com.belbedor.cgx.ui.main.fragment.WebFragment

/**
 * Shared runnable; [kind] selects which action runs on [argument] and [target].
 */
class CopyWebLinkAction(
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        // Only code 2 has an action.
        when (kind) {
            2 -> {
                val url = argument as String
                val fragment = target as WebFragment
                // The text is copied before the toast is shown, so the message appears only after
                // copyText returns.
                ClipboardUtils.copyText(url)
                fragment.showFragmentToast("链接已粘贴到剪切板")
            }
        }
    }
}
