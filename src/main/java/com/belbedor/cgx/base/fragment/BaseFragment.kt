/*
 * Fragment base that inflates its data binding by reflection and keeps the root view, so a
 * recreated view reuses it. Each onViewCreated creates a new LoadingDialog, sets needLoad and runs
 * initView, initData, initObserve and initListener in that order. onFirstResume then runs once on
 * the next resume after each view creation.
 */
package com.belbedor.cgx.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.belbedor.cgx.base.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * Fragment的基类，主要工作是获取DataBinding对象；另外添加了通用加载弹窗
 */
abstract class BaseFragment<DB : ViewDataBinding> : Fragment(){

    companion object{
        /**
         * Shows the loading dialog only when onViewCreated has already created it and it is not
         * visible, so repeated calls do not stack.
         */
        fun showLoading(fragment: BaseVMFragment<*, *>) {
            val message = ""
            if (fragment.loadingDialogReady && !fragment.loadingDialog.isShowing) {
                if (message.isEmpty()) {
                    fragment.loadingDialog.show()
                } else {
                    fragment.loadingDialog.run {
                        if (!isShowing) show()
                        dataBinding.tvLoading.text = message
                    }
                }
            }
        }
    }

    lateinit var dataBinding : DB
    val binding: DB get() = dataBinding
    lateinit var loadingDialog: LoadingDialog
    /** isInitialized of loadingDialog, which the companion cannot read itself. */
    val loadingDialogReady get() = this::loadingDialog.isInitialized
    var rootView: View? = null
    var needLoad = true

    /**
     * Must only run after onViewCreated, since reading the lateinit loadingDialog earlier throws.
     */
    fun hideLoading(){
        if(loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dataBinding is only assigned when the direct superclass is parameterized with the
        // binding class; otherwise reading it below throws.
        if(rootView != null){
            return rootView
        }else{
            (this::class.java.genericSuperclass as? ParameterizedType)?.run{

                // 拿到此当前类上持有的泛型 和 inflate方法
                val ormMethod = (this.actualTypeArguments[0] as Class<*>).getMethod("inflate",LayoutInflater::class.java)

                // 获取到泛型DB的真实Class， 即DB这个类
                dataBinding = ormMethod.invoke(null,this@BaseFragment.layoutInflater) as DB
                dataBinding.lifecycleOwner = this@BaseFragment
            }
        }
        rootView = dataBinding.root
        return rootView
    }

    override fun onResume() {
        super.onResume()
        if(needLoad){
            needLoad = false
            onFirstResume()
        }
    }

    open fun initView(view: View){}

    open fun initData(){}

    open fun initObserve(){}

    open fun onFirstResume(){}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needLoad = true
        loadingDialog = LoadingDialog(requireContext())

        initView(view)
        initData()
        initObserve()
        initListener()
    }

    open fun initListener(){}
}
