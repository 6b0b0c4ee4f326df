/*
 * Binds six values to a filter screen and sends two clicks to a FilterItemActions. Each setter
 * stores its value, sets one bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings then takes and clears those bits, works out visibility from the state status,
 * the enabled flag and the count, and updates only the views whose inputs changed. An included
 * loading layout receives the state, sort callback and loading message and runs at the end of the
 * same pass.
 */
package com.calvaria.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.core.BR;
import com.calvaria.core.StringIds;
import com.calvaria.core.ViewIds;
import com.calvaria.core.click.ClickListener;
import com.calvaria.core.filter.FilterItemActions;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;

public class FilterFragmentBindingImpl extends FilterFragmentBinding implements ClickListener.ItemClickHandler {

  /**
   * The loading include sits inside slot 0 and its binding goes to slot 8 of the 11 slots; the
   * toolbar and search field are found by view id into slots 9 and 10.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {8}, new int[] {com.calvaria.ui.LayoutIds.loading_state});
    sViewsWithIds.put(ViewIds.toolbar, 9);
    sViewsWithIds.put(ViewIds.searchInput, 10);
  }
  // views
  private final android.widget.RelativeLayout mboundView0;
  private final com.calvaria.ui.binding2.StatefulItemBaseBinding mboundView8;
  private final android.widget.TextView mboundView1;
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView7;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Input bits are 0x1 filter, 0x2 enabled, 0x4 state, 0x8 sort order, 0x10 text, 0x20 count and
   * 0x40 full refresh. executeBindings adds derived bits: 0x80/0x100 for state not loaded/loaded,
   * 0x200/0x400 for enabled false/true, and 0x800/0x1000 for count zero/nonzero.
   */
  private long mDirtyFlags = -1L;

  public FilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.EditText) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        );
    this.fab.setTag(null);
    this.recyclerView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[8];
    setContainedBinding(this.mboundView8);
    this.container.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x40 is set, but every mask in executeBindings includes 0x40, so a full refresh still
      // runs every branch.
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
    // Pending work in the included loading layout also counts as pending for this binding.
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
  public void setSortOrder(SingleActionListener Sortorder) {
    this.mSortOrder = Sortorder;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.sortOrder);
    super.requestRebind();
  }
  @Override
  public void setState(Resource State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }
  @Override
  public void setFilter(FilterItemActions Filter) {
    this.mFilter = Filter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setEnabled(Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }
  @Override
  public void setCount(Integer Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }
  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a setter called during this pass
      // schedules a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = mEnabled;
    Resource state = mState;
    SingleActionListener sortOrder = mSortOrder;
    String text = mText;
    Integer count = mCount;
    boolean enabledValue;
    if ((dirtyFlags & 0x42L) != 0) {
        // read safeUnbox(enabled)
        enabledValue = safeUnbox(enabled);
        if ((dirtyFlags & 0x100L) != 0) {
          if (enabledValue) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }
    }
    else {
        enabledValue = false;
    }
    String countText = null;
    boolean stateSuccess;
    if ((dirtyFlags & 0x66L) != 0) {
        // read (state != null ? state.status : null) == SUCCESS
        stateSuccess = (state != null ? state.getStatus() : null) == ResourceStatus.SUCCESS;
        if (stateSuccess) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
    }
    else {
        stateSuccess = false;
    }
    boolean countNotZero;
    if ((dirtyFlags & 0x62L) != 0) {
        // read safeUnbox(count) != 0
        countNotZero = safeUnbox(count) != 0;
        dirtyFlags |= countNotZero ? 0x1000L : 0x800L;
        // countText stays null when count is null, which clears the text view; a count of 12 gives
        // "12".
        if ((dirtyFlags & 0x60L) != 0 && count != null) {
            countText = count.toString();
        }
    }
    else {
        countNotZero = false;
    }
    // Re-reads enabled when the state has loaded (0x100) or the count is nonzero (0x1000), and
    // records 0x400 or 0x200, which the fab rule below tests.
    if ((dirtyFlags & 0x1100L) != 0) {
        enabledValue = safeUnbox(enabled);
        if ((dirtyFlags & 0x100L) != 0) {
          if (enabledValue) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }
    }
    long countFlags = dirtyFlags & 0x62L;
    // For example, count 3 with enabled true shows the count, while count 0, or enabled false or
    // null, hides it.
    boolean countVisible = countFlags != 0 && countNotZero ? enabledValue : false;
    // once loaded, the fab shows when enabled or when the count is exactly 1
    boolean fabCandidate = (dirtyFlags & 0x200L) != 0 && safeUnbox(count) == 1;
    if ((dirtyFlags & 0x100L) != 0) {
        if (enabledValue) {
            fabCandidate = true;
        }
    }
    else {
        fabCandidate = false;
    }
    long stateFlags = dirtyFlags & 0x66L;
    // A loading or null state hides the fab whatever enabled and count are.
    boolean fabVisible = stateFlags != 0 && stateSuccess ? fabCandidate : false;
    // Only a full refresh carries 0x40, so the listeners and the message lookup run once per
    // invalidation and not once per setter.
    if ((dirtyFlags & 0x40L) != 0) {
        this.fab.setOnClickListener(mCallback2);
        this.mboundView8.setMessage(getRoot().getResources().getString(StringIds.loadingMessage));
        this.mboundView2.setOnClickListener(mCallback1);
    }
    if (stateFlags != 0) {
        BindingAdapters.setVisibleOrGone(this.fab, fabVisible);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        BindingAdapters.setVisibleOrGone(this.recyclerView, stateSuccess);
        this.mboundView8.setState(state);
        BindingAdapters.setVisibleOrGone(this.container, stateSuccess);
        BindingAdapters.setVisibleOrGone(this.image, stateSuccess);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        this.mboundView8.setCallback(sortOrder);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, text);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        // mboundView2, which clears the filter when clicked, shows only while enabled is true.
        BindingAdapters.setVisibleOrGone(this.mboundView2, enabledValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView7, countText);
    }
    if (countFlags != 0) {
        BindingAdapters.setVisibleOrGone(this.mboundView7, countVisible);
    }
    
    // Runs the include's pending bindings now, so the state, callback and message set above take
    // effect in this same pass.
    ViewDataBinding.executeBindingsOn(mboundView8);
  }
  // callback impls
  @Override
  public final void onItemClick(int index, View view) {
    switch(index) {
        case 1: {
            // localize variables for thread safety
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter
            FilterItemActions filter = mFilter;

            // The filter is read once into a local, so it cannot turn null between the check and
            // the call; with no filter set, the click does nothing.
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filter.clear();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter
            FilterItemActions filter = mFilter;

            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filter.onApply();
            }
            break;
        }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false. A value of the wrong type throws ClassCastException, and
    // BR.listener reaches setFilter.
    boolean variableSet = true;
    if (BR.sortOrder == variableId) {
      setSortOrder((SingleActionListener) variable);
    } else if (BR.state == variableId) {
      setState((Resource) variable);
    } else if (BR.listener == variableId) {
      setFilter((FilterItemActions) variable);
    } else if (BR.enabled == variableId) {
      setEnabled((Boolean) variable);
    } else if (BR.count == variableId) {
      setCount((Integer) variable);
    } else if (BR.text == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
