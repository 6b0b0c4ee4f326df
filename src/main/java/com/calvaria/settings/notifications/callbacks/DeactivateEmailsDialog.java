/*
 * Dialog that asks the user to confirm turning off emails and reports the choice through two
 * callbacks. newInstance sets both callbacks, and any callback left unset stays a no-op.
 * Cancelling the dialog, for example with back, runs the dismiss callback just as the dismiss
 * button does.
 */
package com.calvaria.settings.notifications.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.R;
import com.calvaria.binding.NotificationSettingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeactivateEmailsDialog extends DialogFragment {

    public static final Companion Companion = new Companion();

    /**
     * The defaults are no-op singletons, so invoking never needs a null check unless a caller sets
     * null. The callbacks live only in fields, so an instance recreated through the no-argument
     * constructor starts with these defaults.
     */
    private Function0<Unit> onDeactivate = DefaultDeactivateAction.INSTANCE;
    private Function0<Unit> onDismiss = DefaultDismissAction.INSTANCE;

    public final Function0<Unit> getOnDeactivate() {
        return onDeactivate;
    }

    public final Function0<Unit> getOnDismiss() {
        return onDismiss;
    }

    public final void setOnDeactivate(Function0<Unit> onDeactivate) {
        this.onDeactivate = onDeactivate;
    }

    public final void setOnDismiss(Function0<Unit> onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // Runs only on cancel; the dismiss() calls made by the handler below do not pass through
        // here.
        onDismiss.invoke();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the inflated layout draw its own background
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        NotificationSettingBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.deactivate_emails_dialog_layout, container, false);
        binding.setNotificationItem(new NotificationSettingsHandler() {
            @Override
            public void onDismissClicked() {
                dismiss();
                // Dismiss closes the dialog first and then notifies, while deactivate below
                // notifies first and then closes.
                getOnDismiss().invoke();
            }

            @Override
            public void onDeactivateClicked() {
                getOnDeactivate().invoke();
                dismiss();
            }
        });

        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public final DeactivateEmailsDialog newInstance(Function0<Unit> deactivate, Function0<Unit> dismiss) {
            DeactivateEmailsDialog dialog = new DeactivateEmailsDialog();
            dialog.setOnDeactivate(deactivate);
            dialog.setOnDismiss(dismiss);

            return dialog;
        }
    }
}
