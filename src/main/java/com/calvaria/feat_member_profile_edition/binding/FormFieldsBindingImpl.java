/*
 * Binds an award form. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then copies and clears those bits and updates only the views whose masks match.
 * The delete button reaches _internalCallbackOnClick through an OnClickListener created with
 * source id 1. That method reads the listener at click time, so a later listener change needs no
 * rebinding. The constructor must cast every view before it calls invalidateAll, because that call
 * queues the first full pass.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.generated.callback.OnClickListener;
import com.calvaria.feat_member_profile_edition.personal_information.OnDeleteListener;
import com.calvaria.model.profile3.Award;
import com.calvaria.model.profile3.Competition;
import com.calvaria.ui.binding.BindingAdapters;

/**
 * Binding of the award form: the award name, the competition name and year, and a delete button
 * shown only for an award that can be deleted. Dirty bits: 1 item, 2 editable, 4 listener, 8 full
 * rebind.
 */
public class FormFieldsBindingImpl extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id-mapped views, mapBindings fills the array only from
     * tagged views, giving indexes 0 to 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextInputLayout awardNameLayout;
    @NonNull
    public final TextInputEditText awardNameInput;
    @NonNull
    public final TextInputLayout competitionNameLayout;
    @NonNull
    public final TextInputEditText competitionNameInput;
    @NonNull
    public final TextInputLayout competitionYearLayout;
    @NonNull
    public final TextInputEditText competitionYearInput;
    @NonNull
    public final MaterialButton deleteButton;

    /**
     * Created once in the constructor and attached only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener deleteClickListener;

    private Award item;

    private Boolean editable;

    private OnDeleteListener listener;

    /**
     * All ones until the constructor's invalidateAll narrows it to the full-rebind bit 8.
     */
    private long mDirtyFlags = -1L;

    public FormFieldsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, matching indexes 0 to 7 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FormFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.awardNameLayout = (TextInputLayout) bindings[1];
        this.awardNameLayout.setTag(null);
        this.awardNameInput = (TextInputEditText) bindings[2];
        this.awardNameInput.setTag(null);
        this.competitionNameLayout = (TextInputLayout) bindings[3];
        this.competitionNameLayout.setTag(null);
        this.competitionNameInput = (TextInputEditText) bindings[4];
        this.competitionNameInput.setTag(null);
        this.competitionYearLayout = (TextInputLayout) bindings[5];
        this.competitionYearLayout.setTag(null);
        this.competitionYearInput = (TextInputEditText) bindings[6];
        this.competitionYearInput.setTag(null);
        this.deleteButton = (MaterialButton) bindings[7];
        this.deleteButton.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back as sourceId, which the click handler does not inspect.
        this.deleteClickListener = new OnClickListener(this, 1);
        // Sets bit 8, so the first pass fills the texts, sets the button visibility and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids fall through to false, telling the caller this binding did not take the
        // variable.
        if (BindingIds.item == variableId) {
            setItem((Award) variable);
        } else if (BindingIds.editable == variableId) {
            setEditable((Boolean) variable);
        } else if (BindingIds.listener == variableId) {
            setListener((OnDeleteListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable Award item) {
        // The field is written before the bit is set, so the next binding pass reads the new
        // award.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Nullable
    public Award getItem() {
        return item;
    }

    public void setEditable(@Nullable Boolean editable) {
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.editable);
        super.requestRebind();
    }

    public void setListener(@Nullable OnDeleteListener listener) {
        // Bit 4 appears in no mask of executeBindings. No view changes; the click handler reads
        // this field directly.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (count 0), so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a setter that runs during the pass sets fresh bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Award award = this.item;
        String awardName = null;
        String competitionName = null;
        String competitionYear = null;
        // Mask 0x9 is item (1) or full rebind (8). For example, setItem(null) with flags 1 leaves
        // all three strings null and clears the inputs.
        if ((dirtyFlags & 0x9L) != 0 && award != null) {
            awardName = award.getName();
            Competition competition = award.getCompetition();
            // An award without a competition fills only the award name; the competition name and
            // year are cleared.
            if (competition != null) {
                competitionName = competition.getName();
                competitionYear = competition.getYear();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.awardNameInput, awardName);
            TextViewBindingAdapter.setText(this.competitionNameInput, competitionName);
            TextViewBindingAdapter.setText(this.competitionYearInput, competitionYear);
        }
        // Mask 0xA is editable (2) or full rebind (8).
        if ((dirtyFlags & 0xAL) != 0) {
            // A null editable unboxes to false, so the delete button stays hidden.
            BindingAdapters.setVisibleOrGone(this.deleteButton, safeUnbox(this.editable));
        }
        // Only bit 8 attaches the listener. Because the constructor calls invalidateAll, it is
        // attached on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.deleteButton.setOnClickListener(this.deleteClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read when the click happens; if no listener is set, the click is dropped.
        OnDeleteListener deleteListener = this.listener;
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
    }
}
