/*
 * Abstract binding base for a conversation screen. A subclass's constructor supplies the screen's
 * views, which are kept in final public fields. The subclass also implements the setters for the
 * variables held in the protected fields. Only the title has a getter here.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.inbox.conversation.ConversationCallbacks;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

import java.util.ArrayList;

public abstract class ConversationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bottomPanel;
    @NonNull
    public final FrameLayout contentPanel;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final MaterialButton sendButton;
    /**
     * A binding of an included layout rather than a view, and the only field here marked nullable.
     */
    @Nullable
    public final StatusBaseBinding statusView;
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Each variable field starts null until something stores into it. mItems is a raw list, so its
     * element type is not checked here.
     */
    protected Resource mLoadResult;
    protected String mFilterText;
    protected Boolean enabled;
    protected String mHint;
    protected Resource messagesResult;
    protected ArrayList mItems;
    protected ConversationCallbacks mCallbacks;
    protected SingleActionListener mAttachClick;
    protected SingleActionListener mBackClick;
    protected SingleActionListener mSendClick;
    protected String mSearchText;
    protected String mTitle;
    protected Boolean mLoading;
    protected ListState mListState;
    protected Integer mCount;

    /**
     * The parameter order differs from the field order; each argument is stored as it is into the
     * final field of the same name.
     */
    protected ConversationFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , RecyclerView recyclerView
        , FrameLayout contentPanel
        , CoordinatorLayout coordinator
        , ImageView imageView
        , RelativeLayout bottomPanel
        , EditText messageInput
        , StatusBaseBinding statusView
        , RecyclerView listView
        , MaterialButton sendButton
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.contentPanel = contentPanel;
        this.coordinator = coordinator;
        this.imageView = imageView;
        this.bottomPanel = bottomPanel;
        this.messageInput = messageInput;
        this.statusView = statusView;
        this.listView = listView;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }

    public abstract void setLoadResult(@Nullable Resource LoadResult);

    public abstract void setFilterText(@Nullable String FilterText);

    public abstract void setAttachClick(@Nullable SingleActionListener AttachClick);

    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setHint(@Nullable String Hint);

    public abstract void setMessagesResult(@Nullable Resource MessagesResult);

    public abstract void setItems(@Nullable ArrayList Items);

    public abstract void setCallbacks(@Nullable ConversationCallbacks Callbacks);

    public abstract void setBackClick(@Nullable SingleActionListener BackClick);

    public abstract void setSendClick(@Nullable SingleActionListener SendClick);

    public abstract void setSearchText(@Nullable String SearchText);

    @Nullable
    public String getTitle() {
        // Returns mTitle as stored, which is null if no title has been stored.
        return mTitle;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setLoading(@Nullable Boolean Loading);

    public abstract void setListState(@Nullable ListState ListState);

    public abstract void setCount(@Nullable Integer Count);

}
