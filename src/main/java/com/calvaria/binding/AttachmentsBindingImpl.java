/*
 * Shows or hides the attachments container of a message based on its file list. setState stores
 * the Message in the inherited adapterState field, ORs bit 0x1 and requests a rebind;
 * executeBindings then derives the visibility flag and applies it through BindingAdapters. The
 * RecyclerView found under attachments_rv is handed to the superclass constructor, and this class
 * does not fill it.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.model.file.FileInfo;
import com.calvaria.model.message.Message;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.ArrayList;

public class AttachmentsBindingImpl extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseViews;

    static {
        includes = null;
        sparseViews = new SparseIntArray();
        // Maps the list's view id to slot 1 of the bindings array, which the constructor passes on
        // to the superclass.
        sparseViews.put(R.id.attachments_rv, 1);
    }

    private final LinearLayout attachmentsContainer;
    /**
     * Bits are 0x1 state and 0x2 full rebind; the value starts all-set and the constructor's
     * invalidateAll narrows it.
     */
    private long dirtyFlags = -1L;

    public AttachmentsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sparseViews));
  }
    private AttachmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.attachmentsContainer = (android.widget.LinearLayout) bindings[0];
        this.attachmentsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
            return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setState(Message state) {
        this.adapterState = state;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes made during binding wait for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Message adapterState = this.adapterState;
        // adapterState.files
        ArrayList<FileInfo> adapterStateFiles = null;
        // !adapterState.files.isEmpty(), true when the list is missing
        boolean adapterStateFilesNotAdapterStateGetFilesIsEmpty = false;
        // adapterState.files.isEmpty()
        boolean adapterStateGetFilesIsEmpty = false;

        // Only an empty, non-null list hides the container: two files give true and an empty list
        // gives false, while a null Message or a null list keeps it visible.
        if ((dirtyFlags & 0x3L) != 0) {
        if (adapterState != null) {

            adapterStateFiles = adapterState.getFiles();
        }
        if (adapterStateFiles != null) {
            adapterStateGetFilesIsEmpty = adapterStateFiles.isEmpty();
        }
        adapterStateFilesNotAdapterStateGetFilesIsEmpty = !adapterStateGetFilesIsEmpty;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleOrGone(this.attachmentsContainer, adapterStateFilesNotAdapterStateGetFilesIsEmpty);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 297 return false, so the caller can offer variables this layout does not
        // use.
        if (297 == variableId) {
            setState((Message) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
