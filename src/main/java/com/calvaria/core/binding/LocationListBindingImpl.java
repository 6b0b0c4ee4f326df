/*
 * Binds two visibility values, a resource state, a message, a sort callback and a location
 * listener to a location list. Each setter stores its value, sets a bit in mDirtyFlags under the
 * lock and requests a rebind. executeBindings takes and clears those bits, checks whether each
 * visibility is SHOW or HIDE and whether the state loaded, and updates only the affected views. An
 * included loading layout gets the state, message and callback and runs at the end of the pass,
 * and the clear icon's click calls the location listener.
 */
package com.calvaria.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.core.BR;
import com.calvaria.core.ViewIds;
import com.calvaria.core.click.ClickListener;
import com.calvaria.core.location.LocationRequestListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;

public class LocationListBindingImpl extends LocationListBinding implements ClickListener.ItemClickHandler {

  /**
   * The loading include sits inside the FrameLayout in slot 7 and its binding goes to slot 8, so
   * hiding mboundView7 also hides the loading layout; the toolbar and search input are found by id
   * into slots 9 and 10.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(7, new String[] {"loading_state"}, new int[] {8}, new int[] {com.calvaria.ui.LayoutIds.loading_state});
    sViewsWithIds.put(ViewIds.toolbar, 9);
    sViewsWithIds.put(ViewIds.locationSearchInput, 10);
  }
  // views
  private final android.widget.LinearLayout mboundView2;
  private final android.widget.LinearLayout mboundView3;
  private final android.widget.FrameLayout mboundView7;
  private final com.calvaria.ui.binding2.StatefulItemBaseBinding mboundView8;
  private final android.view.View.OnClickListener mCallback4;

  /**
   * Input bits are 0x1 location, 0x2 end visibility, 0x4 start visibility, 0x8 state, 0x10 sort
   * order, 0x20 text and 0x40 full refresh. Derived bits are 0x80/0x100 for loaded-with-end-hidden
   * no/yes, 0x200/0x400 for end not hidden/hidden, and 0x800/0x1000 for state not loaded/loaded.
   */
  private long mDirtyFlags = -1L;

