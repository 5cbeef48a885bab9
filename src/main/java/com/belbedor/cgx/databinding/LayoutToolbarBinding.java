/*
 * Abstract data-binding class for the shared toolbar layout. It holds final references to the back
 * button, two right image buttons, the right text button, the title and the root container. The
 * static inflate and bind methods pass R.layout.layout_toolbar to ViewDataBinding's helpers, which
 * create the layout's concrete subclass and fill these fields through the protected constructor.
 * inflate builds new views, while bind wraps views that are already inflated, such as an included
 * toolbar.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbedor.cgx.R;
import com.noober.background.view.BLTextView;

/**
 * Binding for the shared toolbar (layout_toolbar), included by the title pages as includeToolbar.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView publicIvBack;

    @NonNull
    public final AppCompatImageView publicIvRightBtnOne;

    @NonNull
    public final AppCompatImageView publicIvRightBtnTwo;

    @NonNull
    public final BLTextView publicTvRightBtn;

    @NonNull
    public final AppCompatTextView publicTvTitle;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * component, root and localFieldCount go straight to ViewDataBinding. The six views are stored
     * exactly as the concrete subclass passes them, and none of them is null.
     */
    protected LayoutToolbarBinding(Object component, View root, int localFieldCount,
                                   AppCompatImageView publicIvBack,
                                   AppCompatImageView publicIvRightBtnOne,
                                   AppCompatImageView publicIvRightBtnTwo,
                                   BLTextView publicTvRightBtn,
                                   AppCompatTextView publicTvTitle,
                                   ConstraintLayout toolbar) {
        super(component, root, localFieldCount);
        this.publicIvBack = publicIvBack;
        this.publicIvRightBtnOne = publicIvRightBtnOne;
        this.publicIvRightBtnTwo = publicIvRightBtnTwo;
        this.publicTvRightBtn = publicTvRightBtn;
        this.publicTvTitle = publicTvTitle;
        this.toolbar = toolbar;
    }

    /**
     * When attachToRoot is true the inflated toolbar is added to root. A null root gives a
     * detached view.
     */
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflate(inflater, null, false): the views get no parent, so the root element's
     * layout_ attributes are not applied.
     */
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.layout_toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component and casts the result to this type, so the view passed in must be
     * the root of a layout_toolbar.
     */
    public static LayoutToolbarBinding bind(@NonNull View view) {
        return (LayoutToolbarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_toolbar);
    }
}
