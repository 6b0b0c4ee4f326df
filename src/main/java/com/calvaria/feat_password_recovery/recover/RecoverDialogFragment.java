/*
 * Shows the recover-password dialog and runs a callback supplied by the caller when the dialog is
 * closed. Companion.newInstance creates the fragment and stores the callback, and onCreateView
 * inflates the layout and gives the binding a CloseListener. A click on the bound button calls
 * that listener, which dismisses the dialog and then invokes whichever callback is set at that
 * moment.
 */
package com.calvaria.feat_password_recovery.recover;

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

import com.calvaria.feat_password_recovery.LayoutIds;
import com.calvaria.feat_password_recovery.databinding.PresenterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecoverDialogFragment extends DialogFragment {

  /**
   * Starts as the shared no-op, so close() can always invoke something.
   */
  private Function0<Unit> onCloseCallback = DefaultOnCloseCallback.INSTANCE;
  public static final DialogFactory Companion = new DialogFactory(null);

  public final Function0<Unit> getOnCloseCallback() {
    return onCloseCallback;
  }

  public final void setOnCloseCallback(Function0<Unit> onCloseCallback) {
    Intrinsics.checkNotNullParameter(onCloseCallback, "<set-?>");
    this.onCloseCallback = onCloseCallback;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    // getDialog returns null when the fragment is not shown as a dialog, and then the window
    // styling is skipped.
    final Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }

    PresenterBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.DIALOG_RECOVER_PASSWORD, container, false);
    binding.setPresenter(new CloseListener() {
      @Override
      public void close() {
        // The dialog is dismissed before the callback runs, and the callback is read through the
        // getter, so a callback replaced after creation is the one that runs.
        dismiss();
        getOnCloseCallback().invoke();
      }
    });
    return binding.getRoot();
  }

  public static final class DialogFactory {
    public final RecoverDialogFragment newInstance(Function0<Unit> doOnClose) {
      Intrinsics.checkNotNullParameter(doOnClose, "doOnClose");
      RecoverDialogFragment dialog = new RecoverDialogFragment();
      dialog.setOnCloseCallback(doOnClose);
      return dialog;
    }

    private DialogFactory() {
    }

    /**
     * The marker is ignored; it lets the Companion field be created with null while the
     * no-argument constructor stays private.
     */
    public DialogFactory(DefaultConstructorMarker marker) {
      this();
    }
  }

  public interface CloseListener {
    void close();
  }
}