  public LocationListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LocationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.EditText) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        );
    this.container.setTag(null);
    this.filterGroup.setTag(null);
    this.recyclerView.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView7 = (android.widget.FrameLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[8];
    setContainedBinding(this.mboundView8);
    this.clearIcon.setTag(null);
    this.searchIcon.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 64;
    }
    mboundView8.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView8.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setStartVisibility(ViewVisibility StartVisibility) {
    this.mStartVisibility = StartVisibility;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.startVisibility);
    super.requestRebind();
  }
  @Override
  public void setEndVisibility(ViewVisibility EndVisibility) {
    this.mEndVisibility = EndVisibility;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.endVisibility);
    super.requestRebind();
  }
  @Override
  public void setLocation(LocationRequestListener Location) {
    this.mLocation = Location;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies BR.listener. Likewise setText notifies BR.message, setState BR.loadState and
    // setSortOrder BR.actionListener, matching the ids that setVariable accepts.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }
  @Override
  public void setState(Resource State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.loadState);
    super.requestRebind();
  }
  @Override
  public void setSortOrder(SingleActionListener Sortorder) {
    this.mSortOrder = Sortorder;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.actionListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a setter called during this pass
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewVisibility endVisibility = mEndVisibility;
    ViewVisibility startVisibility = mStartVisibility;
    Resource state = mState;
    SingleActionListener sortOrder = mSortOrder;
    String text = mText;
    // The mask is end, start or full refresh, because the filter views depend on both visibility
    // values.
    long endVisibilityFlags = dirtyFlags & 0x46L;
    boolean startVisibilityHidden = true;
    ViewVisibility.ViewVisibilityStatus endVisibilityStatus;
    boolean endVisibilityHidden;
    boolean endVisibilityShown;
    if (endVisibilityFlags != 0) {
        // read endVisibility.status
        if (endVisibility != null) {
            endVisibilityStatus = endVisibility.getStatus();
        }
        else {
            endVisibilityStatus = null;
        }
        endVisibilityHidden = endVisibilityStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
        if (endVisibilityHidden) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
        // This needs end or full refresh to be dirty, the same mask that guards the mboundView2
        // update below.
        endVisibilityShown = (dirtyFlags & 0x42L) != 0 && endVisibilityStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
    }
    else {
        endVisibilityStatus = null;
        endVisibilityHidden = false;
        endVisibilityShown = false;
    }
    ViewVisibility.ViewVisibilityStatus startVisibilityStatus;
    boolean startVisibilityShown;
    if ((dirtyFlags & 0x44L) != 0) {
        // read startVisibility.status
        if (startVisibility != null) {
            startVisibilityStatus = startVisibility.getStatus();
        }
        else {
            startVisibilityStatus = null;
        }
        startVisibilityShown = startVisibilityStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
    }
    else {
        startVisibilityStatus = null;
        startVisibilityShown = false;
    }
    // Adds the state bit to the visibility bits, because list visibility depends on all three.
    long stateFlags = dirtyFlags & 0x4eL;
    boolean stateSuccess;
    if (stateFlags != 0) {
        // read (state != null ? state.status : null) == SUCCESS
        stateSuccess = (state != null ? state.getStatus() : null) == ResourceStatus.SUCCESS;
        if (stateSuccess) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
    }
    else {
        stateSuccess = false;
    }
    // Once the state has loaded, end-hidden is recomputed and 0x400 or 0x200 is recorded again for
    // the start check below.
    if ((dirtyFlags & 0x1000L) != 0) {
        endVisibilityHidden = (endVisibility != null ? endVisibility.getStatus() : endVisibilityStatus) == ViewVisibility.ViewVisibilityStatus.HIDE;
        if ((dirtyFlags & 0x46L) != 0) {
          if (endVisibilityHidden) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }
    }
    long listFlags = dirtyFlags & 0x4eL;
    boolean stateSuccessEndHidden;
    if (listFlags != 0) {
        stateSuccessEndHidden = stateSuccess ? endVisibilityHidden : false;
        dirtyFlags |= stateSuccessEndHidden ? 0x100L : 0x80L;
    }
    else {
        stateSuccessEndHidden = false;
    }
    // startVisibilityHidden stays true only when 0x100 or 0x400 is set (end is HIDE) and the start
    // status is HIDE; a null start counts as not hidden.
    if ((dirtyFlags & 0x500L) == 0
        || (startVisibility != null ? startVisibility.getStatus() : startVisibilityStatus) != ViewVisibility.ViewVisibilityStatus.HIDE) {
        startVisibilityHidden = false;
    }
    // the list needs a loaded state and both visibilities hidden
    boolean listVisible = listFlags != 0 && stateSuccessEndHidden ? startVisibilityHidden : false;
    // Example: start HIDE, end HIDE and a loading state show the filter group, the loading frame
    // and the search icon but hide the list. The same with SUCCESS also shows the list, and an end
    // of SHOW hides all four.
    boolean filterVisible = endVisibilityFlags != 0 && endVisibilityHidden ? startVisibilityHidden : false;
    if (endVisibilityFlags != 0) {
        BindingAdapters.setVisibleOrGone(this.filterGroup, filterVisible);
        BindingAdapters.setVisibleOrGone(this.mboundView7, filterVisible);
        BindingAdapters.setVisibleOrGone(this.searchIcon, filterVisible);
    }
    if (listFlags != 0) {
        BindingAdapters.setVisibleOrGone(this.recyclerView, listVisible);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        // mboundView2 follows end SHOW and mboundView3 follows start SHOW; HIDE or null hides
        // them.
        BindingAdapters.setVisibleOrGone(this.mboundView2, endVisibilityShown);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        BindingAdapters.setVisibleOrGone(this.mboundView3, startVisibilityShown);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        this.mboundView8.setCallback(sortOrder);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        this.mboundView8.setMessage(text);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        this.mboundView8.setState(state);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Only a full refresh carries 0x40, so the click is wired once per invalidation.
        this.clearIcon.setOnClickListener(mCallback4);
    }
    
    // Runs the include's pending bindings now, so the state, message and callback set above apply
    // in this pass.
    ViewDataBinding.executeBindingsOn(mboundView8);
  }
  // callback impls
  @Override
  public final void onItemClick(int index, View view) {
    // localize variables for thread safety
    // location
    LocationRequestListener location = mLocation;
    // location != null
    boolean locationJavaLangObjectNull = false;

    // The listener is read once into a local; if it is null, the click does nothing.
    locationJavaLangObjectNull = (location) != (null);
    if (locationJavaLangObjectNull) {
        location.onRequest();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false, and a value of the wrong type throws ClassCastException.
    boolean variableSet = true;
    if (BR.startVisibility == variableId) {
      setStartVisibility((ViewVisibility) variable);
    } else if (BR.endVisibility == variableId) {
      setEndVisibility((ViewVisibility) variable);
    } else if (BR.listener == variableId) {
      setLocation((LocationRequestListener) variable);
    } else if (BR.message == variableId) {
      setText((String) variable);
    } else if (BR.loadState == variableId) {
      setState((Resource) variable);
    } else if (BR.actionListener == variableId) {
      setSortOrder((SingleActionListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
