/*
 * Singleton that builds an indefinite save prompt for the given view, with a colored background
 * and white action text, and leaves showing it to the caller.
 */
package com.calvaria.settings.notifications;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.calvaria.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarFactory {
    public static final SnackbarFactory INSTANCE = new SnackbarFactory();

    private SnackbarFactory() {
    }

    public final Snackbar makeSaveSnackbar(View view, Function0<Unit> success) {
        Snackbar snackbar = Snackbar.make(view, R.string.snackbar_save_notification_settings, Snackbar.LENGTH_INDEFINITE);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(snackbar.getContext(), R.color.primary_110));
        // The prompt is dismissed before the callback runs, so it is already gone by the time the
        // save starts.
        snackbar.setAction(R.string.save, actionView -> {
            snackbar.dismiss();
            success.invoke();
        });
        snackbar.setActionTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.white));
        return snackbar;
    }
}
