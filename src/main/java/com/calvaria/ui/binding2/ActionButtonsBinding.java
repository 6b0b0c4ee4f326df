/*
 * Binds a row with a title, a subtitle, an avatar and three buttons to six variables, and routes
 * button taps to a ListActions presenter. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * updates only the views whose mask matches. Bit 0x40 is set by invalidateAll, which the
 * constructor calls, so the first pass writes every view and attaches the three click listeners.
 * Taps read the presenter at the moment of the click.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.callbacks.list.ListActions;
import com.calvaria.ui.dialog.TwoButtonDialogFragment;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class ActionButtonsBinding extends ActionBaseBinding implements IndexClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the avatar is found by id, at slot 6 of the seven-slot array from mapBindings; the
        // constructor reads slots 0 to 5 for the root, the two texts and the three buttons.
        sViewsWithIds.put(ViewIds.avatarView, 6);
    }

    // views
    private final RelativeLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final MaterialButton primaryButton;
    private final MaterialButton secondaryButton;
    private final MaterialButton tertiaryButton;
    // OnClickListener
    private final View.OnClickListener primaryClickHandler;
    private final View.OnClickListener secondaryClickHandler;
    private final View.OnClickListener tertiaryClickHandler;


    /**
     * Style is bit 0x10 and is tested through mask 0x50 when button visibility is recomputed;
     * notifyPropertyChanged informs any observers of this binding before the rebind is queued.
     */
    @Override
    public void setStyle(@Nullable TwoButtonDialogFragment.ColorScheme Style) {
        this.style = Style;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.style);
        super.requestRebind();
    }

    @Override
    public void setPrimaryLabel(@Nullable String PrimaryLabel) {
        this.primaryLabel = PrimaryLabel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.primaryLabel);
        super.requestRebind();
    }

    /**
     * Presenter bit 0x1 is set, but no mask in executeBindings tests it, because onItemClick reads
     * the field when a tap happens; a rebind caused only by this bit changes no view.
     */
    @Override
    public void setPresenter(@Nullable ListActions Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTertiaryLabel(@Nullable String TertiaryLabel) {
        this.tertiaryLabel = TertiaryLabel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.tertiaryLabel);
        super.requestRebind();
    }

    @Override
    public void setHeadline(@Nullable String Headline) {
        this.headline = Headline;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.headline);
        super.requestRebind();
    }

    public ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.primaryButton = (MaterialButton) bindings[3];
        this.primaryButton.setTag(null);
        this.secondaryButton = (MaterialButton) bindings[4];
        this.secondaryButton.setTag(null);
        this.tertiaryButton = (MaterialButton) bindings[5];
        this.tertiaryButton.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickHandler = new IndexClickListener(this, 1);
        secondaryClickHandler = new IndexClickListener(this, 2);
        tertiaryClickHandler = new IndexClickListener(this, 3);
        // Runs after the listeners exist, so the first pass, driven by bit 0x40, has non-null
        // handlers to attach.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so every other pending bit is dropped; this is harmless
            // because every mask in executeBindings includes 0x40, and every view is rewritten
            // from the current fields.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Button 1 calls onItemRemoved, and buttons 2 and 3 both call onItemAdded. A null
        // presenter makes the tap do nothing, and any other sourceId matches no case.
        switch (sourceId) {
            case (1): {
                // presenter
                ListActions presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemRemoved();
                }
                break;
            }
            case (2): {
                // presenter
                ListActions presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemAdded();
                }
                break;
            }
            case (3): {
                // presenter
                ListActions presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemAdded();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setter that runs during this pass
        // sets its bit again for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // tertiaryLabel
        String tertiaryLabel = this.tertiaryLabel;
        // primaryLabel
        String primaryLabel = this.primaryLabel;
        // subtitle
        String subtitle = this.subtitle;
        // style
        TwoButtonDialogFragment.ColorScheme style = this.style;
        // headline
        String headline = this.headline;
        // style == primary_100
        boolean styleIsPrimary100 = false;
        // style == neutral_80
        boolean styleIsNeutral80 = false;


        // Mask 0x50 means a style change or a full refresh. A null style is unequal to both
        // constants, so both flags stay false; the flags are read only under this same mask, so
        // their false defaults never reach a view unless that mask matched.
        if ((dirtyFlags & 0x50L) != 0) {

            styleIsPrimary100 = (style) == (TwoButtonDialogFragment.ColorScheme.primary_100);
            styleIsNeutral80 = (style) == (TwoButtonDialogFragment.ColorScheme.neutral_80);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, headline);
        }
        // Example: after setSubtitle alone, the pass sees 0x8. Since 0x48 & 0x8 is nonzero, the
        // subtitle is written, while 0x60 & 0x8 is zero, so the title is left as it was.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Listeners are attached only on a full refresh, and the constructor ensures one happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.primaryButton.setOnClickListener(primaryClickHandler);
            this.secondaryButton.setOnClickListener(secondaryClickHandler);
            this.tertiaryButton.setOnClickListener(tertiaryClickHandler);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.primaryButton, primaryLabel);
        }
        // Both the secondary and the tertiary button take their text from tertiaryLabel.
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryButton, tertiaryLabel);
            TextViewBindingAdapter.setText(this.tertiaryButton, tertiaryLabel);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Example: style primary_100 passes false for the secondary button and true for the
            // tertiary one; neutral_80 does the reverse, and any other value, null included,
            // passes false to both.
            BindingAdapters.setVisibleOrGone(this.secondaryButton, styleIsNeutral80);
            BindingAdapters.setVisibleOrGone(this.tertiaryButton, styleIsPrimary100);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): tertiaryLabel
        flag 2 (0x4L): primaryLabel
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): style
        flag 5 (0x20L): headline
        flag 6 (0x40L): null
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BindingVariables.style == variableId) {
            setStyle((TwoButtonDialogFragment.ColorScheme) variable);
        } else if (BindingVariables.primaryLabel == variableId) {
            setPrimaryLabel((String) variable);
        } else if (BindingVariables.presenter == variableId) {
            setPresenter((ListActions) variable);
        } else if (BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BindingVariables.tertiaryLabel == variableId) {
            setTertiaryLabel((String) variable);
        } else if (BindingVariables.headline == variableId) {
            setHeadline((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
