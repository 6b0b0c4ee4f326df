/*
 * Binding contract for the company-list layout. Public fields expose the barrier, the company
 * RecyclerView, the follow button and the label. There are three variables, clickHandler, listener
 * and resource, whose setters a concrete binding implements. The protected fields hold the last
 * values set, and resource uses the raw Resource type, so it accepts any payload.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_dashboard.companies.CompanyListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class CompanyListBindingBase extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView companyList;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final TextView label;

  protected SingleActionListener clickHandler;

  protected CompanyListener listener;

  protected Resource resource;

  protected CompanyListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, RecyclerView companyList, MaterialButton followButton, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.companyList = companyList;
    this.followButton = followButton;
    this.label = label;
  }

  public abstract void setClickHandler(@Nullable SingleActionListener clickHandler);

  public abstract void setListener(@Nullable CompanyListener listener);

  public abstract void setResource(@Nullable Resource resource);
}
