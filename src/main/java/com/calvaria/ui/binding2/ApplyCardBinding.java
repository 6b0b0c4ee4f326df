/*
 * Binds a company preview card. The three setters record a dirty bit and request a rebind.
 * executeBindings later reads the stored variables once and pushes images, texts, click handlers
 * and button visibility into the views. onItemClick routes clicks from the four indexed listeners
 * to PagerCallbacks. dirtyFlags is the state shared by the setters and executeBindings and is
 * guarded by this object's monitor: 0x1, 0x2 and 0x4 mark listener, viewModel and item, 0x8 marks
 * a full rebind, and 0x10 to 0x80 are derived inside executeBindings from the visibility status.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.model.company.CompanyPreview;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.BR;
import com.calvaria.ui.R;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.callbacks.pager.PagerCallbacks;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class ApplyCardBinding extends ApplyCardBase implements IndexClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the guideline's id to slot 9 of the bindings array that mapBindings fills.
    sViewsWithIds.put(R.id.guideline, 9);
  }
  // views
  private final com.google.android.material.button.MaterialButton applyButton;
  private final com.google.android.material.button.MaterialButton cancelButton;
  private final android.widget.FrameLayout buttonContainer;
  /**
   * Each click callback carries its own index, which onItemClick switches on: 1 is the card, 2 the
   * apply button, 3 the cancel button and 4 the action button.
   */
  private final View.OnClickListener clickCallbackFour;
  private final View.OnClickListener clickCallbackOne;
  private final View.OnClickListener clickCallbackThree;
  private final View.OnClickListener clickCallbackTwo;

  @Override
  public void setListener(PagerCallbacks listener) {
    this.listener = listener;
    synchronized(this) {
      // The bit is set under the monitor, and executeBindings clears the flags under the same
      // monitor, so the bit is never lost. Bit 0x1 is not tested in executeBindings because the
      // listener is read at click time.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setViewModel(ViewVisibility viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 falls inside mask 0xe, so it triggers the visibility branch on the next pass.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setItem(CompanyPreview item) {
    this.item = item;
    synchronized(this) {
      // 0x4 falls inside mask 0xc, so the next pass reloads every text and image taken from the
      // item. Through mask 0xe it also recomputes button visibility.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, means a binding pass is still owed.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 is part of every mask tested in executeBindings and
        // on its own forces all views to be rebound.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceViewId, android.view.View callbackArg_0) {
    switch(sourceViewId) {
      case 1:
      {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // A null listener turns the click into a no-op instead of an error.
        PagerCallbacks listener = ApplyCardBinding.this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onPrevious();
        }
        break;
      }
      case 2:
      {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PagerCallbacks listener = ApplyCardBinding.this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          // A click on the apply button advances the pager.
          listener.onNext();
        }
        break;
      }
      case 3:
      {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PagerCallbacks listener = ApplyCardBinding.this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          // The cancel button also calls onNext, the same as the apply button.
          listener.onNext();
        }
        break;
      }
      case 4:
      {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PagerCallbacks listener = ApplyCardBinding.this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          // The action button, which shows the job count, resets the pager.
          listener.onReset();
        }
        break;
      }
    }
  }
  // Binding Implementation
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter called during this pass marks a new
      // rebind instead of having its bit wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ViewVisibility viewModel = ApplyCardBinding.this.viewModel;
    CompanyPreview item = ApplyCardBinding.this.item;
    // 0xe covers viewModel, item and full rebind. The item bit counts here because the follow
    // state below depends on both variables.
    long viewModelDirty = dirtyFlags & 0xeL;
    boolean viewModelStatusHide;
    boolean buttonContainerVisible;

    if (viewModelDirty != 0) {
        ViewVisibility.ViewVisibilityStatus viewModelStatus;
        if (viewModel != null) {
            viewModelStatus = viewModel.getStatus();
        } else {
            viewModelStatus = null;
        }
        // A null viewModel or a null status is treated as not hidden.
        viewModelStatusHide = viewModelStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
        if (viewModelDirty != 0) {
            if (viewModelStatusHide) {
                // HIDE sets 0x20 and 0x80, which enable the follow-state read below. Any other
                // status sets 0x10 and 0x40, and the follow state then stays false.
                dirtyFlags |= 0x20L | 0x80L;
            }
            else {
                dirtyFlags |= 0x10L | 0x40L;
            }
        }
        // The container is rebound only on 0xa (viewModel or full rebind) and is visible only for
        // SHOW. A null status or HIDE gives false, so the container is gone.
        buttonContainerVisible = (dirtyFlags & 0xaL) != 0
            && viewModelStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
    } else {
        buttonContainerVisible = false;
        viewModelStatusHide = false;
    }

    long itemDirty = dirtyFlags & 0xcL;
    String itemLocation;
    String itemName;
    String itemAvatar;
    String itemCover;
    int itemJobCount;
    // With a null item every text and image is cleared and the count is 0.
    if (itemDirty != 0 && item != null) {
        itemLocation = item.getLocation();
        itemName = item.getName();
        itemAvatar = item.getAvatar();
        itemCover = item.getCover();
        itemJobCount = item.getJobCount();
    } else {
        itemName = null;
        itemAvatar = null;
        itemLocation = null;
        itemCover = null;
        itemJobCount = 0;
    }

    // the follow state is only read while the buttons are hidden
    boolean itemIsFollowed;
    boolean itemNotFollowed;
    if ((dirtyFlags & 0xa0L) != 0) {
        if (item != null) {
            itemIsFollowed = item.isFollowed();
        } else {
            itemIsFollowed = false;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The apply button is visible only for HIDE with an item that is not followed.
            itemNotFollowed = !itemIsFollowed;
        } else {
            itemNotFollowed = false;
        }
    } else {
        itemIsFollowed = false;
        itemNotFollowed = false;
    }

    long buttonsDirty = dirtyFlags & 0xeL;
    boolean cancelButtonVisible;
    if (buttonsDirty != 0) {
        if (!viewModelStatusHide) {
            itemNotFollowed = false;
        }
        // Example: HIDE with a followed item makes cancel visible and apply gone. HIDE with an
        // unfollowed item gives the reverse. SHOW hides both buttons and shows only their
        // container.
        cancelButtonVisible = viewModelStatusHide ? itemIsFollowed : false;
    } else {
        cancelButtonVisible = false;
        itemNotFollowed = false;
    }

    if (itemDirty != 0) {
        // The pairings cross over: avatar loads the cover image, logo loads the avatar URL,
        // titleView shows the location and subtitleView shows the name.
        BindingAdapters.loadImage(this.avatar, itemCover);
        TextViewBindingAdapter.setText(this.titleView, itemLocation);
        TextViewBindingAdapter.setText(this.subtitleView, itemName);
        BindingAdapters.loadImage(this.logo, itemAvatar);
        // The action button label is a quantity string from R.plurals.job_count, chosen for
        // itemJobCount.
        BindingAdapters.setCountText(this.actionButton, R.plurals.job_count, itemJobCount);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Listeners and the fixed apply label are set only on a full rebind, since none of them
        // depends on the variables.
        this.cardLayout.setOnClickListener(this.clickCallbackOne);
        this.applyButton.setOnClickListener(this.clickCallbackTwo);
        TextViewBindingAdapter.setText(this.applyButton,
            this.applyButton.getResources().getString(R.string.apply) + " + ");
        this.cancelButton.setOnClickListener(this.clickCallbackThree);
        this.actionButton.setOnClickListener(this.clickCallbackFour);
    }
    if (buttonsDirty != 0) {
        BindingAdapters.setVisibleOrGone(this.applyButton, itemNotFollowed);
        BindingAdapters.setVisibleOrGone(this.cancelButton, cancelButtonVisible);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdapters.setVisibleOrGone(this.buttonContainer, buttonContainerVisible);
    }
  }
  // dirty flag
  private  long dirtyFlags = -1L;
  public ApplyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 10 is the size of the bindings array, covering slots 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ApplyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        );
    // Each view's tag is set to null once the view is held in a field.
    this.avatar.setTag(null);
    this.cardLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.logo.setTag(null);
    this.applyButton = (com.google.android.material.button.MaterialButton) bindings[5];
    this.applyButton.setTag(null);
    this.cancelButton = (com.google.android.material.button.MaterialButton) bindings[6];
    this.cancelButton.setTag(null);
    this.buttonContainer = (android.widget.FrameLayout) bindings[7];
    this.buttonContainer.setTag(null);
    this.actionButton.setTag(null);
    // setRootTag stores this binding on the root view.
    setRootTag(root);
    // listeners
    clickCallbackFour = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 4);
    clickCallbackOne = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 1);
    clickCallbackThree = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 3);
    clickCallbackTwo = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 2);
    // The first pass is scheduled only after the click callbacks exist, because the full-rebind
    // branch attaches them.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never needs
    // a reaction.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by its BR id to the matching typed setter. An unknown id returns false
        // and changes nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((PagerCallbacks) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ViewVisibility) variable);
        } else if (BR.item == variableId) {
            setItem((CompanyPreview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
