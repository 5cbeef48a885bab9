package androidx.camera.core.imagecapture

import com.blankj.utilcode.util.ClipboardUtils
import com.belbedor.cgx.utils.showFragmentToast
import com.belbedor.cgx.ui.main.fragment.WebFragment

/**
 * Shared runnable; [a] selects which action runs on [b] and [c].
 */
class l_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Runnable {
    override fun run() {
        // Only code 2 has an action.
        when (a) {
            2 -> {
                val url = b as String
                val fragment = c as WebFragment
                // The text is copied before the toast is shown, so the message appears only after
                // copyText returns.
                ClipboardUtils.copyText(url)
                fragment.showFragmentToast("链接已粘贴到剪切板")
            }
        }
    }
}
