/*
 * Dialog that shows an error message with an avatar image and a confirm button that closes it.
 * Callers create it through Companion.newInstance, which stores the text under the error_text key
 * that onCreateView reads back.
 */
package com.calvaria.feat_sign_up.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.feat_sign_up.LayoutIds;
import com.calvaria.feat_sign_up.ResourceIdsB;
import com.calvaria.feat_sign_up.StringIds;
import com.calvaria.feat_sign_up.databinding.EmailInUseBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialog
  extends DialogFragment
{
  public static final Companion Companion = new Companion(null);
  private static final String errorTextKey = "error_text";

  /**
   * Click target for the confirm button. The dialog is passed in explicitly because the listener
   * lambda captures it.
   */
  private static final void onDismissClick(ErrorDialog dialog, View view)
  {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    dialog.dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(0));
      }
    }
    EmailInUseBinding binding = (EmailInUseBinding) DataBindingUtil.inflate(inflater, LayoutIds.email_in_use, container, false);
    TextView messageText = binding.messageText;
    Bundle arguments = getArguments();
    // When arguments exist but lack the key, the text falls back to the error_email_already_used
    // string. When there are no arguments at all, the text is set to null. Instances from
    // newInstance always carry the key.
    messageText.setText(arguments == null ? null : arguments.getString(errorTextKey, getString(StringIds.error_email_already_used)));
    ErrorDialog dialogFragment = this;
    binding.confirmButton.setOnClickListener(view -> onDismissClick(dialogFragment, view));
    // The image is addressed by a res-scheme URI whose path is the drawable's numeric id.
    binding.avatarImage.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(ResourceIdsB.secondDrawableId)).build());
    return binding.getRoot();
  }


  public static final class Companion
  {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }


    public final String getErrorTextKey()
    {
      return errorTextKey;
    }


    /**
     * The text must be non-null and becomes the dialog's message.
     */
    public final ErrorDialog newInstance(String errorText)
    {
      Intrinsics.checkNotNullParameter(errorText, "errorText");
      ErrorDialog dialog = new ErrorDialog();
      Bundle arguments = new Bundle();
      arguments.putString(getErrorTextKey(), errorText);
      dialog.setArguments(arguments);
      return dialog;
    }
  }
}
