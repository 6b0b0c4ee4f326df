/*
 * Binds the terms screen's state to its views: each setter stores a value, sets one bit in
 * dirtyFlags and requests a rebind, and executeBindings later takes and clears those bits to
 * update only the views whose inputs changed. Title and caption depend on showDetails, which picks
 * between a formatted title and a details title, and between a highlighted, default or details
 * caption. The checked value drives the accept button's alpha, its clickability and the check box,
 * and user toggles flow back through an inverse listener into updateChecked. Clicks on three views
 * reach onItemClick, which calls the matching listener action.
 */
package com.calvaria.feat_terms_conditions.binding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_terms_conditions.TermsBR;
import com.calvaria.feat_terms_conditions.TermsConditionsActions;
import com.calvaria.feat_terms_conditions.TermsStrings;
import com.calvaria.feat_terms_conditions.ViewIds;
import com.calvaria.feat_terms_conditions.clicks.ClickListener;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class TermsBindingImpl extends AbstractTermsBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with no binding tag are found by id; rootLayout and infoIcon land at slots 9 and 10 of
    // the 11-slot array that mapBindings returns.
    sViewsWithIds.put(ViewIds.rootLayout, 9);
    sViewsWithIds.put(ViewIds.infoIcon, 10);
  }

  private final LinearLayout rootContainer;

  private final TextView titleView;

  private final TextView captionView;

  private final MaterialButton acceptButton;

  private final FrameLayout statusFrame;

  /**
   * Registered on the check box during a full rebind. When the user toggles it, the new state goes
   * through updateChecked, which marks bit 0x10 so that executeBindings reapplies it to the accept
   * button.
   */
  private InverseBindingListener acceptCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Pushes the check box state back into the checked variable
          boolean acceptCheckBoxandroidChecked = acceptCheckBox.isChecked();
          TermsBindingImpl binding = TermsBindingImpl.this;
          Boolean oldCheckedGet = binding.checked;
          if (binding != null) {
              binding.updateChecked(acceptCheckBoxandroidChecked);
          }
      }
  };
  // Low bits mark changed variables, higher bits record which branch a value took
  private long dirtyFlags = -1L;

  private final View.OnClickListener acceptButtonClickListener;

  private final View.OnClickListener actionTextClickListener;

  private final View.OnClickListener backIconClickListener;

  public TermsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private TermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (ImageView) bindings[10], (CheckBox) bindings[5], (TextView) bindings[6], (RelativeLayout) bindings[9]);
    this.backIcon.setTag(null);
    this.actionText.setTag(null);
    this.rootContainer = (LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.titleView = (TextView) bindings[3];
    this.titleView.setTag(null);
    this.captionView = (TextView) bindings[4];
    this.captionView.setTag(null);
    this.acceptButton = (MaterialButton) bindings[7];
    this.acceptButton.setTag(null);
    this.statusFrame = (FrameLayout) bindings[8];
    this.statusFrame.setTag(null);
    this.acceptCheckBox.setTag(null);
    this.bodyText.setTag(null);
    setRootTag(root);
    // listeners
    acceptButtonClickListener = new ClickListener(this, 3);
    actionTextClickListener = new ClickListener(this, 1);
    backIconClickListener = new ClickListener(this, 2);
    // invalidate all
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero from construction until the first executeBindings clears the flags, and again
        // after any setter call.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing them; 0x80 alone passes every mask check in
      // executeBindings, since each mask includes 0x80.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are bound here, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void setListener(TermsConditionsActions listener) {
      // Only bit 0x1 is set; no view reads the listener during binding, because onItemClick reads
      // it when the click happens.
      this.listener = listener;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(TermsBR.listener);
      super.requestRebind();
  }
  @Override
  public void setTitle(String title) {
      this.title = title;
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(TermsBR.title);
      super.requestRebind();
  }
  @Override
  public void setVisibility(ViewVisibility visibility) {
      this.visibility = visibility;
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(TermsBR.visibility);
      super.requestRebind();
  }
  @Override
  public void setChecked(Boolean checked) {
      this.showDetails = checked;
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(TermsBR.showDetails);
      super.requestRebind();
  }
  @Override
  public void setHighlighted(Boolean highlighted) {
      this.highlighted = highlighted;
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(TermsBR.highlighted);
      super.requestRebind();
  }
  @Override
  public void setTermsText(SpannableString termsText) {
      this.termsText = termsText;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(TermsBR.termsText);
      super.requestRebind();
  }
  /**
   * Also reached from the check box's inverse listener, so a user toggle and an update from code
   * take the same path.
   */
  public void updateChecked(Boolean checked) {
      this.checked = checked;
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(TermsBR.checked);
      super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View view) {
      // Resolves the click callback or receiver and executes the binded action
      switch(sourceId) {
          // Case 1 is the action text and calls onLogoutClick; with no listener set, the click
          // does nothing.
          case 1: {
              // Observes if there's a click listener provided by the consumer
              com.calvaria.feat_terms_conditions.TermsConditionsActions listener = this.listener;
              // Defensive check of the existance of the callback we should run
              boolean listenerNotNull = listener != null;
              if (listenerNotNull) {
                  (listener).onLogoutClick();
              }
              break;
          }
          // Case 2 is the back icon and calls onPrivacyClick.
          case 2: {
              com.calvaria.feat_terms_conditions.TermsConditionsActions listener = this.listener;
              boolean listenerNotNull = listener != null;
              if (listenerNotNull) {
                  (listener).onPrivacyClick();
              }
              break;
          }
          // Case 3 is the accept button, which only takes clicks while checked is true.
          case 3: {
              com.calvaria.feat_terms_conditions.TermsConditionsActions listener = this.listener;
              boolean listenerNotNull = listener != null;
              if (listenerNotNull) {
                  (listener).onAcceptClick();
              }
              break;
          }
      }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are taken and zeroed under the lock, so a setter that runs during this pass sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SpannableString termsText = this.termsText;
    String title = this.title;
    ViewVisibility visibility = this.visibility;
    Boolean checked = this.checked;
    Boolean showDetails = this.showDetails;
    Boolean highlighted = this.highlighted;
    boolean visibilityEqualsHide;
    boolean visibilityEqualsShow;
    // Runs on a visibility change or a full rebind; a null visibility or a null status leaves both
    // flags false.
    if ((dirtyFlags & 0x88L) != 0L) {
        ViewVisibility.ViewVisibilityStatus status;
        if (visibility != null) {
            status = visibility.getStatus();
        } else {
            status = null;
        }
        visibilityEqualsHide = status == ViewVisibility.ViewVisibilityStatus.HIDE;
        visibilityEqualsShow = status == ViewVisibility.ViewVisibilityStatus.SHOW;
    } else {
        visibilityEqualsShow = false;
        visibilityEqualsHide = false;
    }
    long checkedDirty = dirtyFlags & 0x90L;
    boolean checkedValue;
    float buttonAlpha;
    if (checkedDirty != 0L) {
        // safeUnbox turns a null checked into false. Example: true gives alpha 1.0 and branch bit
        // 0x200, while null or false gives alpha 0.5 and bit 0x100.
        checkedValue = ViewDataBinding.safeUnbox(checked);
        if (checkedDirty != 0L) {
            dirtyFlags |= checkedValue ? 0x200L : 0x100L;
        }
        buttonAlpha = checkedValue ? 1.0F : 0.5F;
    } else {
        checkedValue = false;
        // These fallbacks are never applied, because the views they feed are only updated under
        // the same 0x90 mask.
        buttonAlpha = 0.0F;
    }
    boolean showDetailsValue;
    // Mask 0xe4 covers title, showDetails, highlighted and full rebind, which are all the inputs
    // of the title or caption.
    if ((dirtyFlags & 0xe4L) != 0L) {
        showDetailsValue = ViewDataBinding.safeUnbox(showDetails);
        // Bit 0x400 (showDetails false while caption inputs changed) later selects the highlighted
        // or default caption.
        if ((dirtyFlags & 0xe0L) != 0L) {
            if (showDetailsValue) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        // Bit 0x1000 (showDetails false while title inputs changed) later selects the formatted
        // title.
        if ((dirtyFlags & 0xa4L) != 0L) {
            if (showDetailsValue) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
    } else {
        showDetailsValue = false;
    }
    // Example: title "Terms" with showDetails false formats titleFormat with "Terms"; otherwise
    // titleText starts as null and may be replaced below.
    String titleText = (dirtyFlags & 0x1000L) != 0L ? titleView.getResources().getString(TermsStrings.titleFormat, title) : null;
    long highlightedDirty = dirtyFlags & 0x400L;
    String captionText;
    if (highlightedDirty != 0L) {
        // A null highlighted counts as false and picks defaultCaption.
        boolean highlightedValue = ViewDataBinding.safeUnbox(highlighted);
        if (highlightedDirty != 0L) {
            dirtyFlags |= highlightedValue ? 0x8000L : 0x4000L;
        }
        Resources captionTextResources;
        int captionRes;
        if (highlightedValue) {
            captionTextResources = captionView.getResources();
            captionRes = TermsStrings.highlightedCaption;
        } else {
            captionTextResources = captionView.getResources();
            captionRes = TermsStrings.defaultCaption;
        }
        captionText = captionTextResources.getString(captionRes);
    } else {
        captionText = null;
    }
    long captionDirty = dirtyFlags & 0xe0L;
    // When showDetails is true, the details caption is used; the highlighted choice was skipped
    // because bit 0x400 was not set.
    if (captionDirty != 0L) {
        if (showDetailsValue) {
            captionText = captionView.getResources().getString(TermsStrings.detailsCaption);
        }
    } else {
        captionText = null;
    }
    long titleDirty = dirtyFlags & 0xa4L;
    // When showDetails is true, the title becomes detailsTitle and the title variable is ignored.
    if (titleDirty != 0L) {
        if (showDetailsValue) {
            titleText = titleView.getResources().getString(TermsStrings.detailsTitle);
        }
    } else {
        titleText = null;
    }

    // Listeners are attached only on a full rebind, since the listener objects never change.
    if ((dirtyFlags & 0x80L) != 0) {
        this.backIcon.setOnClickListener(backIconClickListener);
        this.actionText.setOnClickListener(actionTextClickListener);
        CompoundButtonBindingAdapter.setListeners(acceptCheckBox,
                (CompoundButton.OnCheckedChangeListener)null,
                acceptCheckBoxandroidCheckedAttrChanged);
    }
    if (titleDirty != 0L) {
        TextViewBindingAdapter.setText(this.titleView, titleText);
    }
    if (captionDirty != 0L) {
        TextViewBindingAdapter.setText(this.captionView, captionText);
    }
    if ((dirtyFlags & 0x90L) != 0) {
        if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.acceptButton.setAlpha(buttonAlpha);
        }
        // The third argument sets clickability, so the accept button ignores clicks until checked
        // is true.
        ViewBindingAdapter.setOnClick(this.acceptButton, acceptButtonClickListener, checkedValue);
        // Keeps the check box in step with checked when the value is set from code.
        CompoundButtonBindingAdapter.setChecked(this.acceptCheckBox, checkedValue);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        // Passes whether the status is HIDE for the accept button and whether it is SHOW for the
        // status frame.
        BindingAdapters.setVisibleOrInvisible(this.acceptButton, visibilityEqualsHide);
        BindingAdapters.setVisibleOrInvisible(this.statusFrame, visibilityEqualsShow);
    }
    // The body text refreshes on a termsText change (0x2) or a full rebind.
    if ((dirtyFlags & 0x82L) != 0) {
        TextViewBindingAdapter.setText(this.bodyText, termsText);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each known variable id to its setter; an unknown id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (TermsBR.listener == variableId) {
            setListener((TermsConditionsActions) variable);
        }
        else if (TermsBR.title == variableId) {
            setTitle((String) variable);
        }
        else if (TermsBR.visibility == variableId) {
            setVisibility((ViewVisibility) variable);
        }
        else if (TermsBR.showDetails == variableId) {
            setChecked((Boolean) variable);
        }
        else if (TermsBR.highlighted == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (TermsBR.termsText == variableId) {
            setTermsText((SpannableString) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
