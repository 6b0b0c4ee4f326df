/*
 * Shows a mention search result as an avatar image, a name label and a subtitle. The subtitle
 * shows the title when one exists and otherwise the location, and it is hidden when both are
 * empty. A click on the inner click area passes the current MentionsSearch to the
 * MentionSelectListener. Setters set a dirty bit and request a rebind. executeBindings reads and
 * clears the bits under a lock, then adds local bits 0x8 to 0x40 to record the outcome of the
 * title test, so the location is read only when needed.
 */
package com.calvaria.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.listener.ClickListener;
import com.calvaria.mention.MentionSelectListener;
import com.calvaria.model.mention.MentionsSearch;
import com.calvaria.ui.binding.BindingAdapters;

public class ProfileCardBindingImpl extends ProfileStatusBinding implements ClickListener.OnItemClickListener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout clickArea;
    @NonNull
    private final SimpleDraweeView avatar;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    // listeners
    @Nullable
    private final View.OnClickListener itemClickListener;
    /**
     * Bit 1 is profileData, bit 2 statusData and bit 4 a full invalidation. The bits 0x8, 0x10,
     * 0x20 and 0x40 are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProfileCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: container, click area, avatar, title and subtitle at indexes 0 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickArea = (android.widget.LinearLayout) bindings[1];
        this.clickArea.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.avatar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both the 0x6 and the 0x4 checks, which triggers every view update.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setProfileData(@Nullable MentionSelectListener ProfileData) {
        this.profileData = ProfileData;
        synchronized (this) {
            // No check in executeBindings reads this bit; profileData is used only when a click
            // arrives.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setStatusData(@Nullable MentionsSearch StatusData) {
        this.statusData = StatusData;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MentionSelectListener localProfileData = profileData;
        // Both fields are read at click time, so the listener receives whatever statusData is
        // current, which may be null.
        MentionsSearch statusDataMentionsSearch = statusData;
        // profileData != null
        boolean profileDataJavaLangObjectNull = false;

        profileDataJavaLangObjectNull = (localProfileData) != (null);
        if (profileDataJavaLangObjectNull) {
            localProfileData.onMentionSelected(statusDataMentionsSearch);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // statusData
        MentionsSearch statusData1 = statusData;
        // TextUtils.isEmpty(statusData.title) ? !TextUtils.isEmpty(statusData.location) : true
        boolean subtitleVisible = false;
        // TextUtils.isEmpty(statusData.title) ? statusData.location : statusData.title
        String subtitleText = null;
        // statusData.avatar
        String statusDataAvatar;
        // statusData.title
        String statusDataTitle;
        // statusData.name
        String statusDataName;
        // TextUtils.isEmpty(statusData.title)
        boolean statusDataTitleEmpty;
        // !TextUtils.isEmpty(statusData.title)
        boolean statusDataTitleNotEmpty;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null statusData yields a null avatar, title and name, so the title test below
            // takes the empty branch.
            if (statusData1 != null) {
                // read statusData.avatar
                statusDataAvatar = statusData1.getAvatar();
                // read statusData.title
                statusDataTitle = statusData1.getTitle();
                // read statusData.name
                statusDataName = statusData1.getLabelValue();
            } else {
                statusDataAvatar = null;
                statusDataTitle = null;
                statusDataName = null;
            }

            // read TextUtils.isEmpty(statusData.title)
            statusDataTitleEmpty = TextUtils.isEmpty(statusDataTitle);
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x40 records an empty title, meaning the subtitle will come from the location;
                // 0x20 records a title to show.
                if (statusDataTitleEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            statusDataTitleNotEmpty = !statusDataTitleEmpty;
            // 0x8 marks that the location has to be checked for the visibility
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x10 means the title alone makes the subtitle visible; 0x8 means visibility
                // depends on the location being non-empty.
                if (statusDataTitleNotEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            statusDataTitleNotEmpty = false;
            statusDataTitleEmpty = false;
            statusDataAvatar = null;
            statusDataTitle = null;
            statusDataName = null;
        }

        // statusData.location
        String statusDataLocation;
        // !TextUtils.isEmpty(statusData.location)
        boolean statusDataLocationNotEmpty;
        // 0x48 covers both empty-title bits, so the location is fetched only when the title is
        // empty. For example, an empty title with location "Lyon" sets 0x40 and 0x8, the location
        // is read and is non-empty, and the subtitle shows "Lyon".
        if ((dirtyFlags & 0x48L) != 0) {
            if (statusData1 != null) {
                // read statusData.location
                statusDataLocation = statusData1.getDisplayLocation();
            } else {
                statusDataLocation = null;
            }
            statusDataLocationNotEmpty = (dirtyFlags & 0x8L) != 0 ? !TextUtils.isEmpty(statusDataLocation) : false;
        } else {
            statusDataLocationNotEmpty = false;
            statusDataLocation = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With a title, both the text and the visibility come from it. With no title and an
            // empty location, the subtitle gets that empty or null text and is hidden.
            subtitleVisible = statusDataTitleNotEmpty ? true : statusDataLocationNotEmpty;
            subtitleText = statusDataTitleEmpty ? statusDataLocation : statusDataTitle;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation.
            this.clickArea.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.avatar, statusDataAvatar);
            TextViewBindingAdapter.setText(this.titleView, statusDataName);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            BindingAdapters.setVisibleOrGone(this.subtitleView, subtitleVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged: 202 is profileData and
        // 295 statusData.
        if (202 == variableId) {
            setProfileData((MentionSelectListener) variable);
        } else if (295 == variableId) {
            setStatusData((MentionsSearch) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
