/*
 * Holds the state and views shared by the question screen binding: the category, step and view
 * model, along with fourteen public views. The subclass passes the views in, already cast from its
 * mapped binding slots, and implements the three setters, each of which must set its own dirty bit
 * and request a rebind. Only the step has a public getter.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.model.onboarding.OnboardingCategory;
import com.calvaria.model.onboarding.TipTrigger;
import com.calvaria.ui.custom.progress_view.CalvariaGradualProgressView;

public abstract class QuestionBindingBase extends ViewDataBinding {
  /**
   * Compared by identity against OnboardingCategory constants in the subclass, so null is treated
   * as matching none of them.
   */
  protected OnboardingCategory category;

  /**
   * Exposed through getQuestionStep; in the subclass it controls which views are shown.
   */
  protected TipTrigger questionStep;

  /**
   * Read both during a bind, for its name, and at click time, for its interactions.
   */
  protected OnboardingViewModel question;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Located by id and exposed publicly; the subclass's bindings neither clear its tag nor set it.
   */
  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView caption;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final CalvariaGradualProgressView progress;

  @NonNull
  public final TextView questionText;

  /**
   * Layout helper located by id, slot 10; never read by the subclass's bind logic.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView secondaryAction;

  @NonNull
  public final TextView hint;

  /**
   * Parameters are positional and several share a type, such as title and subtitle or optionsList
   * and answersList, so changing their order here without the matching change in the subclass's
   * super call would silently attach the wrong views.
   */
  protected QuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView optionsList, ImageView icon, TextView title, ImageView badge, TextView subtitle,
      ConstraintLayout container, TextView label, TextView caption, RecyclerView answersList,
      CalvariaGradualProgressView progress, TextView questionText, Barrier barrier,
      TextView secondaryAction, TextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsList = optionsList;
    this.icon = icon;
    this.title = title;
    this.badge = badge;
    this.subtitle = subtitle;
    this.container = container;
    this.label = label;
    this.caption = caption;
    this.answersList = answersList;
    this.progress = progress;
    this.questionText = questionText;
    this.barrier = barrier;
    this.secondaryAction = secondaryAction;
    this.hint = hint;
  }

  public abstract void setCategory(@Nullable OnboardingCategory category);

  @Nullable
  public TipTrigger getQuestionStep() {
    return this.questionStep;
  }

  public abstract void setQuestionStep(@Nullable TipTrigger questionStep);

  public abstract void setQuestion(@Nullable OnboardingViewModel question);
}
