/*
 * Sends a web page link to WeChat through the open SDK. The API object is created and registered
 * lazily on the first share. Each share checks that WeChat is installed, wraps the url, title and
 * description in a WXMediaMessage, and sends it to the scene chosen by the scene argument.
 */
package com.belbedor.cgx.utils

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Shares a link to WeChat: scene 0 a friend, 1 Moments. Without the WeChat app it only says so. */
class WechatShare(private val context: Context) {
    /**
     * Created on first use, so building a WechatShare does not touch the SDK.
     */
    private val api by lazy { WXAPIFactory.createWXAPI(context, null).apply { registerApp("YOUR_WECHAT_APP_ID") } }

    fun shareWebPage(title: String, description: String, url: String, scene: Int) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("您的设备未安装微信客户端")
            return
        }
        val msg = WXMediaMessage(WXWebpageObject(url)).apply { this.title = title; this.description = description }
        api.sendReq(SendMessageToWX.Req().apply {
            // Made from the current time in milliseconds, so shares made in the same millisecond
            // would get the same transaction id.
            transaction = "webpage${System.currentTimeMillis()}"
            message = msg
            // Any scene other than 1, not only 0, goes to a chat session.
            this.scene = if (scene == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        })
    }

    fun shareWebpage(title: String, description: String, url: String, scene: Int) = shareWebPage(title, description, url, scene)
}
