/*
 * Fills a news header row from a News item and a viewer Profile: author avatar and name, a date
 * line, an optional target row and a conditional action icon. Taps on four views are routed to the
 * handler. Each setter marks a bit in dirtyFlags (handler 0x1, post 0x2, item 0x4, full refresh
 * 0x8) and requests a rebind. executeBindings claims the bits under the lock, derives the display
 * values and writes only the view groups whose inputs changed. The action icon depends on both
 * post and item; the other views depend on the item alone.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.news.NewsContext;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.binding.BindingAdapters;

public class NewsfeedItemBindingImpl extends NewsSectionHeaderBinding implements ClickHandler.ClickCallback {

    // static layout data
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;


    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout targetLayout;
    @NonNull
    private final TextView targetNameView;


    // handlers
    @NonNull
    private final View.OnClickListener thumbnailClick;
    @NonNull
    private final View.OnClickListener authorClick;
    @NonNull
    private final View.OnClickListener actionClick;
    @NonNull
    private final View.OnClickListener targetClick;


    // internal
    private long dirtyFlags = -1L;

    public NewsfeedItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields an eight-slot view array. Slots 1 to 4 and 7 go to the base class
        // fields; the rest stay in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setHandler(@Nullable NewsInteractions handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setPost(@Nullable Profile post) {
        this.post = post;
        synchronized (this) {
            // 0x2 falls only in the action-icon mask (0xE), so a new post does not re-read the
            // item's text or image.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable News item) {
        this.item = item;
        synchronized (this) {
            // 0x4 lies in both the 0xE and 0xC masks, so the action icon and all item-driven views
            // are rebound.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask and alone gates listener binding, so this one bit forces a
            // complete refresh.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Click handler
     */

    @Override
    public final void onItemClick(int id, View view) {
        // check which element was clicked
        switch (id) {
            // The ids match the numbers given to each ClickHandler in the constructor.
            case 1: // action view
                NewsInteractions handler1 = handler;
                boolean b1 = handler1 != null;
                News item1 = item;

                if (b1) {
                    handler1.onShareNews(item1);
                }
                break;
            case 2: // thumbnail
            // Thumbnail and author share one path: both open the owner's profile, and both need a
            // non-null item to reach the owner.
            case 3: // author
                NewsInteractions handler2 = handler;
                boolean b2 = handler2 != null;
                News item2 = item;

                if (b2 && item2 != null) {
                    handler2.onOpenProfile(item2.getOwner());
                }
                break;
            case 4: // target name
                NewsInteractions handler3 = handler;
                boolean b3 = handler3 != null;
                News item3 = item;

                if (b3) {
                    // A tap on the target name sends the whole item to onReportNews.
                    handler3.onReportNews(item3);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so bits raised by setters in the middle of a bind are
            // kept for the next pass.
            this.dirtyFlags = 0L;
        }


        News item1 = item;
        Profile post1 = post;

        // 0xE is post, item or full refresh; any of these can change whether the action icon
        // shows.
        long dirtyFlags2 = dirtyFlags & 0xEL;
        boolean filled = false;


        // compute silent data changes

        if (dirtyFlags2 != 0L) {
            // A null post counts as not filled.
            filled = post1 != null && post1.isFullProfile();

            if (dirtyFlags2 != 0L) {
                // Records the outcome as a bit: 0x20 when filled, otherwise 0x10. The 0x20 bit
                // later decides whether the item is asked isMine() at all.
                dirtyFlags |= filled ? 0x20L : 0x10L;
            }
        }

        // 0xC is item or full refresh. The handler bit never reaches a view, because the handler
        // is only used on clicks.
        long dirtyFlags3 = dirtyFlags & 0xCL;

        String creationDate = null;
        NewsContext context = null;
        String contextName = null;
        long contextId = 0;
        Profile owner = null;
        String ownerName = null;
        String ownerImage = null;

        boolean shareStory = false;
        boolean targetVisible = false;


        if (dirtyFlags3 != 0L) {

            if (item1 != null) {
                creationDate = item1.getCreationDate();
                context = item1.getContext();
                shareStory = item1.isShareStory();
                owner = item1.getOwner();

            }

            if (context != null) {
                // target
                contextName = context.getTargetName();
                // A missing context leaves contextId at 0, which hides the target row. For
                // example, a target id of 42 shows the row with the target's name.
                contextId = context.getTargetId();
            }

            if (owner != null) {
                // author
                ownerName = owner.getName();
                ownerImage = owner.getAvatar();
            }

            // the target row is only shown for a known target
            targetVisible = contextId != 0L;
        }


        // compute last data changes

        boolean hasProfile = false;
        // isMine() is only asked when the viewer profile is full; otherwise hasProfile stays
        // false.
        if ((dirtyFlags & 0x20L) != 0L) {
            if (item1 != null) {
                hasProfile = item1.isMine();
            }
        }

        // compute data changes
        long part4 = dirtyFlags & 0xEL;
        boolean isMine = false;

        if (part4 != 0L) {
            // Worked cases: a null post makes filled false, so the action icon is gone whatever
            // item.isMine() returns. A full post with an item that returns true for isMine() shows
            // the icon.
            isMine = filled && hasProfile;
        }


        // data bindings

        // action
        if ((dirtyFlags & 0xEL) != 0L) {
            BindingAdapters.setVisibleOrGone(this.actionView, isMine);
        }

        // item data
        if ((dirtyFlags & 0xCL) != 0L) {
            // The title view receives the creation date through the localizing adapter. The
            // timestamp view's visibility follows isShareStory().
            BindingAdapters.setLocalizedTextOrEmpty(this.title, creationDate);
            BindingAdapters.setVisibleOrGone(this.targetLayout, targetVisible);
            TextViewBindingAdapter.setText(this.targetNameView, contextName);
            BindingAdapters.loadImage(this.thumbnail, ownerImage);
            TextViewBindingAdapter.setText(this.author, ownerName);
            BindingAdapters.setVisibleOrGone(this.timestamp, shareStory);
        }


        // binding listeners
        if ((dirtyFlags & 0x8L) != 0L) {
            // The listeners are fixed objects, so they are attached once per full refresh, which
            // the constructor triggers.
            this.targetNameView.setOnClickListener(this.targetClick);

            this.actionView.setOnClickListener(this.actionClick);

            this.thumbnail.setOnClickListener(this.thumbnailClick);

            this.author.setOnClickListener(this.authorClick);
        }
    }

    private NewsfeedItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slot 7 is the title, 1 the action icon, 2 the thumbnail, 3 the author and 4 the
        // timestamp.
        super(bindingComponent, root, 0, (TextView) bindings[7],
                (ImageView) bindings[1], (SimpleDraweeView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);

        this.title.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.targetLayout = (LinearLayout) bindings[5];
        this.targetLayout.setTag(null);

        this.targetNameView = (TextView) bindings[6];
        this.targetNameView.setTag(null);

        this.actionView.setTag(null);

        this.thumbnail.setTag(null);

        this.author.setTag(null);

        this.timestamp.setTag(null);

        setRootTag(root);
        // listeners
        this.thumbnailClick = new ClickHandler(this, 2);
        this.authorClick = new ClickHandler(this, 3);
        this.actionClick = new ClickHandler(this, 1);
        this.targetClick = new ClickHandler(this, 4);
        // Replaces the initial -1 with the full-refresh bit, so the first pass binds every view
        // and attaches all four listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there are no observed fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and leave all state untouched.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((NewsInteractions) variable);
        } else if (BR.post == variableId) {
            setPost((Profile) variable);
        } else if (BR.item == variableId) {
            setItem((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
