/*
 * Creates and returns a new DramaManager on every call; nothing is cached.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.viewmodel.drama.DramaManager

internal object DanmakuManagerProvider : () -> DramaManager {
    override fun invoke(): DramaManager = DramaManager()
}
