package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

data class MyPageBatchRemoveItemDTO(
    @SerializedName("dramaId") val dramaId: Long? = null,
    @SerializedName("episodeId") val episodeId: Long? = null
)
