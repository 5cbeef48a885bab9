/*
 * Gives typed access to the ten views of the dialog_report_bottom_sheet layout: two EditTexts, an
 * ImageView, two RecyclerViews and five TextViews. The static factories inflate that layout or
 * attach to an existing view from it, both via ViewDataBinding with DataBindingUtil's default
 * component. The concrete subclass supplies the views through the protected constructor. Nothing
 * here sets adapters, text or listeners; callers do that through these fields.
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
 * Binding for R.layout.dialog_report_bottom_sheet.
 */
public abstract class DialogReportBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etReportContact;

    @NonNull
    public final android.widget.EditText etReportDescription;

    @NonNull
    public final android.widget.ImageView ivReportBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReportImages;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReportTypes;

    @NonNull
    public final android.widget.TextView tvImageCount;

    @NonNull
    public final android.widget.TextView tvReportContactLabel;

    @NonNull
    public final android.widget.TextView tvReportMaterialHint;

    @NonNull
    public final android.widget.TextView tvReportMaterialLabel;

    @NonNull
    public final android.widget.TextView tvReportSubmit;

    /**
     * The ten views must arrive in this alphabetical field order. The two EditTexts, the two
     * RecyclerViews and the five TextViews each share a type, so swapping two arguments of one
     * type would compile and bind the wrong view to a field.
     */
    protected DialogReportBottomSheetBinding(Object component, View root, int localFieldCount,
            android.widget.EditText etReportContact,
            android.widget.EditText etReportDescription,
            android.widget.ImageView ivReportBack,
            androidx.recyclerview.widget.RecyclerView rvReportImages,
            androidx.recyclerview.widget.RecyclerView rvReportTypes,
            android.widget.TextView tvImageCount,
            android.widget.TextView tvReportContactLabel,
            android.widget.TextView tvReportMaterialHint,
            android.widget.TextView tvReportMaterialLabel,
            android.widget.TextView tvReportSubmit) {
        super(component, root, localFieldCount);
        this.etReportContact = etReportContact;
        this.etReportDescription = etReportDescription;
        this.ivReportBack = ivReportBack;
        this.rvReportImages = rvReportImages;
        this.rvReportTypes = rvReportTypes;
        this.tvImageCount = tvImageCount;
        this.tvReportContactLabel = tvReportContactLabel;
        this.tvReportMaterialHint = tvReportMaterialHint;
        this.tvReportMaterialLabel = tvReportMaterialLabel;
        this.tvReportSubmit = tvReportSubmit;
    }

    @NonNull
    public static DialogReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated tree is added under it.
        return inflateInternal(inflater, R.layout.dialog_report_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to place the returned
        // root.
        return inflateInternal(inflater, R.layout.dialog_report_bottom_sheet, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from this layout, because the binding returned by the library is cast to
     * this type.
     */
    public static DialogReportBottomSheetBinding bind(@NonNull View view) {
        return (DialogReportBottomSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_report_bottom_sheet);
    }
}
