/*
 * Loads discover filter options through api.getDiscoverOptions, which takes no arguments, and
 * returns the response unchanged.
 */
package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.data.main.DiscoverOptionsData
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.viewmodel.drama.DramaManager

suspend fun DramaManager.getFilterOptions(): BaseResp<DiscoverOptionsData> =
    api.getDiscoverOptions()
