/*
 * Binds a section row with a title, subtitle, value text and action button, driven by a
 * CvParsingDifferences model, a text value and a CloseCallback. Setters store the value, mark a
 * dirty bit under the lock and request a rebind. executeBindings picks empty or non-empty title
 * and subtitle strings from the model, shows the value view only for a non-empty model, and writes
 * the text into it. A button click reaches onItemClicked through PositionClickListener and calls
 * close on the current listener.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.feat_member_profile_edition.dialog.CloseCallback;
import com.calvaria.model.cvparsing.CvParsingDifferences;
import com.calvaria.ui.binding.BindingAdapters;

public class SectionActionBinding extends ProfileEditorBinding
        implements PositionClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView subtitleView;
    private final TextView titleView;
    private final TextView valueView;
    private final MaterialButton actionButton;
    /**
     * Bits are 0x1 listener, 0x2 model, 0x4 text and 0x8 full refresh from invalidateAll.
     */
    private long mDirtyFlags;
    private final View.OnClickListener clickCallback;

    public SectionActionBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes and no id-only views. The 5 tagged views map to slots 0 to 4 in
        // the order cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SectionActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        (this.titleView = (TextView) bindings[1]).setTag(null);
        (this.subtitleView = (TextView) bindings[2]).setTag(null);
        (this.valueView = (TextView) bindings[3]).setTag(null);
        (this.actionButton = (MaterialButton) bindings[4]).setTag(null);
        this.setRootTag(root);
        // Id 1 is passed back as sourceId, which onItemClicked ignores.
        this.clickCallback = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setModel(CvParsingDifferences model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }

    /**
     * The listener bit triggers a pass, but no view depends on it. Clicks use the field as it is
     * at click time.
     */
    @Override
    public void setListener(CloseCallback listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Every source id closes, and a null listener makes the click do nothing.
        CloseCallback listener = this.listener;
        boolean listenerJavaLangObjectNull = (listener != null);
        if (listenerJavaLangObjectNull) {
            listener.close();
        }
    }

    @Override
    protected void executeBindings() {
        String subtitleText = null;
        boolean hasElements = false;
        long dirtyFlags = 0L;
        String titleText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CvParsingDifferences model = this.model;
        String text = this.text;
        long modelIsEmpty = 0L;
        // A null model counts as not empty, so it gets the non-empty strings and a visible value
        // view.
        if ((dirtyFlags & 0xAL) != 0L) {
            boolean modelIsEmptyBoolean = false;
            if (model != null) {
                modelIsEmptyBoolean = model.isEmpty();
            }

            if ((dirtyFlags & 0xAL) != 0L) {
                // Marker bits 0x10/0x20 and 0x40/0x80 are merged into the local flags. All of them
                // lie outside the masks tested below, so they do not change which views update.
                if (modelIsEmptyBoolean) {
                    dirtyFlags |= 0x20;
                    modelIsEmpty = 0x80;
                } else {
                    dirtyFlags |= 0x10;
                    modelIsEmpty = 0x40;
                }
            }
            modelIsEmpty = dirtyFlags | modelIsEmpty;
            subtitleText = this.subtitleView.getResources().getString(modelIsEmptyBoolean ? StringIds.section_subtitle_empty : StringIds.section_subtitle);
            titleText = this.titleView.getResources().getString(modelIsEmptyBoolean ? StringIds.section_title_empty : StringIds.section_title);
            dirtyFlags = modelIsEmpty;
            // For example, a model whose isEmpty returns true gets section_title_empty and
            // section_subtitle_empty, and valueView is hidden.
            hasElements = !modelIsEmptyBoolean;
        }

        if ((dirtyFlags & 0xAL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            BindingAdapters.setVisibleOrGone(this.valueView, hasElements);
        }

        // The value text is written on a text change or a full refresh, whether or not valueView
        // is visible.
        if ((dirtyFlags & 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, text);
        }

        // The button listener is attached only on the full refresh.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.actionButton.setOnClickListener(this.clickCallback);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell the variable was not set.
        boolean variableSet = true;
        if (BindingIds.model == variableId) {
            setModel((CvParsingDifferences) variable);
        } else if (BindingIds.text == variableId) {
            setText((String) variable);
        } else if (BindingIds.listener == variableId) {
            setListener((CloseCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
