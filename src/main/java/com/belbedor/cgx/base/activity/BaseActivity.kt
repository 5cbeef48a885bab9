/*
 * Base screen that inflates its DataBinding from the subclass's type argument, applies an
 * ImmersionBar status bar style, and enforces a font scale kept in SPUtils under "key_font_scale".
 * onCreate runs in a fixed order: transition, bar style, loading dialog, preInit, binding, then
 * the hooks from initParams through initListener, and finally afterInit. The stored scale is
 * forced in three places. getResources and onConfigurationChanged override the configuration, and
 * onResume rescales text already on screen. The loading dialog is created in onCreate, toggled by
 * showLoading and dismissLoading, and closed on destroy.
 */
package com.belbedor.cgx.base.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.R
import com.belbedor.cgx.base.dialog.LoadingDialog
import com.belbedor.cgx.databinding.DialogLoadingBinding
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/**
 * BaseActivity
 * 统一处理状态栏样式、字体缩放、加载框和 DataBinding 绑定
 */
abstract class BaseActivity<DB : ViewDataBinding>(
    private val barStyle: Int = DEFAULT_STYLE
) : AppCompatActivity() {

    /** Pages that pass their binding's inflate: the binding class comes from the type argument either way. */
    constructor(@Suppress("UNUSED_PARAMETER") inflate: (LayoutInflater) -> DB) : this(DEFAULT_STYLE)

    /**
     * Assigned only by setupBinding, and only when the direct superclass is parameterized; reading
     * it otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: DB

    /** The same binding under the names the screens use: `binding` in Kotlin, `getBinding()` in both. */
    @get:JvmName("binding")
    val binding: DB get() = dataBinding
    fun getBinding(): DB = dataBinding

    /**
     * Null before onCreate, so the safe calls in showLoading and dismissLoading do nothing until
     * then.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Holds the scale the current text sizes reflect; onResume compares against it and then
     * replaces it.
     */
    private var currentFontScale: Float = 1.0f

    override fun getResources(): Resources {
        val resources = super.getResources()
        // The preference is read on every call, so the resources returned carry the stored scale
        // rather than the system one; the configuration is written only when the two differ.
        val savedFontScale = SPUtils.getInstance().getFloat("key_font_scale", 1f)
        // 只在字体缩放确实变化时才更新 Configuration
        if (resources != null && resources.configuration.fontScale != savedFontScale) {
            val configuration = resources.configuration
            configuration.fontScale = savedFontScale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Entry slides in from the left; finish plays the matching right-hand pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)

        // 1. 应用状态栏样式
        setStatusBarStyle(barStyle)

        // 2. 初始化加载对话框
        loadingDialog = LoadingDialog(this)

        // 3. 预处理
        preInit()

        // 4. 绑定视图
        currentFontScale = SPUtils.getInstance().getFloat("key_font_scale", 1f)
        setupBinding()

        // 初始化
        initParams()
        // Both initView and initViews are called, in this order, so a subclass may override
        // either.
        initView()
        initViews()
        initObserve()
        initData()
        initListener()

        afterInit()
    }

    override fun onResume() {
        super.onResume()
        // 字体缩放设置变化时，按比例缩放已有 View 的文字
        val fontScale = SPUtils.getInstance().getFloat("key_font_scale", 1f)
        // The ratio rescales text already laid out under the old scale. Going from 1.2 to 1.5
        // multiplies each size by 1.25, so 30px becomes 37.5px. The last recorded scale starts as
        // the scale the views were inflated under.
        if (fontScale != currentFontScale) {
            scaleTextSize(window.decorView, fontScale / currentFontScale)
        }
        currentFontScale = fontScale
        // Updating the configuration as well means views inflated after resume already use the new
        // scale and need no rescaling.
        if (resources.configuration.fontScale != fontScale) {
            resources.configuration.fontScale = fontScale
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a loading dialog still showing when the activity is destroyed.
        dismissLoading()
    }

    /**
     * 状态栏切换实现
     */
    fun setStatusBarStyle(style: Int) {
        // 先重置状态栏配置
        val resetBar = ImmersionBar.with(this)
        // Resetting first clears options left by an earlier style, since this method is public and
        // may be called again after onCreate.
        resetBar.reset()
        resetBar.init()

        // Styles 0 and 1 keep content below the bar via fitsSystemWindows, 2 and 3 are transparent
        // and let content draw under it, and 4 is white without fitting. Any other value leaves
        // only the reset bar.
        when (style) {
            0 -> {
                val bar = ImmersionBar.with(this)
                bar.statusBarColor(android.R.color.white)
                // Where dark status bar text is not supported, the bar is darkened by 0.2 instead.
                bar.statusBarDarkFont(true, 0.2f)
                bar.fitsSystemWindows(true)
                bar.init()
            }
            1 -> {
                val bar = ImmersionBar.with(this)
                bar.statusBarColor(android.R.color.black)
                bar.statusBarDarkFont(false)
                bar.fitsSystemWindows(true)
                bar.init()
            }
            2 -> {
                val bar = ImmersionBar.with(this)
                bar.statusBarColor(android.R.color.transparent)
                bar.statusBarDarkFont(true, 0.2f)
                bar.init()
            }
            3 -> {
                val bar = ImmersionBar.with(this)
                bar.statusBarColor(android.R.color.transparent)
                bar.statusBarDarkFont(false)
                bar.init()
            }
            4 -> {
                val bar = ImmersionBar.with(this)
                bar.statusBarColor(android.R.color.white)
                bar.statusBarDarkFont(true, 0.2f)
                bar.init()
            }
        }

        // 导航栏统一使用白色
        val navigationBar = ImmersionBar.with(this)
        // The navigation bar is white whatever the status bar style.
        navigationBar.navigationBarColorInt(ContextCompat.getColor(this, android.R.color.white))
        navigationBar.init()
    }

    /**
     * 适配缩放
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val savedScale = SPUtils.getInstance().getFloat("key_font_scale", 1f)
        // The incoming scale is replaced before super sees it, so a system font size change does
        // not take effect here.
        if (newConfig.fontScale != savedScale) {
            newConfig.fontScale = savedScale
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        super.onConfigurationChanged(newConfig)

    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    // --- Loading 逻辑 ---

    fun showLoading(message: String = "") {
        // A call while the dialog is already showing does nothing, so its message is not updated;
        // an empty message shows the dialog's existing text.
        if (loadingDialog?.isShowing == false) {
            if (message.isEmpty()) {
                loadingDialog?.show()
            } else {
                loadingDialog?.let {
                    if (!it.isShowing) {
                        it.show()
                    }
                    (it.dataBinding as DialogLoadingBinding).tvLoading.text = message
                }
            }
        }
    }

    fun dismissLoading() {
        // Evaluates to false when the dialog is null, which skips dismissal.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * 实例化绑定类对象
     */
    @Suppress("UNCHECKED_CAST")
    private fun setupBinding() {
        // 1. 获取第一个泛型类型
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Takes the first type argument of the direct superclass, so the concrete screen must
            // extend BaseActivity<SomeBinding> itself. The generated binding's static
            // inflate(LayoutInflater) is then invoked with a null receiver.
            val vbClass = type.actualTypeArguments[0] as Class<DB>
            // 2. 执行 inflate(LayoutInflater)
            val method = vbClass.getMethod("inflate", LayoutInflater::class.java)
            dataBinding = method.invoke(null, layoutInflater) as DB

            // 3. 自动挂载
            setContentView(dataBinding.root)
            // Lets LiveData expressions in the layout follow this activity's lifecycle.
            dataBinding.lifecycleOwner = this
        }
    }

    /**
     * 预处理。在绑定视图前调用，一般情况下在此方法内初始化与Theme、页面跳转动画相关的内容
     */
    open fun preInit() {}

    /**
     * 导入参数
     */
    open fun initParams() {}

    /**
     * 初始化View对象。
     */
    open fun initView() {}

    open fun initViews() {}

    /**
     * 初始化数据内容，包括从Intent等外部传入的数据处理
     */
    open fun initData() {}

    /** LiveData observers, registered after the views and before initData. */
    open fun initObserve() {}

    /**
     * 初始化监听器。
     */
    open fun initListener() {}

    /**
     * 后处理。在onCreate最末调用，一般情况下在此方法内初始化核心数据、配置View相关内容
     */
    open fun afterInit() {}

    companion object {
        /**
         * Style 0 is a white status bar with dark text that fits system windows.
         */
        const val DEFAULT_STYLE = 0

        /** 缩放生效的方法：手动处理 View 树 */
        fun scaleTextSize(view: View, scale: Float) {
            // Walks the whole tree depth first. A 20px TextView scaled by 1.25 becomes 25px, set
            // in pixels so the current scale is not applied twice.
            if (view is TextView) {
                // getTextSize 返回的是像素值
                val textSize = view.textSize
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale)
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    scaleTextSize(view.getChildAt(i), scale)
                }
            }
        }
    }

}
