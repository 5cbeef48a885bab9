/*
 * Adds a view model from getViewModel, showing its error messages as a toast and following its
 * loadingState with the loading dialog.
 */
package com.belbedor.cgx.base.fragment

import androidx.databinding.ViewDataBinding
import com.belbedor.cgx.base.BaseViewModel
import com.belbedor.cgx.utils.showFragmentToast

/**
 * 有ViewModel的Fragment基类
 * 增加了lifecycle与liveData绑定，自动监听通用信息等
 */
abstract class BaseVMFragment<DB : ViewDataBinding,VM : BaseViewModel> : BaseFragment<DB>(){

    /**
     * Called from onViewCreated after loadingDialog exists, so true shows it and false hides it
     * safely.
     */
    override fun initObserve() {
        // Observers use the fragment's view as lifecycle owner.
        getViewModel().error.observe(viewLifecycleOwner){
            showFragmentToast(this,it.msg)
        }

        getViewModel().loadingState.observe(viewLifecycleOwner){
            if(it){
                showLoading(this)
            }else{
                hideLoading()
            }
        }
    }
    abstract fun getViewModel() : VM
}
