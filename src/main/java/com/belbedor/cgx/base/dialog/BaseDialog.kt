/*
 * Base for dialogs that inflate their data binding by reflection and act as their own
 * LifecycleOwner, so LiveData bound in the layout follows the dialog. onCreate sets the content
 * view, sizes and places the window from gravity, width and height, applies cancelable, then calls
 * initView and initData. The lifecycle moves to CREATED in onCreate, RESUMED in onStart and back
 * to CREATED in onStop.
 */
package com.belbedor.cgx.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.belbedor.cgx.R
import java.lang.reflect.ParameterizedType

abstract class BaseDialog<DB : ViewDataBinding>(context: Context, val gravity: Int = Gravity.CENTER, val width: Int = 0, val height: Int = 0, val cancelable: Boolean = false, themeResId: Int = R.style.PublicDialogTheme) : Dialog(context,themeResId),
    LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Does nothing when the window is null; otherwise it stores the amount and adds
     * FLAG_DIM_BEHIND so the dimming takes effect.
     */
    fun setDimAmount(dimAmount: Float) {
        val window = window
        if (window != null) {
            window.attributes = window.attributes.apply {
                this.dimAmount = dimAmount
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    @Suppress("UNCHECKED_CAST")
    val dataBinding by lazy {
        (((this::class.java.genericSuperclass) as ParameterizedType).actualTypeArguments[0] as Class<*>).getMethod("inflate",LayoutInflater::class.java).invoke(null,this.layoutInflater) as DB

    }
    val binding: DB get() = dataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        setContentView(dataBinding.root)
        dataBinding.lifecycleOwner = this

        // Example: on a 1080 px wide screen, CENTER with width 0 gives 864 px; any other gravity
        // fills the width, and height 0 wraps the content.
        context.resources.displayMetrics.run {
            window?.apply {
                //设置主体布局宽度为屏幕80%，除非在创建对象时指定了具体值
                //gravity非居中时，铺满父布局
                if(gravity == Gravity.CENTER){
                    attributes.width = if(width == 0) (widthPixels * 0.8).toInt() else width
                }else{
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                attributes.height = if(height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
                setGravity(gravity)
            }
        }

        // One flag governs both back-key cancel and cancel on touch outside.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onStop() {
        super.onStop()
        // After onStop, observers bound to this dialog receive no updates until it is shown again.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    open fun initView(){}
    abstract fun initData()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
