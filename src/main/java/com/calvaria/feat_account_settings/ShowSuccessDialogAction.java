/*
 * Opens the information dialog for a successful settings save. The activity creates it when
 * submitting valid settings and passes it to the view model; invoke builds the dialog from an icon
 * and three string resources and attaches a DialogDismissListener, so the activity finishes when
 * the dialog reports back.
 */
package com.calvaria.feat_account_settings;

import com.calvaria.ui.dialog.InfoDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShowSuccessDialogAction extends Lambda implements Function0 {

    ShowSuccessDialogAction( AccountSettingsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.showSuccessDialog();
        // Returns Unit so the action fits a Kotlin no-argument function type.
        return Unit.INSTANCE;
    }

    public final void showSuccessDialog() {
        InfoDialogFragment.Companion companion = InfoDialogFragment.Companion;
        int icon = DrawableIds.icon;

        String title = this.activity.getString(StringIds.successDialogTitle);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.account_settings_success_dialog_title)");
        String message = this.activity.getString(StringIds.successDialogMessage);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.account_settings_success_dialog_message)");
        String cta = this.activity.getString(StringIds.successDialogCta);
        Intrinsics.checkNotNullExpressionValue(cta, "getString(R.string.account_settings_success_dialog_cta)");
        // The dialog is shown with the activity's fragment manager under the tag success_dialog.
        companion.newInstance(icon, title, message, cta, false, new DialogDismissListener(this.activity))
                .show(this.activity.getSupportFragmentManager(), "success_dialog");
    }

    final AccountSettingsActivity activity;
}
