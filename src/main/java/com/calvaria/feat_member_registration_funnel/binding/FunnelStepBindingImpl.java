/*
 * Binds a funnel step screen whose content, cards, header texts and next button react to seven
 * variables, and which embeds a loading-state layout. Each setter stores its value, sets its dirty
 * bit under the lock, and schedules a rebind. executeBindings copies the mask, adds condition bits
 * derived from the resource status and the visible flag, and updates only the views whose inputs
 * changed before running the embedded binding. Three PositionClickListeners with ids 1 to 3 route
 * taps through onItemClick to the navigator's back, close and next actions.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;

public class FunnelStepBindingImpl extends FunnelStepBinding implements com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes the loading_state layout, whose binding goes into slot 12 of
        // the 15.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(
                0
                , new String[]{"loading_state"}
                , new int[]{12}
                , new int[]{com.calvaria.ui.LayoutIds.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvaria.feat_member_registration_funnel.FunnelViewIds.cover_image, 13);
        // Slots 13 and 14 have no expressions; they are found by view id and fill the base class's
        // two image fields.
        sViewsWithIds.put(com.calvaria.feat_member_registration_funnel.FunnelViewIds.action_icon, 14);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final MaterialButton nextButton;
    @NonNull
    private final ConstraintLayout firstCard;
    @NonNull
    private final ConstraintLayout secondCard;
    @NonNull
    private final TextView headerText;
    @NonNull
    private final ConstraintLayout thirdCard;
    @NonNull
    private final TextView footerText;
    /**
     * The binding of the included loading layout. It is invalidated, checked for pending work and
     * executed together with this binding.
     */
    @NonNull
    private final StatefulItemBaseBinding loadingStateBinding;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    /**
     * The initial -1 is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FunnelStepBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FunnelStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root, 0,
                (ImageView) bindings[14], (ImageView) bindings[13], (TextView) bindings[10]
                , (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[6]);
        this.loadingStateBinding = (StatefulItemBaseBinding) bindings[12];
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.loadingStateBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextButton = (MaterialButton) bindings[11];
        this.nextButton.setTag(null);
        this.firstCard = (ConstraintLayout) bindings[2];
        this.firstCard.setTag(null);
        this.secondCard = (ConstraintLayout) bindings[3];
        this.secondCard.setTag(null);
        this.headerText = (TextView) bindings[5];
        this.headerText.setTag(null);
        this.thirdCard = (ConstraintLayout) bindings[7];
        this.thirdCard.setTag(null);
        this.footerText = (TextView) bindings[9];
        this.footerText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        this.thirdClickListener = new com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener(this, 3);
        this.firstClickListener = new com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener(this, 1);
        this.secondClickListener = new com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }
        // The included layout is invalidated too, so a full rebind also refreshes the loading
        // view.
        loadingStateBinding.invalidateAll();


        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setResource(@Nullable com.calvaria.model.state2.Resource Resource) {
        this.mResource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable com.calvaria.model.location.Place Profile) {
        this.mProfile = Profile;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setVisibility(@Nullable com.calvaria.model.state2.ViewVisibility Visibility) {
        this.mVisibility = Visibility;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    public void setMessageState(@Nullable com.calvaria.ui.image.SingleActionListener MessageState) {
        this.mMessageState = MessageState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.messageState);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvaria.feat_member_registration_funnel.injection.FunnelNavigator Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // No mask in executeBindings tests 0x1, because the navigator is read when a tap
            // arrives. Storing it is enough.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Each case reads mListener into a local before the null check, and with no navigator the
        // tap is ignored. Ids other than 1 to 3 match no case and do nothing.
        switch (id) {
            case 1: {
                com.calvaria.feat_member_registration_funnel.injection.FunnelNavigator listener = mListener;
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onBack();
                }
                break;
            }
            case 2: {
                com.calvaria.feat_member_registration_funnel.injection.FunnelNavigator listener = mListener;
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClose();
                }
                break;
            }
            case 3: {
                com.calvaria.feat_member_registration_funnel.injection.FunnelNavigator listener = mListener;
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.next();
                }
                break;
            }
        }
    }

    // Dirty flag bits: 0x1 listener, 0x2 title, 0x4 resource, 0x8 visible, 0x10 profile,
    // 0x20 messageState, 0x40 visibility, 0x80 full rebind; 0x100-0x800 record evaluated conditions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        com.calvaria.model.state2.Resource resource = mResource;
        Boolean visible = mVisible;
        com.calvaria.model.location.Place profile = mProfile;
        com.calvaria.ui.image.SingleActionListener messageState = mMessageState;
        com.calvaria.model.state2.ViewVisibility visibility = mVisibility;
        // A change to resource or visibility, or a full rebind, repeats the success test and
        // records the result as bit 0x800 (success) or 0x400 (not). A null resource or a null
        // status counts as not successful.
        long resourceFlags = dirtyFlags & 0xc4L;
        com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus visibilityStatus = null;
        boolean resourceStatusSUCCESS;
        if (resourceFlags != 0) {
            resourceStatusSUCCESS = (resource != null ? resource.getStatus() : null) == com.calvaria.model.state2.ResourceStatus.SUCCESS;
            if (resourceStatusSUCCESS) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            resourceStatusSUCCESS = false;
        }

        // A change to visible or profile, or a full rebind, reads the flag again; safeUnbox turns
        // null into false. Bit 0x200 records true and 0x100 records false. The negation is
        // computed only when visible itself or a full rebind is pending.
        long visibleFlags = dirtyFlags & 0x98L;
        boolean visibleBoolean;
        boolean visibleBooleanFalse;
        if (visibleFlags != 0) {
            visibleBoolean = ViewDataBinding.safeUnbox(visible);
            if (visibleBoolean) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            visibleBooleanFalse = (dirtyFlags & 0x88L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!visibleBoolean)) : false;
        } else {
            visibleBoolean = false;
            visibleBooleanFalse = false;
        }

        // A change to profile, or a full rebind, reads the place name. A null place gives a null
        // name, which TextUtils.isEmpty treats as empty.
        long profileFlags = dirtyFlags & 0x90L;
        String profileName;
        boolean profileNameEmpty;
        if (profileFlags != 0) {
            if (profile != null) {
                profileName = profile.getName();
            } else {
                profileName = null;
            }
            profileNameEmpty = TextUtils.isEmpty(profileName);
        } else {
            profileName = null;
            profileNameEmpty = false;
        }

        long messageStateFlags = dirtyFlags & 0xa0L;
        // A change to visibility, or a full rebind, reads the status. A null visibility leaves the
        // status null, which is not SHOW, so the content layout is hidden.
        long visibilityFlags = dirtyFlags & 0xc0L;
        boolean visibilityStatusSHOW;
        if (visibilityFlags != 0) {
            if (visibility != null) {
                visibilityStatus = visibility.getStatus();
            }
            visibilityStatusSHOW = visibilityStatus == com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.SHOW;
        } else {
            visibilityStatusSHOW = false;
        }

        boolean profileNameNotEmpty;
        // This runs only when visible was found true. It reads the name again because profileFlags
        // may be zero. For example, after setVisible(TRUE) alone the mask is 0x8, so the profile
        // block is skipped, but this block still gets the place name so the next button can be
        // shown.
        if ((dirtyFlags & 0x200L) != 0) {
            if (profile != null) {
                profileName = profile.getName();
            }
            profileNameEmpty = TextUtils.isEmpty(profileName);
            profileNameNotEmpty = !profileNameEmpty;
        } else {
            profileNameNotEmpty = false;
        }

        // This is checked only when the resource succeeded. Reading visibility.getStatus() again
        // covers passes where the visibility block was skipped, such as after setResource alone,
        // when the mask is 0x4 and visibilityStatus is still null.
        boolean visibilityStatusHIDE = (dirtyFlags & 0x800L) != 0
                && (visibility != null ? visibility.getStatus() : visibilityStatus) == com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.HIDE;
        long nextButtonFlags = dirtyFlags & 0x98L;
        // The next button shows only when visible is true and the place name is non-empty. For
        // example, visible TRUE with no place set gives false.
        boolean nextButtonVisible = nextButtonFlags != 0 && visibleBoolean && profileNameNotEmpty;
        long firstCardFlags = dirtyFlags & 0xc4L;
        // The first card shows only when the resource succeeded and visibility is HIDE. A failed
        // or null resource hides it whatever the visibility is.
        boolean resourceStatusSUCCESSVisibilityStat = firstCardFlags != 0 && resourceStatusSUCCESS && visibilityStatusHIDE;

        if (messageStateFlags != 0) {
            this.loadingStateBinding.setCallback(messageState);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Nothing under 0x80 depends on a variable, so it runs only after invalidateAll. It
            // sets the loading message from resources and attaches the three click listeners.
            this.loadingStateBinding.setMessage(getRoot().getResources().getString(com.calvaria.feat_member_registration_funnel.StringIds.loading_message));
            this.nextButton.setOnClickListener(thirdClickListener);
            this.secondCard.setOnClickListener(firstClickListener);
            this.thirdCard.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The loading view receives the resource whatever its status, on resource changes and
            // on full rebinds.
            this.loadingStateBinding.setState(resource);
        }
        if (visibilityFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.contentLayout, visibilityStatusSHOW);
        }
        if (nextButtonFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.nextButton, nextButtonVisible);
        }
        if (firstCardFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.firstCard, resourceStatusSUCCESSVisibilityStat);
        }
        if (profileFlags != 0) {
            // The same name feeds the header text, the description and the action text's
            // visibility. The action text shows only when the name is empty or the place is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, profileName);
            BindingAdapters.bindOptionalText(this.headerText, profileName);
            BindingAdapters.bindOptionalText(this.descriptionText, profileName);
            BindingAdapters.setVisibleOrGone(this.actionText, profileNameEmpty);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // footerText and titleText both receive the title; their visibility is set separately
            // below from the visible flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // footerText and subtitleText follow visible, and titleText gets its negation. So
            // whenever this block runs, titleText's visibility is the opposite of the other two.
            BindingAdapters.setVisibleOrGone(this.footerText, visibleBoolean);
            BindingAdapters.setVisibleOrGone(this.titleText, visibleBooleanFalse);
            BindingAdapters.setVisibleOrGone(this.subtitleText, visibleBoolean);
        }
        // Runs the included binding's pending work now, after the callback, message and state
        // setters above, instead of waiting for its own scheduled pass.
        ViewDataBinding.executeBindingsOn(this.loadingStateBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type throws ClassCastException from
        // the cast.
        if (BR.resource == variableId) {
            setResource((com.calvaria.model.state2.Resource) variable);
        } else if (BR.profile == variableId) {
            setProfile((com.calvaria.model.location.Place) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.visibility == variableId) {
            setVisibility((com.calvaria.model.state2.ViewVisibility) variable);
        } else if (BR.messageState == variableId) {
            setMessageState((com.calvaria.ui.image.SingleActionListener) variable);
        } else if (BR.listener == variableId) {
            setListener((com.calvaria.feat_member_registration_funnel.injection.FunnelNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
