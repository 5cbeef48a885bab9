package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * 推荐剧集数据
 */
data class RecommendedEpisode(
    @SerializedName("shareCount")     val shareCount: Int = 0,
    @SerializedName("id")             val id: Long = 0,
    @SerializedName("dramaId")        val dramaId: Long = 0,
    @SerializedName("episodeNumber")  val episodeNumber: Int = 0,
    @SerializedName("title")          var title: String = "",
    @SerializedName("description")    val description: String = "",
    @SerializedName("videoUrl")       val videoUrl: String? = null,  // 主播放地址
    @SerializedName("cdnUrl")         val cdnUrl: String? = null,    // CDN地址
    @SerializedName("videoPath")      val videoPath: String? = null, // 原始存储路径
    @SerializedName("playbackUrls")   var playbackUrls: List<PlaybackUrl> = emptyList(),  // 多码率地址（可能为空）
    @SerializedName("duration")       val duration: Int = 0,
    @SerializedName("durationText")   val durationText: String = "",
    @SerializedName("likeCount")      var likeCount: Int = 0,
    @SerializedName("commentCount")   val commentCount: Int = 0,
    @SerializedName("playCount")      val playCount: Int = 0,
    @SerializedName("favoriteCount")  val favoriteCount: Int = 0,
    @SerializedName("isLiked")        var isLiked: Boolean = false,
    @SerializedName("isFavorited")    val isFavorited: Boolean? = null,
    /**
     * 免费状态：1=免费，0=付费
     */
    @SerializedName("isFree")         var isFree: Int = 1,
    @SerializedName("freeStatusDesc") val freeStatusDesc: String = "",
    @SerializedName("isMemberOnly")      val isMemberOnly: Boolean = false,
    @SerializedName("memberTierExclusive") val memberTierExclusive: Boolean = false,
    @SerializedName("isPurchased")    val isPurchased: Boolean? = null,
    @SerializedName("price")          val price: Double = 0.0,
)
