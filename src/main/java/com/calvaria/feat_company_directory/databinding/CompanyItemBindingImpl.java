/*
 * Binds a company row layout. Five setters store their variable, set a dirty bit and request a
 * rebind, and executeBindings turns the collected bits into text, colour, checked-state and
 * listener updates. The title shows the Place name or a placeholder string and the description
 * shows its text or a placeholder, each in a hint or primary colour. Rows and buttons send clicks
 * through ItemClickListener instances numbered 1 to 6 to onItemClick, which calls the current
 * handler. The two checkboxes write their state back into followed and notified through inverse
 * listeners.
 */
package com.calvaria.feat_company_directory.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_company_directory.BR;
import com.calvaria.feat_company_directory.R;
import com.calvaria.feat_company_directory.callbacks.DirectoryCallbacks;
import com.calvaria.feat_company_directory.click.item.ItemClickListener;
import com.calvaria.model.location.Place;

public class CompanyItemBindingImpl extends CompanyItemBinding implements ItemClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression, mapped to their slot in the bindings array;
    // slots 11 to 14 become the base class's title, logo, subtitle and arrow fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.logo, 12);
    sViewsWithIds.put(R.id.subtitle, 13);
    sViewsWithIds.put(R.id.arrow, 14);
  }

  private final RelativeLayout mFollowRow;

  private final CheckBox mFollowCheckBox;

  private final RelativeLayout mNotifyRow;

  private final CheckBox mNotifyCheckBox;

  private final RelativeLayout mLocationRow;
  private final RelativeLayout mShareRow;
  private final LinearLayout mRoot;
  /**
   * Slot 2: it shows the company name or placeholder and is a different view from the base-class
   * title field in slot 11.
   */
  private final TextView mTitleView;

  public CompanyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Uses 15 slots: 0 to 10 hold the views with binding expressions, and 11 to 14 hold the
    // id-only views listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private CompanyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        );
    // Each bound view's tag is reset to null once the view is captured; setRootTag then associates
    // root with this binding.
    this.mRoot = (android.widget.LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mShareRow = (android.widget.RelativeLayout) bindings[1];
    this.mShareRow.setTag(null);
    this.mJoinButton = (com.google.android.material.button.MaterialButton) bindings[10];
    this.mJoinButton.setTag(null);
    this.mTitleView = (android.widget.TextView) bindings[2];
    this.mTitleView.setTag(null);
    this.mLocationRow = (android.widget.RelativeLayout) bindings[3];
    this.mLocationRow.setTag(null);
    this.mDescriptionView = (android.widget.TextView) bindings[4];
    this.mDescriptionView.setTag(null);
    this.mFollowRow = (android.widget.RelativeLayout) bindings[5];
    this.mFollowRow.setTag(null);
    this.mFollowCheckBox = (android.widget.CheckBox) bindings[6];
    this.mFollowCheckBox.setTag(null);
    this.mNotifyRow = (android.widget.RelativeLayout) bindings[7];
    this.mNotifyRow.setTag(null);
    this.mNotifyCheckBox = (android.widget.CheckBox) bindings[8];
    this.mNotifyCheckBox.setTag(null);
    this.mMessageButton = (com.google.android.material.button.MaterialButton) bindings[9];
    this.mMessageButton.setTag(null);
    setRootTag(root);
    // Each number is the viewIndex that onItemClick receives. The listeners are created before
    // invalidateAll so that the first full pass can attach them.
    this.mMessageClick = new ItemClickListener(this, 5);
    this.mFollowClick = new ItemClickListener(this, 3);
    this.mShareClick = new ItemClickListener(this, 1);
    this.mJoinClick = new ItemClickListener(this, 6);
    this.mNotifyClick = new ItemClickListener(this, 4);
    this.mLocationClick = new ItemClickListener(this, 2);
    // Sets the dirty bits to 0x20, so the first pass binds every view and attaches every listener.
    invalidateAll();
  }

  @Override
  public void setNotified(@Nullable Boolean notified) {
    this.notified = notified;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-apply the notify checkbox state.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.notified);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable DirectoryCallbacks handler) {
    this.handler = handler;
    synchronized(this) {
      // Bit 0x1 is never tested in executeBindings. onItemClick reads this.handler when a click
      // happens, so a new handler takes effect without any view update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public void setCompany(@Nullable Place company) {
    this.company = company;
    synchronized(this) {
      // Bit 0x4 makes the next pass recompute the title text and colour.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.company);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable String description) {
    this.description = description;
    synchronized(this) {
      // Bit 0x10 makes the next pass recompute the description text and colour.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.description);
    super.requestRebind();
  }

  @Override
  public void setFollowed(@Nullable Boolean followed) {
    this.followed = followed;
    synchronized(this) {
      // Bit 0x8 makes the next pass re-apply the follow checkbox state.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.followed);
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
      // Replaces the bits instead of ORing them. 0x20 belongs to each of the masks 0x22, 0x24,
      // 0x28 and 0x30, so it alone forces every update.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int viewIndex, View viewInstance) {
    // The handler is read once into a local, so the null check and the call always use the same
    // object.
    DirectoryCallbacks handler = this.handler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;

    // Index 1 calls onPickLocation, 2 onPickSectors, 3 onToggleOpenJobsOnly, 4
    // onToggleFollowedOnly, 5 onClearFilters and 6 onApplyFilters; any other index, or a null
    // handler, does nothing.
    switch(viewIndex) {
      case 1: {
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onPickLocation();
        }
        break;
      }
      case 2: {
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onPickSectors();
        }
        break;
      }
      case 3: {
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onToggleOpenJobsOnly();
        }
        break;
      }
      case 4: {
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onToggleFollowedOnly();
        }
        break;
      }
      case 5: {
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onClearFilters();
        }
        break;
      }
      case 6: {
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onApplyFilters();
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a setter that runs during this pass marks a
    // new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read once into locals, so the whole pass uses one set of values even if a
    // setter runs meanwhile.
    Boolean notified = this.notified;
    Place company = this.company;
    Boolean followed = this.followed;
    String description = this.description;

    // Unboxed only when notified changed or everything is dirty; safeUnbox turns a null Boolean
    // into false.
    boolean notifiedBoolean = (dirtyFlags & 0x22L) != 0 ? ViewDataBinding.safeUnbox(notified) : false;
    // Title state depends on the company bit 0x4 or the full-invalidation bit 0x20.
    long companyDirtyFlags = dirtyFlags & 0x24L;
    boolean companyIsNull;
    int titleTextColor;
    if (companyDirtyFlags != 0) {
      companyIsNull = company == null;
      if (companyDirtyFlags != 0) {
        if (companyIsNull) {
          // Records which branch was taken: 0x80|0x2000 for a null company and 0x40|0x1000 for a
          // present one. Only 0x1000 is read later, to decide whether to call getName.
          dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
        } else {
          dirtyFlags = dirtyFlags | 0x40L | 0x1000L;
        }
      }
      // Hint colour for a missing company and primary colour otherwise, resolved through the title
      // view's resources.
      titleTextColor = ViewDataBinding.getColorFromResource(this.mTitleView, companyIsNull ? R.color.text_hint : R.color.text_primary);
    } else {
      // These defaults are never applied, because titleBindFlags is 0 on this path and the title
      // is left alone.
      titleTextColor = 0;
      companyIsNull = false;
    }
    // Mask 0x28 is a followed change or full invalidation; a null followed unboxes to false.
    boolean followedBoolean = (dirtyFlags & 0x28L) != 0 ? ViewDataBinding.safeUnbox(followed) : false;
    long descriptionDirtyFlags = dirtyFlags & 0x30L;
    int descriptionTextColor;
    boolean descriptionIsEmpty;
    if (descriptionDirtyFlags != 0) {
      // A null or zero-length description counts as empty.
      descriptionIsEmpty = TextUtils.isEmpty(description);
      if (descriptionDirtyFlags != 0) {
        if (descriptionIsEmpty) {
          // Branch markers like the ones for company; none of 0x100 to 0x800 is read afterwards.
          dirtyFlags = dirtyFlags | 0x200L | 0x800L;
        } else {
          dirtyFlags = dirtyFlags | 0x100L | 0x400L;
        }
      }
      // An empty description gets the hint colour to match the placeholder; for example, a
      // description of "Builds bridges" keeps its text in the primary colour.
      descriptionTextColor = descriptionIsEmpty
          ? ViewDataBinding.getColorFromResource(this.mDescriptionView, R.color.text_hint)
          : ViewDataBinding.getColorFromResource(this.mDescriptionView, R.color.text_primary);
    } else {
      descriptionTextColor = 0;
      descriptionIsEmpty = false;
    }
    // The mask matches the one above: the description view is updated only on a description change
    // or full invalidation; otherwise the local is nulled and not used.
    long descriptionBindFlags = dirtyFlags & 0x30L;
    if (descriptionBindFlags != 0) {
      // An empty description is replaced by a placeholder text
      if (descriptionIsEmpty) {
        description = this.mDescriptionView.getResources().getString(R.string.company_directory__no_description);
      }
    } else {
      description = null;
    }
    // getName is called only when 0x1000 was set, meaning company was dirty and non-null. For
    // example, a null company with bit 0x4 gives null here, then the placeholder string below in
    // hint colour.
    String companyName = (dirtyFlags & 0x1000L) != 0 && company != null ? company.getName() : null;
    long titleBindFlags = 0x24L & dirtyFlags;
    if (titleBindFlags != 0) {
      // A missing company is replaced by a placeholder text
      if (companyIsNull) {
        companyName = this.mTitleView.getResources().getString(R.string.company_directory__no_location);
      }
    } else {
      companyName = null;
    }
    // Listeners are attached only on a full pass, because none of them depends on a variable.
    if ((0x20L & dirtyFlags) != 0) {
      this.mShareRow.setOnClickListener(mShareClick);
      this.mJoinButton.setOnClickListener(mJoinClick);
      this.mLocationRow.setOnClickListener(mLocationClick);
      this.mFollowRow.setOnClickListener(mFollowClick);
      // Passing null as the plain listener installs a checked-change listener whose only job is to
      // fire mFollowedListener.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mFollowCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.mFollowedListener);
      this.mNotifyRow.setOnClickListener(mNotifyClick);
      // Same arrangement for the notify checkbox, which fires mNotifiedListener.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mNotifyCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.mNotifiedListener);
      this.mMessageButton.setOnClickListener(mMessageClick);
    }
    // Text and colour are applied together, so a placeholder always appears in the colour computed
    // for it.
    if (titleBindFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, companyName);
      this.mTitleView.setTextColor(titleTextColor);
    }
    if (descriptionBindFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescriptionView, description);
      this.mDescriptionView.setTextColor(descriptionTextColor);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // A null followed unchecks the box, because followedBoolean falls back to false.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mFollowCheckBox, followedBoolean);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // A null notified unchecks the box in the same way.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mNotifyCheckBox, notifiedBoolean);
    }
  }
  /**
   * Fires when the follow checkbox changes. setFollowed then marks bit 0x8 and requests a rebind,
   * and that rebind applies the same checked value back to the box.
   */
  private InverseBindingListener mFollowedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the checkbox state back into the followed variable
      boolean checked = mFollowCheckBox.isChecked();
      CompanyItemBindingImpl binding = CompanyItemBindingImpl.this;
      Boolean currentFollowed = binding.followed;
      if (binding != null) {
        binding.setFollowed(checked);
      }
    }
  };
  /**
   * Fires when the notify checkbox changes. setNotified marks bit 0x2 and requests a rebind, which
   * applies the same value back to the box.
   */
  private InverseBindingListener mNotifiedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the checkbox state back into the notified variable
      boolean checked = mNotifyCheckBox.isChecked();
      CompanyItemBindingImpl binding = CompanyItemBindingImpl.this;
      Boolean currentNotified = binding.notified;
      if (binding != null) {
        binding.setNotified(checked);
      }
    }
  };
  /**
   * Bits: 0x1 handler, 0x2 notified, 0x4 company, 0x8 followed, 0x10 description, 0x20 full
   * invalidation. 0x40 to 0x2000 are set only on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;
  private final MaterialButton mJoinButton;
  private final TextView mDescriptionView;
  private final MaterialButton mMessageButton;
  /**
   * Each of these click listeners forwards to onItemClick with the number it was created with in
   * the constructor.
   */
  private final View.OnClickListener mMessageClick;
  private final View.OnClickListener mFollowClick;
  private final View.OnClickListener mShareClick;
  private final View.OnClickListener mJoinClick;
  private final View.OnClickListener mNotifyClick;
  private final View.OnClickListener mLocationClick;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // declare; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.notified == variableId) {
            setNotified((Boolean) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((DirectoryCallbacks) variable);
        }
        else if (BR.company == variableId) {
            setCompany((Place) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.followed == variableId) {
            setFollowed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
