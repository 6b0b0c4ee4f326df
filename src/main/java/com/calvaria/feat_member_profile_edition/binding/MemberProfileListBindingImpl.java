/*
 * Binds the list screen to an AttachmentActionListener and a MemberDetails. Each setter marks bit
 * 0x1 or 0x2 in a dirty mask under the object lock and requests a rebind. executeBindings counts
 * the attachments and switches four views between an empty state and a filled state; on a full
 * pass (0x8) it also attaches the button click listeners. Clicks from either button arrive in
 * onItemClicked as number 1 or 2, and both numbers end in the listener's onAttach.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.ViewIds;
import com.calvaria.feat_member_profile_edition.edit.AttachmentActionListener;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.ArrayList;

/**
 * Receives button clicks by number from the PositionClickListener objects it creates.
 */
public class MemberProfileListBindingImpl extends MemberProfileListBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * recyclerView is found by its view id rather than by a tag, so this map sends that id to slot
     * 5 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new android.util.SparseIntArray();
        viewIdsMap.put(ViewIds.recyclerView, 5);
    }

    /**
     * Bits: 0x1 listener, 0x2 items, 0x8 full rebind. The value stays -1 until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.Space spacer;
    @NonNull
    private final android.widget.TextView emptyText;
    @NonNull
    private final com.google.android.material.button.MaterialButton addButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton saveButton;
    // listeners
    @NonNull
    private final View.OnClickListener addClickListener;
    @NonNull
    private final View.OnClickListener saveClickListener;

    public MemberProfileListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, bindingIncludes, viewIdsMap));
    }

    /**
     * The listener is read only when a button is clicked, so bit 0x1 updates no view.
     */
    @Override
    public void setListener(@Nullable com.calvaria.feat_member_profile_edition.edit.AttachmentActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass recount the attachments.
     */
    @Override
    public void setItems(@Nullable com.calvaria.model.profile3.MemberDetails Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.items);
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
        // Sets only 0x8, which every test in executeBindings includes, so the next pass updates
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize instance field
                AttachmentActionListener callbackListener = listener;
                boolean callbackJavaLangObjectNullBoolean = (callbackListener) != (null);
                if (callbackJavaLangObjectNullBoolean) {
                    callbackListener.onAttach();
                }
                break;
            }
            case 2: {
                // localize instance field
                AttachmentActionListener callbackListener = listener;
                boolean callbackJavaLangObjectNullBoolean = (callbackListener) != (null);
                if (callbackJavaLangObjectNullBoolean) {
                    callbackListener.onAttach();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final MemberDetails itemsValue = items;
        ArrayList<Attachment> itemsAttachments = null;
        // 0xa is the items bit 0x2 plus the full-rebind bit 0x8.
        long itemsDirty = 0xaL & dirtyFlags;
        boolean hasAttachments = false;
        boolean noAttachments;
        if (itemsDirty != 0) {
            if(itemsValue != null) {
                itemsAttachments = itemsValue.getAttachments();
            }
            int itemsAttachmentsSize;
            // A null MemberDetails or a null list counts as zero attachments. For example, 3
            // attachments make hasAttachments true and noAttachments false, which flags spacer and
            // saveButton visible and emptyText and addButton not; 0 attachments give the reverse.
            if(itemsAttachments != null) {
                itemsAttachmentsSize = itemsAttachments.size();
            } else {
                itemsAttachmentsSize = 0;
            }
            hasAttachments = itemsAttachmentsSize != 0;
            noAttachments = itemsAttachmentsSize == 0;
        } else {
            // This default is never used, since the views are updated only when itemsDirty is
            // nonzero.
            noAttachments = false;
        }
        if(itemsDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.spacer, hasAttachments);
            BindingAdapters.setVisibleOrGone(this.emptyText, noAttachments);
            BindingAdapters.setVisibleOrGone(this.addButton, noAttachments);
            BindingAdapters.setVisibleOrGone(this.saveButton, hasAttachments);
        }
        // 0x8 is only set on a full rebind
        if((dirtyFlags & 0x8L) != 0) {
            // addButton gets the listener numbered 1 and saveButton the one numbered 2; both
            // numbers dispatch to onAttach.
            this.addButton.setOnClickListener(saveClickListener);
            this.saveButton.setOnClickListener(addClickListener);
        }
    }

    private MemberProfileListBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        // Slot 5 is the RecyclerView placed there by viewIdsMap; slots 0 to 4 are tagged views
        // that are cast into fields below.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.spacer = (android.widget.Space) bindings[1];
        this.spacer.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[2];
        this.emptyText.setTag(null);
        this.addButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.addButton.setTag(null);
        this.saveButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        this.addClickListener = new PositionClickListener(this, 2);
        this.saveClickListener = new PositionClickListener(this, 1);
        // Comes last, so the first full pass finds the listeners already built.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ignored, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.listener == variableId) {
            setListener((com.calvaria.feat_member_profile_edition.edit.AttachmentActionListener) variable);
        } else if (BindingIds.items == variableId) {
            setItems((com.calvaria.model.profile3.MemberDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
