/*
 * Shows a one-button dialog whose icon, title, message, button label and dismiss behaviour come
 * from fragment arguments written by the companion factory. onCreateView makes the window
 * background transparent, inflates the layout, copies those arguments into the binding and binds a
 * ListLoadCallback as the button action. A click forwards onItemsLoaded to the caller's
 * interactions callback when one is set. It then dismisses only if dismiss_on_click was true.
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
import com.calvaria.ui.binding2.TextRowBindingBase;
import com.calvaria.ui.callbacks.list.ListLoadCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A dialog fragment that displays an icon, title, message and a button.
 */
public final class InfoDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Determines whether to dismiss dialog after button click.
     */
    private boolean dismissOnClick;

    /**
     * Set only by the factory and not stored in the arguments, so it is null after the fragment is
     * recreated and a click then skips it.
     */
    public ListLoadCallback interactions;

    public final ListLoadCallback getInteractions() {
        return this.interactions;
    }

    public final void setInteractions(ListLoadCallback listLoadCallback) {
        this.interactions = listLoadCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the window background leaves only the inflated layout visible. Both null checks
        // skip this when there is no dialog or window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextRowBindingBase binding = DataBindingUtil.inflate(inflater, LayoutIds.infoDialog, container, false);
        Bundle args = getArguments();
        // Without arguments the views keep their layout defaults and dismissOnClick stays false,
        // so the button never closes the dialog.
        if (args != null) {
            binding.imageView.setImageResource(args.getInt("icon_res"));
            binding.setHeading(args.getString("title"));
            binding.setCaption(args.getString("message"));
            binding.setSubtitle(args.getString("button_text"));
            dismissOnClick = args.getBoolean("dismiss_on_click");
        }
        binding.setAction(new ListLoadCallback() {
            @Override
            public void onItemsLoaded() {
                // The callback is read through the getter at click time, so one set after creation
                // is still used. A null callback is skipped, and dismissal still follows the flag.
                ListLoadCallback callback = getInteractions();
                if (callback != null) {
                    callback.onItemsLoaded();
                }
                if (dismissOnClick) {
                    dismiss();
                }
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
         * icon is a drawable resource id later passed to setImageResource. interactions goes to
         * the public field rather than the arguments.
         */
        public final InfoDialogFragment newInstance(int icon, String title, String message,
                                                    String buttonText, boolean dismissOnClick, ListLoadCallback interactions) {
            InfoDialogFragment dialog = new InfoDialogFragment();
            Bundle args = new Bundle();
            args.putInt("icon_res", icon);
            args.putString("title", title);
            args.putString("message", message);
            args.putString("button_text", buttonText);
            args.putBoolean("dismiss_on_click", dismissOnClick);
            dialog.setArguments(args);
            dialog.setInteractions(interactions);
            return dialog;
        }
    }
}
