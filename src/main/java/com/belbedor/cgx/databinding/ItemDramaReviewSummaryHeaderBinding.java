/*
 * Exposes the eight views of the item_drama_review_summary_header layout as final fields: a score
 * area, a divider and a rating area with a MaterialRatingBar. Static inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and bind reaches the base bind. The
 * overloads without a component first substitute DataBindingUtil's default component. A subclass
 * fills the fields in its constructor, so they are ready as soon as an instance is returned.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ItemDramaReviewSummaryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRatingArea;
    @NonNull
    public final LinearLayout llScoreArea;
    @NonNull
    public final LinearLayout llStars;
    @NonNull
    public final MaterialRatingBar mrbStars;
    @NonNull
    public final AppCompatTextView tvRatingStatus;
    @NonNull
    public final AppCompatTextView tvScore;
    @NonNull
    public final AppCompatTextView tvScoreUnit;
    /**
     * Typed as a plain View, so only generic View methods are available on the divider without a
     * cast.
     */
    @NonNull
    public final View vDivider;

    /**
     * Argument order follows the field order; the three LinearLayouts and three text views share
     * types, so a subclass that swaps them still compiles but gives the wrong views to each field.
     */
    public ItemDramaReviewSummaryHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llRatingArea, LinearLayout llScoreArea,
            LinearLayout llStars, MaterialRatingBar mrbStars, AppCompatTextView tvRatingStatus,
            AppCompatTextView tvScore, AppCompatTextView tvScoreUnit, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRatingArea = llRatingArea;
        this.llScoreArea = llScoreArea;
        this.llStars = llStars;
        this.mrbStars = mrbStars;
        this.tvRatingStatus = tvRatingStatus;
        this.tvScore = tvScore;
        this.tvScoreUnit = tvScoreUnit;
        this.vDivider = vDivider;
    }

    /**
     * Uses the default component, which makes it equivalent to the deprecated four-argument form.
     */
    @NonNull
    public static ItemDramaReviewSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, through the two-argument overload.
     */
    @NonNull
    public static ItemDramaReviewSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent and attachToRoot true, such as when an adapter builds a header into its list,
     * the tree is added to the parent; pass false when the container attaches the view itself.
     */
    @NonNull
    @Deprecated
    public static ItemDramaReviewSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_drama_review_summary_header, root, attachToRoot, component);
    }

    /**
     * Null parent and false give a detached tree without parent layout parameters.
     */
    @NonNull
    @Deprecated
    public static ItemDramaReviewSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_drama_review_summary_header, null, false, component);
    }

    public static ItemDramaReviewSummaryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view came from item_drama_review_summary_header, whose id picks the binding
     * the base bind creates.
     */
    @Deprecated
    public static ItemDramaReviewSummaryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDramaReviewSummaryHeaderBinding) bind(component, view, R.layout.item_drama_review_summary_header);
    }
}
