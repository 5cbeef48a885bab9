/*
 * Pauses and resumes the drama players as the main pager changes page. On each selection it looks
 * up the fragments tagged "f0" to "f2" and compares each player's stored isUserVisible flag with
 * whether it sits at the selected position. It acts only on a change: a player coming into view
 * starts its video list and resumes its report manager, and one leaving view pauses both.
 */
package com.belbedor.cgx.ui.main.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.belbedor.cgx.databinding.FragmentDramaPlayerBinding;
import com.belbedor.cgx.viewmodel.drama.PlaybackReportManager;
import com.belbedor.cgx.ui.main.fragment.DramaPlayerFragment;

/**
 * MainActivity 页面切换回调 — 控制 Fragment 可见性
 */
public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // With no adapter the loop is skipped; otherwise exactly three tags are checked, and a
        // fragment not yet created comes back null and fails the instanceof test.
        int childCount = activity.pagerAdapter != null ? 3 : 0;

        for (int i = 0; i < childCount; i++) {
            String tag = "f" + i;
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof DramaPlayerFragment) {
                DramaPlayerFragment playerFragment = (DramaPlayerFragment) fragment;
                // Moving from page 0 to page 1, "f0" goes from visible to hidden and is paused,
                // while "f1" goes from hidden to visible and starts; reselecting the current page
                // flips no flag and does nothing.
                boolean isVisible = (i == position);
                boolean wasVisible = playerFragment.isUserVisible;
                playerFragment.isUserVisible = isVisible;

                if (isVisible && !wasVisible) {
                    ((FragmentDramaPlayerBinding) playerFragment.getBinding()).auiVideoListView.startPlayback();
                    PlaybackReportManager reportManager = playerFragment.reportManager;
                    if (reportManager != null) {
                        reportManager.resumePlayback();
                    }
                }
                if (!isVisible && wasVisible) {
                    ((FragmentDramaPlayerBinding) playerFragment.getBinding()).auiVideoListView.pausePlayback();
                    PlaybackReportManager reportManager = playerFragment.reportManager;
                    if (reportManager != null) {
                        reportManager.pause();
                    }
                }
            }
        }
    }
}
