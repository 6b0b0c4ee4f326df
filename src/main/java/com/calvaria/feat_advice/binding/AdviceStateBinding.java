/*
 * Binds one advice category section. It shows a title and a list that appears only once the
 * resource has loaded, and it includes a loading layout that is handed the resource. A button tap
 * passes the category to the section listener, and the whole section is hidden when the category's
 * count is zero. Setters mark dirty bits and request a rebind. executeBindings refreshes only the
 * views those bits cover and then flushes the included loading binding in the same pass, and
 * hasPendingBindings and invalidateAll also reach into that binding.
 */
package com.calvaria.feat_advice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_advice.BR;
import com.calvaria.feat_advice.StringIds;
import com.calvaria.feat_advice.ViewIds;
import com.calvaria.feat_advice.click.PositionClickListener;
import com.calvaria.feat_advice.list.SectionListener;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.ui.LayoutIds;

public class AdviceStateBinding extends AdviceBaseBinding implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has 7 binding slots. Slot 4 (contentFrame) includes the loading_state layout,
    // whose binding goes into slot 5, and message_barrier is found by id and placed in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(4, 
            new String[] {"loading_state"},
            new int[] {5},
            new int[] {LayoutIds.loading_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.message_barrier, 6);
  }
  // views
  private final ConstraintLayout root;

  private final FrameLayout contentFrame;

  private final StatefulItemBaseBinding loadingState;
  // listeners
  private final View.OnClickListener retryClickListener;

  public AdviceStateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(AdviceCategory item) {
    this.mItem = item;
    synchronized(this) {
      // Bit 0x4 is in mask 0x14, so the title and the count check are redone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.category);
    super.requestRebind();
  }

  @Override
  public void setListener(SectionListener listener) {
    this.mListener = listener;
    synchronized(this) {
      // No mask tests bit 0x1, because the listener is read when the button is tapped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setResource(Resource resource) {
    this.mResource = resource;
    synchronized(this) {
      // Bit 0x8 is in mask 0x18, so the list visibility and the loading layout's state are redone.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included loading binding also counts, since executeBindings flushes it
    // as part of this binding.
    if (loadingState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is in every mask tested by executeBindings, and the included binding is invalidated
      // too, so the next pass rebuilds both.
      mDirtyFlags = 0x10L;
    }
    loadingState.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Ignores the source id, because retryClickListener is the only listener created. The item and
   * the listener are read at tap time; a null listener drops the tap, and a null item is passed
   * through.
   */
  private final void _internalCallbackOnItemClick(int value, View root) {
    // item
    AdviceCategory item = mItem;
    // listener
    SectionListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.onCategoryClick(item);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // retryHandler
    SingleActionListener retryHandler = mRetryHandler;
    // item
    AdviceCategory item = mItem;
    // resource
    Resource resource = mResource;
    // item.title
    String itemTitle = null;
    // item.count != 0
    boolean itemCountNotZero = false;
    // resource.status == success
    boolean resourceStatusSuccess = false;

    if ((dirtyFlags & 0x14L) != 0) {
        // item.count
        int itemCount = 0;
        // A null item leaves the count at 0, which hides the whole section below.
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.count
            itemCount = item.getCount();
        }
        itemCountNotZero = itemCount != 0;
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // read (resource != null ? resource.status : null) == success
        resourceStatusSuccess = ((resource != null) ? (resource.getStatus()) : (null)) == (ResourceStatus.SUCCESS);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        BindingAdapters.setVisibleOrGone(this.recyclerView, resourceStatusSuccess);
        // The resource is handed to the included binding as it is, null included.
        this.loadingState.setState(resource);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        BindingAdapters.setVisibleOrGone(this.root, itemCountNotZero);
        TextViewBindingAdapter.setText(this.stateMessage, itemTitle);
    }
    // Pushes mRetryHandler into the included binding when bit 0x2 or the full-pass bit 0x10 is
    // set.
    if ((dirtyFlags & 0x12L) != 0) {
        this.loadingState.setCallback(retryHandler);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The loading text and the button listener are set only on a full pass, since they depend
        // on no variable.
        this.loadingState.setMessage(getRoot().getResources().getString(StringIds.loading_message));
        this.stateButton.setOnClickListener(retryClickListener);
    }
    // Flushes the included binding's pending work within this pass.
    executeBindingsOn(loadingState);
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View v) {
    _internalCallbackOnItemClick(sourceId , v);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Slot order: 0 root, 1 stateMessage, 2 stateButton, 3 recyclerView, 4 contentFrame, 5 the
   * included binding, 6 the barrier.
   */
  private AdviceStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
        , (Barrier) bindings[6]
        , (RecyclerView) bindings[3]
        , (MaterialButton) bindings[2]
        , (TextView) bindings[1]
        );
    this.recyclerView.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.contentFrame = (FrameLayout) bindings[4];
    this.contentFrame.setTag(null);
    this.loadingState = (StatefulItemBaseBinding) bindings[5];
    setContainedBinding(this.loadingState);
    this.stateButton.setTag(null);
    this.stateMessage.setTag(null);
    this.setRootTag(root);
    // listeners
    retryClickListener = new PositionClickListener(this, 1);
    // Replaces the all-ones initial flags with 0x10 and invalidates the loading binding before the
    // first pass.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.state feeds setResource, BR.category feeds setItem and BR.listener feeds setListener;
        // any other id returns false.
        boolean variableSet = true;
        if (BR.category == variableId) {
            setItem((AdviceCategory) variable);
        }
        else if (BR.listener == variableId) {
            setListener((SectionListener) variable);
        }
        else if (BR.state == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
