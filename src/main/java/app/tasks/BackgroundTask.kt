package app.tasks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.WebView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import codec.Base64Codec
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.belbedor.cgx.v.common.activity.WebActivity
import io.sentry.cache.PersistingScopeObserver

class BackgroundTask : Runnable {
    @JvmField val kind: Int
    @JvmField val argument: Any
    @JvmField val payload: Any

    /**
     * This constructor always yields kind 3, which runs the else branch with payload as the
     * observer and argument as the string.
     */
    constructor(observer: PersistingScopeObserver, str: String) {
        this.kind = 3
        this.argument = str
        this.payload = observer
    }

    constructor(kind: Int, argument: Any, payload: Any) {
        this.kind = kind
        this.argument = argument
        this.payload = payload
    }

    override fun run() {
        when (this.kind) {
            0 -> FragmentStrictMode.b(this.argument as String, this.payload as Violation)
            1 -> {
                val str = this.argument as String
                val webActivity = this.payload as WebActivity
                val bitmap: Bitmap
                if (str.isEmpty()) {
                    // No image data: capture the page currently shown in the web view
                    val webView: WebView = webActivity.agentWeb?.b?.webView!!
                    bitmap = webView.drawToBitmap()
                } else {
                    // The string must be a data URL containing a comma; only the text after the
                    // first comma is Base64-decoded.
                    val decode: ByteArray = Base64Codec.decode(Base64Codec.DEFAULT, str.split(",")[1])
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                }
                // Saved as PNG whatever the source image format was.
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                ToastUtils.showShort("图片已保存到相册")
            }
            // Kind 2 expects the observer in argument and a map in payload, the reverse of kind
            // 3's order.
            2 -> PersistingScopeObserver.g(this.argument as PersistingScopeObserver, this.payload as Map<*, *>)
            else -> PersistingScopeObserver.c(this.payload as PersistingScopeObserver, this.argument as String)
        }
    }
}
