/*
 * Shows subtitles as VttTextView children of a RelativeLayout sized to the video. show passes cue
 * text to a WebVttResolver and takes back a view, which it tags with the caller's id, adds and
 * tracks. dismiss removes every tracked view with a given id. setVideoRenderSize resizes the
 * layout and the resolver, then rebuilds each shown subtitle from its id and text. Java locks are
 * reentrant, so that resize can call the synchronized show and dismiss while it already holds the
 * lock.
 */
package com.renvovan.player.utils.webVtt;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renvovan.player.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VttSubtitleView extends RelativeLayout {
    private static final String TAG = VttSubtitleView.class.getSimpleName();
    private WebVttResolver mVttResolver;
    /**
     * Tracked views, in the order they were added. One id can appear more than once if show was
     * called with it more than once.
     */
    private List<VttTextView> mVttSubtitleView = new ArrayList<>();

    /**
     * Both are 0 until the first resize, so a first call with 0 x 0 returns at once.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    public VttSubtitleView(Context context) {
        super(context);
        init(context);
    }

    public VttSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mVttResolver = new WebVttResolver(context);
    }

    /**
     * 清屏
     */
    public void clearAll() {
        for (VttTextView vttTextView : mVttSubtitleView) {
            mVttResolver.dismiss(vttTextView);
        }
        mVttSubtitleView.clear();
        removeAllViews();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        if (mVttResolver != null) {
            mVttResolver.destroy();
        }
    }

    /**
     * 隐藏字幕
     */
    public synchronized void dismiss(long id) {
        // Matches are collected first and removed after the loop, because removing from the list
        // inside the for-each would throw ConcurrentModificationException. Every view with the id
        // goes, not only the first.
        ArrayList<VttTextView> removeList = new ArrayList<>();
        for (VttTextView vttTextView : mVttSubtitleView) {
            if (vttTextView.getSubtitleId() == id) {
                Logger.d(TAG, "dismiss subtitle removeView begin: " + id);
                this.removeView(vttTextView);
                Logger.d(TAG, "dismiss subtitle removeView finished: " + id);
                mVttResolver.dismiss(vttTextView);
                removeList.add(vttTextView);
            }
        }
        mVttSubtitleView.removeAll(removeList);
    }

    /**
     * 设置字体类型
     */
    public void setFontTypeMap(Map<String, Typeface> map) {
        this.mVttResolver.setFontTypeMap(map);
    }


    public synchronized void setVideoRenderSize(int width, int height) {
        if (videoWidth == width && videoHeight == height) {
            return;
        }
        videoWidth = width;
        videoHeight = height;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params, e.g. before the view is attached, only the resolver gets the new
        // size. Each branch sets the same pixel size, and setLayoutParams then requests a new
        // layout.
        if (lp != null) {
            if (lp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams tmpLP = (RelativeLayout.LayoutParams) lp;
                tmpLP.width = videoWidth;
                tmpLP.height = videoHeight;
                lp = tmpLP;
            } else if (lp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams tmpLP = (FrameLayout.LayoutParams) lp;
                tmpLP.width = videoWidth;
                tmpLP.height = videoHeight;
                lp = tmpLP;
            } else {
                lp.width = videoWidth;
                lp.height = videoHeight;
            }
            setLayoutParams(lp);
        }
        // This runs before the rebuild below so that the re-created views use the new size.
        mVttResolver.setVideoDisplaySize(videoWidth, videoHeight);

        ArrayList<VttTextView> tmpsubtitles = new ArrayList<>();
        // A copy is iterated because dismiss and show both change mVttSubtitleView.
        tmpsubtitles.addAll(mVttSubtitleView);
        for (VttTextView subtitle : tmpsubtitles) {
            long subtitleID = subtitle.getSubtitleId();
            String content = subtitle.getContent();
            this.dismiss(subtitleID);
            this.show(subtitleID,content);
        }
    }

    /**
     * 设置Header
     */
    public void setVttHeader(String content) {
        this.mVttResolver.setVttHeader(content);
    }

    /**
     * 展示字幕
     */
    public synchronized void show(Long id, String content) {
        // If the resolver returns null, nothing is added or tracked, but the view is still
        // invalidated.
        VttTextView oldView = mVttResolver.setVttDialogue(content);
        if (oldView != null) {
            oldView.setSubtitleId(id);
            Logger.d(TAG, "show subtitle addView begin: " + content + " id: " + id);
            addView(oldView);
            Logger.d(TAG, "show subtitle addView finished: " + content + " id: " + id);
            mVttSubtitleView.add(oldView);
        }
        invalidate();
        Logger.d(TAG, "show subtitle invalidate: " + content + " id: " + id);
    }
}
