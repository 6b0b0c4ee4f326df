/*
 * Binds an Education record and several flags onto an education list item, and routes five click
 * targets to an EducationActionCallback. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later snapshots and
 * clears those bits, recomputes only the expressions whose masks match, and writes the results to
 * the views. Click listeners are attached only on a full rebind, and each click reads the handler
 * current at that moment, so swapping the handler needs no view update.
 */
package com.calvaria.feat_member_profile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.BR;
import com.calvaria.feat_member_profile.ProfileIds;

public class EducationItemBindingImpl extends EducationItemBinding implements com.calvaria.feat_member_profile.callbacks.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * leftColumn and rightColumn are found by id rather than by layout tag, so mapBindings puts
     * them at slots 12 and 13 of the 14-slot bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ProfileIds.leftColumn, 12);
        sViewsWithIds.put(ProfileIds.rightColumn, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView badgeImage;
    @NonNull
    private final android.widget.TextView companyText;
    @NonNull
    private final android.widget.TextView connectButton;
    @NonNull
    private final android.widget.TextView jobText;
    @NonNull
    private final android.widget.TextView locationText;
    @NonNull
    private final android.widget.TextView messageButton;
    @NonNull
    private final android.widget.TextView nameText;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener connectClickCallback;
    @NonNull
    private final android.view.View.OnClickListener avatarClickCallback;
    @NonNull
    private final android.view.View.OnClickListener editClickCallback;
    @NonNull
    private final android.view.View.OnClickListener messageClickCallback;
    @NonNull
    private final android.view.View.OnClickListener bioClickCallback;

    // dirty bits: 0x1 handler, 0x2 expandState, 0x4 user, 0x8 canEdit, 0x10 isFollowed,
    // 0x20 displayName, 0x40 isOwner, 0x80 everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array of views; the private
     * constructor then casts that array by index.
     */
    public EducationItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Each index cast here must line up with the slot mapBindings assigned to that view; a
     * mismatch fails with a ClassCastException or binds the wrong view.
     */
    private EducationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (com.calvaria.ui.custom.texts.ExpandableTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        // Each bound view's tag is cleared once the view is in hand. leftColumn and rightColumn
        // were located by id, so their tags are left alone.
        this.avatar.setTag(null);
        this.actionPanel.setTag(null);
        this.bioText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[11];
        this.badgeImage.setTag(null);
        this.companyText = (android.widget.TextView) bindings[4];
        this.companyText.setTag(null);
        this.connectButton = (android.widget.TextView) bindings[8];
        this.connectButton.setTag(null);
        this.jobText = (android.widget.TextView) bindings[3];
        this.jobText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[2];
        this.locationText.setTag(null);
        this.messageButton = (android.widget.TextView) bindings[9];
        this.messageButton.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.editButton.setTag(null);
        setRootTag(root);
        // listeners
        connectClickCallback = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 3);
        // The second constructor argument is the id that onItemClick switches on: 1 avatar, 2
        // actionPanel, 3 connectButton, 4 messageButton, 5 editButton, matching the wiring in
        // executeBindings.
        avatarClickCallback = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 1);
        editClickCallback = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 5);
        messageClickCallback = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 4);
        bioClickCallback = new com.calvaria.feat_member_profile.callbacks.ClickListener(this, 2);
        // mDirtyFlags starts at -1, but this call replaces it with the single full-rebind bit
        // 0x80, so the first executeBindings runs every block.
        invalidateAll();
    }

    /**
     * Invalidates any pending data-binding expressions so that they will be re-evaluated the next time dirty flags are processed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x80 rather than OR-ing it is enough, because every mask tested in
                // executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the handler bit 0x1 that no view update reads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 appears in none of the masks in executeBindings. The handler matters only because
     * onItemClick reads this.handler on every click. It is announced under BR.listener, the id
     * setVariable routes to this setter.
     */
    @Override
    public void setHandler(@Nullable com.calvaria.feat_member_profile.adapter.EducationActionCallback Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Bit 0x4 recomputes every value read from the Education record, including the nested school
     * and location lookups.
     */
    @Override
    public void setUser(@Nullable com.calvaria.model.profile3.Education User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    /**
     * The change is announced as BR.showActions, the id setVariable routes here. Bit 0x40 drives
     * only the visibility of editButton.
     */
    @Override
    public void setIsOwner(@Nullable Boolean IsOwner) {
        this.isOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showActions);
        super.requestRebind();
    }

    /**
     * Bit 0x10 drives only the visibility of actionPanel.
     */
    @Override
    public void setIsFollowed(@Nullable Boolean IsFollowed) {
        this.isFollowed = IsFollowed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFollowed);
        super.requestRebind();
    }

    /**
     * Bit 0x8 feeds only badgeImage, whose visibility flag is the inverse of canEdit.
     */
    @Override
    public void setCanEdit(@Nullable Boolean CanEdit) {
        this.canEdit = CanEdit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.canEdit);
        super.requestRebind();
    }

    /**
     * Bit 0x2 drives only the visibility of connectButton and messageButton.
     */
    @Override
    public void setExpandState(@Nullable com.calvaria.ui.custom.texts.ExpandableTextView.State ExpandState) {
        this.expandState = ExpandState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expandState);
        super.requestRebind();
    }

    /**
     * Bit 0x20 updates only nameText.
     */
    @Override
    public void setDisplayName(@Nullable String DisplayName) {
        this.displayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.displayName);
        super.requestRebind();
    }

    /**
     * The binding was built with a local field count of 0, so no observable field is registered
     * and no change is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The handler is looked up fresh on each click, and nothing happens when it is null. pos 1
     * calls onSchoolClick, 2 onExpand, 3 onCollapse, 4 onSchoolLinkClick and 5 onEdit; any other
     * pos falls through the switch with no action.
     */
    @Override
    public final void onItemClick(int pos, android.view.View v) {
        switch(pos) {
            // handler != null
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                // Copying the field into a local means the null check and the call see the same
                // reference even if setHandler runs between them.
                com.calvaria.feat_member_profile.adapter.EducationActionCallback handler = this.handler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSchoolClick();
                }
                break;
            }
            // handler != null
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                com.calvaria.feat_member_profile.adapter.EducationActionCallback handler = this.handler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onExpand();
                }
                break;
            }
            // handler != null
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                com.calvaria.feat_member_profile.adapter.EducationActionCallback handler = this.handler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCollapse();
                }
                break;
            }
            // handler != null
            case 4: {
                boolean handlerJavaLangObjectNull = false;
                com.calvaria.feat_member_profile.adapter.EducationActionCallback handler = this.handler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSchoolLinkClick();
                }
                break;
            }
            // handler != null
            case 5: {
                boolean handlerJavaLangObjectNull = false;
                com.calvaria.feat_member_profile.adapter.EducationActionCallback handler = this.handler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onEdit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are read and cleared in one locked step, so a bit a setter sets during
        // the rest of this pass stays for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // expandState
        com.calvaria.ui.custom.texts.ExpandableTextView.State expandState = this.expandState;
        // user
        com.calvaria.model.profile3.Education user = this.user;
        // canEdit
        java.lang.Boolean canEdit = this.canEdit;
        // isFollowed
        java.lang.Boolean isFollowed = this.isFollowed;
        // displayName
        java.lang.String displayName = this.displayName;
        // isOwner
        java.lang.Boolean isOwner = this.isOwner;
        // expandState == State.COLLAPSED
        boolean expandStateExpandStateCOLLAPSED = false;
        // expandState == State.EXPANDED
        boolean expandStateExpandStateEXPANDED = false;
        // user.school
        com.calvaria.model.organization.Organization userSchool = null;
        // user.message
        java.lang.String userMessage = null;
        // user.description
        java.lang.String userDescription = null;
        // user.location
        com.calvaria.model.location.Place userLocation = null;
        // user.school.name
        java.lang.String userSchoolName = null;
        // user.school.imageUrl
        java.lang.String userSchoolImageUrl = null;
        // user.location != null ? user.location.name : null
        java.lang.String userLocationName = null;
        // !safeUnbox(canEdit)
        boolean canEditAndroidDatabindingSafeUnboxCanEdit = false;
        // safeUnbox(isFollowed)
        boolean isFollowedAndroidDatabindingSafeUnboxIsFollowed = false;
        // safeUnbox(isOwner)
        boolean isOwnerAndroidDatabindingSafeUnboxIsOwner = false;

        // When expandState is null both comparisons are false, so both buttons get false (mask
        // 0x82 covers expandState or a full rebind).
        if ((dirtyFlags & 0x82L) != 0) {

                // read expandState == State.EXPANDED
                expandStateExpandStateEXPANDED = (expandState) == (com.calvaria.ui.custom.texts.ExpandableTextView.State.EXPANDED);
                // read expandState == State.COLLAPSED
                expandStateExpandStateCOLLAPSED = (expandState) == (com.calvaria.ui.custom.texts.ExpandableTextView.State.COLLAPSED);
        }

        // The walk goes user, then school, then location, stopping at each null. For example, a
        // record with a school but no location yields a school name and image URL but a null
        // location name.
        if ((dirtyFlags & 0x84L) != 0) {

                if (user != null) {
                    userMessage = user.getDegree();
                    userSchool = user.getSchool();
                    userDescription = user.getComment();
                    userLocation = user.getLocation();
                }
                if (userSchool != null) {
                    userSchoolName = userSchool.getName();
                    userSchoolImageUrl = userSchool.getImageUrl();
                }
                // read user.location != null ? user.location.name : null
                userLocationName = ((userLocation) != (null)) ? (userLocation.getName()) : (null);
        }

        // The double unbox maps a null or false canEdit to true and a true canEdit to false; the
        // result drives badgeImage.
        if ((dirtyFlags & 0x88L) != 0) {
                // read !safeUnbox(canEdit)
                canEditAndroidDatabindingSafeUnboxCanEdit = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(canEdit)));
        }

        // safeUnbox turns a null isFollowed into false.
        if ((dirtyFlags & 0x90L) != 0) {
                // read safeUnbox(isFollowed)
                isFollowedAndroidDatabindingSafeUnboxIsFollowed = androidx.databinding.ViewDataBinding.safeUnbox(isFollowed);
        }

        // 0xc0 is isOwner or everything; a null isOwner hides editButton.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read safeUnbox(isOwner)
                isOwnerAndroidDatabindingSafeUnboxIsOwner = androidx.databinding.ViewDataBinding.safeUnbox(isOwner);
        }
        // Listeners are attached only when the full-rebind bit is set. The constructor's
        // invalidateAll guarantees this at least once, and setter bits alone never reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.avatar.setOnClickListener(avatarClickCallback);
            this.actionPanel.setOnClickListener(bioClickCallback);
            this.connectButton.setOnClickListener(connectClickCallback);
            this.messageButton.setOnClickListener(messageClickCallback);
            this.editButton.setOnClickListener(editClickCallback);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The avatar gets the school image URL. The comment goes to bioText and the degree to
            // locationText, each also passed to setVisibleIfNotEmpty. The school name goes to
            // jobText and the location name to companyText.
            com.calvaria.ui.binding.BindingAdapters.loadImage(this.avatar, userSchoolImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, userDescription);
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.bioText, userDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, userMessage);
            com.calvaria.ui.binding.BindingAdapters.setVisibleIfNotEmpty(this.locationText, userMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobText, userSchoolName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, userLocationName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.editButton, isOwnerAndroidDatabindingSafeUnboxIsOwner);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            com.calvaria.ui.binding.BindingAdapters.setVisibleOrInvisible(this.badgeImage, canEditAndroidDatabindingSafeUnboxCanEdit);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, displayName);
        }
        // Because one enum value can't be both COLLAPSED and EXPANDED, at most one of these two
        // calls receives true.
        if ((dirtyFlags & 0x82L) != 0) {

                com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.connectButton, expandStateExpandStateCOLLAPSED);
                com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.messageButton, expandStateExpandStateEXPANDED);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.actionPanel, isFollowedAndroidDatabindingSafeUnboxIsFollowed);
        }
    }

    /**
     * Each generic variable id is routed to its typed setter, and false is returned for ids this
     * layout doesn't declare; a value of the wrong type throws ClassCastException at the cast.
     * BR.listener sets the handler and BR.showActions sets isOwner.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setHandler((com.calvaria.feat_member_profile.adapter.EducationActionCallback) variable);
        } else if (BR.user == variableId) {
            setUser((com.calvaria.model.profile3.Education) variable);
        } else if (BR.showActions == variableId) {
            setIsOwner((Boolean) variable);
        } else if (BR.isFollowed == variableId) {
            setIsFollowed((Boolean) variable);
        } else if (BR.canEdit == variableId) {
            setCanEdit((Boolean) variable);
        } else if (BR.expandState == variableId) {
            setExpandState((com.calvaria.ui.custom.texts.ExpandableTextView.State) variable);
        } else if (BR.displayName == variableId) {
            setDisplayName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
