/*
 * Binds the ability test screen, driving each view from one input. The visibility status picks the
 * header or the stats block, and the current question supplies the name text and avatar image. The
 * test's questions give the progress text and total, and the loading flag sets the avatar frame's
 * dimming and the action icon's clickability. Setters store a value, set one dirty bit each and
 * request a rebind; executeBindings takes and clears the bits under the lock and updates only the
 * views that depend on changed inputs. The content frame and the action icon share onItemClick,
 * which calls onFinish or onQuestionChanged with the question held at click time.
 */
package com.calvaria.feat_ability_test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_ability_test.AbilityTestNavigator;
import com.calvaria.feat_ability_test.BR;
import com.calvaria.feat_ability_test.ProgressTextHelper;
import com.calvaria.feat_ability_test.ViewIds;
import com.calvaria.feat_ability_test.ui.callback.PositionClickListener;
import com.calvaria.model.quiz.Question;
import com.calvaria.model.quiz.Test;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.progress_view.CalvariaProgressView;

import java.util.List;

public class AbilityTestContentBinding extends AbilityTestBinding implements PositionClickListener.ItemClickListener {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These three views are found by their ids and placed in slots 10 to 12. They carry no binding
    // tag, which is why the constructor clears no tag on them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.icon, 10);
    sViewsWithIds.put(ViewIds.scrollView, 11);
    sViewsWithIds.put(ViewIds.recyclerView, 12);
  }
  // views
  private final ConstraintLayout rootLayout;
  private final FrameLayout headerFrame;
  private final LinearLayout statsLayout;
  private final TextView nameText;
  private final FrameLayout avatarFrame;
  private final ImageView actionIcon;
  // listeners
  private final View.OnClickListener onRootClick;
  private final View.OnClickListener onActionClick;

  public AbilityTestContentBinding(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: 0 to 9 are tagged views and 10 to 12 are the id-mapped ones.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AbilityTestContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the seven public views from their slots; for example, slot 12
    // becomes recyclerView and slot 2 becomes progressView.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[12]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[10]
        , (TextView) bindings[3]
        , (NestedScrollView) bindings[11]
        , (CalvariaProgressView) bindings[2]
        , (SimpleDraweeView) bindings[7]
        );
    this.contentFrame.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerFrame = (FrameLayout) bindings[4];
    this.headerFrame.setTag(null);
    this.statsLayout = (LinearLayout) bindings[5];
    this.statsLayout.setTag(null);
    this.nameText = (TextView) bindings[6];
    this.nameText.setTag(null);
    this.avatarFrame = (FrameLayout) bindings[8];
    this.avatarFrame.setTag(null);
    this.actionIcon = (ImageView) bindings[9];
    this.actionIcon.setTag(null);
    this.titleText.setTag(null);
    this.progressView.setTag(null);
    this.avatarView.setTag(null);
    setRootTag(root);
    // listeners
    this.onRootClick = new PositionClickListener(this, 1);
    this.onActionClick = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask tested in executeBindings, so this forces a full rebind. The
      // content frame's listener is bound only under this bit.
      this.mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }


  @Override
  public void setLoading(Boolean _Loading) {
    this.loading = _Loading;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }
  @Override
  public void setUser(Question _User) {
    this.user = _User;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }
  @Override
  public void setPresenter(AbilityTestNavigator _Presenter) {
    this.presenter = _Presenter;
    synchronized(this) {
      // No mask in executeBindings includes 0x1; the navigator is read only when a click arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public void setTestStatus(ViewVisibility _TestStatus) {
    this.testStatus = _TestStatus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.testStatus);
    super.requestRebind();
  }
  @Override
  public void setSkills(Test _Skills) {
    this.skills = _Skills;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.skills);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId , View viewClicked) {
    switch(sourceId) {
      case 1: {
        // presenter
        AbilityTestNavigator presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A null navigator makes the frame click do nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onFinish();
        }
        break;
      }
      case 2: {
        // presenter
        AbilityTestNavigator presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // user
        Question user = this.user;



        // The question passed is whichever one is held at click time, possibly null; a null
        // navigator skips the call.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onQuestionChanged(user);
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
    // field declarations
      List<Question> testQuestions = null;
      int nextQuestionIndex = 0;
      String userImageUrl = null;
      String userTitle = null;
      boolean testStatusIsShow = false;
      float alpha = 0.0f;
      ViewVisibility testStatus = this.testStatus;
      Test skills = this.skills;
      boolean drawAlpha = false;
      boolean testStatusIsHide = false;
      int testQuestionsSize = 0;
      Boolean loading = this.loading;
      Question user = this.user;

    // A null testStatus or a null status makes both comparisons false, so the header and stats
    // layouts both receive false.
    if ((dirtyFlags & 0x22L) != 0) {
        // read testStatus.status
        ViewVisibility.ViewVisibilityStatus testStatusStatus = null;
        if (testStatus != null) {
          testStatusStatus = testStatus.getStatus();
        }


        // read testStatus.status == Status.HIDE
        testStatusIsHide = (testStatusStatus) == (ViewVisibility.ViewVisibilityStatus.HIDE);
        // read testStatus.status == Status.SHOW
        testStatusIsShow = (testStatusStatus) == (ViewVisibility.ViewVisibilityStatus.SHOW);
    }
    // With skills or its question list null, the size stays 0 and the index stays 0, so progress
    // is set as for an empty test.
    if ((dirtyFlags & 0x24L) != 0) {



        if (skills != null) {
          // read skills.questions
          testQuestions = skills.getQuestions();
          // read skills.nextQuestionIndex
          nextQuestionIndex = skills.getNextQuestionIndex();
        }
        // read skills.questions.size
        if (testQuestions != null) {
          testQuestionsSize = testQuestions.size();
        }
    }
    if ((dirtyFlags & 0x28L) != 0) {



        if (user != null) {
          // read user.imageUrl
          userImageUrl = user.getImageUrl();
          // read user.title
          userTitle = user.getTitle();
        }
    }
    // safeUnbox turns a null Boolean into false. Loading true gives alpha 1.0; false or null gives
    // 0.5.
    if ((dirtyFlags & 0x30L) != 0) {



        drawAlpha = ViewDataBinding.safeUnbox(loading);
        if ((dirtyFlags & 0x30L) != 0) {
          // Bits 0x80 and 0x40 record the branch taken; no mask tested below reads them.
          if(drawAlpha) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }


        // read safeUnbox(loading) ? 1.0f : 0.5f
        alpha = ((drawAlpha) ? (1.0f) : (0.5f));
    }
    if ((dirtyFlags & 0x20L) != 0) {

        this.contentFrame.setOnClickListener(onRootClick);
    }
    if ((dirtyFlags & 0x22L) != 0) {

        BindingAdapters.setVisibleOrGone(this.headerFrame, testStatusIsShow);
        BindingAdapters.setVisibleOrGone(this.statsLayout, testStatusIsHide);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        TextViewBindingAdapter.setText(this.nameText, userTitle);
        BindingAdapters.loadImage(this.avatarView, userImageUrl);
        BindingAdapters.setVisibleIfNotEmpty(this.avatarView, userImageUrl);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        // setAlpha needs API 11; on older builds the frame's alpha is left as it is.
        if(ViewDataBinding.getBuildSdkInt() >= 11) {
            this.avatarFrame.setAlpha(alpha);
        }
        // The third argument sets clickability, so the action icon reacts to taps only while
        // loading is true, the same case that gives full alpha.
        ViewBindingAdapter.setOnClick(this.actionIcon, this.onActionClick, drawAlpha);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        // Example: a test with 10 questions and nextQuestionIndex 3 passes 10 and 3 to the
        // progress text and sets the progress total to 10.
        ProgressTextHelper.setProgressText(this.titleText, testQuestionsSize, nextQuestionIndex);
        this.progressView.setTotal(testQuestionsSize);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: presenter
      0x2L: testStatus
      0x4L: skills
      0x8L: user
      0x10L: loading
      0x20L: invalidate all
      0x40L: safeUnbox(loading) is false
      0x80L: safeUnbox(loading) is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the matching typed setter. Any other id returns false and leaves
        // every field unchanged.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.user == variableId) {
            setUser((Question) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((AbilityTestNavigator) variable);
        }
        else if (BR.testStatus == variableId) {
            setTestStatus((ViewVisibility) variable);
        }
        else if (BR.skills == variableId) {
            setSkills((Test) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
