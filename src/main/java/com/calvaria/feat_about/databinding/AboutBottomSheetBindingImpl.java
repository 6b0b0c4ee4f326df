/*
 * Binds the about bottom sheet's views to four variables and routes its six clickable views to
 * callbacks. Each setter stores a value, sets that variable's dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * inputs changed. Each click listener is a PositionClickListener with a fixed position, and
 * onItemClick switches on that position to call the matching AboutActions method or the
 * version-tap listener. A click is ignored when its target is null.
 */
package com.calvaria.feat_about.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_about.AboutActions;
import com.calvaria.feat_about.AboutBottomSheet;
import com.calvaria.feat_about.BindingVariables;
import com.calvaria.feat_about.ViewIds;
import com.calvaria.feat_about.ui.listener.PositionClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class AboutBottomSheetBindingImpl extends AbstractAboutBottomSheetBinding implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The content view is located by its id and stored at index 8 of the array built by
    // mapBindings.
    sViewsWithIds.put(ViewIds.aboutSheetContent, 8);
  }
  // views
  private final LinearLayout rootLayout;

  private final TextView contactButton;

  private final TextView rateButton;

  private final TextView shareButton;

  private final TextView aboutItemButton;

  private final ImageView closeImage;

  private final TextView titleText;

  // listeners
  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback6;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback1;

  public AboutBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 9 is the size of the bindings array, indices 0 to 8, where the last index holds the content
    // view found through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AboutBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Tags were needed only to locate the views, so each captured view's tag is cleared;
    // setRootTag then marks the root with this binding.
    this.rootLayout.setTag(null);
    this.contactButton = (android.widget.TextView) bindings[1];
    this.contactButton.setTag(null);
    this.rateButton = (android.widget.TextView) bindings[2];
    this.rateButton.setTag(null);
    this.shareButton = (android.widget.TextView) bindings[3];
    this.shareButton.setTag(null);
    this.aboutItemButton = (android.widget.TextView) bindings[5];
    this.aboutItemButton.setTag(null);
    this.closeImage = (android.widget.ImageView) bindings[6];
    this.closeImage.setTag(null);
    this.titleText = (android.widget.TextView) bindings[7];
    this.titleText.setTag(null);
    this.copyrightLabel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new PositionClickListener(this, 5);
    mCallback5 = new PositionClickListener(this, 6);
    mCallback6 = new PositionClickListener(this, 3);
    mCallback3 = new PositionClickListener(this, 4);
    mCallback4 = new PositionClickListener(this, 1);
    mCallback1 = new PositionClickListener(this, 2);
    // Sets the full-invalidation bit, so the first executeBindings attaches the listeners and
    // pushes every variable to its view.
    invalidateAll();
  }

  @Override
  public void setActions(AboutActions actions) {
    // Sets only bit 0x1, which no mask in executeBindings includes, so a new actions value is read
    // at click time and never pushed to a view.
    this.actions = actions;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.actions);
    super.requestRebind();
  }

  @Override
  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      // Bit 0x4 is in the 0x14 mask, so the next pass recomputes the unboxed value and the close
      // image's visibility.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.enabled);
    super.requestRebind();
  }

  @Override
  public void setAboutItem(AboutBottomSheet.OnVersionTapListener aboutItem) {
    this.aboutItem = aboutItem;
    synchronized(this) {
      // As with actions, bit 0x8 triggers no view update; the listener is read when position 5 is
      // clicked.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.aboutItem);
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      // Bit 0x2 is in the 0x12 mask, so only the title text is reset on the next pass.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.title);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, since the field starts as all ones
      // and invalidateAll then sets 0x10.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the "everything" bit; it is tested together with each variable's bit in executeBindings(), so
      // all branches run.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Always false, because the base was given a field count of 0 and no observable fields are
    // watched.
    return false;
  }

  @Override
  public final void onItemClick(int position, View item) {
    // Each case reads its field once into a local before the null check, so a setter running in
    // between cannot null it after the check. An unknown position does nothing.
    switch(position) {
      case 1: {
        AboutActions actions = this.actions;
        boolean actionsNotNull = false;
        actionsNotNull = (actions) != (null);
        if (actionsNotNull) {
          actions.onContactClick();
        }
        break;
      }
      case 2: {
        AboutActions actions = this.actions;
        boolean actionsNotNull = false;
        actionsNotNull = (actions) != (null);
        if (actionsNotNull) {
          actions.onRateClick();
        }
        break;
      }
      case 3: {
        AboutActions actions = this.actions;
        boolean actionsNotNull = false;
        actionsNotNull = (actions) != (null);
        if (actionsNotNull) {
          actions.onShareClick();
        }
        break;
      }
      case 4: {
        AboutActions actions = this.actions;
        boolean actionsNotNull = false;
        actionsNotNull = (actions) != (null);
        if (actionsNotNull) {
          actions.onFaqClick();
        }
        break;
      }
      case 5: {
        AboutBottomSheet.OnVersionTapListener aboutItem = this.aboutItem;
        boolean aboutItemNotNull = false;
        aboutItemNotNull = (aboutItem) != (null);
        if (aboutItemNotNull) {
          aboutItem.onTap();
        }
        break;
      }
      case 6: {
        AboutActions actions = this.actions;
        boolean actionsNotNull = false;
        actionsNotNull = (actions) != (null);
        if (actionsNotNull) {
          actions.onCloseClick();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    // Bits are copied and cleared under the lock the setters use, so a setter that runs during
    // this pass marks its bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.Boolean enabled = this.enabled;
    boolean enabledUnboxed = false;

    // Example: after only setEnabled the flags are 0x4. 0x4 & 0x14 is nonzero, so enabled is
    // unboxed, with null becoming false, and the close image is updated. 0x4 & 0x12 is zero, so
    // the title is left alone.
    if ((dirtyFlags & 0x14L) != 0) {
      enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
    }

    // listeners are attached only on a full invalidation
    if ((dirtyFlags & 0x10L) != 0) {
      this.contactButton.setOnClickListener(mCallback4);
      this.rateButton.setOnClickListener(mCallback1);
      this.shareButton.setOnClickListener(mCallback6);
      this.aboutItemButton.setOnClickListener(mCallback2);
      this.closeImage.setOnClickListener(mCallback5);
      this.copyrightLabel.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      BindingAdapters.setVisibleOrGone(this.closeImage, enabledUnboxed);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // A null title is passed to the adapter unchanged.
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actions
      flag 1 (0x2L): title
      flag 2 (0x4L): enabled
      flag 3 (0x8L): aboutItem
      flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id not declared in BindingVariables, so the caller can tell the
        // variable is not in this layout. A value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BindingVariables.actions == variableId) {
            setActions((AboutActions) variable);
        }
        else if (BindingVariables.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BindingVariables.aboutItem == variableId) {
            setAboutItem((AboutBottomSheet.OnVersionTapListener) variable);
        }
        else if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
