package com.belbedor.cgx.base.dialog;

import android.content.Context;
import android.view.View;

import com.belbedor.cgx.databinding.DialogPermissionsBinding;

/**
 * Dialog using the permissions layout binding.
 */
public final class PermissionsDialog extends BaseDialog<DialogPermissionsBinding> {

    /** Receives the cancel click (PermissionsDialogInitListener1). */
    public OnViewClickListener onViewClickListener;

    public PermissionsDialog(Context context) {
        // Every other base-dialog argument is zero or false here.
        super(context, 0, 0, 0, false, 0);
    }

    /** Cancel goes to onViewClickListener; OK opens the app's system settings (PermissionsDialogInitListener2). */
    @Override
    public void initData() {
        getBinding().tvPermissionsCancel.setOnClickListener(v -> new PermissionsDialogInitListener1(this).invoke(v));
        getBinding().tvPermissionsOk.setOnClickListener(v -> new PermissionsDialogInitListener2(this).invoke(v));
    }

    public interface OnViewClickListener {
        void onViewClickListener(View view);
    }
}
