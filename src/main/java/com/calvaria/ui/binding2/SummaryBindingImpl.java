/*
 * Binds a search summary with a title, an action button and a footer. Setters store their variable
 * and raise a dirty bit; executeBindings then sets the label text, switches title against footer
 * by whether the count is zero, fills and shows the action button from the organization filter,
 * and on a full pass attaches its click listener. A click on the button reports to the presenter's
 * onSearchClosed. setVariable routes four binding ids to their setters.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import com.calvaria.ui.BindingVariables;

public class SummaryBindingImpl extends SummaryBinding implements com.calvaria.ui.listeners.indexed.IndexClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup is needed; all four slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.google.android.material.button.MaterialButton actionButton;
    private final android.widget.LinearLayout footerLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    public SummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 title, 2 action button, 3 footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        // views
        this.title.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        // binding
        setRootTag(root);
        // listener
        clickListener = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 1);
        // run bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full bit; the other bits are 0x1 presenter, 0x2 label, 0x8 count and
            // 0x10 job.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(com.calvaria.ui.callbacks.search.SearchCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, since the presenter is read at click time
            // rather than bound to a view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
    }
    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.count);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.label);
        super.requestRebind();
    }
    @Override
    public void setJob(com.calvaria.model.jobsearch.JobSearchOrganizationFilter Job) {
        this.mJob = Job;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.job);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int inteacted, android.view.View view) {
        // Read into a local once; a null presenter makes the click a no-op.
        com.calvaria.ui.callbacks.search.SearchCallback callbacks = this.mPresenter;
        if (callbacks != null) {
            callbacks.onSearchClosed();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String jobActionLabel = null;
        java.lang.String label = this.mLabel;
        java.lang.Integer count = this.mCount;
        com.calvaria.model.jobsearch.JobSearchOrganizationFilter job = this.mJob;
        // Each mask pairs a variable bit with the full bit 0x20, so a full pass refreshes
        // everything.
        long labelDirty = dirtyFlags & 0x22L;
        long countDirty = dirtyFlags & 0x28L;
        boolean jobActionVisible = false;
        boolean countIsZero;
        boolean countIsNonZero;
        if (countDirty != 0) {
            // For count 3, countIsNonZero is true and countIsZero false, so the title gets true
            // and the footer false; for 0 or null the two are reversed.
            int countValue = safeUnbox(count);
            countIsZero = true;
            countIsNonZero = countValue != 0;
            if (countValue != 0) {
                countIsZero = false;
            }
        } else {
            countIsZero = false;
            countIsNonZero = false;
        }
        long jobDirty = dirtyFlags & 0x30L;
        // A null filter leaves the label null and jobActionVisible false, so the button gets null
        // text and false visibility.
        if (jobDirty != 0 && job != null) {
            jobActionLabel = job.getOrganizationName();
            jobActionVisible = job.hasOrganization();
        }
        if (labelDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, label);
        }
        if (countDirty != 0) {
            // Title visibility follows the count while its text follows the label, so the two are
            // refreshed by separate bits.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.title, countIsNonZero);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.footerLayout, countIsZero);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full pass; index 1 is the only index used, so onItemClick ignores
            // it.
            this.actionButton.setOnClickListener(clickListener);
        }
        if (jobDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, jobActionLabel);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.actionButton, jobActionVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.presenter == variableId) {
            setPresenter((com.calvaria.ui.callbacks.search.SearchCallback) variable);
        } else if (BindingVariables.count == variableId) {
            setCount((Integer) variable);
        } else if (BindingVariables.label == variableId) {
            setLabel((String) variable);
        } else if (BindingVariables.job == variableId) {
            // Only presenter, count, label and job ids are routed; setVariable returns false for
            // any other id.
            setJob((com.calvaria.model.jobsearch.JobSearchOrganizationFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
