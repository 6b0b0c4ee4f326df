/*
 * Binds a ProfileView summary, a display name and a ProfileViewCallbacks listener to a nine-view
 * profile row. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The four clickable views share ItemClickListener instances that call
 * onItemClick with an id. onItemClick reads the current listener at click time, so a new listener
 * takes effect without any view being touched.
 */
package com.calvaria.feat_profile_views.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_profile_views.ProfileBr;
import com.calvaria.feat_profile_views.ProfileViewCallbacks;
import com.calvaria.feat_profile_views.ui.listeners.ItemClickListener;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.profile2.ProfileView;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.ui.binding.BindingAdapters;

public class ProfileItemBindingImpl extends ProfileItemBinding implements ItemClickListener.Callback {

    /**
     * Null tables tell mapBindings that this row includes no other layouts and needs no views
     * found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mConnectContainer;
    @NonNull
    private final FrameLayout mConnectedContainer;
    @NonNull
    private final RelativeLayout mRoot1;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final FrameLayout mPendingContainer;
    @NonNull
    private final TextView mStatusView;
    @NonNull
    private final TextView mSubtitleView;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices must match the order mapBindings uses for this layout: 2 is the root
        // frame, 1 the avatar, 0 the outer RelativeLayout. A mismatch fails the casts.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (SimpleDraweeView) bindings[1]
            );
        this.mRoot.setTag(null);
        this.mAvatar.setTag(null);
        this.mRoot1 = (RelativeLayout) bindings[0];
        this.mRoot1.setTag(null);
        this.mConnectContainer = (FrameLayout) bindings[3];
        this.mConnectContainer.setTag(null);
        this.mConnectedContainer = (FrameLayout) bindings[5];
        this.mConnectedContainer.setTag(null);
        this.mNameView = (TextView) bindings[6];
        this.mNameView.setTag(null);
        this.mPendingContainer = (FrameLayout) bindings[4];
        this.mPendingContainer.setTag(null);
        this.mStatusView = (TextView) bindings[7];
        this.mStatusView.setTag(null);
        this.mSubtitleView = (TextView) bindings[8];
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ItemClickListener(this, 4);
        // Ids 1 to 4 must match the cases handled in onItemClick.
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        // Starts with a full rebind, so the first executeBindings fills every view and attaches
        // all four click listeners.
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 listener, 0x2 summary, 0x4 name and 0x8 everything. Assigning exactly 8
     * is enough because every block in executeBindings tests a mask that contains 0x8. The field
     * starts at -1, so hasPendingBindings is already true before this runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false because no observable fields are registered; the constructor passes a local
     * field count of zero.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSummary(@Nullable ProfileView Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ProfileBr.summary);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ProfileBr.name);
        super.requestRebind();
    }

    /**
     * No block in executeBindings tests bit 0x1, because onItemClick reads mListener on each click
     * and a new listener needs no view update.
     */
    @Override
    public void setListener(@Nullable ProfileViewCallbacks Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProfileBr.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileView summary = mSummary;
        String name = mName;

        // Both start as null because they are assigned only when a profile exists. With no
        // profile, the avatar gets a null URL and the member check fails.
        String summaryProfileAvatarUrl = null;
        ProfileType summaryProfileUserType = null;
        String summaryProfileTitle;
        String summaryProfileSubtitle;
        boolean summaryConnectionStateConnected;
        boolean summaryConnectionStateConnect;
        boolean summaryConnectionStatePending;
        boolean summaryProfileUserTypeMember;

        if ((dirtyFlags & 0xaL) != 0) {
            Profile summaryProfile;
            ConnectionState summaryConnectionState;
            // A null summary leaves both profile and state null, so every comparison below is
            // false and the root and all three state containers are hidden.
            if (summary != null) {
                summaryProfile = summary.getProfile();
                summaryConnectionState = summary.getConnectionStatus();
            } else {
                summaryConnectionState = null;
                summaryProfile = null;
            }
            if (summaryProfile != null) {
                summaryProfileTitle = summaryProfile.getName();
                summaryProfileUserType = summaryProfile.getType();
                summaryProfileAvatarUrl = summaryProfile.getAvatar();
                summaryProfileSubtitle = summaryProfile.getTitle();
            } else {
                summaryProfileTitle = null;
                summaryProfileSubtitle = null;
            }
            // Each flag compares against a single enum constant, so at most one of the three state
            // containers can be visible.
            summaryConnectionStateConnected = summaryConnectionState == ConnectionState.connected;
            summaryConnectionStateConnect = summaryConnectionState == ConnectionState.connect;
            summaryConnectionStatePending = summaryConnectionState == ConnectionState.pending;
            summaryProfileUserTypeMember = summaryProfileUserType == ProfileType.member;
        } else {
            summaryProfileTitle = null;
            summaryProfileSubtitle = null;
            summaryConnectionStatePending = false;
            summaryProfileUserTypeMember = false;
            summaryConnectionStateConnected = false;
            summaryConnectionStateConnect = false;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The root frame is shown only for member profiles; other types, or no profile,
            // collapse it.
            BindingAdapters.setVisibleOrGone(this.mRoot, summaryProfileUserTypeMember);
            BindingAdapters.loadImage(this.mAvatar, summaryProfileAvatarUrl);
            BindingAdapters.setVisibleOrGone(this.mConnectContainer, summaryConnectionStateConnected);
            BindingAdapters.setVisibleOrGone(this.mPendingContainer, summaryConnectionStatePending);
            BindingAdapters.setVisibleOrGone(this.mConnectedContainer, summaryConnectionStateConnect);
            // The status view gets the profile's name, and the subtitle view gets the profile's
            // title, which also sets the subtitle's visibility.
            TextViewBindingAdapter.setText(this.mStatusView, summaryProfileTitle);
            TextViewBindingAdapter.setText(this.mSubtitleView, summaryProfileSubtitle);
            BindingAdapters.setVisibleIfNotEmpty(this.mSubtitleView, summaryProfileSubtitle);
        }
        // Listeners are attached only on a full rebind; they never need reattaching because they
        // look up mListener when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRoot1.setOnClickListener(mCallback1);
            this.mConnectContainer.setOnClickListener(mCallback2);
            this.mPendingContainer.setOnClickListener(mCallback3);
            this.mConnectedContainer.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mNameView, name);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Id 1 is the row and opens the profile, 2 is the connect container and contacts the
        // member, 3 is the pending container and cancels, 4 is the connected container and
        // connects. A null listener or any other id makes the click do nothing.
        boolean profileListenerJavaLangObjectNull = false;
        ProfileViewCallbacks profileListener = mListener;

        switch(position) {
            case 1: {
                profileListenerJavaLangObjectNull = (profileListener) != (null);
                if (profileListenerJavaLangObjectNull) {
                    profileListener.onOpenProfile();
                }
                break;
            }
            case 2: {
                profileListenerJavaLangObjectNull = (profileListener) != (null);
                if (profileListenerJavaLangObjectNull) {
                    profileListener.onContactMember();
                }
                break;
            }
            case 3: {
                profileListenerJavaLangObjectNull = (profileListener) != (null);
                if (profileListenerJavaLangObjectNull) {
                    profileListener.onCancelConnection();
                }
                break;
            }
            case 4: {
                profileListenerJavaLangObjectNull = (profileListener) != (null);
                if (profileListenerJavaLangObjectNull) {
                    profileListener.onConnect();
                }
                break;
            }
        }
    }

    /**
     * Dispatches a generic variable id to its typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ProfileBr.summary == variableId) {
            setSummary((ProfileView) variable);
        } else if (ProfileBr.name == variableId) {
            setName((String) variable);
        } else if (ProfileBr.listener == variableId) {
            setListener((ProfileViewCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
