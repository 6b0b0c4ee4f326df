/*
 * An abstract data-binding holder for a conversation screen. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores fourteen child views in
 * public final fields. Seven protected variables hold the bound values, and each has an abstract
 * setter that a subclass must supply. Five of them have plain getters, while enabled and model
 * have none. Nothing here assigns those variables, so each getter returns null until something
 * else sets it.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.inbox.newmessage.NewMessageCallbacks;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.state2.Resource;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.ArrayList;

public abstract class ConversationBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ImageView attachmentImage;

    public final RelativeLayout topPanel;

    public final RelativeLayout bottomPanel;

    public final EditText messageInput;

    public final SimpleDraweeView avatarImage;

    public final RelativeLayout contentPanel;

    public final CoordinatorLayout coordinator;

    public final MentionsEditText mentionsInput;

    public final ImageView iconView;

    public final TextView labelText;

    public final RecyclerView listView;

    public final TextView footerText;

    public final Toolbar toolbar;

    /**
     * This is a raw ArrayList, so the element type is unchecked here, and getItems returns this
     * same list reference rather than a copy.
     */
    protected ArrayList items;

    /**
     * Boxed Boolean and Integer values can be null as well as true, false or a number, so callers
     * of getCount must allow for null.
     */
    protected Boolean enabled;

    protected NewMessageCallbacks recipient;

    protected JobPreview member;

    protected String title;

    protected Integer count;

    protected Resource model;

    /**
     * Argument order matters here. recyclerView and listView are both RecyclerView, the three
     * panels are all RelativeLayout, and labelText and footerText are both TextView. Swapping two
     * arguments of the same type still compiles but puts the wrong view in a field.
     */
    protected ConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView, ImageView attachmentImage,
                                  RelativeLayout topPanel, RelativeLayout bottomPanel,
                                  EditText messageInput, SimpleDraweeView avatarImage,
                                  RelativeLayout contentPanel, CoordinatorLayout coordinator,
                                  MentionsEditText mentionsInput, ImageView iconView,
                                  TextView labelText, RecyclerView listView, TextView footerText,
                                  Toolbar toolbar) {
        // The superclass gets the binding component, root view and local field count before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.attachmentImage = attachmentImage;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.messageInput = messageInput;
        this.avatarImage = avatarImage;
        this.contentPanel = contentPanel;
        this.coordinator = coordinator;
        this.mentionsInput = mentionsInput;
        this.iconView = iconView;
        this.labelText = labelText;
        this.listView = listView;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    public abstract void setItems(ArrayList items);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setRecipient(NewMessageCallbacks recipient);

    public abstract void setMember(JobPreview member);

    /**
     * This returns the stored title. setTitle is abstract here, so what it stores depends on the
     * subclass.
     */
    public String getTitle() {
        return this.title;
    }

    public abstract void setTitle(String title);

    public abstract void setCount(Integer count);

    public abstract void setModel(Resource model);

    public ArrayList getItems() {
        return this.items;
    }

    public NewMessageCallbacks getRecipient() {
        return this.recipient;
    }

    public JobPreview getMember() {
        return this.member;
    }

    public Integer getCount() {
        return this.count;
    }
}
