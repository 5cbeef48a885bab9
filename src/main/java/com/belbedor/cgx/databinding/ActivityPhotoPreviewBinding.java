/*
 * Holds the single ViewPager2 of the photo preview layout and provides factories that inflate that
 * layout or bind an existing view of it, returning the typed binding.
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
 * Binding for R.layout.activity_photo_preview.
 */
public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpPhoto;

    /**
     * Only a subclass constructs this, handing over the pager it found in the inflated tree.
     */
    protected ActivityPhotoPreviewBinding(Object component, View root, int localFieldCount,
            androidx.viewpager2.widget.ViewPager2 vpPhoto) {
        super(component, root, localFieldCount);
        this.vpPhoto = vpPhoto;
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_photo_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller adds the returned root itself.
        return inflateInternal(inflater, R.layout.activity_photo_preview, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having been inflated from the photo preview layout.
     */
    public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
        return (ActivityPhotoPreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_photo_preview);
    }
}
