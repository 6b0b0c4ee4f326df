/*
 * Shows the saved-search job alerts from a wider alert list as rows of switches, and keeps each
 * alert's push flag in step with its switch. setItems stores a copy of the list and redraws. Rows
 * are created in onCreateViewHolder and filled through bind, whose toggle handler writes to the
 * alert and then calls the OnAlertsChangedListener. checkAll and uncheckAll set every alert in
 * items, of any type, but refresh only saved-search rows, using the "checked" payload. The
 * three-argument onBindViewHolder handles that payload by updating just the switch state.
 */
package com.calvaria.settings.notifications.jobalerts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.NotificationToggleBinding;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobalert.JobAlertType;
import com.calvaria.settings.notifications.ToggleListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class JobAlertAdapter extends RecyclerView.Adapter<JobAlertAdapter.JobAlertViewHolder> {
    public static final Companion Companion = new Companion(null);

    private final OnAlertsChangedListener listener;

    /**
     * Holds alerts of every type, not just the rows; savedSearches derives the row list from it on
     * each call.
     */
    private ArrayList<JobAlert> items;

    public JobAlertAdapter(OnAlertsChangedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Turns push on for each alert that has it off. Example: [status off, saved A off, saved B on]
     * turns both off alerts on and sends notifyItemChanged(0, "checked") for A. The status alert
     * gets no notification, and the index ends at 2.
     */
    public final void checkAll() {
        int index = 0;

        for (Object item : this.items) {
            int nextIndex = index + 1;
            // Throws if the row counter has wrapped past Integer.MAX_VALUE into negatives.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            JobAlert jobAlert = (JobAlert) item;

            if (!jobAlert.hasPushEnabled()) {
                jobAlert.setPushEnabled(true);
                if (jobAlert.getType() == JobAlertType.job_saved_search) {
                    notifyItemChanged(index, "checked");
                }
            }
            // Only saved-search alerts are rows, so only they move the row index on.
            if (jobAlert.getType() == JobAlertType.job_saved_search) {
                index = nextIndex;
            }
        }
    }

    /**
     * Mirror of checkAll: turns push off for each alert that has it on, and refreshes only
     * saved-search rows.
     */
    public final void uncheckAll() {
        int index = 0;
        for (Object item : this.items) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            JobAlert jobAlert = (JobAlert) item;

            if (jobAlert.hasPushEnabled()) {
                jobAlert.setPushEnabled(false);
                if (jobAlert.getType() == JobAlertType.job_saved_search) {
                    notifyItemChanged(index, "checked");
                }
            }
            if (jobAlert.getType() == JobAlertType.job_saved_search) {
                index = nextIndex;
            }
        }
    }

    /**
     * Returns the live list, not a copy, so callers see the adapter's own alerts, including ones
     * that are not rows.
     */
    public final ArrayList<JobAlert> getItems() {
        return this.items;
    }

    // Only saved-search alerts are rows; row n shows the n-th saved-search alert.
    private ArrayList<JobAlert> savedSearches() {
        ArrayList<JobAlert> savedSearches = new ArrayList<>();
        for (JobAlert alert : this.items) {
            if (alert.getType() == JobAlertType.job_saved_search) {
                savedSearches.add(alert);
            }
        }
        return savedSearches;
    }

    @Override
    public int getItemCount() {
        // Alerts of other types are not counted; an empty list, or one with no saved-search alert,
        // gives 0 rows.
        return savedSearches().size();
    }


    @Override
    public void onBindViewHolder(JobAlertViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Every holder made by onCreateViewHolder is a JobAlertItemViewHolder, so this check
        // passes for every row here.
        if (holder instanceof JobAlertViewHolder.JobAlertItemViewHolder) {
            JobAlertViewHolder.JobAlertItemViewHolder jobAlertItemViewHolder = (JobAlertViewHolder.JobAlertItemViewHolder) holder;
            // Rebuilds the saved-search list on each bind, so position indexes the same filtered
            // order that getItemCount counted.
            JobAlert jobAlert = savedSearches().get(position);
            Intrinsics.checkNotNullExpressionValue(jobAlert, "items[position]");
            jobAlertItemViewHolder.bind(jobAlert);
        }
    }

    @Override
    public void onBindViewHolder(JobAlertViewHolder holder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Any payload other than "checked", or an empty payload list, falls back to a full bind.
        if (!list.contains("checked") || !(holder instanceof JobAlertViewHolder.JobAlertItemViewHolder)) {
            onBindViewHolder(holder, position);
        } else {
            ((JobAlertViewHolder.JobAlertItemViewHolder) holder).setChecked(savedSearches().get(position).hasPushEnabled());
        }
    }

    @Override
    public JobAlertViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself;
        // every row shares the adapter's one listener.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.job_alert_notification_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(LayoutInflater.from(parent.context),\n                    R.layout.job_alert_notification_item_layout, parent, false)");
        NotificationToggleBinding notificationToggleBinding = (NotificationToggleBinding) viewDataBinding;
        OnAlertsChangedListener onAlertsChangedListener = this.listener;
        return new JobAlertViewHolder.JobAlertItemViewHolder(notificationToggleBinding, onAlertsChangedListener);
    }

    public final void setItems(ArrayList<JobAlert> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "alerts");
        // The copy keeps later adds or removals on the caller's list from changing the rows. The
        // JobAlert objects are shared, though, so switch toggles change the caller's alerts too.
        // notifyDataSetChanged redraws all rows, since any position may have shifted.
        this.items = new ArrayList<>(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Called after a row's switch changes its alert's push flag; checkAll and uncheckAll do not
     * call it.
     */
    public interface OnAlertsChangedListener {
        void onAlertsChanged();
    }

    public abstract static class JobAlertViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        private JobAlertViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
        }

        public JobAlertViewHolder(ViewDataBinding viewDataBinding, DefaultConstructorMarker marker) {
            this(viewDataBinding);
        }

        public static final class JobAlertItemViewHolder extends JobAlertViewHolder {
            private final NotificationToggleBinding binding;

            private final OnAlertsChangedListener listener;

            public JobAlertItemViewHolder(NotificationToggleBinding notificationToggleBinding, OnAlertsChangedListener onAlertsChangedListener) {
                super(notificationToggleBinding, null);
                Intrinsics.checkNotNullParameter(notificationToggleBinding, "binding");
                Intrinsics.checkNotNullParameter(onAlertsChangedListener, "listener");
                this.binding = notificationToggleBinding;
                this.listener = onAlertsChangedListener;
            }

            public NotificationToggleBinding getBinding() {
                return this.binding;
            }

            public final OnAlertsChangedListener getListener() {
                return this.listener;
            }

            /**
             * Updates only the switch's bound state and leaves the bound alert and handler as they
             * were; the "checked" payload path uses it.
             */
            public final void setChecked(boolean checked) {
                getBinding().setEnabled(checked);
            }

            /**
             * Binds the alert, shows its current push state and installs a handler tied to this
             * alert. A recycled holder gets a fresh handler on each bind, so toggles never reach
             * an earlier row's alert.
             */
            public final void bind(final JobAlert alert) {
                Intrinsics.checkNotNullParameter(alert, "jobAlert");
                getBinding().setSettingsItem(alert);
                getBinding().setEnabled(alert.hasPushEnabled());
                getBinding().setHandler(new ToggleListener() {
                    @Override
                    public void onChanged(boolean enabled) {
                        // Ignores reports that match the alert's current state, so rebinding the
                        // switch neither changes the alert nor calls the listener.
                        if (alert.hasPushEnabled() != enabled) {
                            alert.setPushEnabled(enabled);
                            getBinding().setEnabled(enabled);
                            // Applies the new state at once rather than on the next frame.
                            getBinding().executePendingBindings();
                            getListener().onAlertsChanged();
                        }
                    }
                });
                // Flushes the bindings now so a recycled row does not briefly show the previous
                // alert's values.
                getBinding().executePendingBindings();
            }
        }
    }

    /**
     * Has no state or behaviour; it exists only as the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
