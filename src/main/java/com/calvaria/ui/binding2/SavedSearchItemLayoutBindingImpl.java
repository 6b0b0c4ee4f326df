/*
 * Binds a saved job-search row. A JobAlert fills the title, subtitle, alert icon, tint and alert
 * label; the Integer position feeds the subtitle label; and a SavedSearchCallbacks handler
 * receives taps. Each setter sets one bit in mDirtyFlags, and executeBindings derives values only
 * for the bits that are set, so a position change does not re-read the job's title or alert state.
 * Three IndexClickListener objects route taps on the root, the details layout and the icon back to
 * onItemClick, which passes the current job to the handler.
 */
package com.calvaria.ui.binding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.ColorIds;
import com.calvaria.ui.DrawableRes;
import com.calvaria.ui.StringRes;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.callbacks.savedsearch.SavedSearchCallbacks;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class SavedSearchItemLayoutBindingImpl extends JobCardBaseBinding implements IndexClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener onApplyClickListener;
    private final View.OnClickListener onBookmarkClickListener;
    private final View.OnClickListener onCardClickListener;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds all seven views through their binding tags.
        sViewsWithIds = null;
    }

    public SavedSearchItemLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, SavedSearchItemLayoutBindingImpl.sIncludes, SavedSearchItemLayoutBindingImpl.sViewsWithIds));
    }

    @Override
    public void setHandler(final SavedSearchCallbacks handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x1 lies outside every mask executeBindings tests, so a new handler is not
            // pushed into any view. onItemClick reads it at tap time instead.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    public void setJob(final JobAlert job) {
        this.job = job;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.job);
        super.requestRebind();
    }

    @Override
    public void setPosition(final Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.position);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the listener bit. The 0xC and 0xE masks also include it, so a full pass
            // rebuilds every text, the icon and the tint as well.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // Source id 1 calls onSave, 2 calls onToggleAlert and 3 calls onDelete, each with the
        // current job, which may be null. Nothing happens without a handler or for any other id.
        boolean b = false;
        Label_0067:
        {
            Label_0045:
            {
                Label_0035:
                {
                    Label_0011:
                    {
                        if (n != 1) {
                            if (n == 2) {
                                break Label_0011;
                            }
                            if (n == 3) {
                                break Label_0035;
                            }
                            break Label_0045;
                        }
                        else {
                            final SavedSearchCallbacks handler = this.handler;
                            final JobAlert job = this.job;
                            if (handler != null) {
                                b = true;
                            }
                            if (b) {
                                handler.onSave(job);
                            }
                        }
                        break Label_0067;
                    }
                    final SavedSearchCallbacks handler2 = this.handler;
                    final JobAlert job2 = this.job;
                    if (handler2 != null) {
                        b = true;
                    }
                    if (b) {
                        handler2.onToggleAlert(job2);
                    }
                    break Label_0067;
                }
                final SavedSearchCallbacks handler3 = this.handler;
                final JobAlert job3 = this.job;
                if (handler3 != null) {
                    b = true;
                }
                if (b) {
                    handler3.onDelete(job3);
                    return;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long n;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Integer position = this.position;
        final JobAlert job = this.job;
        int logoTint = 0;
        int t;
        String subtitle;
        boolean hasPushEnabled;
        String displayTitle;
        // bit 0x2: position, bit 0x4: job, bit 0x8: listeners
        if ((n & 0xEL) != 0x0L) {
            t = ViewDataBinding.safeUnbox(position);
            subtitle = job != null ? job.subtitle() : null;
            final long n5 = n & 0xCL;
            if (n5 != 0x0L) {
                if (job != null) {
                    hasPushEnabled = job.hasPushEnabled();
                    displayTitle = job.displayTitle();
                }
                else {
                    hasPushEnabled = false;
                    displayTitle = null;
                }
                if (n5 != 0x0L) {
                    if (hasPushEnabled) {
                        // Bit 0x20 records push on and 0x10 records push off. Only 0x10 is tested
                        // below, to decide whether the e-mail setting must be read.
                        n |= 0x20L;
                    }
                    else {
                        n |= 0x10L;
                    }
                }
            }
            else {
                hasPushEnabled = false;
                displayTitle = null;
            }
        }
        else {
            t = 0;
            hasPushEnabled = false;
            subtitle = null;
            displayTitle = null;
        }
        // e-mail state is only read when push notifications are off
        boolean alertEnabled;
        if ((n & 0x10L) != 0x0L && job != null) {
            alertEnabled = job.getEmailEnabled();
        }
        else {
            alertEnabled = false;
        }
        final long n7 = n & 0xCL;
        Drawable iconDrawable;
        String alertLabel;
        if (n7 != 0x0L) {
            // The alert counts as on when push is enabled or, with push off, when e-mail is
            // enabled. Example: push false and e-mail true gives alertEnabled true, so the on
            // colour, drawable and string are chosen; push false and e-mail false picks the off
            // set. A null job leaves both false and shows the off set.
            if (hasPushEnabled) {
                alertEnabled = true;
            }
            if (n7 != 0x0L) {
                long flags;
                long extra;
                if (alertEnabled) {
                    flags = n | 0x80L | 0x200L;
                    extra = 2048L;
                }
                else {
                    flags = n | 0x40L | 0x100L;
                    extra = 1024L;
                }
                n = flags | extra;
            }
            // The colour and drawable are resolved through logoView and the label through
            // salaryView, so all three come from the row's own context.
            logoTint = ViewDataBinding.getColorFromResource(this.logoView, alertEnabled ? ColorIds.alertOn : ColorIds.alertOff);
            iconDrawable = AppCompatResources.getDrawable(this.logoView.getContext(), alertEnabled ? DrawableRes.alertOn : DrawableRes.alertOff);
            Resources resources;
            int labelId;
            if (alertEnabled) {
                resources = this.salaryView.getResources();
                labelId = StringRes.alertOn;
            }
            else {
                resources = this.salaryView.getResources();
                labelId = StringRes.alertOff;
            }
            alertLabel = resources.getString(labelId);
        }
        else {
            alertLabel = null;
            iconDrawable = null;
        }
        // The same 0xC mask that guarded the computation guards these writes, so the alert views
        // are rewritten only when the job bit or the full-pass bit is set.
        if ((n & 0xCL) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.logoView, iconDrawable);
            BindingAdapters.setTint(this.logoView, logoTint);
            TextViewBindingAdapter.setText(this.titleView, displayTitle);
            TextViewBindingAdapter.setText(this.salaryView, alertLabel);
        }
        // Listeners are reattached only on a full pass. The handler they eventually reach is read
        // at tap time.
        if ((n & 0x8L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.onCardClickListener);
            this.iconView.setOnClickListener(this.onBookmarkClickListener);
            this.detailsLayout.setOnClickListener(this.onApplyClickListener);
        }
        if ((n & 0xEL) != 0x0L) {
            // Runs for a position, job or full-pass change, because the label depends on both the
            // subtitle and the position.
            BindingAdapters.setJobSearchLabel(this.subtitleView, subtitle, t);
        }
    }

    private SavedSearchItemLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot mapping: 2 is the logo, 6 the icon, 4 the title, 5 the subtitle, 3 the alert label
        // and 1 the details layout. Slot 0, the root layout, is kept here.
        super(dataBindingComponent, view, 0, (ImageView)array[2], (ImageView)array[6], (TextView)array[4], (TextView)array[5], (TextView)array[3], (LinearLayout)array[1]);
        this.mDirtyFlags = -1L;
        this.logoView.setTag(null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.salaryView.setTag(null);
        this.detailsLayout.setTag(null);
        this.setRootTag(view);
        // Index 3 goes to the icon listener, 1 to the root and 2 to the details layout, matching
        // the ids onItemClick maps to onDelete, onSave and onToggleAlert.
        this.onBookmarkClickListener = (View.OnClickListener)new IndexClickListener((IndexClickListener.ItemClickHandler)this, 3);
        this.onCardClickListener = (View.OnClickListener)new IndexClickListener((IndexClickListener.ItemClickHandler)this, 1);
        this.onApplyClickListener = (View.OnClickListener)new IndexClickListener((IndexClickListener.ItemClickHandler)this, 2);
        // Replaces the -1 set above with 8, so the first pass runs with only the full-pass bit,
        // which the 0x8, 0xC and 0xE masks all include.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a wrongly typed value fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.listener == variableId) {
            setHandler((SavedSearchCallbacks) variable);
        } else if (BindingVariables.job == variableId) {
            setJob((JobAlert) variable);
        } else if (BindingVariables.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
