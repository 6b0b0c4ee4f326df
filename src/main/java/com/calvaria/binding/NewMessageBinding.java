/*
 * Binds a new-message screen's views to seven variables and routes three click sources to
 * NewMessageCallbacks. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock, notifies its property id and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. Text typed into messageInput flows
 * back into title through an inverse listener, and the label's enabled state and alpha depend on
 * both count and that text.
 */
package com.calvaria.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.R;
import com.calvaria.listener.OnItemClickListener;
import com.calvaria.inbox.newmessage.NewMessageCallbacks;
import com.calvaria.model.job.Company;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.ArrayList;

public class NewMessageBinding extends ConversationBinding implements OnItemClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 12 to 16 of the 17-slot array that mapBindings fills; the
     * private constructor casts those slots to the toolbar, input selection, "to" text,
     * participants search field and input container.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.input_selection, 13);
        sViewsWithIds.put(R.id.to, 14);
        sViewsWithIds.put(R.id.participants_search, 15);
        sViewsWithIds.put(R.id.input, 16);
    }

    // views
    private final LinearLayout mBoundView;
    /**
     * mBoundView (slot 10) is shown only while the model is loading; mSubtitleView (slot 8) shows
     * the member's company name and mTitleView (slot 7) the member's title.
     */
    private final TextView mSubtitleView;
    private final TextView mTitleView;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * The callbacks pass source ids 1, 2 and 3 into onClick2; the full bind pass attaches 1 to
     * attachmentImage, 3 to iconView and 2 to labelText.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // variables
    private long mDirtyFlags = -1;
    /**
     * Installed on messageInput as a text watcher during the full pass; on each edit it copies the
     * current text into title through setTitle, which marks bit 0x4 so the input and the label
     * state are re-evaluated on the next pass.
     */
    private InverseBindingListener mInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String myNewSearchText = TextViewBindingAdapter.getTextString(messageInput);
            NewMessageBinding binding = NewMessageBinding.this;
            String myOldSearchText = binding.title;
            if (binding != null) {
                binding.setTitle(myNewSearchText);
            }
        }
    };

    public NewMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Builds the slot array from the root's view tree, then delegates to the private
        // constructor that casts each slot.
        this(bindingComponent, root, (ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)));
    }

    private NewMessageBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Each slot is cast to a fixed view type, so a layout whose view at a given slot has
        // another type throws ClassCastException here.
        super(bindingComponent, root, 0, (RecyclerView) bindings[9]
                , (ImageView) bindings[1], (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[13], (EditText) bindings[3]
                , (SimpleDraweeView) bindings[5], (RelativeLayout) bindings[4]
                , (CoordinatorLayout) bindings[0], (MentionsEditText) bindings[15]
                , (ImageView) bindings[6], (TextView) bindings[2]
                , (RecyclerView) bindings[11], (TextView) bindings[14]
                , (Toolbar) bindings[12]);
        // views
        this.listView.setTag(null);
        this.attachmentImage.setTag(null);
        this.messageInput.setTag(null);
        this.avatarImage.setTag(null);
        this.contentPanel.setTag(null);
        this.mBoundView = ((LinearLayout) bindings[10]);
        this.mBoundView.setTag(null);
        this.mTitleView = ((TextView) bindings[7]);
        this.mTitleView.setTag(null);
        this.mSubtitleView = ((TextView) bindings[8]);
        this.mSubtitleView.setTag(null);
        this.coordinator.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        this.recyclerView.setTag(null);
        // bindings
        setRootTag(root);
        // listeners
        mCallback1 = new OnItemClickListener(this, 1);
        mCallback2 = new OnItemClickListener(this, 2);
        mCallback3 = new OnItemClickListener(this, 3);
        // Must run last, after the callbacks exist, because the first bind pass attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void setItems(ArrayList items) {
        this.items = items;
        synchronized (this) {
            // Bit 0x20 drives only hasItems and listView visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 0x10 drives only contentPanel visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setRecipient(NewMessageCallbacks recipient) {
        this.recipient = recipient;
        synchronized (this) {
            // Bit 0x1 is tested by no branch of executeBindings; the recipient is read only when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setMember(JobPreview member) {
        this.member = member;
        synchronized (this) {
            // Bit 0x40 drives the avatar image, title and company name views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x4 is part of mask 0x84 (input text) and 0x86 (label state), so a new title
            // both rewrites the input and re-evaluates the label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(313);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // Bit 0x2 falls within mask 0x86 only, so it changes just the label's enabled state
            // and alpha.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }

    @Override
    public void setModel(Resource model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x8 drives the loading and success visibility of mBoundView and recyclerView.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1, so this reports pending work even before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is included in every mask executeBindings tests, so
            // the next pass rebinds everything regardless of other bits.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Clicks act on whatever recipient is set at click time; with none set they do nothing.
        // Source 1 calls onSendClick, 2 onAttachClick and 3 onCancelClick.
        NewMessageCallbacks recipient = this.recipient;
        switch (sourceId) {
            // recipient != null
            case 1: {
                boolean RecipientJavaLangObjectNull = false;
                RecipientJavaLangObjectNull = (recipient != null);
                if (RecipientJavaLangObjectNull) {
                    recipient.onSendClick();
                }
                break;
            }
            // recipient != null
            case 2: {
                boolean RecipientJavaLangObjectNull = false;
                RecipientJavaLangObjectNull = (recipient != null);
                if (RecipientJavaLangObjectNull) {
                    recipient.onAttachClick();
                }
                break;
            }
            // recipient != null
            case 3: {
                boolean RecipientJavaLangObjectNull = false;
                RecipientJavaLangObjectNull = (recipient != null);
                if (RecipientJavaLangObjectNull) {
                    recipient.onCancelClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setter called during this pass
            // marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        String searchText = this.title;
        Resource model = this.model;
        Boolean enabled = this.enabled;
        ArrayList items = this.items;
        JobPreview member = this.member;
        boolean labelEnabled = false;
        boolean hasCount;
        // Example: setCount(2) sets 0x2, 2 is nonzero, so 0x200 is added and hasText is computed
        // below; setCount(0) or null unboxes to 0 and adds 0x100, leaving hasText false.
        if ((dirtyFlags & 0x86L) != 0) {
            hasCount = ViewDataBinding.safeUnbox(count) != 0;
            if ((dirtyFlags & 0x86L) != 0) {
                if (hasCount) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            hasCount = false;
        }
        boolean isLoading;
        boolean isSuccess;
        // A null model gives a null status, so both flags are false and both status views are
        // hidden.
        if ((dirtyFlags & 0x88L) != 0) {
            ResourceStatus status;
            if (model != null) {
                status = model.getStatus();
            } else {
                status = null;
            }
            isLoading = status == ResourceStatus.LOADING;
            isSuccess = status == ResourceStatus.SUCCESS;
        } else {
            isSuccess = false;
            isLoading = false;
        }
        boolean isEnabled = (dirtyFlags & 0x90L) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        // Null items count as size 0, so listView is hidden both for null and for an empty list.
        boolean hasItems = (dirtyFlags & 0xa0L) != 0 && (items != null ? items.size() : 0) > 0;
        String imageUrl;
        String title;
        String companyName;
        // Each of title, imageUrl and companyName is null when member is null, and companyName is
        // also null when the member has no company.
        if ((dirtyFlags & 0xc0L) != 0) {
            Company company;
            if (member != null) {
                imageUrl = member.getAvatar();
                company = member.getCompany();
                title = member.getTitle();
            } else {
                title = null;
                imageUrl = null;
                company = null;
            }
            if (company != null) {
                companyName = company.getName();
            } else {
                companyName = null;
            }
        } else {
            title = null;
            imageUrl = null;
            companyName = null;
        }
        // Bit 0x200 is set above only when count is nonzero, so the text is checked only in that
        // case.
        boolean hasText = (dirtyFlags & 0x200L) != 0 ? !TextUtils.isEmpty(searchText) : false;
        // the label is enabled only when there is a count and the text is not empty
        float labelAlpha;
        // Example: count 2 and text "hi" give labelEnabled true and alpha 1.0; count 2 and empty
        // text, or count 0, give false and 0.3.
        if ((dirtyFlags & 0x86L) != 0) {
            if (hasCount) {
                labelEnabled = hasText;
            }
            if ((dirtyFlags & 0x86L) != 0) {
                dirtyFlags |= labelEnabled ? 0x800L : 0x400L;
            }
            labelAlpha = labelEnabled ? 1.0f : 0.3f;
        } else {
            labelEnabled = false;
            // This value is never applied, since the label is updated only under the same mask.
            labelAlpha = 0.0f;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setVisibleOrGone(this.listView, hasItems);
        }
        // Listeners and the text watcher are attached only on a full pass, which invalidateAll
        // triggers.
        if ((dirtyFlags & 0x80L) != 0) {
            this.attachmentImage.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, mInverseBindingListener);
            this.iconView.setOnClickListener(mCallback3);
            this.labelText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Writes title into the input; the watcher above then copies the same text back into
            // title.
            TextViewBindingAdapter.setText(this.messageInput, searchText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.loadImage(this.avatarImage, imageUrl);
            TextViewBindingAdapter.setText(this.mTitleView, title);
            TextViewBindingAdapter.setText(this.mSubtitleView, companyName);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.setVisibleOrGone(this.contentPanel, isEnabled);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // LOADING shows only mBoundView, SUCCESS shows only recyclerView, and any other status
            // shows neither.
            BindingAdapters.setVisibleOrGone(this.mBoundView, isLoading);
            BindingAdapters.setVisibleOrGone(this.recyclerView, isSuccess);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // Alpha is applied only on API level 11 or later, while the enabled state is set on
            // every level.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.labelText.setAlpha(labelAlpha);
            }
            this.labelText.setEnabled(labelEnabled);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id without changing anything; a value of the wrong type for
        // a known id throws ClassCastException.
        if (159 == variableId) {
            setItems((ArrayList) variable);
        } else if (180 == variableId) {
            setEnabled((Boolean) variable);
        } else if (202 == variableId) {
            setRecipient((NewMessageCallbacks) variable);
        } else if (228 == variableId) {
            setMember((JobPreview) variable);
        } else if (313 == variableId) {
            setTitle((String) variable);
        } else if (371 == variableId) {
            setCount((Integer) variable);
        } else if (374 == variableId) {
            setModel((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
