/*
 * Binds the save-job dialog's five views to three variables. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. The load state sets the
 * title and decides which of the frame, the message text and the button are shown, and the text
 * fills the message view. A button click goes through mCallback441 to handleClick, which calls
 * whatever handler is set at that moment.
 */
package com.calvaria.feat_post_registration_save_job.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_post_registration_save_job.BindingVariableIds;
import com.calvaria.feat_post_registration_save_job.DismissListener;
import com.calvaria.feat_post_registration_save_job.StringIds;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class SaveJobBindingImpl extends SaveJobBinding implements com.calvaria.feat_post_registration_save_job.generated.callback.ClickListener.ClickHandler {

  // For included xml components
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  /**
   * INCLUDES above and VIEWS_WITH_IDS are both null. The layout therefore has no included layouts
   * and no extra views mapped by id, and mapBindings fills only the five slots.
   */
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = null;

  // Listeners (button clicks)
  private final View.OnClickListener mCallback441;

  // last value of the dirty flag (dirty = variable updated since last binding)
  private long mDirtyFlags = -1L;

  // Components of the xml
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final FrameLayout mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final MaterialButton mboundView4;

  /**
   * Constructor from ViewDataBinding superclass
   */
  public SaveJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five is the number of bound views, and array indices 0 to 4 are the ones the private
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  /**
   * functions to set a new state and start the databinding
   */
  @Override
  public void setHandler(@Nullable DismissListener handler) {
    this.handler = handler;
    synchronized(this) {
      // The dirty bits are 0x1 for handler, 0x2 for loadState, 0x4 for text and 0x8 for full
      // invalidation. No mask in executeBindings includes 0x1, because handleClick reads the
      // handler field at click time, so a new handler works without any view update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariableIds.handler);
    super.requestRebind();
  }

  @Override
  public void setLoadState(@Nullable ViewVisibility state) {
    this.loadState = state;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariableIds.loadState);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable SpannableString value) {
    this.text = value;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariableIds.text);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // mDirtyFlags starts at -1, so this returns true from construction until the first
      // executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. 0x8 overlaps every mask tested in executeBindings (0xa, 0xc
      // and 0x8), so all views and the click listener are bound again.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the constructor registers zero observable local fields with the
    // superclass.
    return false;
  }

  /**
   * Callback when a ui item is clicked
   * @param _internalCallbackId id of the callback
   * @param _internalCallbackView the view of the item clicked
   */
  @Override
  public final void handleClick(int _internalCallbackId, android.view.View _internalCallbackView) {
    // handler
    DismissListener handler1 = handler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;

    // A click before setHandler, or after the handler is set to null, does nothing.
    handlerJavaLangObjectNull = (handler1) != (null);
    if (handlerJavaLangObjectNull) {
      handler1.onDismiss();
    }
  }

  // Constructor
  private SaveJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (MaterialButton) bindings[4];
    this.mboundView4.setTag(null);
    // invalidateAll below sets 0x8, so the first executeBindings fills every view and attaches
    // mCallback441. Callback id 1 is passed through to handleClick, which ignores it.
    setRootTag(root);
    // listeners
    mCallback441 = new com.calvaria.feat_post_registration_save_job.generated.callback.ClickListener(this, 1);
    // invalidate all views to ensure correct data
    invalidateAll();
  }

  /** Performs the actual binding and listener setting */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A setter called while binding runs then sets
      // new bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // loadState
    ViewVisibility loadState1 = loadState;
    // text
    SpannableString text1 = text;
    // loadState.getStatus()
    ViewVisibility.ViewVisibilityStatus loadStateStatus = null;
    // loadState.getStatus() == ViewVisibility.ViewVisibilityStatus.SHOW
    boolean loadStateStatusShow = false;
    // loadState.getStatus() == ViewVisibility.ViewVisibilityStatus.HIDE
    boolean loadStateStatusHide = false;
    // title chosen from the loadState status
    String titleText = null;

    // 0xa means loadState (0x2) or full invalidation (0x8). A null loadState leaves the status
    // null, so show and hide are both false.
    if ((dirtyFlags & 0xaL) != 0) {
      if (loadState1 != null) {
        loadStateStatus = loadState1.getStatus();
      }
      loadStateStatusShow = (loadStateStatus) == (ViewVisibility.ViewVisibilityStatus.SHOW);
      loadStateStatusHide = (loadStateStatus) == (ViewVisibility.ViewVisibilityStatus.HIDE);
      if ((dirtyFlags & 0xaL) != 0) {
        if (loadStateStatusHide) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      // Example: status HIDE picks stringBeforeDialogText, shows the text and the button, and
      // hides the frame. SHOW picks stringAfterDialogText and shows only the frame. Null also
      // picks stringAfterDialogText and hides all three views.
      titleText = mboundView1.getResources().getString(loadStateStatusHide ? StringIds.stringBeforeDialogText : StringIds.stringAfterDialogText);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(mboundView1, titleText);
      BindingAdapters.setVisibleOrGone(mboundView2, loadStateStatusShow);
      BindingAdapters.setVisibleOrGone(mboundView3, loadStateStatusHide);
      BindingAdapters.setVisibleOrGone(mboundView4, loadStateStatusHide);
    }
    // 0xc means text (0x4) or full invalidation, so a loadState change alone does not reset the
    // message text.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(mboundView3, text1);
    }
    // The listener is attached only on full invalidation, which the constructor always triggers.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView4.setOnClickListener(mCallback441);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this binding does not own. A value of the wrong type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BindingVariableIds.handler == variableId) {
            setHandler((DismissListener) variable);
        }
        else if (BindingVariableIds.loadState == variableId) {
            setLoadState((ViewVisibility) variable);
        }
        else if (BindingVariableIds.text == variableId) {
            setText((SpannableString) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
