/*
 * Binds one answer row: the answer's title, a selected or unselected background, four icons of
 * which at most one is shown, and a row click forwarded to the listener. Which icon shows depends
 * on the selection and on whether the question allows one answer or several. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the object's lock and updates only the views that depend on the changed values. The
 * click path reads the listener and the answer when the click happens, so setting the listener
 * needs no rebind to take effect.
 */
package com.calvaria.feat_ability_test.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_ability_test.BR;
import com.calvaria.feat_ability_test.DrawableIds;
import com.calvaria.feat_ability_test.adapter.AnswerSelectListener;
import com.calvaria.feat_ability_test.ui.callback.PositionClickListener;
import com.calvaria.model.quiz.Answer;
import com.calvaria.model.quiz.Question;
import com.calvaria.ui.binding.BindingAdapters;

public class AbilityResultItemBinding extends AbilityResultBinding implements PositionClickListener.ItemClickListener {

  /**
   * Both are null, so there are no included layouts and no views looked up by id; every view here
   * is found through its binding tag.
   */
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final FrameLayout container;
  private final LinearLayout rowLayout;
  private final ImageView leftIcon;
  private final ImageView checkIcon;
  private final ImageView rightIcon;
  private final ImageView endIcon;
  private final TextView label;
  // listeners
  private final View.OnClickListener onRowClick;

