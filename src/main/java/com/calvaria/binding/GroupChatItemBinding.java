/*
 * Abstract binding for a group-chat participant row: it keeps the single avatar view from the
 * layout and one participant view-model variable, whose setter subclasses implement, while
 * getConversation reads the stored field back.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.inbox.groupchat.ParticipantItemViewModel;

public abstract class GroupChatItemBinding extends ViewDataBinding {

    // variables
    protected ParticipantItemViewModel mConversation;
    // views
    public final SimpleDraweeView avatar;
    protected GroupChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
    public abstract void setConversation(@Nullable ParticipantItemViewModel item);
    @Nullable
    public ParticipantItemViewModel getConversation() {
        return mConversation;
    }
}
