/*
 * A vertical, non-reversed LinearLayoutManager that always asks for 200 extra pixels of layout
 * space. It keeps two public fields: a PagerSnapHelper created in its constructor, and an optional
 * page-selected listener set through setOnViewPagerListener.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideolistcommon.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnPageSelectedListener;

public class AUIVideoListLayoutManager extends LinearLayoutManager {
   public OnPageSelectedListener viewPagerListener;
   public final PagerSnapHelper snapHelper;

   // Lays out extra pixels beyond the visible area
   @Override
   public final int getExtraLayoutSpace(RecyclerView.State state) {
      // The value is fixed and ignores the state argument.
      return 200;
   }

   public final void setOnViewPagerListener(OnPageSelectedListener listener) {
      this.viewPagerListener = listener;
   }

   public AUIVideoListLayoutManager(Context context) {
      super(context, VERTICAL,false);
      this.snapHelper = new PagerSnapHelper();
   }
}