  public AbilityResultItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots, one per bound view, indices 0 to 6 in the order the private constructor casts
    // them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AbilityResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable object is tracked, which is why onFieldChange returns
    // false for every id.
    super(bindingComponent, root, 0
        );
    this.container = (FrameLayout) bindings[0];
    // Clearing the tag removes the binding marker that mapBindings read, so the view's tag is free
    // again.
    this.container.setTag(null);
    this.rowLayout = (LinearLayout) bindings[1];
    this.rowLayout.setTag(null);
    this.leftIcon = (ImageView) bindings[2];
    this.leftIcon.setTag(null);
    this.checkIcon = (ImageView) bindings[3];
    this.checkIcon.setTag(null);
    this.rightIcon = (ImageView) bindings[4];
    this.rightIcon.setTag(null);
    this.endIcon = (ImageView) bindings[5];
    this.endIcon.setTag(null);
    this.label = (TextView) bindings[6];
    this.label.setTag(null);
    setRootTag(root);
    // listeners
    this.onRowClick = new PositionClickListener(this, 1);
    // Marks everything dirty so the first executeBindings sets every view, including the click
    // listener, which is bound only under the invalidate-all bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so pending item, question or presenter bits are
      // replaced. 0x8 still makes every block in executeBindings run, since each mask tested there
      // includes it directly or through the branch bits.
      this.mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from any setter call or invalidateAll until the next executeBindings clears the bits.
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
  public void setItem(Answer _Item) {
    // The field is written before the dirty bit is set, so the rebind that requestRebind schedules
    // reads the new answer.
    this.item = _Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setPresenter(AnswerSelectListener _Presenter) {
    this.presenter = _Presenter;
    synchronized(this) {
      // Bit 0x1 appears in no mask in executeBindings: no view depends on the listener, and
      // onItemClick reads it directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public void setQuestion(Question _Question) {
    this.question = _Question;
    synchronized(this) {
      // Bit 0x4 is only in mask 0xe, so a question change refreshes icon visibility but not the
      // background or the title.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.question);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId , View viewClicked) {
    // presenter
    AnswerSelectListener presenter = this.presenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // item
    Answer item = this.item;



    // Only a missing listener suppresses the callback; the answer is passed even when it is null.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      presenter.onAnswerClicked(item);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a setter called during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field declarations
      boolean selected = false;
      boolean notSelected = false;
      String title = null;
      Drawable containerBackground = null;
      boolean singleAnswer = false;
      boolean multipleAnswers = false;
      boolean leftIconVisible = false;
      boolean checkIconVisible = false;
      boolean rightIconVisible = false;
      boolean endIconVisible = false;
      Answer item = this.item;
      Question question = this.question;

      // 0xe means the item, question or invalidate-all bit is set; the selection state feeds both
      // the background and the icons, so it is read here. A null item leaves selected false.
      if ((dirtyFlags & 0xeL) != 0) {
        // read item.selected
        if (item != null) {
          selected = item.isSelected();
        }
        if ((dirtyFlags & 0xeL) != 0) {
          // Higher bits record which branch was taken: selected sets 0x80 and 0x200, not selected
          // sets 0x40 and 0x100. The notSelected block below adds 0x20 and 0x800 or 0x10 and
          // 0x400. So whenever this block runs, exactly one of 0x20/0x80 and one of 0x200/0x800
          // ends up set.
          if(selected) {
              dirtyFlags |= 0x80L;
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x40L;
              dirtyFlags |= 0x100L;
          }
        }
        if ((dirtyFlags & 0xaL) != 0) {
          if(selected) {
              dirtyFlags |= 0x2000L;
          }
          else {
              dirtyFlags |= 0x1000L;
          }
        }
        notSelected = !selected;
        if ((dirtyFlags & 0xeL) != 0) {
          if(notSelected) {
              dirtyFlags |= 0x20L;
              dirtyFlags |= 0x800L;
          }
          else {
              dirtyFlags |= 0x10L;
              dirtyFlags |= 0x400L;
          }
        }
        // Only an item or invalidate-all change (0xa) rebinds the background and title. A null
        // item gives the iconBack drawable and a null title.
        if ((dirtyFlags & 0xaL) != 0) {
          // read item.selected ? iconCheck : iconBack
          containerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), ((selected) ? (DrawableIds.iconCheck) : (DrawableIds.iconBack)));
          if (item != null) {
            // read item.title
            title = item.getTitle();
          }
        }
      }
      // 0xaa0 covers the branch bits set above, so the answer-count tests run exactly when the
      // icon block does. A null question gives 0, which makes both flags false and hides all four
      // icons.
      if ((dirtyFlags & 0xaa0L) != 0) {
        int maxAnswers = 0;
        if (question != null) {
          // read question.maxNumberOfAnswers
          maxAnswers = question.getMaxNumberOfAnswers();
        }
        // read question.maxNumberOfAnswers == 1
        singleAnswer = ((dirtyFlags & 0xa0L) != 0) && (maxAnswers == 1);
        // read question.maxNumberOfAnswers > 1
        multipleAnswers = ((dirtyFlags & 0xa00L) != 0) && (maxAnswers > 1);
      }
      if ((dirtyFlags & 0xeL) != 0) {
          leftIconVisible = (notSelected) && (singleAnswer);
          checkIconVisible = (selected) && (singleAnswer);
          rightIconVisible = (notSelected) && (multipleAnswers);
          endIconVisible = (selected) && (multipleAnswers);
      }
    if ((dirtyFlags & 0xaL) != 0) {

        ViewBindingAdapter.setBackground(this.container, containerBackground);
        TextViewBindingAdapter.setText(this.label, title);
    }
    // The row listener never changes, so it is bound only under the invalidate-all bit set by the
    // constructor.
    if ((dirtyFlags & 0x8L) != 0) {

        this.rowLayout.setOnClickListener(onRowClick);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        BindingAdapters.setVisibleOrGone(this.leftIcon, leftIconVisible);
        BindingAdapters.setVisibleOrGone(this.checkIcon, checkIconVisible);
        BindingAdapters.setVisibleOrGone(this.rightIcon, rightIconVisible);
        BindingAdapters.setVisibleOrGone(this.endIcon, endIconVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: presenter
      0x2L: item
      0x4L: question
      0x8L: invalidate all
      higher bits: branches taken on item.selected
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the typed setter. An unknown id returns false and changes
        // nothing, while a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Answer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((AnswerSelectListener) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((Question) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
