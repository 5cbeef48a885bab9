package com.belbedor.cgx.base.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.belbedor.cgx.R

/**
 * BaseActivity for pages with the shared toolbar (layout_toolbar included as includeToolbar): back
 * button, title and an optional right text button. A null barStyle takes the default style.
 */
abstract class BaseTitleActivity<DB : ViewDataBinding>(barStyle: Int? = DEFAULT_STYLE) :
    BaseActivity<DB>(barStyle ?: DEFAULT_STYLE) {

    override fun initParams() {
        readIntentArgs()
        readIntentExtras()
        initExtra()
        initTitleBar()
    }

    override fun initView() {
        initRecyclerView()
        initWeb()
        restoreDraft()
        showUserInfo()
        showVersion()
    }

    /** After the listeners: a page's paging listener must be set before its first load asks for a page. */
    override fun afterInit() {
        loadData()
        refreshList()
        loadUrl()
    }

    override fun initListener() {
        initListeners()
        bindListeners()
    }

    open fun readIntentArgs() {}
    open fun readIntentExtras() {}
    open fun initExtra() {}

    open fun initTitleBar() {
        initTitle()
    }

    /** Back goes to onLeaveRequested (closes the page unless a page asks first); the right text button goes to doTvRightBtnClick. */
    open fun initTitle() {
        findViewById<View>(R.id.public_iv_back)?.setOnClickListener { onLeaveRequested() }
        findViewById<View>(R.id.public_tv_right_btn)?.setOnClickListener { doTvRightBtnClick(it) }
    }

    open fun initRecyclerView() {}
    open fun initWeb() {}
    open fun restoreDraft() {}
    open fun showUserInfo() {}
    open fun showVersion() {}
    open fun loadData() {}
    open fun refreshList() {}
    open fun loadUrl() {}
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun doTvRightBtnClick(mRightBtn: View) {}
    open fun onLeaveRequested() = finish()

    fun setTitleText(text: CharSequence?) = setTitleText(this, text)

    fun setToolbarTitle(title: CharSequence?) = setTitleText(this, title)

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        setTitleText(this, title)
    }

    /** Shows the right text button; [enabled] false greys it out and ignores taps. */
    fun setRightText(text: CharSequence, enabled: Boolean) {
        findViewById<TextView>(R.id.public_tv_right_btn)?.apply {
            this.text = text
            visibility = View.VISIBLE
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.4f
        }
    }

    fun setRightBtnText(text: CharSequence, enabled: Boolean) = setRightText(text, enabled)

    fun setRightBtn(text: CharSequence, enabled: Boolean) = setRightText(text, enabled)

    fun showDefaultLoading() = showLoading()

    companion object {
        @JvmStatic
        fun setTitleText(activity: Activity, title: CharSequence?) {
            activity.findViewById<TextView>(R.id.public_tv_title)?.text = title
        }

        fun setToolbarTitle(activity: Activity, title: CharSequence?) = setTitleText(activity, title)

        fun showDefaultLoading(activity: BaseActivity<*>) = activity.showLoading()
    }
}
