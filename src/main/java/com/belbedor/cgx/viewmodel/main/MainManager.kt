/*
 * Wraps MainApi for MainViewModel: each method hands a suspend block to the base class's a(). The
 * block usually builds an action object from this manager and the arguments and invokes it at
 * once. getLatestMessages calls api itself instead, and searchMyItems goes to a DramaManager.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.MyPageBatchRemoveRequest
import com.belbedor.cgx.net.BaseManager
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.viewmodel.drama.DramaManager
import com.blankj.utilcode.util.SPUtils

/** MainViewModel's requests; each runs its action through a() on Dispatchers.IO. */
class MainManager : BaseManager() {

    /**
     * Built when the manager is constructed, so each MainManager holds its own MainApi
     * implementation.
     */
    val api: MainApi = NetworkApi.a(MainApi::class.java)

    /**
     * by lazy creates the DramaManager only on the first searchMyItems call, so a manager that
     * never searches never builds one.
     */
    private val dramaManager by lazy { DramaManager() }

    fun getUserInfo() = a { GetUserInfoAction(this)() }

    fun updateProfile(avatar: String?, gender: Long?, nickname: String?) = a { UpdateProfileAction(this, avatar, gender, nickname)() }

    fun uploadAvatar(imagePath: String) = a { UploadAvatarAction(imagePath, this)() }

    fun getAppUpdate(platform: String, versionCode: Int) = a { GetAppUpdateAction(this, platform, versionCode)() }

    fun getMemberPrices() = a { GetMemberPricesAction(this)() }

    fun createPendingOrder(productCode: String) = a { CreatePendingOrderAction(this, productCode)() }

    fun createAlipayPayment(orderId: Long) = a { CreateAlipayPaymentAction(this, orderId)() }

    fun closePayment(orderNumber: String) = a { ClosePaymentAction(this, orderNumber)() }

    fun getPurchaseRecords(page: Int, pageSize: Int) = a { GetPurchaseRecordsAction(this, page, pageSize)() }

    fun getVipLevelList() = a { GetVipLevelListAction(this)() }

    fun getInviteInfo() = a { GetInviteInfoAction(this)() }

    fun bindInviteAttribution(inviterInviteCode: String) = a { BindInviteAttributionAction(this, inviterInviteCode)() }

    fun getInvitees(page: Int, size: Int) = a { GetInviteesAction(this, page, size)() }

    fun getMessageList(msgType: String?, page: Int, readStatus: Int?, size: Int) =
        a { GetMessageListAction(this, msgType, page, readStatus, size)() }

    /**
     * The only method here that calls the API directly inside a() rather than through an action.
     */
    fun getLatestMessages() = a { api.getLatestMessages() }

    fun getMessageUnreadCount() = a { GetMessageUnreadCountAction(this)() }

    fun markMessageRead(id: Long) = a { MarkMessageReadAction(this, id)() }

    fun markAllMessagesRead(msgType: String?) = a { MarkAllMessagesReadAction(this, msgType)() }

    fun batchRemoveMyItems(request: MyPageBatchRemoveRequest) = a { BatchRemoveMyItemsAction(this, request)() }

    /**
     * Another name for batchRemoveMyItems; both run the same action.
     */
    fun batchRemoveMyPage(request: MyPageBatchRemoveRequest) = batchRemoveMyItems(request)

    fun cancelAccountVerify(code: String) = a { CancelAccountVerifyAction(this, code)() }

    /**
     * This action takes reason first and the manager second, as UploadAvatarAction takes the path
     * first; most other actions take the manager first.
     */
    fun confirmCancelAccount(reason: String?) = a { CancelAccountConfirmAction(reason, this)() }

    fun changePhone(newPhone: String, smsCode: String) = a { ChangePhoneAction(this, newPhone, smsCode)() }

    /** The user's own history, favorites or likes (DramaApi my/search). */
    fun searchMyItems(keyword: String, type: String, page: Int, size: Int) =
        dramaManager.searchMyItems(page, SPUtils.getInstance().getString("key_userId"), keyword, type, size)
}
