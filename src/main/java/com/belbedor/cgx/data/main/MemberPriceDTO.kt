package com.belbedor.cgx.data.main

import java.io.Serializable

/**
 * 会员等级与价格
 */
data class MemberPriceDTO(
    val productCode: String,
    val memberLevelDesc: String,
    val periodSummary: String?,
    val salePrice: Double?,
    val firstCyclePrice: Double?,
    val renewalPrice: Double?,
    val memberLevel: Int?,
    val monthlyPrice: Double?,
    val quarterlyPrice: Double?,
    val yearlyPrice: Double?,
    val privileges: String?,
    val freeEpisodesCount: Int?,
    val discountRate: Double?,
    val earlyAccessDays: Int?,
    val advanceEpisodes: Int?,
    val videoQuality: String?,
    var isSelect: Boolean = false
) : Serializable
