package com.belbedor.cgx.m_vm.main

import com.belbedor.cgx.viewmodel.drama.DramaManager

// Lazy initializer for the view model's drama manager.
object DramaManagerFactory : () -> DramaManager {
    /**
     * Builds a new DramaManager on every call; nothing is cached here.
     */
    override fun invoke(): DramaManager = DramaManager()
}
