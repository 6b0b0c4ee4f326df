/*
 * Binds the onboarding question screen to a category, a step value and an OnboardingViewModel.
 * Each setter ORs a bit into mDirtyFlags (0x1 category, 0x2 step, 0x4 question) and requests a
 * rebind; invalidateAll sets 0x8. executeBindings takes the flags and derives the title text from
 * the category, the format text from the question's name and view visibility from the step. It
 * also adds internal bits 0x10 to 0x200 to record which category branch was taken. Clicks on the
 * icon and secondary action reach onAction, which forwards them to the view model's interactions
 * object.
 */
package com.calvaria.feat_onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_onboarding.OnboardingInteractions;
import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.feat_onboarding.StringRes;
import com.calvaria.feat_onboarding.listeners.ClickListener;
import com.calvaria.model.onboarding.OnboardingCategory;
import com.calvaria.model.onboarding.TipTrigger;
import com.calvaria.ui.binding.BindingAdapters;

public class QuestionBinding extends QuestionBindingBase implements ClickListener.ClickHandler {
  // views to be bound
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These four ids fill slots 10 to 13 of the 14-slot mapBindings array; slots 0 to 9 come from
    // the layout's binding tags.
    sViewsWithIds.put(com.calvaria.feat_onboarding.IdRes.barrier, 10);
    sViewsWithIds.put(com.calvaria.feat_onboarding.IdRes.caption, 11);
    sViewsWithIds.put(com.calvaria.feat_onboarding.IdRes.label, 12);
    sViewsWithIds.put(com.calvaria.feat_onboarding.IdRes.badge, 13);
  }

  private final View.OnClickListener firstClickListener;

  private final View.OnClickListener secondClickListener;

  // dirty flag
  private long mDirtyFlags = -1;

  @Override
  public void setCategory(@Nullable OnboardingCategory category) {
    this.category = category;
    synchronized(this) {
      this.mDirtyFlags |= (long) 1;
    }

    notifyPropertyChanged(com.calvaria.feat_onboarding.BR.category);

    super.requestRebind();
  }

  @Override
  public void setQuestion(@Nullable OnboardingViewModel question) {
    this.question = question;
    synchronized(this) {
      // Question uses 0x4 and step uses 0x2, in contrast to the order of the setters; the 0xc and
      // 0xa tests in executeBindings rely on this assignment.
      this.mDirtyFlags |= (long) 4;
    }

    notifyPropertyChanged(com.calvaria.feat_onboarding.BR.question);

    super.requestRebind();
  }

  @Override
  public void setQuestionStep(@Nullable TipTrigger questionStep) {
    this.questionStep = questionStep;
    synchronized(this) {
      this.mDirtyFlags |= (long) 2;
    }

    notifyPropertyChanged(com.calvaria.feat_onboarding.BR.questionStep);

    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != (long) 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is included in the 0x9, 0xa and 0xc tests, so a full invalidate recomputes the title,
      // visibility and question text and also attaches the listeners.
      this.mDirtyFlags = (long) 8;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onAction(int actionId, View view) {
    // Id 1 is firstClickListener, attached to the icon; id 2 is secondClickListener, attached to
    // secondaryAction; other ids do nothing.
    switch(actionId) {
      case 1: {
        final OnboardingViewModel question = this.question;
        // question != null
        final boolean questionJavaLangObjectNull = (question) != (null);
        // The interactions object is fetched at click time, so a null question or null
        // interactions just drops the click.
        if (questionJavaLangObjectNull) {
          final OnboardingInteractions interactions = question.getInteractions();
          // interactions != null
          if (interactions != null) {
            interactions.onSkipClicked();
          }
        }
        break;
      }
      case 2: {
        final OnboardingViewModel question = this.question;
        // question != null
        final boolean questionJavaLangObjectNull = (question) != (null);
        if (questionJavaLangObjectNull) {
          final OnboardingInteractions interactions = question.getInteractions();
          // interactions != null
          if (interactions != null) {
            interactions.onNextClicked();
          }
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once after the flags are taken, so every step below works from the same
    // values even if a setter runs meanwhile.
    OnboardingCategory category = this.category;
    TipTrigger questionStep = this.questionStep;
    OnboardingViewModel question = this.question;
    boolean isJobsCategory = false;
    boolean isSkillsCategory = false;
    boolean isNetworkCategory = false;
    boolean isFirstQuestionStep = false;
    boolean isOptionChosenStep = false;
    String questionTextValue = null;
    String otherCategoryHint = null;
    String titleText = null;

    // Runs on a category change or full invalidate; it records jobs as 0x80 and any other
    // category, null included, as 0x40, and the later skills test runs only on 0x40.
    if ((dirtyFlags & 0x9L) != 0) {
      // read category == OnboardingCategory.jobs
      isJobsCategory = category == OnboardingCategory.jobs;
      if (isJobsCategory) {
        dirtyFlags |= 0x80L;
      }
      else {
        dirtyFlags |= 0x40L;
      }
    }
    // Both tests are false for a null step or for any other TipTrigger value, so every step-driven
    // adapter then receives false.
    if ((dirtyFlags & 0xaL) != 0) {
      // read questionStep == TipTrigger.first_question
      isFirstQuestionStep = questionStep == TipTrigger.first_question;
      // read questionStep == TipTrigger.option_chosen
      isOptionChosenStep = questionStep == TipTrigger.option_chosen;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // read question == null ? null : question.getName()
      String questionName = question != null ? question.getName() : null;
      // A null question passes null as the format argument, leaving the formatted string to decide
      // how it is shown.
      questionTextValue = this.questionText.getResources().getString(StringRes.questionFormat, questionName);
    }
    // Reached only on the non-jobs branch; skills sets 0x200 and anything else sets 0x100, which
    // gates the network test.
    if ((dirtyFlags & 0x40L) != 0) {
      // read category == OnboardingCategory.skills
      isSkillsCategory = category == OnboardingCategory.skills;
      if (isSkillsCategory) {
        dirtyFlags |= 0x200L;
      }
      else {
        dirtyFlags |= 0x100L;
      }
    }
    // Only for categories that are neither jobs nor skills; network picks networkHint and any
    // other value, null included, picks defaultHint.
    if ((dirtyFlags & 0x100L) != 0) {
      // read category == OnboardingCategory.network
      isNetworkCategory = category == OnboardingCategory.network;
      if (isNetworkCategory) {
        dirtyFlags |= 0x20L;
      }
      else {
        dirtyFlags |= 0x10L;
      }
      otherCategoryHint = this.title.getResources().getString(isNetworkCategory ? StringRes.networkHint : StringRes.defaultHint);
    }
    // hint for every category other than jobs
    if ((dirtyFlags & 0x40L) != 0) {
      // Overrides the hint just computed at 687 for skills; for example, with category skills and
      // dirty 0x1 the flags gain 0x40 and 0x200, 687 is skipped and otherCategoryHint becomes
      // skillsHint.
      if (isSkillsCategory) {
        otherCategoryHint = this.title.getResources().getString(StringRes.skillsHint);
      }
    }
    else {
      // Reached when 0x40 is unset, that is for jobs or when the category was not dirty; the jobs
      // branch at 708 does not read this value.
      otherCategoryHint = null;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // For jobs the title is jobsHint; otherwise it is the hint chosen above, so a null category
      // ends as defaultHint.
      titleText = isJobsCategory ? this.title.getResources().getString(StringRes.jobsHint) : otherCategoryHint;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // optionsList, icon and secondaryAction follow isOptionChosenStep through the gone variant
      // of the adapter.
      BindingAdapters.setVisibleOrGone(this.optionsList, isOptionChosenStep);
      BindingAdapters.setVisibleOrGone(this.icon, isOptionChosenStep);
      // title, subtitle and progress use the invisible variant on the same condition.
      BindingAdapters.setVisibleOrInvisible(this.title, isOptionChosenStep);
      BindingAdapters.setVisibleOrInvisible(this.subtitle, isOptionChosenStep);
      // answersList, questionText and hint instead follow isFirstQuestionStep, so no single step
      // value turns both groups on.
      BindingAdapters.setVisibleOrGone(this.answersList, isFirstQuestionStep);
      BindingAdapters.setVisibleOrInvisible(this.progress, isOptionChosenStep);
      BindingAdapters.setVisibleOrGone(this.questionText, isFirstQuestionStep);
      BindingAdapters.setVisibleOrGone(this.secondaryAction, isOptionChosenStep);
      BindingAdapters.setVisibleOrGone(this.hint, isFirstQuestionStep);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Attached only on a full invalidate; the three setters never raise 0x8.
      this.icon.setOnClickListener(firstClickListener);
      this.secondaryAction.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Written only when the title was recomputed, so a step or question change leaves the title
      // as it was.
      TextViewBindingAdapter.setText(this.title, titleText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // 0xc covers a question change or full invalidate; a step or category change keeps the
      // existing question text.
      TextViewBindingAdapter.setText(this.questionText, questionTextValue);
    }
  }

  /* flag mapping
    flag 0 (0x1L): category
    flag 1 (0x2L): questionStep
    flag 2 (0x4L): question
    flag 3 (0x8L): null
    flag 4 (0x10L): category == OnboardingCategory.network
    flag 5 (0x20L): category == OnboardingCategory.network
    flag 6 (0x40L): category == OnboardingCategory.jobs
    flag 7 (0x80L): category == OnboardingCategory.jobs
    flag 8 (0x100L): category == OnboardingCategory.skills
    flag 9 (0x200L): category == OnboardingCategory.skills
  flag mapping end*/
  public QuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots, indexed as the private constructor casts them below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.calvaria.ui.custom.progress_view.CalvariaGradualProgressView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    // Only views this class binds have their tags cleared; badge, label, caption and barrier are
    // located through sViewsWithIds and are not touched here.
    this.answersList.setTag(null);
    this.container.setTag(null);
    this.hint.setTag(null);
    this.icon.setTag(null);
    this.optionsList.setTag(null);
    this.progress.setTag(null);
    this.questionText.setTag(null);
    this.secondaryAction.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new com.calvaria.feat_onboarding.listeners.ClickListener(this, 1);
    this.secondClickListener = new com.calvaria.feat_onboarding.listeners.ClickListener(this, 2);
    // Leaves 0x8 pending so the first bind fills every derived value and attaches both listeners.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each variable has its own id; an id that matches none of the three returns false.
        if (com.calvaria.feat_onboarding.BR.category == variableId) {
            setCategory((OnboardingCategory) variable);
        }
        else if (com.calvaria.feat_onboarding.BR.question == variableId) {
            setQuestion((OnboardingViewModel) variable);
        }
        else if (com.calvaria.feat_onboarding.BR.questionStep == variableId) {
            setQuestionStep((TipTrigger) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
