/*
 * Declares a view binding with no view fields of its own and a single bindable variable, a
 * RecoverDialogFragment close listener, which subclasses store in mPresenter through the abstract
 * setPresenter.
 */
package com.calvaria.feat_password_recovery.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_password_recovery.recover.RecoverDialogFragment;

public abstract class PresenterBinding extends ViewDataBinding {

  @Bindable
  protected RecoverDialogFragment.CloseListener mPresenter;

  protected PresenterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable RecoverDialogFragment.CloseListener presenter);
}
