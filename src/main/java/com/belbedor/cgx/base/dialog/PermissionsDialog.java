package com.belbedor.cgx.base.dialog;

import com.belbedor.cgx.databinding.DialogPermissionsBinding;

/**
 * Dialog using the permissions layout binding.
 */
public final class PermissionsDialog extends BaseDialog<DialogPermissionsBinding> {

    protected PermissionsDialog() {
        // Every base-dialog argument is null, zero or false here.
        super(null, 0, 0, 0, false, 0, 0);
    }
}
