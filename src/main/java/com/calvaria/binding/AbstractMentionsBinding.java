/*
 * Base binding for a screen with a MentionsEditText input, a send image, a recycler list, an empty
 * state, a loading-more panel, a button, an avatar image and frame, and a toolbar. It also holds
 * slots for loading, search-query and visibility flags, two resources, a ConnectionKind user and
 * an EditNavigator. Subclasses implement every setter; only loading and user can be read back
 * here.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.edit.EditNavigator;
import com.calvaria.model.news.ConnectionKind;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public abstract class AbstractMentionsBinding extends ViewDataBinding {
    protected ConnectionKind mUser;
    protected Resource mResource;
    protected EditNavigator mMentions;
    public final RelativeLayout mLoadingMore;
    public final ImageView mSend;
    public final MentionsEditText mInput;
    public final RelativeLayout mInputContainer;
    public final Toolbar mToolbar;
    public final RelativeLayout mEmptyState;
    public final RecyclerView mRecycler;
    public final MaterialButton mButton;
    public final ImageView mAvatarView;
    protected Boolean mSearchQuery;

    public final FrameLayout mAvatarFrame;
    protected ViewVisibility mListResource;
    protected Boolean mLoading;

    /**
     * Each view reference is fixed here and never reassigned, so a subclass must pass every view
     * found in the inflated layout; localFieldCount goes to ViewDataBinding and sets how many
     * observable fields the subclass may watch.
     */
    protected AbstractMentionsBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout loadingMore, RelativeLayout inputContainer, MentionsEditText input, ImageView send
            , RelativeLayout emptyState, RecyclerView recycler, MaterialButton button, ImageView avatarView
            , Toolbar toolbar, FrameLayout avatarFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mLoadingMore = loadingMore;

        this.mInputContainer = inputContainer;


        this.mInput = input;

        this.mSend = send;

        this.mEmptyState = emptyState;

        this.mRecycler = recycler;

        this.mButton = button;

        this.mAvatarView = avatarView;

        this.mToolbar = toolbar;

        this.mAvatarFrame = avatarFrame;

    }

    public abstract void setLoading(Boolean Loading);

    public abstract void setMentions(EditNavigator Mentions);

    public abstract void setResource(Resource Resource);

    public abstract void setProfileResource(ViewVisibility Profile);

    public abstract void setEnabled(Boolean Mentions);

    public abstract void setUser(ConnectionKind User);

    /**
     * Returns the stored value, which stays null until a subclass setter assigns it.
     */
    public Boolean getLoading() {
        return mLoading;
    }

    public ConnectionKind getUser() {
        return mUser;
    }
}
