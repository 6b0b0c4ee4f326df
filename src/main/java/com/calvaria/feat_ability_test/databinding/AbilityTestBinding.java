/*
 * Declares the abstract binding for the ability test screen. Seven views are handed in through the
 * constructor and exposed as public final fields. The loading flag, current question, navigator,
 * visibility state and test are protected fields that a subclass fills through the abstract
 * setters. Callers reach views directly through the fields and push data only through the setters.
 */
package com.calvaria.feat_ability_test.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_ability_test.AbilityTestNavigator;
import com.calvaria.model.quiz.Question;
import com.calvaria.model.quiz.Test;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.custom.progress_view.CalvariaProgressView;

public abstract class AbilityTestBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final FrameLayout contentFrame;

  public final ImageView icon;

  public final TextView titleText;

  public final NestedScrollView scrollView;

  public final CalvariaProgressView progressView;

  public final SimpleDraweeView avatarView;

  protected Boolean loading;

  /**
   * Holds a Question, whose title and image URL the concrete binding shows in the name text and
   * avatar.
   */
  protected Question user;

  protected AbilityTestNavigator presenter;

  protected ViewVisibility testStatus;

  protected Test skills;

  protected AbilityTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, FrameLayout contentFrame, ImageView icon,
      TextView titleText, NestedScrollView scrollView, CalvariaProgressView progressView,
      SimpleDraweeView avatarView) {
    // The view references are stored after the super call, and each exposed field is assigned once
    // and never changes for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentFrame = contentFrame;
    this.icon = icon;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.progressView = progressView;
    this.avatarView = avatarView;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setUser(Question user);

  public abstract void setPresenter(AbilityTestNavigator presenter);

  public abstract void setTestStatus(ViewVisibility testStatus);

  public abstract void setSkills(Test skills);
}
