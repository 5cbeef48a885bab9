/*
 * Holds the UI state for the main screen, its left drawer, and the profile, membership, message,
 * invite and personal-list pages as LiveData fields, and turns each UI action into a request. Most
 * public methods launch a coroutine in viewModelScope, collect a Flow from MainManager or
 * DramaManager with collectLatest, and write every emitted BaseResp into one matching LiveData
 * that a page observes. Tab, history filter, message type and selection state also live here and
 * are read when a call starts, so setters such as selectTab must run before loadPage or
 * deleteSelected for their values to count. loadLeftDrawerData is the one method that runs several
 * requests in parallel and merges them into a single value.
 */
package com.belbedor.cgx.viewmodel.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belbedor.cgx.AppApplication
import com.belbedor.cgx.base.BaseViewModel
import com.belbedor.cgx.data.login.ChangePhoneResult
import com.belbedor.cgx.data.main.AppUpdateDTO
import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.data.main.CreatePaymentResult
import com.belbedor.cgx.data.main.ImageUploadResponseDTO
import com.belbedor.cgx.data.main.LeftDrawerData
import com.belbedor.cgx.data.main.MemberPriceDTO
import com.belbedor.cgx.data.main.MemberPurchaseRecordPage
import com.belbedor.cgx.data.main.MessageListItemDTO
import com.belbedor.cgx.data.main.MessagePage
import com.belbedor.cgx.data.main.MessageUnreadCount
import com.belbedor.cgx.data.main.PendingPaymentOrderDTO
import com.belbedor.cgx.data.main.VipLevelInfo
import com.belbedor.cgx.data.main.WxPayInfo
import com.belbedor.cgx.data.mine.EpisodeInteractionPage
import com.belbedor.cgx.data.mine.InviteAttributionData
import com.belbedor.cgx.data.mine.InviteInfoDTO
import com.belbedor.cgx.data.mine.InvitedUserPageDTO
import com.belbedor.cgx.data.mine.MinePlayRecordDTO
import com.belbedor.cgx.data.mine.MyPageBatchRemoveItemDTO
import com.belbedor.cgx.data.mine.MyPageBatchRemoveRequest
import com.belbedor.cgx.data.mine.MyPageBatchRemoveResponse
import com.belbedor.cgx.data.mine.MySearchResponseDTO
import com.belbedor.cgx.data.mine.PlayRecordPage
import com.belbedor.cgx.viewmodel.drama.DramaManager
import com.belbedor.cgx.net.BaseResp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    /**
     * Created on first use; every message, profile, payment, invite, search and batch-remove call
     * shares this one instance.
     */
    val mainManager by lazy { MainManager() }
    val userInfo = MutableLiveData<BaseResp<AuthUserInfo>>()
    val profileResult = MutableLiveData<BaseResp<AuthUserInfo>>()
    val avatarUploadResult = MutableLiveData<BaseResp<ImageUploadResponseDTO>>()
    val userInfoResult = MutableLiveData<BaseResp<AuthUserInfo>>()
    val appUpdate = MutableLiveData<BaseResp<AppUpdateDTO>>()
    val wxPayInfo = MutableLiveData<BaseResp<WxPayInfo>>()
    val paymentResult = MutableLiveData<BaseResp<String>>()
    val memberPrices = MutableLiveData<BaseResp<List<MemberPriceDTO>>>()
    val pendingOrder = MutableLiveData<BaseResp<PendingPaymentOrderDTO>>()
    val createPaymentResult = MutableLiveData<BaseResp<CreatePaymentResult>>()
    val vipLevelInfo = MutableLiveData<BaseResp<VipLevelInfo>>()

    // ===== DramaManager 互动入口 =====
    internal val dramaManager by lazy { DramaManager() }

    // ===== Tab：0=观看记录 1=我的收藏 2=我的点赞 =====
    val tabType = MutableLiveData<Int>(0)
    // 观看记录筛选
    val historyFilter = MutableLiveData<Int>(0)

    // ===== 列表数据 =====
    val interactionPage = MutableLiveData<BaseResp<EpisodeInteractionPage>>()
    /**
     * Only the history tab writes here, through loadHistory; the favorites and likes tabs both
     * write to interactionPage, so an observer must check tabType to know which list arrived.
     */
    val playRecordPage = MutableLiveData<BaseResp<PlayRecordPage>>()

    // ===== 批量编辑模式 =====
    // 编辑模式
    val editMode = MutableLiveData(false)
    // 已选中 ID 数量
    val selectedCount = MutableLiveData(0)
    // 批量删除结果
    val batchRemoveResult = MutableLiveData<BaseResp<MyPageBatchRemoveResponse>>()
    // 观看记录/收藏已选 ID
    val selectedHistoryIds = LinkedHashSet<Long>()
    // 点赞已选 ID
    val selectedLikedIds = LinkedHashSet<Long>()
    // 全选勾选状态
    val selectAllChecked = MutableLiveData(false)

    // ===== 搜索 =====
    val searchKeyword = MutableLiveData<String?>(Companion.HISTORY)
    /**
     * Each emitted response from searchMyItems overwrites this, so it holds whichever page arrived
     * last, whatever keyword produced it.
     */
    val searchResult = MutableLiveData<BaseResp<MySearchResponseDTO>>()

    // ===== 邀请 =====
    val inviteInfo = MutableLiveData<BaseResp<InviteInfoDTO>>()
    /**
     * Filled by bindInviteAttribution and by its alias bindInviteCode.
     */
    val inviteAttribution = MutableLiveData<BaseResp<InviteAttributionData>>()
    val invitedUserPage = MutableLiveData<BaseResp<InvitedUserPageDTO>>()

    // ===== 购买记录 =====
    val purchaseRecordPage = MutableLiveData<BaseResp<MemberPurchaseRecordPage>>()

    // ===== 消息 =====
    val unreadCount = MutableLiveData<BaseResp<MessageUnreadCount>>()
    val messagePage = MutableLiveData<BaseResp<MessagePage>>()
    // 消息筛选类型
    val messageType = MutableLiveData<String?>(null)
    /**
     * Both markMessageRead and markAllMessagesRead post here, so this field alone cannot tell a
     * single-message result from a mark-all result.
     */
    val markAllReadResult = MutableLiveData<BaseResp<Any>>()
    // 注销账户结果
    val cancelAccountResult = MutableLiveData<BaseResp<Any>>()
    /**
     * Written only by closePayment.
     */
    val closePaymentResult = MutableLiveData<BaseResp<Any>>()
    // 更换手机号结果
    val changePhoneResult = MutableLiveData<BaseResp<ChangePhoneResult>>()
    // ===== 左侧抽屉合并数据 =====
    val leftDrawerData = MutableLiveData<LeftDrawerData>()
    /**
     * 加载当前选中 tab 的数据列表
     */
    fun loadPage(page: Int, pageSize: Int) {
        // A null or out-of-range tab value matches no branch, so nothing loads and no LiveData
        // changes.
        when (tabType.value) {
            // The history filter maps to the status string sent with the request: 1 sends "1", 2
            // sends "0", and 0 or null sends "all". For example, after selectTab(0) the filter is
            // 0, so loadPage(1, 20) requests status "all".
            0 -> loadHistory(page, pageSize, when (historyFilter.value) { 1 -> "1"; 2 -> "0"; else -> "all" })
            1 -> loadFavorites(page, pageSize)
            2 -> loadLikes(page, pageSize)
        }
    }

    // ===== 左侧抽屉：并行加载所有数据 =====
    fun loadLeftDrawerData() {
        val uid = getCurrentUserId()

        // With no usable user id the drawer gets a default LeftDrawerData at once and no request
        // is made.
        if (uid.isEmpty()) {
            leftDrawerData.value = LeftDrawerData()
            return
        }
        // Five child jobs run at the same time inside this coroutine. Each copies the data of its
        // latest emission into a local variable and falls back to an empty list or zero when data
        // is null.
        viewModelScope.launch {
            var messages = emptyList<MessageListItemDTO>()
            var unread = 0
            var historyDramaIds = emptyList<MinePlayRecordDTO>()
            var favoritesCount = 0L
            var likesCount = 0L
            val messageJob = launch {
                mainManager.getLatestMessages().collectLatest { messages = it.data ?: emptyList() }
            }
            val unreadJob = launch {
                mainManager.getMessageUnreadCount().collectLatest { unread = it.data?.total ?: 0 }
            }
            val historyJob = launch {
                // Only the content list of this request is kept for the drawer.
                dramaManager.getUserPlayHistory(0, uid, "all", 2).collectLatest { historyDramaIds = it.data?.content ?: emptyList() }
            }
            val favoriteJob = launch {
                // Only totalElements is read here, so the page contents are not used; the likes
                // request below works the same way.
                dramaManager.getUserFavoritedDramas(0, 1, uid).collectLatest { favoritesCount = it.data?.totalElements ?: 0L }
            }
            val likeJob = launch {
                dramaManager.getUserLikedEpisodes(0, 1, uid).collectLatest { likesCount = it.data?.totalElements ?: 0L }
            }
            // join waits until each flow has finished collecting, so the drawer is posted once,
            // after all five requests complete, and never with partial data.
            messageJob.join()
            unreadJob.join()
            historyJob.join()
            favoriteJob.join()
            likeJob.join()
            // The arguments are positional, so their order must match LeftDrawerData's parameter
            // order.
            leftDrawerData.value = LeftDrawerData(
                messages,
                unread,
                historyDramaIds,
                favoritesCount,
                likesCount,
            )
        }
    }

    // ===== 消息 =====
    fun loadMessageList(page: Int, size: Int) {
        // The filter is read before launching, so changing messageType later does not alter a
        // request already started.
        val msgType = messageType.value
        viewModelScope.launch {
            mainManager.getMessageList(msgType, page, null, size).collectLatest {
                messagePage.value = it
            }
        }
    }

    fun markMessageRead(id: Long) {
        viewModelScope.launch {
            mainManager.markMessageRead(id).collectLatest {
                markAllReadResult.value = it
            }
        }
    }

    fun markAllMessagesRead() {
        // The current message filter is read before launching and passed along as is, null
        // included.
        val msgType = messageType.value
        viewModelScope.launch {
            mainManager.markAllMessagesRead(msgType).collectLatest {
                markAllReadResult.value = it
            }
        }
    }

    /**
     * Posts to unreadCount; messageUnreadCount and onAllMessagesRead both delegate here.
     */
    fun getMessageUnreadCount() {
        viewModelScope.launch {
            mainManager.getMessageUnreadCount().collectLatest {
                unreadCount.value = it
            }
        }
    }

    // ===== 用户信息 =====
    /** The main page's refresh: its user state comes from the user info. */
    fun refresh() = getUserInfo()

    /**
     * Each emission replaces userInfo; refresh is only another name for this call.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            mainManager.getUserInfo().collectLatest {
                userInfo.value = it
            }
        }
    }

    // ===== 更新个人资料 =====
    fun updateProfile(avatar: String?, gender: Long?, nickname: String?) {
        viewModelScope.launch {
            mainManager.updateProfile(avatar, gender, nickname).collectLatest {
                profileResult.value = it
            }
        }
    }

    // ===== 上传头像 =====
    fun uploadAvatar(imagePath: String) {
        viewModelScope.launch {
            mainManager.uploadAvatar(imagePath).collectLatest {
                avatarUploadResult.value = it
            }
        }
    }

    // ===== 版本更新 =====
    fun getAppUpdate(versionCode: Int) {
        // The platform value is fixed, so only versionCode varies between update checks.
        val platform = "android"
        viewModelScope.launch {
            mainManager.getAppUpdate(platform, versionCode).collectLatest {
                appUpdate.value = it
            }
        }
    }

    // ===== 会员/支付 =====
    fun getMemberPrices() {
        viewModelScope.launch {
            mainManager.getMemberPrices().collectLatest {
                memberPrices.value = it
            }
        }
    }

    /**
     * This only asks for a pending order and posts it to pendingOrder; createAlipayPayment is a
     * separate call that takes an order id and posts to createPaymentResult.
     */
    fun createPendingOrder(productCode: String) {
        viewModelScope.launch {
            mainManager.createPendingOrder(productCode).collectLatest {
                pendingOrder.value = it
            }
        }
    }

    fun createAlipayPayment(orderId: Long) {
        viewModelScope.launch {
            mainManager.createAlipayPayment(orderId).collectLatest {
                createPaymentResult.value = it
            }
        }
    }

    // ===== 注销账户 =====
    fun verifyCancelAccount(code: String) {
        // The verify step and confirmCancelAccount both post to cancelAccountResult, so an
        // observer sees both steps of cancellation through one field.
        viewModelScope.launch {
            mainManager.cancelAccountVerify(code).collectLatest {
                cancelAccountResult.value = it
            }
        }
    }

    /** 注销账户二次确认 */
    fun confirmCancelAccount() {
        // No reason is sent from here; the confirm request always passes null.
        val reason: String? = null
        viewModelScope.launch {
            mainManager.confirmCancelAccount(reason).collectLatest {
                cancelAccountResult.value = it
            }
        }
    }

    // ===== 关闭支付 =====
    fun closePayment(orderNumber: String) {
        viewModelScope.launch {
            mainManager.closePayment(orderNumber).collectLatest {
                closePaymentResult.value = it
            }
        }
    }

    // ===== 更换手机号 =====
    fun changePhone(newPhone: String, smsCode: String) {
        viewModelScope.launch {
            mainManager.changePhone(newPhone, smsCode).collectLatest {
                changePhoneResult.value = it
            }
        }
    }

    /**
     * Switching tab also resets the history filter to 0, which loadPage maps to "all". Selection
     * sets and editMode are left as they are, so callers use clearSelection when they need a clean
     * state.
     */
    fun selectTab(tab: Int) { tabType.value = tab; historyFilter.value = 0 }

    // ===== 邀请 =====
    fun getInviteInfo() {
        viewModelScope.launch {
            mainManager.getInviteInfo().collectLatest {
                inviteInfo.value = it
            }
        }
    }

    fun bindInviteAttribution(inviterInviteCode: String) {
        viewModelScope.launch {
            mainManager.bindInviteAttribution(inviterInviteCode).collectLatest {
                inviteAttribution.value = it
            }
        }
    }

    fun loadInvitees(page: Int, pageSize: Int) {
        viewModelScope.launch {
            mainManager.getInvitees(page, pageSize).collectLatest {
                invitedUserPage.value = it
            }
        }
    }

    // ===== 购买记录 =====
    fun loadPurchaseRecords(pageIndex: Int, pageSize: Int) {
        viewModelScope.launch {
            mainManager.getPurchaseRecords(pageIndex, pageSize).collectLatest {
                purchaseRecordPage.value = it
            }
        }
    }

    // ===== 选择/取消选择 =====
    fun clearSelection() { selectedHistoryIds.clear(); selectedLikedIds.clear(); selectedCount.value = 0; editMode.value = false }

    // ===== 批量删除已选 =====
    fun deleteSelected() {
        // Tab 1 maps to "favorite", tab 2 to "liked", and any other value, null included, to
        // "history".
        val type = when (tabType.value) { 1 -> "favorite"; 2 -> "liked"; else -> "history" }
        // Liked items are keyed by targetId from selectedLikedIds, while history and favorites
        // both take resumeId values from selectedHistoryIds. LinkedHashSet keeps insertion order,
        // so items are sent in the order they were selected.
        val items: List<MyPageBatchRemoveItemDTO> = if (tabType.value == 2) {
            selectedLikedIds.map { MyPageBatchRemoveItemDTO(targetId = it) }
        } else {
            selectedHistoryIds.map { MyPageBatchRemoveItemDTO(resumeId = it) }
        }
        // The request is built before launching, so changing the selection afterwards does not
        // affect it. The selection sets are not cleared here; that is done by clearSelection.
        val req = MyPageBatchRemoveRequest(items, null, type)
        viewModelScope.launch {
            mainManager.batchRemoveMyPage(req).collectLatest {
                batchRemoveResult.value = it
            }
        }
    }

    /**
     * Reached only through loadPage, which supplies the already mapped status string.
     */
    private fun loadHistory(page: Int, pageSize: Int, status: String) {
        viewModelScope.launch {
            dramaManager.getPlayRecords(status, page, pageSize).collectLatest { playRecordPage.value = it }
        }
    }

    private fun loadFavorites(page: Int, pageSize: Int) {
        viewModelScope.launch {
            dramaManager.getFavorites(page, pageSize).collectLatest { interactionPage.value = it }
        }
    }

    private fun loadLikes(page: Int, pageSize: Int) {
        viewModelScope.launch {
            dramaManager.getLikes(page, pageSize).collectLatest { interactionPage.value = it }
        }
    }

    // ===== 搜索 =====
    fun searchMyItems(page: Int, keyword: String, type: String, pageSize: Int) {
        // searchKeyword receives the type argument, not the keyword text; its default is HISTORY.
        searchKeyword.value = type
        viewModelScope.launch {
            mainManager.searchMyItems(keyword, type, page, pageSize).collectLatest { searchResult.value = it }
        }
    }

    // ===== 页面使用的其他名字 =====
    fun messageUnreadCount() = getMessageUnreadCount()

    /** After all messages are marked read the unread count is fetched again. */
    fun onAllMessagesRead() = getMessageUnreadCount()

    fun markAsRead(id: Long) = markMessageRead(id)

    /**
     * Both this name and bindInviteAttribution post to inviteAttribution.
     */
    fun bindInviteCode(inviterInviteCode: String) = bindInviteAttribution(inviterInviteCode)

companion object {
        // Default value of searchKeyword.
        const val HISTORY = "history"

        // ===== 工具方法 =====
        fun getCurrentUserId(): String {
            // Returns an empty string when there is no stored user or its id is empty, so callers
            // test isEmpty() rather than null, as loadLeftDrawerData does.
            return AppApplication.userInfo?.id?.takeIf { it.isNotEmpty() } ?: ""
        }
    }
}
