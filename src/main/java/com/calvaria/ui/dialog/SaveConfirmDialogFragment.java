/*
 * Asks the user whether to save, with two buttons bound through a SaveChoiceListener. The
 * companion factory passes the save and do-not-save callbacks to setters and sets no arguments.
 * onCreateView clears the window background, inflates the layout and wires each button to dismiss
 * the dialog and then run its callback. There is no onDismiss override, so closing the dialog any
 * other way runs neither callback.
 */
package com.calvaria.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.PickerModelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A dialog fragment that asks whether to save or not.
 */
public final class SaveConfirmDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * No-op defaults make a click do nothing when no callback was set. This also holds after
     * creation through the no-argument constructor, because the callbacks are not kept in
     * arguments.
     */
    private Function0<Unit> onSave = new Function0<Unit>() {
        private void doNothing() {
        }

        @Override
        public Unit invoke() {
            doNothing();
            return Unit.INSTANCE;
        }
    };
    private Function0<Unit> onDoNotSave = new Function0<Unit>() {
        private void doNothing() {
        }

        @Override
        public Unit invoke() {
            doNothing();
            return Unit.INSTANCE;
        }
    };

    public final Function0<Unit> getOnDoNotSave() {
        return onDoNotSave;
    }

    public final Function0<Unit> getOnSave() {
        return onSave;
    }

    public final void setOnDoNotSave(Function0<Unit> doNotSave) {
        onDoNotSave = doNotSave;
    }

    public final void setOnSave(Function0<Unit> save) {
        onSave = save;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Transparent window background, so only the inflated layout is drawn; skipped when there
        // is no dialog or window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        PickerModelBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.saveConfirmDialog, container, false);
        binding.setPickerModel(new SaveChoiceListener() {
            @Override
            public void onSave() {
                // Dismissal is requested first and the callback runs afterwards in the same click,
                // the reverse of the date picker's order.
                dismiss();
                getOnSave().invoke();
            }

            @Override
            public void onDoNotSave() {
                dismiss();
                getOnDoNotSave().invoke();
            }

        });
        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each argument replaces its no-op default; nothing is put in the fragment arguments.
         */
        public final SaveConfirmDialogFragment newInstance(Function0<Unit> save, Function0<Unit> doNotSave) {
            SaveConfirmDialogFragment dialog = new SaveConfirmDialogFragment();
            dialog.setOnSave(save);
            dialog.setOnDoNotSave(doNotSave);
            return dialog;
        }
    }
}
