/*
 * Binds one member card. It maps 22 views from the inflated layout, wires six click listeners to
 * MemberActions, and on each rebind writes four strings into four TextViews, using a placeholder
 * text and colour when a string is null or empty. Shared state is the mDirtyFlags bitmask, guarded
 * by synchronized(this): invalidateAll sets bit 0x40 and requests a rebind, then executeBindings
 * snapshots and clears the flags and updates only the views whose masks match. Each listener is a
 * PositionClickListener that carries a source id, and onItemClick switches on that id to choose
 * the MemberActions method.
 */
package com.calvaria.feat_member_directory.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_directory.DimensionIds;
import com.calvaria.feat_member_directory.StringIds;
import com.calvaria.feat_member_directory.ViewIds;
import com.calvaria.feat_member_directory.adapters.click.PositionClickListener;

public class ItemMemberCardBindingImpl extends ItemMemberCardBinding implements PositionClickListener.Callback {

  /**
   * There are no included layouts; sViewsWithIds maps the ids of eleven views to slots 11 to 21 of
   * the array that mapBindings fills, while slots 0 to 10 hold the other bound views, whose tags
   * the constructor clears.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.lastNameText, 11);
    sViewsWithIds.put(ViewIds.verifiedIcon, 12);
    sViewsWithIds.put(ViewIds.badgeIcon, 13);
    sViewsWithIds.put(ViewIds.statusText, 14);
    sViewsWithIds.put(ViewIds.avatarIcon, 15);
    sViewsWithIds.put(ViewIds.menuIcon, 16);
    sViewsWithIds.put(ViewIds.roleText, 17);
    sViewsWithIds.put(ViewIds.locationIcon, 18);
    sViewsWithIds.put(ViewIds.statusIcon, 19);
    sViewsWithIds.put(ViewIds.firstNameText, 20);
    sViewsWithIds.put(ViewIds.photoImage, 21);
  }
  // views
  private final android.widget.FrameLayout mboundView5;
  // listeners
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback8;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback5;

  public ItemMemberCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 22 is the size of that array, slots 0 to 21; the private constructor casts each slot to the
    // view type the base constructor expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ItemMemberCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    // Slot 5 has no public field, so it is kept here to receive the mCallback3 click listener.
    this.mboundView5 = (android.widget.FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.primaryButton.setTag(null);
    this.photoContainer.setTag(null);
    this.badgeContainer.setTag(null);
    this.menuContainer.setTag(null);
    this.infoContainer.setTag(null);
    this.companyText.setTag(null);
    this.secondaryButton.setTag(null);
    this.locationText.setTag(null);
    this.badgeText.setTag(null);
    this.subtitleText.setTag(null);
    // Marks the root as belonging to this binding, after the per-view tags above have been
    // cleared.
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 3);
    // Names and source ids differ here: this listener carries id 4 and mCallback4 carries id 2;
    // the other four carry the number in their name.
    mCallback8 = new PositionClickListener(this, 4);
    mCallback4 = new PositionClickListener(this, 2);
    mCallback6 = new PositionClickListener(this, 6);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback5 = new PositionClickListener(this, 5);
    // Sets dirty bit 0x40 so the first executeBindings writes every text, colour and listener;
    // this replaces the all-ones initial value of mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // In this class 0x40 is the only bit set, and every mask tested in executeBindings (0x44,
        // 0x48, 0x50, 0x60, 0x40) contains it, so each full rebind refreshes all four texts and
        // the listeners.
        mDirtyFlags = 64;
    }
    requestRebind();
  }

  /**
   * True from invalidateAll until executeBindings clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No observable fields are tracked (local field count 0), so no field change triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the same lock invalidateAll uses, so a request
    // arriving during the view writes below leaves fresh bits for the next pass instead of being
    // cleared by this one.
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // The fields are copied to locals so the whole pass works on one snapshot even if a field is
    // replaced meanwhile.
    String firstName = this.firstName;
    String lastName = this.lastName;
    String role = this.role;
    String company = this.company;
    // empty values are shown as a placeholder text
    long firstNameDirty = dirtyFlags & 0x44L;
    boolean firstNameEmpty;
    int firstNameColor;
    // TextUtils.isEmpty covers null and "" alike, so both lead further down to the
    // firstNamePlaceholder text; any other value is shown unchanged.
    if (firstNameDirty != 0L) {
        boolean firstNameNull = firstName == null;
        firstNameEmpty = TextUtils.isEmpty(firstName);
        if (firstNameDirty != 0L) {
            dirtyFlags |= firstNameNull ? 16384L : 8192L;
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            dirtyFlags |= firstNameEmpty ? 65536L : 32768L;
        }
        // The colour picks depend on null or empty state and go to different views than the names
        // suggest; an empty or null firstName picks listTitleRes, other values emptyMessageRes.
        firstNameColor = ViewDataBinding.getColorFromResource(badgeText,
                firstNameEmpty ? DimensionIds.listTitleRes : DimensionIds.emptyMessageRes);
    } else {
        // When the mask is clear these defaults are never written, because the view writes below
        // are guarded by the same mask.
        firstNameColor = 0;
        firstNameEmpty = false;
    }
    long lastNameDirty = dirtyFlags & 0x48L;
    boolean lastNameEmpty;
    int lastNameColor;
    if (lastNameDirty != 0L) {
        // Same pattern for locationText: an empty lastName gets the listTitleRes colour and later
        // the lastNamePlaceholder text, while a non-empty one gets emptyMessageRes and its own
        // text.
        lastNameEmpty = TextUtils.isEmpty(lastName);
        if (lastNameDirty != 0L) {
            if (lastNameEmpty) {
                dirtyFlags = dirtyFlags | 0x1000L | 262144L;
            } else {
                dirtyFlags = dirtyFlags | 0x800L | 131072L;
            }
        }
        lastNameColor = lastNameEmpty ? ViewDataBinding.getColorFromResource(locationText, DimensionIds.listTitleRes)
                : ViewDataBinding.getColorFromResource(locationText, DimensionIds.emptyMessageRes);
    } else {
        lastNameColor = 0;
        lastNameEmpty = false;
    }
    long roleDirty = dirtyFlags & 0x50L;
    boolean roleEmpty;
    int roleColor;
    if (roleDirty != 0L) {
        // role drives companyText: an empty value gets listTitleRes and the rolePlaceholder text,
        // otherwise emptyMessageRes and the role itself.
        roleEmpty = TextUtils.isEmpty(role);
        if (roleDirty != 0L) {
            if (roleEmpty) {
                dirtyFlags = dirtyFlags | 0x100L | 1048576L;
            } else {
                dirtyFlags = dirtyFlags | 0x80L | 524288L;
            }
        }
        roleColor = roleEmpty ? ViewDataBinding.getColorFromResource(companyText, DimensionIds.listTitleRes)
                : ViewDataBinding.getColorFromResource(companyText, DimensionIds.emptyMessageRes);
    } else {
        roleColor = 0;
        roleEmpty = false;
    }
    long companyDirty = dirtyFlags & 0x60L;
    int companyColor;
    boolean companyEmpty;
    if (companyDirty != 0L) {
        // company drives subtitleText by the same rule, with the companyPlaceholder text.
        companyEmpty = TextUtils.isEmpty(company);
        if (companyDirty != 0L) {
            if (companyEmpty) {
                dirtyFlags = dirtyFlags | 0x400L | 4194304L;
            } else {
                dirtyFlags = dirtyFlags | 0x200L | 2097152L;
            }
        }
        companyColor = ViewDataBinding.getColorFromResource(subtitleText,
                companyEmpty ? DimensionIds.listTitleRes : DimensionIds.emptyMessageRes);
    } else {
        companyColor = 0;
        companyEmpty = false;
    }
    // Placeholder strings come from the target view's resources; a non-empty role is left as
    // copied above and written as it is.
    long roleTextDirty = dirtyFlags & 0x50L;
    if (roleTextDirty != 0L) {
        if (roleEmpty) {
            role = companyText.getResources().getString(StringIds.rolePlaceholder);
        }
    } else {
        // The null here reaches no view, because the write to companyText below runs only under
        // the same 0x50 mask.
        role = null;
    }
    long lastNameTextDirty = dirtyFlags & 0x48L;
    if (lastNameTextDirty != 0L) {
        if (lastNameEmpty) {
            lastName = locationText.getResources().getString(StringIds.lastNamePlaceholder);
        }
    } else {
        lastName = null;
    }
    long firstNameTextDirty = 0x44L & dirtyFlags;
    if (firstNameTextDirty != 0L) {
        if (firstNameEmpty) {
            firstName = badgeText.getResources().getString(StringIds.firstNamePlaceholder);
        }
    } else {
        firstName = null;
    }
    long companyTextDirty = dirtyFlags & 0x60L;
    if (companyTextDirty != 0L) {
        if (companyEmpty) {
            company = subtitleText.getResources().getString(StringIds.companyPlaceholder);
        }
    } else {
        company = null;
    }
    // Listeners are attached only on a full rebind, which the constructor requests, so each
    // clickable view has its listener after the first pass.
    if ((dirtyFlags & 0x40L) != 0L) {
        // View to source id to action: primaryButton 6 onLoadMore, photoContainer 2 onSortChanged,
        // badgeContainer 1 onFilterChanged, menuContainer 4 onSearch, mboundView5 3
        // onMemberSelected, secondaryButton 5 onRefresh.
        this.primaryButton.setOnClickListener(mCallback6);
        this.photoContainer.setOnClickListener(mCallback4);
        this.badgeContainer.setOnClickListener(mCallback1);
        this.menuContainer.setOnClickListener(mCallback8);
        this.mboundView5.setOnClickListener(mCallback3);
        this.secondaryButton.setOnClickListener(mCallback5);
    }
    if (roleTextDirty != 0L) {
        // Text and colour are written together under one mask, so a view does not keep a
        // placeholder colour with a real value, or the reverse.
        TextViewBindingAdapter.setText(this.companyText, role);
        this.companyText.setTextColor(roleColor);
    }
    if (lastNameTextDirty != 0L) {
        TextViewBindingAdapter.setText(this.locationText, lastName);
        this.locationText.setTextColor(lastNameColor);
    }
    if (firstNameTextDirty != 0L) {
        TextViewBindingAdapter.setText(this.badgeText, firstName);
        this.badgeText.setTextColor(firstNameColor);
    }
    if (companyTextDirty != 0L) {
        TextViewBindingAdapter.setText(this.subtitleText, company);
        this.subtitleText.setTextColor(companyColor);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // actions
    com.calvaria.feat_member_directory.callbacks.MemberActions actions = this.actions;
    // actions != null
    boolean actionsJavaLangObjectNull = false;



    // Each case calls one MemberActions method only when actions is non-null; with a null target,
    // or an id that has no case, a click does nothing.
    switch(sourceId) {
      case 3: {
        // actions
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {




            actions.onMemberSelected();
        }
        break;
      }
      case 4: {
        // actions
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {




            actions.onSearch();
        }
        break;
      }
      case 2: {
        // actions
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {




            actions.onSortChanged();
        }
        break;
      }
      case 6: {
        // actions
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {




            actions.onLoadMore();
        }

        break;
      }
      case 1: {
        // actions
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {




            actions.onFilterChanged();
        }
        break;
      }
      case 5: {
        // actions
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {




            actions.onRefresh();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable id is accepted, so this setter returns false and leaves every field unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }
}
