/*
 * Shows a dialog with an icon, title, message and two button labels, plus an optional icon tint
 * and a colour scheme. All of these come from fragment arguments written by the companion factory.
 * onCreateView clears the window background, copies the arguments into the binding and binds a
 * ListActions presenter for the layout to call. Each of its two handlers forwards the same call to
 * the caller's interactions callback when set, then dismisses if dismiss_on_click was true.
 */
package com.calvaria.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.ActionBaseBinding;
import com.calvaria.ui.callbacks.list.ListActions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A dialog fragment that displays an icon, title, message and 2 buttons.
 */
public final class TwoButtonDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the forwarded clicks. It is set by the factory and not kept in the arguments, so it
     * is null after the fragment is recreated, and clicks then only apply the dismiss flag.
     */
    public ListActions interactions;
    /**
     * Copied from the dismiss_on_click argument in onCreateView. It stays false when there are no
     * arguments, leaving dismissal to the caller.
     */
    private boolean dismissOnClick;

    public final ListActions getInteractions() {
        return this.interactions;
    }

    public final void setInteractions(ListActions listActions) {
        this.interactions = listActions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ActionBaseBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.twoButtonDialog, container, false);

        Bundle args = getArguments();
        if (args != null) {
            binding.avatarView.setImageResource(args.getInt("icon_res"));
            binding.setHeadline(args.getString("title"));
            binding.setSubtitle(args.getString("message"));
            binding.setPrimaryLabel(args.getString("first_button_text"));
            binding.setTertiaryLabel(args.getString("second_button_text"));
            dismissOnClick = args.getBoolean("dismiss_on_click");
            // The tint is applied only when the key exists. The stored int is a colour resource id
            // resolved against the context and drawn with SRC_ATOP, so it recolours the icon's
            // visible pixels.
            if (args.containsKey("icon_tint"))
                binding.avatarView.setColorFilter(ContextCompat.getColor(requireContext(), args.getInt("icon_tint")), PorterDuff.Mode.SRC_ATOP);
            ColorScheme colorScheme;
            // Reads the scheme name under colos_scheme and defaults to primary_100 when the key is
            // absent. An unknown name makes valueOf throw, which also falls back to primary_100.
            try {
                colorScheme = ColorScheme.valueOf(args.getString("colos_scheme", ColorScheme.primary_100.name()));
            } catch (Exception e) {
                colorScheme = ColorScheme.primary_100;
            }
            binding.setStyle(colorScheme);
        }
        binding.setPresenter(new ListActions() {

            @Override
            public void onItemAdded() {
                // Looked up at click time, so a null callback is skipped while dismissal still
                // depends on dismissOnClick.
                ListActions callback = getInteractions();
                if (callback != null) {
                    callback.onItemAdded();
                }
                if (dismissOnClick) {
                    dismiss();
                }
            }

            @Override
            public void onItemRemoved() {
                ListActions callback = getInteractions();
                if (callback != null) {
                    callback.onItemRemoved();
                }
                if (dismissOnClick) {
                    dismiss();
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Constants are stored by name in the arguments and parsed back with valueOf, so renaming one
     * makes previously stored names fall back to primary_100.
     */
    public enum ColorScheme {
        primary_100, neutral_80
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fills defaults from mask: bit 128 sets iconTint to null so no tint is stored, and bit
         * 256 selects primary_100. All other values pass through as given.
         */
        public static /* synthetic */ TwoButtonDialogFragment newInstance$default(Companion companion, int icon, String title, String message, String firstButtonText,
                                                                                 String secondButtonText, boolean dismissOnClick, ListActions interactions, Integer iconTint, ColorScheme colorScheme, int mask, Object marker) {
            return companion.newInstance(icon, title, message, firstButtonText, secondButtonText, dismissOnClick, interactions, (mask & 128) != 0 ? null : iconTint, (mask & 256) != 0 ? ColorScheme.primary_100 : colorScheme);
        }

        public final TwoButtonDialogFragment newInstance(int icon, String title, String message,
                                                         String firstButtonText, String secondButtonText, boolean dismissOnClick, ListActions interactions, Integer iconTint, ColorScheme colorScheme) {
            TwoButtonDialogFragment dialog = new TwoButtonDialogFragment();
            Bundle args = new Bundle();
            args.putInt("icon_res", icon);
            args.putString("title", title);
            args.putString("message", message);
            args.putString("first_button_text", firstButtonText);
            args.putString("second_button_text", secondButtonText);
            args.putBoolean("dismiss_on_click", dismissOnClick);
            // Leaving the key out when there is no tint is what lets onCreateView tell "no tint"
            // apart from any colour id.
            if (iconTint != null)
                args.putInt("icon_tint", iconTint.intValue());
            // colorScheme must be non-null, since name() is called on it here.
            args.putString("colos_scheme", colorScheme.name());
            dialog.setArguments(args);
            dialog.setInteractions(interactions);
            return dialog;
        }
    }
}
