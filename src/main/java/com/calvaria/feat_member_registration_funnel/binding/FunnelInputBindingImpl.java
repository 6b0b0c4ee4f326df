/*
 * Binds one language row. setProgress and setOptions each store their value, set a bit in the
 * dirty mask under the lock, and schedule a rebind. executeBindings reads the language's seek bar
 * option name and rating, checking each for null, and writes them to the input text, seek bar and
 * rating label. The hint text forwards taps through a PositionClickListener to onItemClick, which
 * calls remove() on the current listener.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.BR;
import com.calvaria.ui.binding.BindingAdapters;

public class FunnelInputBindingImpl extends FunnelInputBinding implements com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 have no expressions; they are found by view id and only handed to the base
        // class.
        sViewsWithIds.put(com.calvaria.feat_member_registration_funnel.FunnelViewIds.text_input_layout, 5);
        sViewsWithIds.put(com.calvaria.feat_member_registration_funnel.FunnelViewIds.icon_view, 6);
    }

    @NonNull
    private final TextView hintText;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * The bits mean 0x1 options, 0x2 progress and 0x4 full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FunnelInputBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 container, 1 input, 2 label, 3 seek bar, 4 hint text, and 5 and
        // 6 the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FunnelInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root, 0
                , (ConstraintLayout) bindings[0], (com.calvaria.ui.custom.texts.TextInputInstantAutocompleteTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3], (ImageView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5], (TextView) bindings[2]
        );
        this.container.setTag(null);
        this.inputText.setTag(null);
        this.seekBar.setTag(null);
        // The hint text is kept in a private field because the base class has no field for slot 4.
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.calvaria.feat_member_registration_funnel.generated.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }

        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setProgress(@Nullable com.calvaria.model.profile3.Language Progress) {
        this.mProgress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void setOptions(@Nullable com.calvaria.feat_member_registration_funnel.languages.RemoveLanguageListener Options) {
        this.mOptions = Options;
        synchronized (this) {
            // Nothing in executeBindings tests this bit, because onItemClick reads mOptions at tap
            // time. A new listener therefore takes effect without any view being rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The listener is read once into a local so the null check and the call see the same
        // object. Without a listener the tap does nothing.
        com.calvaria.feat_member_registration_funnel.languages.RemoveLanguageListener options = mOptions;
        boolean optionsJavaLangObjectNull = false;


        optionsJavaLangObjectNull = (options) != (null);
        if (optionsJavaLangObjectNull) {


            options.remove();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvaria.model.profile3.Language progress = mProgress;
        String languageSeekBarOptionsName = null;
        int languageRating = 0;
        com.calvaria.model.profile3.Language.SeekBarOptions languageSeekBarOptions = null;

        // This runs on a progress change or a full rebind. With a null language the name stays
        // null and the rating 0, so the input is cleared and the seek bar goes to 0. A language
        // whose seekBarOptions is null still supplies its rating but no name.
        if ((dirtyFlags & 0x6L) != 0) {


            if (progress != null) {
                // read progress.seekBarOptions
                languageSeekBarOptions = progress.getSeekBarOptions();
                // read progress.rating
                languageRating = progress.getRating();
            }


            if (languageSeekBarOptions != null) {
                // read progress.seekBarOptions.name
                languageSeekBarOptionsName = languageSeekBarOptions.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, languageSeekBarOptionsName);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, languageRating);
            // The label is derived from the same rating number as the seek bar, so the two change
            // together.
            BindingAdapters.setRatingText(this.label, languageRating);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind, not on
            // every progress update.
            this.hintText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.listener routes to setOptions. Unknown ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.progress == variableId) {
            setProgress((com.calvaria.model.profile3.Language) variable);
        } else if (BR.listener == variableId) {
            setOptions((com.calvaria.feat_member_registration_funnel.languages.RemoveLanguageListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
