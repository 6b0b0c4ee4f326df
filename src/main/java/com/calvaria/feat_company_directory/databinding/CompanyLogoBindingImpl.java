/*
 * Binds a company card. setTagline, setInfo and setPresenter store their value, set a dirty bit
 * and request a rebind. executeBindings then reads the name, location, avatar, follow state and
 * job count from the Company to fill the text, the logo image and the view visibility. Three click
 * listeners numbered 1 to 3 forward to onItemClick, which calls the current presenter. The tagline
 * text is bound under its own bit, so changing it does not reload the company fields.
 */
package com.calvaria.feat_company_directory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calvaria.feat_company_directory.BR;
import com.calvaria.feat_company_directory.CompanyItemActions;
import com.calvaria.feat_company_directory.R;
import com.calvaria.feat_company_directory.click.item.ItemClickListener;
import com.calvaria.model.company.Company;
import com.calvaria.ui.binding.BindingAdapters;

public class CompanyLogoBindingImpl extends CompanyLogoBinding implements ItemClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the logo container has an id without a binding expression; it goes into slot 8 and
    // becomes the base class's container field.
    sViewsWithIds.put(R.id.logoContainer, 8);
  }

  private final TextView mNameView;

  private final TextView mDetailView;

  /**
   * Bits: 0x1 presenter, 0x2 tagline, 0x4 info, 0x8 full invalidation; the constructor's
   * invalidateAll replaces this starting value with 0x8.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mRoot;
  private final RelativeLayout mProfileRow;
  private final MaterialButton mWebsiteButton;
  private final MaterialButton mEmailButton;

  public CompanyLogoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Uses nine slots: 0 to 7 are views with binding expressions, and 8 is the id-only container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CompanyLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        );
    // The logo in slot 2 carries a binding expression, so its tag is cleared like those of the
    // other bound views.
    this.logo.setTag(null);
    this.mRoot = (android.widget.LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mProfileRow = (android.widget.RelativeLayout) bindings[1];
    this.mProfileRow.setTag(null);
    this.mWebsiteButton = (com.google.android.material.button.MaterialButton) bindings[3];
    this.mWebsiteButton.setTag(null);
    this.mEmailButton = (com.google.android.material.button.MaterialButton) bindings[4];
    this.mEmailButton.setTag(null);
    this.mNameView = (android.widget.TextView) bindings[5];
    this.mNameView.setTag(null);
    this.mDetailView = (android.widget.TextView) bindings[6];
    this.mDetailView.setTag(null);
    this.mTagView = (com.google.android.material.textview.MaterialTextView) bindings[7];
    this.mTagView.setTag(null);
    setRootTag(root);
    // Each number is the viewIndex that onItemClick receives; the listeners exist before
    // invalidateAll so the first full pass can attach them.
    this.mWebsiteClick = new ItemClickListener(this, 3);
    this.mProfileClick = new ItemClickListener(this, 1);
    this.mEmailClick = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void setTagline(@Nullable String tagline) {
    this.tagline = tagline;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.tagline);
    super.requestRebind();
  }

  @Override
  public void setInfo(@Nullable Company info) {
    this.info = info;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable CompanyItemActions presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // Bit 0x1 is never tested in executeBindings; onItemClick reads this.presenter when a click
      // happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int viewIndex, View viewInstance) {
    // The presenter is read once into a local, so the null check and the call always use the same
    // object.
    CompanyItemActions presenter = this.presenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    // Index 1 calls onOpenClicked, 2 onShareClicked and 3 onFollowClicked; any other index, or a
    // null presenter, does nothing.
    switch(viewIndex) {
      case 1: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onOpenClicked();
        }
        break;
      }
      case 2: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onShareClicked();
        }
        break;
      }
      case 3: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onFollowClicked();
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
    String tagline = this.tagline;
    Company info = this.info;

    // These defaults stand in for a null info: not followed, job count 0 and null texts.
    int infoJobCount = 0;
    boolean hasJobs = false;
    boolean infoIsFollowed = false;
    boolean infoIsNotFollowed = false;
    java.lang.String infoLocation = null;
    java.lang.String infoName = null;
    java.lang.String infoAvatar = null;

    // Mask 0xc is an info change or full invalidation. For example, a null info leaves
    // infoIsFollowed false, so infoIsNotFollowed becomes true and hasJobs false.
    if ((dirtyFlags & 0xcL) != 0) {
      if (info != null) {
        infoIsFollowed = info.isFollowed();
        infoLocation = info.getLocation();
        infoName = info.getName();
        infoAvatar = info.getAvatar();
        infoJobCount = info.getJobCount();
      }

      infoIsNotFollowed = !(infoIsFollowed);
      // Any non-zero job count, including a negative one, counts as having jobs.
      hasJobs = (infoJobCount) != (0);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Every view in this block uses values derived from info, so the block shares mask 0xc. The
      // two buttons receive opposite visibility flags from the follow state.
      BindingAdapters.loadImage(this.logo, infoAvatar);
      BindingAdapters.setVisibleOrGone(this.mWebsiteButton, infoIsNotFollowed);
      BindingAdapters.setVisibleOrGone(this.mEmailButton, infoIsFollowed);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, infoName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetailView, infoLocation);
      // The location is set as text, and then its visibility is derived from the same string
      // through setVisibleIfNotEmpty.
      BindingAdapters.setVisibleIfNotEmpty(this.mDetailView, infoLocation);
      BindingAdapters.setVisibleOrGone(this.mTagView, hasJobs);
    }
    // Listeners are attached only on a full pass, because none of them depends on a variable.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mProfileRow.setOnClickListener(mProfileClick);
      this.mWebsiteButton.setOnClickListener(mEmailClick);
      this.mEmailButton.setOnClickListener(mWebsiteClick);
    }
    // Mask 0xa is a tagline change or full invalidation. The tag view's text comes from the
    // tagline, while its visibility comes from the job count above.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTagView, tagline);
    }
  }
  private final View.OnClickListener mWebsiteClick;
  private final View.OnClickListener mProfileClick;
  private final View.OnClickListener mEmailClick;
  private final MaterialTextView mTagView;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.tagline == variableId) {
            setTagline((String) variable);
        }
        else if (BR.info == variableId) {
            setInfo((Company) variable);
        }
        else if (BR.handler == variableId) {
            setPresenter((CompanyItemActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
