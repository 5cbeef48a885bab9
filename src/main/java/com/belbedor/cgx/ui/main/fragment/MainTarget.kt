package com.belbedor.cgx.ui.main.fragment

import android.app.Activity
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity

/** Task codes a [MainTarget] runs. */
object ForResult {
    const val PLAY = 1
}

/** Opens the screen for [taskCode] with [dataObjs]: PLAY plays the drama whose id dataObjs holds. */
class MainTarget(val taskCode: Int) {
    var dataObjs: Any? = null

    fun start(activity: Activity) {
        if (taskCode == ForResult.PLAY && dataObjs != null) {
            DramaDetailActivity.Launcher.start(activity, dataObjs.toString())
        }
    }
}
