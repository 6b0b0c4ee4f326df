/*
 * Declares the header view of a conversation. It holds the fixed views and two nested bindings,
 * for the attachments list and the avatar status, all received through the constructor. It also
 * keeps protected slots for the message, title, date, read and starred state and the
 * MessageActions. Subclasses implement the setters that fill those slots and refresh the views.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.inbox.conversation.view.MessageActions;
import com.calvaria.model.message.Message;

public abstract class ConversationHeaderBinding extends ViewDataBinding {

    public final SimpleDraweeView avatar;
    public final SimpleDraweeView thumbnail;
    public final TextView name;
    public final TextView subtitle;
    public final TextView date;
    public final RecyclerBinding attachmentsBinding;
    public final LinearLayout attachmentsContainer;
    public final TextStatusBaseBinding avatarBinding;
    public final TextView status;

    /**
     * Every view reference is supplied by the subclass and stays fixed for the binding's life;
     * none are looked up here.
     */
    protected ConversationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, SimpleDraweeView thumbnail, TextView name, TextView subtitle, TextView date, RecyclerBinding attachmentsBinding, LinearLayout attachmentsContainer, TextStatusBaseBinding avatarBinding, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.thumbnail = thumbnail;
        this.name = name;
        this.subtitle = subtitle;
        this.date = date;
        this.attachmentsBinding = attachmentsBinding;
        this.attachmentsContainer = attachmentsContainer;
        this.avatarBinding = avatarBinding;
        this.status = status;
    }

    public abstract void setRead(Boolean read);

    public abstract void setViewModel(MessageActions viewModel);

    public abstract void setAttachmentsList(Message attachmentsList);

    public abstract void setStarred(Boolean starred);

    public abstract void setTitle(String title);

    public abstract void setDateText(String dateText);

    /**
     * Protected so the implementing subclass can read them when it binds; nothing in this class
     * writes them.
     */
    protected Message attachmentsList;

    protected String title;

    protected Boolean isRead;

    protected String dateText;

    protected Boolean isStarred;

    protected MessageActions viewModel;
}
