/*
 * Creates toasts with custom layouts and shows them at once. Four builders (createToast,
 * createLongToast, createErrorToast, buildTextToast) each inflate a different layout, bind it, set
 * the text, and show the toast at the bottom with a long duration. Each returns the shown toast,
 * or null when binding fails. The resource-based and empty-state methods look up a string from the
 * stored context and pass it to one of these builders.
 */
package com.calvaria.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.StringRes;
import com.calvaria.ui.binding2.ImageTitleBinding;
import com.calvaria.ui.binding2.LabelLayoutBindingBase;
import com.calvaria.ui.binding2.SubtitleBinding;
import com.calvaria.ui.binding2.ToastGreenBinding;
import com.calvaria.utils.NetworkUtils;
import com.calvaria.utils.toast.ToastFactory;

/**
 * toast factory
 */
public final class ToastFactoryImpl implements ToastFactory {

    private final Context context;

    public ToastFactoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public Toast createToast(String text) {
        // Inflated with no parent because the view becomes the toast's own view.
        View layout = LayoutInflater.from(context).inflate(LayoutIds.toast_error, null);
        ImageTitleBinding binding = (ImageTitleBinding) DataBindingUtil.bind(layout);

        // When bind gives null, no toast is created or shown and null is returned; every builder
        // below behaves the same way.
        if (binding != null) {
            binding.labelText.setText(text);

            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(binding.getRoot());
            // The toast is shown here, so callers receive one that is already visible.
            toast.show();

            return toast;
        }

        return null;
    }

    @Override
    public Toast createToastFromResource(int textId) {
        // A null context returns null before any string lookup.
        if (context == null) {
            return null;
        } else {
            String text = context.getString(textId);
            // Goes to buildTextToast, which uses the toast_warning layout.
            return buildTextToast(text);
        }
    }

    @Override
    public Toast createLongToast(String text) {
        // Same steps as createToast, but with the toast_green layout and the text set in its
        // titleText.
        View layout = LayoutInflater.from(context).inflate(LayoutIds.toast_green, null);
        ToastGreenBinding binding = (ToastGreenBinding) DataBindingUtil.bind(layout);

        if (binding != null) {
            binding.titleText.setText(text);

            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(binding.getRoot());
            toast.show();

            return toast;
        }

        return null;
    }

    @Override
    public Toast createLongToastFromResource(int resId) {
        if (context == null) {
            return null;
        } else {
            String text = context.getString(resId);
            // Passes the text to createToast, so this toast uses the toast_error layout.
            return createToast(text);
        }
    }

    @Override
    public Toast createErrorToast(String text) {
        // Uses the toast_normal layout, with the text set in titleText.
        View layout = LayoutInflater.from(context).inflate(LayoutIds.toast_normal, null);
        SubtitleBinding binding = (SubtitleBinding) DataBindingUtil.bind(layout);

        if (binding != null) {
            binding.titleText.setText(text);

            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(binding.getRoot());
            toast.show();

            return toast;
        }

        return null;
    }

    @Override
    public Toast createEmptyToast() {
        String text;

        // The message depends on connectivity: when connected it is the generic error string, and
        // when disconnected it is the no-connection string.
        if (NetworkUtils.INSTANCE.isNetworkConnected(context)) {
            text = context == null ? "" : context.getString(StringRes.genericError);
        } else {
            text = context == null ? "" : context.getString(StringRes.noConnection);
        }

        // Both messages are shown with createToast's toast_error layout.
        return createToast(text);
    }

    @Override
    public Toast createSuccessToast(int textId) {
        if (context == null) {
            return null;
        } else {
            String text = context.getString(textId);
            // The looked-up text is shown through createErrorToast, which uses the toast_normal
            // layout.
            return createErrorToast(text);
        }
    }

    public final Context getContext() {
        return context;
    }

    public Toast buildTextToast(String text) {
        // Uses the toast_warning layout with the text set in label; createToastFromResource calls
        // this method.
        View layout = LayoutInflater.from(context).inflate(LayoutIds.toast_warning, null);
        LabelLayoutBindingBase binding = (LabelLayoutBindingBase) DataBindingUtil.bind(layout);

        if (binding != null) {
            binding.label.setText(text);

            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(binding.getRoot());
            toast.show();

            return toast;
        }

        return null;
    }
}
