// Stand-in for AppUpdate (com.azhon.appupdate), which is not served: keeps the update's details; download() fetches nothing.
package com.azhon.appupdate.manager

import android.app.Activity

class DownloadManager private constructor(val builder: Builder) {
    class Builder(val activity: Activity) {
        var apkUrl: String? = null; private set
        var apkName = ""; private set
        var smallIcon = 0; private set
        var apkVersionCode = 0; private set
        var apkVersionName = ""; private set
        var apkSize = ""; private set
        var apkDescription = ""; private set
        var forcedUpgrade = false; private set

        fun apkUrl(url: String?) = apply { apkUrl = url }
        fun apkName(name: String) = apply { apkName = name }
        fun smallIcon(icon: Int) = apply { smallIcon = icon }
        fun apkVersionCode(code: Int) = apply { apkVersionCode = code }
        fun apkVersionName(name: String) = apply { apkVersionName = name }
        fun apkSize(size: String) = apply { apkSize = size }
        fun apkDescription(text: String) = apply { apkDescription = text }
        fun forcedUpgrade(forced: Boolean) = apply { forcedUpgrade = forced }
        fun build() = DownloadManager(this)
    }

    /** The update download is an outside service: nothing is fetched or installed; the offer is kept in [last]. */
    fun download() { last = this }

    companion object {
        /** The last update offered. */
        @JvmStatic var last: DownloadManager? = null
    }
}
