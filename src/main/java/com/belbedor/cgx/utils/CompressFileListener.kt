/*
 * Takes a batch compression result, closes the loading indicator, and hands the callback either
 * the compressed paths or, on failure or a count mismatch, the original paths.
 */
package com.belbedor.cgx.utils

import com.belbedor.cgx.base.activity.BaseActivity

class CompressFileListener(
    private val activity: BaseActivity<*>,
    private val pathList: ArrayList<String>,
    private val callback: StringListCallback?
) : hy.f_2 {

    override fun a(isSuccess: Boolean, outfile: Array<String>?) {
        activity.dismissLoading()
        if (isSuccess && outfile != null && outfile.size == pathList.size) {
            // 压缩成功
            val list = ArrayList(outfile.toList())
            callback?.onStringsReady(list)
        } else
            callback?.onStringsReady(pathList)
    }
}
