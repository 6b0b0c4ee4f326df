/*
 * Binds an advice detail layout to a primary and a secondary resource, an advice preview and two
 * callback objects. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind; executeBindings takes and clears the bits under the lock and refreshes only the views
 * tied to them. The content, retry, loading, error and action areas take their visibility from
 * both resource statuses together, so a change to either one re-evaluates all of them. Four click
 * listeners carry source ids that onItemClick routes to whichever listener or retry handler is
 * current at tap time.
 */
package com.calvaria.feat_advice.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_advice.BR;
import com.calvaria.feat_advice.ViewIds;
import com.calvaria.feat_advice.click.PositionClickListener;
import com.calvaria.feat_advice.list.AdviceActionListener;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;

public class AdviceDetailBinding extends AdviceDetailBaseBinding implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views listed here are found by view id instead of a binding tag, and each value is the array
    // slot mapBindings puts them in, here 13 and 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.subtitle_detail, 13);
    sViewsWithIds.put(ViewIds.recycler_view, 14);
  }
  // views
  private final FrameLayout contentFrame;

  private final SimpleDraweeView image;

  private final TextView title;

  private final FrameLayout retryContainer;

  private final LinearLayout loadingContainer;

  private final LinearLayout errorStateContainer;

  private final TextView messageText;

  private final LinearLayout actionContainer;

  private final TextView secondaryMessage;
  // listeners
  private final View.OnClickListener itemClick;

  private final View.OnClickListener errorStateClick;

  private final View.OnClickListener actionClick;

  private final View.OnClickListener retryClick;

  /**
   * Resolves the layout's 15 views into slots 0 to 14 and hands the array to the private
   * constructor.
   */
  public AdviceDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(AdvicePreview item) {
    this.mItem = item;
    synchronized(this) {
      // Bit 0x10 falls only in mask 0x30, so an item change refreshes just the image and the
      // title.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.advice);
    super.requestRebind();
  }

  @Override
  public void setSecondaryResource(Resource secondaryResource) {
    this.mSecondaryResource = secondaryResource;
    synchronized(this) {
      // Bit 0x4 falls in masks 0x25 and 0x24, so every visibility and secondaryMessage are
      // recomputed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.secondaryResource);
    super.requestRebind();
  }

  @Override
  public void setListener(AdviceActionListener listener) {
    this.mListener = listener;
    synchronized(this) {
      // Bit 0x2, like bit 0x8 for the retry handler, is in no mask of executeBindings, because
      // both values are only read when a click arrives.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setResource(Resource resource) {
    this.mResource = resource;
    synchronized(this) {
      // Bit 0x1 falls in masks 0x25 and 0x21, which cover the visibilities and messageText.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.resource);
    super.requestRebind();
  }

  @Override
  public void setRetryHandler(SingleActionListener retryHandler) {
    this.mRetryHandler = retryHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.retryHandler);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags rather than ORing into them. 0x20 is in every mask of
      // executeBindings, so the next pass refreshes all views, and it is the only bit that
      // attaches the click listeners.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The source ids match those given to PositionClickListener in the constructor. 4
   * (headerContainer) opens the item, 2 (errorStateContainer) and 3 (actionContainer) both tap the
   * retry handler, and 1 (titleDetail) calls listener.onRetry. A null listener or handler drops
   * the tap, an unknown id does nothing, and mItem may be passed on as null.
   */
  private final void _internalCallbackOnItemClick(int value, View root) {
    switch(value) {
      case 4: {
        // item
        AdvicePreview item = mItem;
        // listener
        AdviceActionListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onAdviceOpen(item);
        }
        break;
      }
      case 3: {
        // retryHandler
        SingleActionListener retryHandler = mRetryHandler;
        // retryHandler != null
        boolean retryHandlerJavaLangObjectNull = false;

        retryHandlerJavaLangObjectNull = (retryHandler) != (null);
        if (retryHandlerJavaLangObjectNull) {
          retryHandler.onTap();
        }
        break;
      }
      case 2: {
        // retryHandler
        SingleActionListener retryHandler = mRetryHandler;
        // retryHandler != null
        boolean retryHandlerJavaLangObjectNull = false;

        retryHandlerJavaLangObjectNull = (retryHandler) != (null);
        if (retryHandlerJavaLangObjectNull) {
          retryHandler.onTap();
        }
        break;
      }
      case 1: {
        // listener
        AdviceActionListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onRetry();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and the clear happen in one locked step, so a bit that a setter ORs in
    // afterwards survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // resource
    Resource resource = mResource;
    // secondaryResource
    Resource secondaryResource = mSecondaryResource;
    // item
    AdvicePreview item = mItem;
    // secondaryResource.status
    ResourceStatus secondaryResourceStatus = null;
    // resource.status == loading
    boolean resourceStatusLoading = false;
    // resource.status == success
    boolean resourceStatusSuccess = false;
    // resource.status == error
    boolean resourceStatusError = false;
    // resource.status != success
    boolean resourceStatusNotSuccess = false;
    // secondaryResource.status == error
    boolean secondaryResourceStatusError = false;
    // resource.message
    String resourceMessage = null;
    // secondaryResource.message
    String secondaryResourceMessage = null;
    // item.cleanTitle
    String itemCleanTitle = null;
    // item.imageUrl
    String itemImageUrl = null;

    // Runs for a change to either resource or for a full pass. Both statuses are read because
    // every visibility depends on the pair.
    if ((dirtyFlags & 0x25L) != 0) {
        // resource.status
        ResourceStatus resourceStatus = null;
        if (resource != null) {
            // read resource.status
            resourceStatus = resource.getStatus();
        }
        if (secondaryResource != null) {
            // read secondaryResource.status
            secondaryResourceStatus = secondaryResource.getStatus();
        }
        // A null resource or a null status makes the three equality tests false and
        // resourceStatusNotSuccess true.
        resourceStatusLoading = (resourceStatus) == (ResourceStatus.LOADING);
        resourceStatusSuccess = (resourceStatus) == (ResourceStatus.SUCCESS);
        resourceStatusError = (resourceStatus) == (ResourceStatus.ERROR);
        resourceStatusNotSuccess = (resourceStatus) != (ResourceStatus.SUCCESS);
        secondaryResourceStatusError = (secondaryResourceStatus) == (ResourceStatus.ERROR);
        // Each test sets one bit of a pair (0x2000/0x1000, 0x800/0x400, 0x80/0x40, 0x8000/0x4000,
        // 0x200/0x100). The combined booleans below check these bits, so a secondary comparison
        // only counts when the primary's outcome makes it relevant.
        if(resourceStatusLoading) {
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x1000L;
        }
        if(resourceStatusSuccess) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
        if(resourceStatusError) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
        if(resourceStatusNotSuccess) {
                dirtyFlags |= 0x8000L;
        }
        else {
                dirtyFlags |= 0x4000L;
        }
        if(secondaryResourceStatusError) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
        // A change to the secondary resource alone does not re-read the primary message, and
        // messageText is then left as it was.
        if ((dirtyFlags & 0x21L) != 0 && resource != null) {
            // read resource.message
            resourceMessage = resource.getMessage();
        }
        if ((dirtyFlags & 0x24L) != 0 && secondaryResource != null) {
            // read secondaryResource.message
            secondaryResourceMessage = secondaryResource.getMessage();
        }
    }
    // A null item leaves the title and the URL null, and both are still handed to the image loader
    // and the text view.
    if ((dirtyFlags & 0x30L) != 0 && item != null) {
        // read item.cleanTitle
        itemCleanTitle = item.getCleanTitle();
        // read item.imageUrl
        itemImageUrl = item.getImageUrl();
    }
    // secondaryResource.status == error ? resource.status == success : false
    boolean secondaryErrorAfterSuccess = (dirtyFlags & 0x25L) != 0 && secondaryResourceStatusError ? resourceStatusSuccess : false;
    // resource.status == success, secondaryResource.status != success
    boolean secondaryResourceStatusNotSuccess = (dirtyFlags & 0x4000L) != 0 && secondaryResourceStatus != ResourceStatus.SUCCESS;
    // resource.status == success, secondaryResource.status == success
    boolean secondaryResourceStatusSuccess = (dirtyFlags & 0x800L) != 0 && secondaryResourceStatus == ResourceStatus.SUCCESS;
    // resource.status == error, secondaryResource.status != loading
    boolean secondaryResourceStatusNotLoading = (dirtyFlags & 0x80L) != 0 && secondaryResourceStatus != ResourceStatus.LOADING;
    // resource.status != loading, secondaryResource.status == loading
    boolean secondaryResourceStatusLoading = (dirtyFlags & 0x1000L) != 0 && secondaryResourceStatus == ResourceStatus.LOADING;
    // anyLoading means either resource is loading. errorVisible means the primary is ERROR and the
    // secondary is not LOADING. allSuccess means both are SUCCESS, and notAllSuccess covers
    // everything else. Traced with primary SUCCESS and secondary ERROR: bits 0x800 and 0x4000 are
    // set, giving allSuccess false, notAllSuccess true, anyLoading false and errorVisible false.
    boolean anyLoading = false;
    boolean errorVisible = false;
    boolean notAllSuccess = false;
    boolean allSuccess = false;
    if ((dirtyFlags & 0x25L) != 0) {
        anyLoading = ((resourceStatusLoading) ? (true) : (secondaryResourceStatusLoading));
        errorVisible = ((resourceStatusError) ? (secondaryResourceStatusNotLoading) : (false));
        notAllSuccess = ((resourceStatusNotSuccess) ? (true) : (secondaryResourceStatusNotSuccess));
        allSuccess = ((resourceStatusSuccess) ? (secondaryResourceStatusSuccess) : (false));
    }
    // In that example retryContainer and actionContainer are shown, and the scroll view and
    // content frame are hidden. With primary ERROR and a null secondary, retryContainer and
    // errorStateContainer are shown, since null is not LOADING. A null primary shows
    // retryContainer alone.
    if ((dirtyFlags & 0x25L) != 0) {
        BindingAdapters.setVisibleOrGone(this.scrollView, allSuccess);
        BindingAdapters.setVisibleOrGone(this.contentFrame, allSuccess);
        BindingAdapters.setVisibleOrGone(this.retryContainer, notAllSuccess);
        BindingAdapters.setVisibleOrGone(this.loadingContainer, anyLoading);
        BindingAdapters.setVisibleOrGone(this.errorStateContainer, errorVisible);
        BindingAdapters.setVisibleOrGone(this.actionContainer, secondaryErrorAfterSuccess);
    }
    // The listeners read fields at tap time, so attaching them once per full pass is enough.
    if ((dirtyFlags & 0x20L) != 0) {
        this.headerContainer.setOnClickListener(itemClick);
        this.errorStateContainer.setOnClickListener(errorStateClick);
        this.actionContainer.setOnClickListener(actionClick);
        this.titleDetail.setOnClickListener(retryClick);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        BindingAdapters.loadImage(this.image, itemImageUrl);
        TextViewBindingAdapter.setText(this.title, itemCleanTitle);
    }
    // This mask matches the one guarding the read of resourceMessage. Widening it alone would set
    // the text to null on a secondary-only change.
    if ((dirtyFlags & 0x21L) != 0) {
        TextViewBindingAdapter.setText(this.messageText, resourceMessage);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        TextViewBindingAdapter.setText(this.secondaryMessage, secondaryResourceMessage);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View v) {
    _internalCallbackOnItemClick(sourceId , v);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The slot numbers must agree with the layout's binding tags and with sViewsWithIds (13 and 14).
   */
  private AdviceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (NestedScrollView) bindings[9]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[14]
        );
    // Clears the tag mapBindings used to locate each view. subtitleDetail and recyclerView were
    // found by id and are left alone.
    this.content.setTag(null);
    this.scrollView.setTag(null);
    this.headerContainer.setTag(null);
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    this.image = (SimpleDraweeView) bindings[11];
    this.image.setTag(null);
    this.title = (TextView) bindings[12];
    this.title.setTag(null);
    this.retryContainer = (FrameLayout) bindings[3];
    this.retryContainer.setTag(null);
    this.loadingContainer = (LinearLayout) bindings[4];
    this.loadingContainer.setTag(null);
    this.errorStateContainer = (LinearLayout) bindings[5];
    this.errorStateContainer.setTag(null);
    this.messageText = (TextView) bindings[6];
    this.messageText.setTag(null);
    this.actionContainer = (LinearLayout) bindings[7];
    this.actionContainer.setTag(null);
    this.secondaryMessage = (TextView) bindings[8];
    this.secondaryMessage.setTag(null);
    this.titleDetail.setTag(null);
    this.setRootTag(root);
    // listeners
    itemClick = new PositionClickListener(this, 4);
    errorStateClick = new PositionClickListener(this, 2);
    actionClick = new PositionClickListener(this, 3);
    retryClick = new PositionClickListener(this, 1);
    // Called once every view field is set. It replaces the all-ones initial flags with 0x20 and
    // schedules the first full pass.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.advice feeds setItem, and each other known id goes to the setter of the same name. An
        // unknown id returns false, so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (BR.advice == variableId) {
            setItem((AdvicePreview) variable);
        }
        else if (BR.secondaryResource == variableId) {
            setSecondaryResource((Resource) variable);
        }
        else if (BR.listener == variableId) {
            setListener((AdviceActionListener) variable);
        }
        else if (BR.resource == variableId) {
            setResource((Resource) variable);
        }
        else if (BR.retryHandler == variableId) {
            setRetryHandler((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
