package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * APP 版本更新信息
 * @param hasUpdate      是否有更新
 * @param forceUpdate    是否强制更新
 * @param platform       目标平台
 * @param versionName    版本名称
 * @param versionCode    版本号
 * @param downloadUrl    安装包下载地址
 * @param title          标题
 * @param content        更新说明内容
 * @param packageName    包名
 * @param fileSize       安装包大小
 * @param minSupportVersionCode 最低支持版本号
 * @param publishTime    发布时间
 */
data class AppUpdateDTO(
    @SerializedName("hasUpdate") val hasUpdate: Boolean,
    @SerializedName("forceUpdate") val forceUpdate: Boolean,
    @SerializedName("platform") val platform: String?,
    @SerializedName("versionName") val versionName: String?,
    @SerializedName("versionCode") val versionCode: Int?,
    @SerializedName("downloadUrl") val downloadUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("packageName") val packageName: String?,
    @SerializedName("fileSize") val fileSize: Long?,
    @SerializedName("minSupportVersionCode") val minSupportVersionCode: Int?,
    @SerializedName("publishTime") val publishTime: String?
)
