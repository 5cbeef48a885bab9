/*
 * Moves drawerContent along with the drawer and posts the drawer's open state on the
 * drawerOpenState bus key.
 */
package com.belbedor.cgx.ui.main.activity

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 抽屉滑动时随之平移 drawerContent，并广播抽屉的开关状态。
 */
class DrawerStateListener(val drawerContent: View) : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // The offset runs from 0 to 1, so a 300 px drawer that is half open shifts the content 150
        // px.
        drawerContent.translationX = drawerView.width * slideOffset
    }

    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerOpened(drawerView: View) {
        LiveEventBus.get<Boolean>("drawerOpenState").post(true)
    }

    override fun onDrawerClosed(drawerView: View) {
        drawerContent.translationX = 0f
        LiveEventBus.get<Boolean>("drawerOpenState").post(false)
    }
}
