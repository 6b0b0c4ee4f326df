/*
 * Binds a news card to its item, a visibility state and an interaction handler, and routes the
 * card's button click to the handler's bookmark call. Each setter stores its value, marks one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the instance lock and updates only the views whose inputs changed. Bit 1 is the handler, 2 the
 * item and 4 the state, while 8 is the full-refresh bit that invalidateAll sets and that all three
 * branches of executeBindings also test.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsFile;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.ArrayList;

public class CardStateBindingImpl extends CardStateBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView2;
    private final MaterialButton mboundView4;
    /**
     * The only click listener here, created with source id 1; it is attached to the button only
     * when the full-refresh bit is set.
     */
    private final View.OnClickListener mCallback52;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CardStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five tagged views from root into an array indexed 0 to 4, which the
        // private constructor unpacks; no layouts are included and no views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private CardStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        // The binding tags that mapBindings read are cleared on each bound view once the view has
        // been captured.
        this.title.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        this.mCallback52 = new ClickHandler(this, 1);
        // Sets the mask to the full-refresh bit, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setState(ViewVisibility State) {
        this.state = State;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // notifyPropertyChanged tells property observers about the change, and requestRebind
        // schedules executeBindings instead of updating views here.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setCallbacks(NewsInteractions Callbacks) {
        // Bit 1 is tested by no branch of executeBindings, because onItemClick reads the handler
        // at click time; a new handler changes no view and only makes hasPendingBindings true.
        this.handler = Callbacks;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }

    @Override
    public void setItem(News News) {
        this.item = News;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, including the full-refresh bit set at construction,
            // until executeBindings clears the mask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the handler and item at click time, so the latest values set are used. sourceId is
        // not checked because this binding creates one click handler. A null item is still passed
        // on when a handler is set.
        NewsInteractions callbacks = this.handler;
        News callbacksItem = this.item;
        if (callbacks != null) {
            callbacks.onBookmarkNews(callbacksItem);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean mboundView4MboundView4Sh = false;
        ArrayList<NewsFile> files = null;
        NewsFile file = null;
        ViewVisibility.ViewVisibilityStatus mboundView4MboundView4Sh2;
        String filesD = null;
        synchronized (this) {
            // Copying and zeroing the mask under the lock lets a setter that runs during the bind
            // mark its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        News callbacksItem = this.item;
        ViewVisibility statePrintableState = this.state;
        // Mask 10 covers the item bit (2) and the full-refresh bit (8). For example, after setItem
        // alone the mask is 2, so j is 2 and the title is rebound, while the state branch (mask
        // 12) and the listener branch (mask 8) are skipped.
        long j = dirtyFlags & 10;

        if (j != 0) {

            if (callbacksItem != null) {
                files = callbacksItem.getFiles();
            }
            if (files != null) {
                // getFromList returns null for an empty list, so an item without files leaves
                // filesD null and the pdf flag false; the title text is then cleared and
                // setVisibleOrGone gets false.
                file = ViewDataBinding.getFromList(files, 0);
            }
            if (file != null) {
                mboundView4MboundView4Sh = file.isPdf();
                filesD = file.getTitle();
            }
        }

        boolean show = false;
        boolean hide = false;

        if ((dirtyFlags & 12) != 0) {
            if (statePrintableState != null) {
                mboundView4MboundView4Sh2 = statePrintableState.getStatus();
            } else {
                mboundView4MboundView4Sh2 = null;
            }
            // A null state gives a null status, so show and hide both stay false.
            show = (mboundView4MboundView4Sh2 == ViewVisibility.ViewVisibilityStatus.SHOW);
            hide = (mboundView4MboundView4Sh2 == ViewVisibility.ViewVisibilityStatus.HIDE);
        }

        if (j != 0) {
            TextViewBindingAdapter.setText(this.title, filesD);
            BindingAdapters.setVisibleOrGone(this.title, mboundView4MboundView4Sh);
        }
        boolean show1 = hide;
        if ((dirtyFlags & 12) != 0) {
            // With status HIDE the image gets true and the button is enabled while the frame gets
            // false. With SHOW it is the reverse. Any other status, or a null state, passes false
            // for all three.
            BindingAdapters.setVisibleOrInvisible(this.image, show1);
            BindingAdapters.setVisibleOrInvisible(this.mboundView2, show);
            this.mboundView4.setEnabled(show1);
        }
        if ((dirtyFlags & 8) != 0) {
            this.mboundView4.setOnClickListener(this.mCallback52);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than state, callbacks and item is ignored and reported as false.
        if (BR.state == variableId) {
            setState((ViewVisibility) variable);
        } else if (BR.callbacks == variableId) {
            setCallbacks((NewsInteractions) variable);
        } else if (BR.item == variableId) {
            setItem((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
