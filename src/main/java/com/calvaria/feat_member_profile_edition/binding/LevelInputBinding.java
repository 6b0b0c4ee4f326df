/*
 * Shows one language entry either as labels or as a row, chosen by the enabled flag, and turns
 * clicks into edit or remove calls. Each setter stores its value in a SliderInputBinding field,
 * ORs a bit into mDirtyFlags under the object's lock and requests a rebind. executeBindings clears
 * the bits and reruns only the groups whose inputs changed: progress picks the hint, section fills
 * the name and rating views, and enabled switches between the two containers. Clicks read the
 * listener at click time, so the listener's bit causes no view update.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.languages.LanguageItemListener;
import com.calvaria.model.profile3.Language;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView;

/**
 * Binds a language's name and rating to a seek bar and labels, switches between label and row
 * modes by enabled, and sends two click positions to a LanguageItemListener.
 */
public class LevelInputBinding extends SliderInputBinding implements PositionClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout labelContainer;
    private final ImageView decreaseIcon;
    private final ImageView increaseIcon;
    private final TextInputLayout hintLayout;
    private final TextView valueText;
    private final RelativeLayout rowLayout;
    private final TextView unitText;
    private final TextView suffixText;
    /**
     * Bits: 1 listener, 2 progress, 4 section, 8 enabled, 16 full rebind; masks 18, 20 and 24 each
     * pair one input with 16.
     */
    private long mDirtyFlags;
    private final FrameLayout frameContainer;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;


    public LevelInputBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private LevelInputBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The frame, text input and seek bar go to the base class, where they are public; the
        // other views stay private here.
        super(component, root, 0,
                (FrameLayout) bindings[7],
                (TextInputAutoCompleteTextView) bindings[3],
                (AppCompatSeekBar) bindings[4]);
        // All bits are set during construction, and invalidateAll at the end narrows them to 16 so
        // the first pass runs every group.
        this.mDirtyFlags = -1;
        this.frameLayout.setTag(null);
        this.autoCompleteInput.setTag(null);
        this.seekBar.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.labelContainer = (LinearLayout) bindings[1];
        this.labelContainer.setTag(null);
        this.decreaseIcon = (ImageView) bindings[10];
        this.decreaseIcon.setTag(null);
        this.increaseIcon = (ImageView) bindings[11];
        this.increaseIcon.setTag(null);
        this.hintLayout = (TextInputLayout) bindings[2];
        this.hintLayout.setTag(null);
        this.valueText = (TextView) bindings[5];
        this.valueText.setTag(null);
        this.rowLayout = (RelativeLayout) bindings[6];
        this.rowLayout.setTag(null);
        this.unitText = (TextView) bindings[8];
        this.unitText.setTag(null);
        this.suffixText = (TextView) bindings[9];
        this.suffixText.setTag(null);
        setRootTag(root);
        // Position 1 goes to rowLayout and position 2 to frameLayout when the first full rebind
        // attaches them.
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask below, so it reruns each group and reattaches both
            // listeners.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // Bit 8, together with 16 in mask 24, toggles the label container and the row.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }

    @Override
    public void setListener(LanguageItemListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 1 is in no mask of executeBindings; onItemClicked reads mListener on each click
            // instead.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public void setSection(Language section) {
        this.mSection = section;
        synchronized (this) {
            // Bit 4 reruns the name and rating group (mask 20).
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.section);
        super.requestRebind();
    }

    @Override
    public void setProgress(Integer progress) {
        this.mProgress = progress;
        synchronized (this) {
            // Bit 2 reruns only the hint choice (mask 18).
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.progress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a setter that runs during binding keeps
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer progress = this.mProgress;
        Language section = this.mSection;
        Boolean enabled = this.mEnabled;
        String name = null;
        boolean enableLabels = false;
        String hint = null;
        if ((dirtyFlags & 18) != 0) {
            // safeUnbox turns a null progress into 0. Only exactly 1 selects hintSingle; for
            // example 3 or null selects hintDefault.
            boolean isOne = ViewDataBinding.safeUnbox(progress) == 1;
            if ((dirtyFlags & 18) != 0) {
                if (isOne) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            hint = this.hintLayout.getResources().getString(isOne ? StringIds.hintSingle : StringIds.hintDefault);
        }
        String displayRating = null;
        int rating = 0;
        int remainingRating = 0;
        // A null section leaves the name and display rating null and the rating 0, so
        // remainingRating becomes 5.
        if ((dirtyFlags & 20) != 0) {
            if (section != null) {
                name = section.getName();
                displayRating = section.getDisplayRating();
                rating = section.getRating();
            }
            // The two values given to the icons always add up to 5: rating 3 gives 3 to
            // decreaseIcon and 2 to increaseIcon. Nothing bounds the rating, so one above 5 gives
            // a negative remainder.
            remainingRating = 5 - rating;
        }
        boolean enableRow = false;
        if ((dirtyFlags & 24) != 0) {
            // A null enabled unboxes to false, which hides the labels and shows the row; the two
            // flags are always opposite.
            enableLabels = ViewDataBinding.safeUnbox(enabled);
            enableRow = ViewDataBinding.safeUnbox(!enableLabels);
        }
        if ((dirtyFlags & 16) != 0) {
            this.frameLayout.setOnClickListener(this.clickListener2);
            this.rowLayout.setOnClickListener(this.clickListener1);
        }
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.autoCompleteInput, name);
            SeekBarBindingAdapter.setProgress(this.seekBar, rating);
            // The seek bar and value text take their visibility from displayRating, while their
            // contents come from the numeric rating.
            BindingAdapters.setVisibleIfNotEmpty(this.seekBar, displayRating);
            BindingAdapters.setLayoutParamsGravity(this.decreaseIcon, rating);
            BindingAdapters.setLayoutParamsGravity(this.increaseIcon, remainingRating);
            BindingAdapters.setRatingText(this.valueText, rating);
            BindingAdapters.setVisibleIfNotEmpty(this.valueText, displayRating);
            // unitText and suffixText repeat the name and rating already given to the text input
            // and value text.
            TextViewBindingAdapter.setText(this.unitText, name);
            BindingAdapters.setRatingText(this.suffixText, rating);
        }
        if ((dirtyFlags & 24) != 0) {
            BindingAdapters.setVisibleOrGone(this.labelContainer, enableLabels);
            BindingAdapters.setVisibleOrGone(this.rowLayout, enableRow);
        }
        if ((dirtyFlags & 18) != 0) {
            // The hint is set only when progress changed or a full rebind runs.
            this.hintLayout.setHint(hint);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        boolean hasListener = false;
        LanguageItemListener listener;
        switch (position) {
            case 1:
                listener = this.mListener;
                if (listener != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    listener.onEdit();
                    return;
                }
                return;
            case 2:
                listener = this.mListener;
                if (listener != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    listener.onRemove();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BindingIds.listener == variableId) {
            setListener((LanguageItemListener) variable);
        } else if (BindingIds.section == variableId) {
            setSection((Language) variable);
        } else if (BindingIds.progress == variableId) {
            setProgress((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
