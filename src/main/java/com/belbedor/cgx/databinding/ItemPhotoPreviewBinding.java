/*
 * Declares the holder for the photo preview item, whose only referenced view is a PhotoView, the
 * zoomable image view from the PhotoView library. Static factories either inflate
 * item_photo_preview or bind an existing view of that layout. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the concrete subclass.
 */
package com.belbedor.cgx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.belbedor.cgx.R;

public abstract class ItemPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivPhotoView;

  /**
   * ivPhotoView is final and assigned once here, so the reference cannot change for the life of
   * the binding.
   */
  public ItemPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivPhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhotoView = ivPhotoView;
  }

  @NonNull
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoPreviewBinding>inflateInternal(inflater, R.layout.item_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to add the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoPreviewBinding>inflateInternal(inflater, R.layout.item_photo_preview, null, false, component);
  }

  public static ItemPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the runtime's result.
    return (ItemPhotoPreviewBinding)bind(component, view, R.layout.item_photo_preview);
  }
}
