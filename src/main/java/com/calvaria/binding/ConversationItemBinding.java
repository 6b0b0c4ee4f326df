/*
 * Abstract base holding the three bindable inputs of an attachment row, a FileInfo, a nullable
 * Integer color and an AttachmentAction, as protected fields. Concrete bindings implement the
 * three setters so that each write also marks their views for refresh.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.inbox.conversation.view.AttachmentAction;
import com.calvaria.model.file.FileInfo;

public abstract class ConversationItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected FileInfo item;
    @Bindable
    protected Integer color;
    @Bindable
    protected AttachmentAction viewModel;

    protected ConversationItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable FileInfo Item);

    public abstract void setColor(@Nullable Integer Color);

    public abstract void setViewModel(@Nullable AttachmentAction ViewModel);
}
