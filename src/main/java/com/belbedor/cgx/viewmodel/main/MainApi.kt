package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.login.ChangePhoneResult
import com.belbedor.cgx.data.main.AppUpdateDTO
import com.belbedor.cgx.data.main.AuthUserInfo
import com.belbedor.cgx.data.main.CreatePaymentResult
import com.belbedor.cgx.data.main.ImageUploadResponseDTO
import com.belbedor.cgx.data.main.MemberPendingOrderRequest
import com.belbedor.cgx.data.main.MemberPriceDTO
import com.belbedor.cgx.data.main.MemberPurchaseRecordPage
import com.belbedor.cgx.data.main.MessageListItemDTO
import com.belbedor.cgx.data.main.MessagePage
import com.belbedor.cgx.data.main.MessageUnreadCount
import com.belbedor.cgx.data.main.PaymentStatusData
import com.belbedor.cgx.data.main.PendingPaymentOrderDTO
import com.belbedor.cgx.data.main.ProfileUpdateRequest
import com.belbedor.cgx.data.main.VipLevelInfo
import com.belbedor.cgx.data.main.WxPayInfo
import com.belbedor.cgx.data.mine.InviteAttributionData
import com.belbedor.cgx.data.mine.InviteAttributionReq
import com.belbedor.cgx.data.mine.InviteInfoDTO
import com.belbedor.cgx.data.mine.InvitedUserPageDTO
import com.belbedor.cgx.data.mine.MyPageBatchRemoveRequest
import com.belbedor.cgx.data.mine.MyPageBatchRemoveResponse
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.net.HashMapNonNull
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 用户、会员、邀请、消息与账号接口。Paths have no leading slash, like DramaApi's; a null query
 * value is left out of the request.
 */
@JvmSuppressWildcards
interface MainApi {
    @GET("api/users/me")
    suspend fun getCurrentUser(): BaseResp<AuthUserInfo>

    @PUT("api/users/me/profile")
    suspend fun updateProfile(@Body request: ProfileUpdateRequest): BaseResp<AuthUserInfo>

    @Multipart
    @POST("api/users/me/avatar")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): BaseResp<ImageUploadResponseDTO>

    @GET("api/app/update")
    suspend fun getAppUpdate(@Query("platform") platform: String, @Query("versionCode") versionCode: Int): BaseResp<AppUpdateDTO>

    @GET("api/member/prices")
    suspend fun getMemberPrices(): BaseResp<List<MemberPriceDTO>>

    @POST("api/member/orders")
    suspend fun createPendingOrder(@Body request: MemberPendingOrderRequest): BaseResp<PendingPaymentOrderDTO>

    @POST("api/member/orders/{orderId}/payment")
    suspend fun createPayment(@Path("orderId") orderId: Long): BaseResp<CreatePaymentResult>

    @POST("api/member/payments/{paymentOrderNumber}/close")
    suspend fun closePayment(@Path("paymentOrderNumber") paymentOrderNumber: String): BaseResp<PaymentStatusData>

    /** Member-level order paid with Alipay: the data is the Alipay order string. */
    @POST("api/member/level-orders/alipay")
    suspend fun createMovieLevelOrder(@Body param: HashMapNonNull): BaseResp<String>

    @POST("api/member/level-orders/wxpay")
    suspend fun createWxPayOrder(@Body param: HashMapNonNull): BaseResp<WxPayInfo>

    @GET("api/member/orders")
    suspend fun getPurchaseRecords(@Query("page") page: Int, @Query("size") size: Int): BaseResp<MemberPurchaseRecordPage>

    @GET("api/member/vip-levels")
    suspend fun getVipLevels(): BaseResp<VipLevelInfo>

    @GET("api/invites/info")
    suspend fun getInviteInfo(): BaseResp<InviteInfoDTO>

    @POST("api/invites/bind")
    suspend fun bindReferral(@Body request: InviteAttributionReq): BaseResp<InviteAttributionData>

    @GET("api/invites/invitees")
    suspend fun listInvitees(@Query("page") page: Int, @Query("size") size: Int): BaseResp<InvitedUserPageDTO>

    /** msgType SYSTEM, CONTENT or INTERACT; null lists every type. */
    @GET("api/messages")
    suspend fun listMessages(
        @Query("msgType") msgType: String?,
        @Query("page") page: Int,
        @Query("readStatus") readStatus: Int?,
        @Query("size") size: Int,
    ): BaseResp<MessagePage>

    @GET("api/messages/latest")
    suspend fun getLatestMessages(): BaseResp<List<MessageListItemDTO>>

    @GET("api/messages/unread-count")
    suspend fun getUnreadMessageCount(): BaseResp<MessageUnreadCount>

    @POST("api/messages/{id}/read")
    suspend fun markMessageRead(@Path("id") id: Long): BaseResp<Any>

    @POST("api/messages/read-all")
    suspend fun markAllMessagesRead(@Query("msgType") msgType: String?): BaseResp<Any>

    /** type history, favorite or liked. */
    @POST("api/my/batch-remove")
    suspend fun batchRemoveMyItems(@Body request: MyPageBatchRemoveRequest): BaseResp<MyPageBatchRemoveResponse>

    /** Checks the SMS code ({code}) before an account change. */
    @POST("api/account/cancel/verify")
    suspend fun verifyCancelAccount(@Body body: Map<String, String>): BaseResp<Any>

    @POST("api/account/cancel/confirm")
    suspend fun confirmCancelAccount(@Body body: Map<String, String>): BaseResp<Any>

    /** {newPhone, smsCode} */
    @POST("api/account/phone/change")
    suspend fun changePhone(@Body body: Map<String, String>): BaseResp<ChangePhoneResult>
}
