/*
 * Binds a five-view card to a Profile and a PendingConnectionAfterInviteListener, held in the
 * inherited item and presenter fields. Setters OR their dirty bit under the lock and request a
 * rebind. executeBindings copies and clears the bits, refreshes the image and title when the item
 * changed, and attaches the button listeners on a full rebind. Clicks route through ClickListener
 * into onItemClick, which reads the presenter at click time. Bits are 0x1 presenter, 0x2 item and
 * 0x4 full rebind.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.invite.dialog.PendingConnectionAfterInviteListener;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.binding.BindingAdapters;

public class ReplyCardBindingImpl extends PresenterItemBinding implements ClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseViews;

    static {
        includes = null;
        sparseViews = null;
    }

    private final RelativeLayout rootLayout;
    private final TextView titleView;
    private final SimpleDraweeView imageView;
    private final MaterialButton firstButton;
    private final MaterialButton secondButton;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Starts all-set so the binding is pending from creation; invalidateAll in the constructor
     * narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public ReplyCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array holds the five views at indexes 0 to 4, unpacked by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sparseViews));
  }
    private ReplyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.firstButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.secondButton.setTag(null);
        setRootTag(root);
        // The ids run opposite to the field names: firstClickListener carries id 2 (dismiss) and
        // secondClickListener carries id 1 (continue).
        firstClickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 1);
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
            // Full rebind: 0x4 alone covers both the item views and the button listeners.
            dirtyFlags = 4L;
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
    public void setPresenter(PendingConnectionAfterInviteListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // No branch of executeBindings tests 0x1; onItemClick sees the new presenter on the
            // next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setItem(Profile item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int type, View view) {
        switch(type) {
            case 1:
            {
                boolean presenterJavaLangObjectNull = false;
                PendingConnectionAfterInviteListener presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                // Without a presenter the click is ignored.
                if (presenterJavaLangObjectNull) {
                    presenter.onContinue();
                }
                break;
            }
            case 2:
            {
                PendingConnectionAfterInviteListener presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDismissed();
                }

                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a setter running during this pass marks work for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Profile item = this.item;
        // item.avatar
        String itemAvatar = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.name
        String itemName = null;

        // Runs when the item changed or on a full rebind; a null item sends a null avatar and a
        // null name to the adapters.
        if ((dirtyFlags & 0x6L) != 0) {
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            itemAvatar = item.getAvatar();

            itemName = item.getName();
        }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.imageView, itemAvatar);
            TextViewBindingAdapter.setText(this.titleView, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Because the ids are crossed in the constructor, firstButton ends up calling
            // onContinue and secondButton calls onDismissed, the same mapping as in
            // ActionCardBindingImpl.
            this.firstButton.setOnClickListener(secondClickListener);
            this.secondButton.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than 202 and 356; a value of the wrong type for a known id
        // fails its cast.
        if (202 == variableId) {
            setPresenter((PendingConnectionAfterInviteListener) variable);
        } else if (356 == variableId) {
            setItem((Profile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
