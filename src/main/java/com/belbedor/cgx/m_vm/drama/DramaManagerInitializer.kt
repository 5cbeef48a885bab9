package com.belbedor.cgx.m_vm.drama

import com.belbedor.cgx.viewmodel.drama.DramaManager

// Lazy initializer that creates the view model's DramaManager.
internal object DramaManagerInitializer : () -> DramaManager {
    /**
     * Returns a fresh DramaManager on every call; nothing here caches it.
     */
    override fun invoke(): DramaManager = DramaManager()
}
