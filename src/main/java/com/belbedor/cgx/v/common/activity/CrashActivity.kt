/*
 * A screen shown after a crash. initParams reads the trace from the intent extra and initView puts
 * it in tvStackTrace, so initParams must run first. Each of the three buttons gets a listener
 * built with this activity.
 */
package com.belbedor.cgx.v.common.activity

import app.drama.ui.ActivityClickListener
import app.listener.ViewClickDispatcher
import com.belbedor.cgx.alivc.player.videolist.auivideostandradlist.VideoListClickListener
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.databinding.ActivityCrashBinding

/** Crash screen: restart, the stack trace (intent extra [EXTRA_STACK_TRACE]) in a side drawer, and sharing it. */
class CrashActivity : BaseActivity<ActivityCrashBinding>() {

    var stackTrace: String = ""

    override fun initParams() {
        // A missing extra gives an empty trace, never null.
        stackTrace = intent.getStringExtra(EXTRA_STACK_TRACE) ?: ""
    }

    override fun initView() {
        binding.tvStackTrace.text = stackTrace
    }

    override fun initListener() {
        binding.tvRestart.setOnClickListener(VideoListClickListener(1, this))
        binding.tvShowLog.setOnClickListener(ViewClickDispatcher(0, this))
        binding.tvShare.setOnClickListener(ActivityClickListener(1, this))
    }

    companion object {
        const val EXTRA_STACK_TRACE = "stack_trace"
    }
}
