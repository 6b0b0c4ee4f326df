/*
 * Binds the member directory screen. It maps seventeen binding slots, two of them included layouts
 * (a StatefulScreenBaseBinding for the loading_state_anims include and a MemberCardBindingBase for
 * the invite card), and attaches four click listeners that forward to ContactActions. It sets the
 * visibility of the list, the search view and the empty-state views from resource status,
 * totalCount, hasMore and pendingCount. Setters other than setListener store a value, OR a bit
 * into mDirtyFlags under the object lock and request a rebind; executeBindings snapshots and
 * clears those bits, derives booleans, writes only the views whose inputs changed, then runs the
 * includes' bindings.
 */
package com.calvaria.feat_member_directory.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_directory.StringIds;
import com.calvaria.feat_member_directory.ViewIds;
import com.calvaria.feat_member_directory.adapters.click.PositionClickListener;
import com.calvaria.feat_member_invite.LayoutIds;
import com.calvaria.feat_member_invite.binding.MemberCardBindingBase;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulScreenBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class MemberDirectoryBindingImpl extends MemberDirectoryBinding implements PositionClickListener.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 4 (footerContainer) hosts the loading_state_anims include bound at slot 11, and slot 9
    // (headerContainer) hosts the invite card include bound at slot 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(4, new String[] {"loading_state_anims"}, new int[] {11},
        new int[] {com.calvaria.ui.LayoutIds.loading_state_anims});
    sIncludes.setIncludes(9, new String[] {"invite_member_card_layout"}, new int[] {12},
        new int[] {LayoutIds.inviteMemberCard});
    sViewsWithIds = new SparseIntArray();
    // Slots 13 to 16 are views found by id; the other view slots are bound views whose tags the
    // constructor clears.
    sViewsWithIds.put(ViewIds.filterContainer, 13);
    sViewsWithIds.put(ViewIds.avatarImage2, 14);
    sViewsWithIds.put(ViewIds.titleText, 15);
    sViewsWithIds.put(ViewIds.subtitleText, 16);
  }
  // views
  private final android.widget.LinearLayout mboundView5;
  private final android.widget.ImageView mboundView2;
  /**
   * Neither include is a public field; this class drives both itself through invalidateAll,
   * hasPendingBindings and executeBindings.
   */
  private final StatefulScreenBaseBinding mboundView11;
  private final com.google.android.material.button.MaterialButton mboundView6;
  private final com.google.android.material.button.MaterialButton mboundView8;
  private final MemberCardBindingBase mboundView9;
  // listeners
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback2;

  public MemberDirectoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private MemberDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.arlib.floatingsearchview.FloatingSearchView) bindings[10]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView11 = (StatefulScreenBaseBinding) bindings[11];
    // Links the include to this binding; its own bindings then run at the end of executeBindings
    // through executeBindingsOn.
    setContainedBinding(this.mboundView11);
    this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (MemberCardBindingBase) bindings[12];
    setContainedBinding(this.mboundView9);
    this.memberList.setTag(null);
    this.searchView.setTag(null);
    this.footerContainer.setTag(null);
    this.refreshLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.headerContainer.setTag(null);
    this.emptyContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback2 = new PositionClickListener(this, 2);
    // Sets bit 0x40, which every mask in executeBindings contains, so the first pass sets the
    // listeners, the message text and all visibilities.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 64;
    }
    // The includes are invalidated too, so a full rebind also refreshes them.
    mboundView11.invalidateAll();
    mboundView9.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending when this binding or either include has dirty state.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    if (mboundView9.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Snapshot and clear happen under the lock the setters use, so a setter called during this
        // pass leaves its bit for the next pass. Input bits: hasMore 0x2, resource 0x4, totalCount
        // 0x8, pendingCount 0x10, imageSource 0x20, full rebind 0x40; higher bits only carry
        // derived results between steps of this method.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    Boolean hasMore = this.hasMore;
    ResourceStatus resourceStatus = null;
    Resource resource = this.resource;
    Integer totalCount = this.totalCount;
    Integer pendingCount = this.pendingCount;
    SingleActionListener imageSource = this.imageSource;
    // Any change of hasMore, resource or totalCount (mask 0x4e) recomputes the status flags; a
    // null resource leaves resourceStatus null, so loading and success are both false.
    long statusDirty = dirtyFlags & 0x4eL;
    boolean loading;
    boolean success;
    if (statusDirty != 0L) {
        if (resource != null) {
            resourceStatus = resource.getStatus();
        }
        loading = resourceStatus == ResourceStatus.LOADING;
        success = resourceStatus == ResourceStatus.SUCCESS;
        if (statusDirty != 0L) {
            if (loading) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x4eL) != 0L) {
            if (success) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (success) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x24eL) != 0L) {
            if (success) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
        }
    } else {
        success = false;
        loading = false;
    }
    // safeUnbox turns a null Integer into 0, so a null or zero pendingCount hides mboundView2 and
    // any other count shows it.
    boolean pendingVisible = (dirtyFlags & 0x50L) != 0L && ViewDataBinding.safeUnbox(pendingCount) != 0;
    boolean hasMoreValue;
    // Bit 0x10000 is set only when the status is SUCCESS, so hasMore counts here only after a
    // successful load.
    if ((dirtyFlags & 0x10000L) != 0L) {
        hasMoreValue = ViewDataBinding.safeUnbox(hasMore);
    } else {
        hasMoreValue = false;
    }
    boolean noItems;
    boolean hasItems;
    // noItems and hasItems exclude each other: with success, totalCount 0 gives noItems and any
    // other count gives hasItems, a null count counting as 0.
    if ((dirtyFlags & 0x401000L) != 0L) {
        int total = ViewDataBinding.safeUnbox(totalCount);
        noItems = (dirtyFlags & 0x1000L) != 0L && total == 0;
        hasItems = (dirtyFlags & 0x400000L) != 0L && total != 0;
    } else {
        hasItems = false;
        noItems = false;
    }
    long statusDirty2 = dirtyFlags & 0x4eL;
    if (statusDirty2 != 0L) {
        if (!success) {
            noItems = false;
        }
        if (statusDirty2 != 0L) {
            if (noItems) {
                dirtyFlags = dirtyFlags | 0x100L | 0x40000L;
            } else {
                dirtyFlags = dirtyFlags | 0x80L | 0x20000L;
            }
        }
    } else {
        noItems = false;
    }
    boolean loadingOrMore;
    // With the loading check below, loadingOrMore ends up true while loading or after a success
    // with hasMore true; SUCCESS with hasMore false gives false.
    if ((dirtyFlags & 0x2000L) != 0L && success) {
        loadingOrMore = hasMoreValue;
    } else {
        loadingOrMore = false;
    }
    boolean successWithItems;
    if ((dirtyFlags & 0x4cL) != 0L) {
        if (success) {
            successWithItems = hasItems;
        } else {
            successWithItems = false;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            if (successWithItems) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
        }
    } else {
        successWithItems = false;
    }
    long statusDirty3 = dirtyFlags & 0x4eL;
    if (statusDirty3 != 0L) {
        if (loading) {
            loadingOrMore = true;
        }
        if (statusDirty3 != 0L) {
            if (loadingOrMore) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
    } else {
        loadingOrMore = false;
    }
    boolean noMore;
    // hasMore is read again only in the empty-list case; hasMoreValue then holds the raw flag,
    // which later makes mboundView5 visible for an empty list with hasMore true.
    if ((dirtyFlags & 0x40100L) != 0L) {
        hasMoreValue = ViewDataBinding.safeUnbox(hasMore);
        if ((dirtyFlags & 0x40000L) != 0L) {
            noMore = !hasMoreValue;
        } else {
            noMore = false;
        }
    } else {
        noMore = false;
    }
    long listDirty = dirtyFlags & 0x200L;
    if (listDirty != 0L) {
        if (!success) {
            hasItems = false;
        }
        if (listDirty != 0L) {
            if (hasItems) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
        }
    } else {
        hasItems = successWithItems;
    }
    // For a success with totalCount 0, hasMore true shows mboundView5 and hides refreshLayout, and
    // hasMore false does the reverse; in every other state both stay hidden.
    long visibilityDirty = 0x4eL & dirtyFlags;
    boolean refreshVisible;
    if (visibilityDirty != 0L) {
        if (!noItems) {
            hasMoreValue = false;
        }
        refreshVisible = noItems ? noMore : false;
    } else {
        refreshVisible = false;
        hasMoreValue = false;
    }
    // noMore is recomputed for the list case and kept only when loadingOrMore is false and items
    // exist, so the earlier empty-list value does not reach controlsVisible.
    if ((dirtyFlags & 0x100000L) != 0L) {
        noMore = !ViewDataBinding.safeUnbox(hasMore);
    }
    if ((dirtyFlags & 0x200L) == 0L || !hasItems) {
        noMore = false;
    }
    // True while loading, after a success with hasMore true, or after a success with items; for
    // example SUCCESS with totalCount 0 and hasMore false hides emptyContainer and searchView.
    boolean controlsVisible;
    if (visibilityDirty != 0L) {
        controlsVisible = !loadingOrMore ? noMore : true;
    } else {
        controlsVisible = false;
    }
    // listeners and fixed texts are only set on a full rebind
    if ((0x40L & dirtyFlags) != 0L) {
        this.emptyContainer.setOnClickListener(mCallback1);
        this.mboundView11.setMessage(getRoot().getResources().getString(StringIds.stateMessage));
        this.mboundView6.setOnClickListener(mCallback2);
        this.mboundView8.setOnClickListener(mCallback3);
        this.mboundView9.setClickListener(mCallback4);
    }
    // emptyContainer and searchView share one visibility, while mboundView5 and refreshLayout use
    // the empty-list values from above.
    if (visibilityDirty != 0L) {
        BindingAdapters.setVisibleOrGone(this.emptyContainer, controlsVisible);
        BindingAdapters.setVisibleOrGone(this.mboundView5, hasMoreValue);
        BindingAdapters.setVisibleOrGone(this.searchView, controlsVisible);
        BindingAdapters.setVisibleOrGone(this.refreshLayout, refreshVisible);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
        BindingAdapters.setVisibleOrGone(this.mboundView2, pendingVisible);
    }
    // A new imageSource (bit 0x20) becomes the include's callback, and a new resource (bit 0x4)
    // below becomes its state.
    if ((0x60L & dirtyFlags) != 0L) {
        this.mboundView11.setCallback(imageSource);
    }
    if ((0x44L & dirtyFlags) != 0L) {
        this.mboundView11.setState(resource);
    }
    // memberList is shown only when the status is SUCCESS and totalCount is non-zero; both
    // branches that set hasItems above reduce it to that value.
    if ((dirtyFlags & 0x4cL) != 0L) {
        BindingAdapters.setVisibleOrGone(this.memberList, hasItems);
    }
    // The includes run after their inputs are set above, so they bind with this pass's values.
    ViewDataBinding.executeBindingsOn(mboundView11);
    ViewDataBinding.executeBindingsOn(mboundView9);
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    com.calvaria.feat_member_directory.contacts.ContactActions listener = this.listener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // listener is read once above. Id 1 (emptyContainer) calls onSyncStarted, ids 2 (mboundView6)
    // and 4 (invite card) both call onSyncFailed, and id 3 (mboundView8) calls onSyncFinished; a
    // null listener ignores every click.
    switch(sourceId) {
      case 3: {
        // listener
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onSyncFinished();
        }
        break;
      }
      case 1: {
        // listener
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onSyncStarted();
        }
        break;
      }
      case 4: {
        // listener
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onSyncFailed();
        }

        break;
      }
      case 2: {
        // listener
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onSyncFailed();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is accepted here; values arrive only through the typed setters below.
        return false;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized(this) {
            // Bit 0x4 is in the status mask 0x4e, the list mask 0x4c and the include-state mask
            // 0x44, so a new resource refreshes each of them.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
        synchronized(this) {
            // Bit 0x8 reaches the status flags and memberList but not the include state.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public void setImageSource(SingleActionListener imageSource) {
        this.imageSource = imageSource;
        synchronized(this) {
            // Bit 0x20 only triggers setCallback on the include.
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
        synchronized(this) {
            // Bit 0x2 reaches only the status mask 0x4e, which covers every visibility derived
            // from hasMore.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setListener(com.calvaria.feat_member_directory.contacts.ContactActions listener) {
        // No dirty bit and no rebind: onItemClick reads this field at click time.
        this.listener = listener;
    }
}
