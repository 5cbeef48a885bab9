/*
 * Gives typed access to the views of the activity_drama_review layout, plus the binding of its
 * included toolbar, through the inflate overloads and bind. ActivityDramaReviewBindingImpl
 * supplies every reference once, at construction.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;

/**
 * Binding for R.layout.activity_drama_review.
 */
public abstract class ActivityDramaReviewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etReviewContent;

    /**
     * This is a binding object, not a View. The toolbar's views are reached through its own
     * fields, and this binding invalidates and executes it together with itself.
     */
    @NonNull
    public final com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar;

    @NonNull
    public final android.widget.LinearLayout llCharCountContainer;

    @NonNull
    public final me.zhanghai.android.materialratingbar.MaterialRatingBar mrbRating;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCharCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRatingLabel;

    /**
     * References arrive by position. The subclass casts each one from its slot in the mapped array
     * before it calls in.
     */
    protected ActivityDramaReviewBinding(Object component, View root, int localFieldCount,
            androidx.appcompat.widget.AppCompatEditText etReviewContent,
            com.belbedor.cgx.databinding.LayoutToolbarBinding includeToolbar,
            android.widget.LinearLayout llCharCountContainer,
            me.zhanghai.android.materialratingbar.MaterialRatingBar mrbRating,
            androidx.appcompat.widget.AppCompatTextView tvCharCount,
            androidx.appcompat.widget.AppCompatTextView tvRatingLabel) {
        super(component, root, localFieldCount);
        this.etReviewContent = etReviewContent;
        this.includeToolbar = includeToolbar;
        this.llCharCountContainer = llCharCountContainer;
        this.mrbRating = mrbRating;
        this.tvCharCount = tvCharCount;
        this.tvRatingLabel = tvRatingLabel;
    }

    /**
     * Inflates activity_drama_review with the default DataBindingComponent. attachToRoot decides
     * whether the new tree is added to root.
     */
    @NonNull
    public static ActivityDramaReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_drama_review, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDramaReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand form with no parent and no attaching.
        return inflateInternal(inflater, R.layout.activity_drama_review, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a tree already inflated from this layout and casts the result to this type.
     */
    public static ActivityDramaReviewBinding bind(@NonNull View view) {
        return (ActivityDramaReviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_drama_review);
    }
}
