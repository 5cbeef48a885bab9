/*
 * Connects a TextureView's surface to the player owned by the list view. When a texture becomes
 * available, it wraps the texture in a Surface and hands it to the player. When the texture is
 * destroyed, it clears the player's surface. On a size change, it tells the player. The last
 * Surface it created is kept so it can be released before a new one replaces it.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

/**
 * 视频 Surface 监听器。
 * 持有 [listView] 引用以访问其播放器。
 */
class VideoSurfaceListener(val listView: AUIVideoStandardListView) : TextureView.SurfaceTextureListener {
    private var mSurface: Surface? = null
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        listView.let { theListView ->
            theListView.mPlayer?.let { player ->
                mSurface?.release()
                // A Surface is only made when a player exists; with mPlayer null nothing is
                // wrapped, and mSurface keeps whatever it held before.
                val surfaceObject = Surface(surface)
                mSurface = surfaceObject
                player.player?.setSurface(surfaceObject)
            }
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        listView.let { theListView ->
            theListView.mPlayer?.let { player ->
                player.player?.setSurface(null)
            }
        }
        // The one texture view this listener serves lost its texture, so the Surface over it goes too.
        mSurface?.release()
        mSurface = null
        // Returning true tells TextureView it may release the SurfaceTexture now, since the player
        // was detached from it above.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        listView.let { theListView ->
            theListView.mPlayer?.let { player ->
                player.player?.surfaceChanged()
            }
        }
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
