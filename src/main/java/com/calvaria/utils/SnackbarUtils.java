/*
 * Builds three styles of snackbar on a view: a saving notice that is returned without being shown
 * and stays until dismissed, an error notice with a retry action, and a short success notice.
 * Colors come from app color resources, resolved against the snackbar's own context.
 */
package com.calvaria.utils;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.calvaria.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SnackbarUtils {
    public static final SnackbarUtils INSTANCE = new SnackbarUtils();
    private SnackbarUtils() {
    }

    public final Snackbar makeSavingSnackbar(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // LENGTH_INDEFINITE means it never times out, so the caller has to show it and later
        // dismiss it.
        Snackbar snackbar = Snackbar.make(view, R.string.saving, Snackbar.LENGTH_INDEFINITE);
        snackbar.getView().setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(snackbar.getContext(), R.color.primary_110)
        );
        return snackbar;
    }

    public final void showErrorSnackbar(final View view, final Function0<Unit> retry) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(retry, "retry");
        Snackbar snackbar = Snackbar.make(view, R.string.an_error_occurred, Snackbar.LENGTH_INDEFINITE);
        // Besides the background, the message text inside the snackbar's snackbar_text view and
        // the action text are recolored.
        snackbar.getView().setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(snackbar.getContext(), R.color.neutral_20)
        );
        ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(
                androidx.core.content.ContextCompat.getColor(snackbar.getContext(), R.color.error_100)
        );
        snackbar.setActionTextColor(
                androidx.core.content.ContextCompat.getColor(snackbar.getContext(), R.color.primary_100)
        );
        // Tapping retry runs the callback first and then dismisses the snackbar; because it is
        // indefinite, it stays until dismissed.
        snackbar.setAction(R.string.retry, v -> {
            retry.invoke();
            snackbar.dismiss();
        });
        snackbar.show();
    }

    public final void showSuccessSnackbar(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Shown at once and hidden automatically after the short duration.
        Snackbar snackbar = Snackbar.make(view, R.string.success, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(snackbar.getContext(), R.color.primary_110)
        );
        snackbar.show();
    }
}
