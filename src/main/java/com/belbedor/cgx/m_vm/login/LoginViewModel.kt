/*
 * Exposes the login calls to screens. Each public method launches a coroutine in viewModelScope,
 * collects the Flow from the one shared LoginManager, and writes each emitted BaseResp into its
 * own MutableLiveData for screens to observe. Calls are not deduplicated: repeated calls each
 * collect separately, and the LiveData keeps whichever emission arrives last.
 */
package com.belbedor.cgx.m_vm.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belbedor.cgx.data.login.PhoneLoginData
import com.belbedor.cgx.data.login.SendPhoneCodeData
import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.net.BaseResp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    /**
     * Created on first use, then reused by every call for the ViewModel's lifetime.
     */
    private val loginManager by lazy {
        LoginManager()
    }

    val userInfoResult = MutableLiveData<BaseResp<AuthUserInfo>>()

    val phoneCodeResult = MutableLiveData<BaseResp<SendPhoneCodeData>>()

    val loginResult = MutableLiveData<BaseResp<PhoneLoginData>>()

    /**
     * Uses the same PhoneLoginData response type as phone login.
     */
    val wechatLoginResult = MutableLiveData<BaseResp<PhoneLoginData>>()

    /** phoneCodeResult under the name the verify screen observes. */
    val sendPhoneCodeResult get() = phoneCodeResult

    fun getUserInfo() {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher, and
            // a flow emits in the collector's context.
            loginManager.getUserInfo().collectLatest {
                userInfoResult.value = it
            }
        }
    }

    fun loginByPhone(phone: String, code: String) {
        viewModelScope.launch {
            loginManager.loginByPhone(phone, code).collectLatest {
                loginResult.value = it
            }
        }
    }

    fun sendPhoneCode(phone: String, type: String) {
        viewModelScope.launch {
            loginManager.sendPhoneCode(phone, type).collectLatest {
                phoneCodeResult.value = it
            }
        }
    }

    fun wechatCallback(code: String) {
        viewModelScope.launch {
            loginManager.wechatCallback(code).collectLatest {
                wechatLoginResult.value = it
            }
        }
    }

    /** The WeChat result event carries the auth code. */
    fun wechatLogin(code: String) = wechatCallback(code)
}
