// Stand-in for AgentWeb's FileCompressor (com.just.agentweb.filechooser), which is not served: holds the registered engine
// (interface a); this stand-in has no file chooser that would call it.
package com.just.agentweb.filechooser

import android.net.Uri
import android.webkit.ValueCallback

object FileCompressor {
    fun interface a { fun a(uris: Array<Uri>?, callback: ValueCallback<Array<Uri>?>?) }

    private var engine: a? = null

    @JvmStatic fun getInstance() = this
    fun registerFileCompressEngine(e: a) { engine = e }
    fun unregisterFileCompressEngine(e: a) { if (engine === e) engine = null }
}
