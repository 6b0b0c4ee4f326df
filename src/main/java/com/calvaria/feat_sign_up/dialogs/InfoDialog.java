/*
 * Non-cancellable informational dialog. It inflates the sign-up image layout with a transparent
 * window and binds a DismissListener, so the layout's own action is the only way to close it.
 * Companion.newInstance creates it with no arguments.
 */
package com.calvaria.feat_sign_up.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.feat_sign_up.LayoutIds;
import com.calvaria.feat_sign_up.databinding.SignUpImageBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InfoDialog extends DialogFragment {


  public static final Companion Companion = new Companion(null);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Color 0 makes the window background transparent so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
      }
    }
    Dialog currentDialog = getDialog();
    if (currentDialog != null) {
      currentDialog.setCanceledOnTouchOutside(false);
    }
    // Back presses and outside touches are both ignored.
    setCancelable(false);
    SignUpImageBinding binding = (SignUpImageBinding) DataBindingUtil.inflate(inflater, LayoutIds.sign_up_image, container, false);
    // Bound through the layout's viewModel variable; its single callback dismisses this dialog.
    binding.setViewModel(new DismissListener()
    {

      @Override
      public void cancel()
      {
        InfoDialog.this.dismiss();
      }
    });
    View view = binding.getRoot();
    // Throws if the binding gives a null root rather than returning null to the fragment.
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    return view;
  }


  public static final class Companion
  {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }


    public final InfoDialog newInstance()
    {
      return new InfoDialog();
    }
  }
}
