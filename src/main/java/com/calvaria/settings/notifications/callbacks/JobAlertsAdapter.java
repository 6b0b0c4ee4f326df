/*
 * Shows email toggles for the saved search alerts within a full job alert list. Each row position
 * maps to the n-th job_saved_search alert by a linear scan, so alerts of other types are kept but
 * never shown. A toggle writes emailEnabled straight onto the JobAlert and tells the ItemListener.
 * checkAll and uncheckAll set every alert and refresh the changed rows with a payload that rebinds
 * only the checked state.
 */
package com.calvaria.settings.notifications.callbacks;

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

import java.util.ArrayList;
import java.util.List;

public final class JobAlertsAdapter extends RecyclerView.Adapter<JobAlertsAdapter.AlertViewHolder> {
    public static final Companion Companion = new Companion();

    /**
     * Payload for a change that affects only the toggle's checked state.
     */
    private static final String CHECKED_KEY = "checked";

    private final ItemListener listener;
    /**
     * The full alert list of every type; only job_saved_search entries become rows.
     */
    private ArrayList<JobAlert> items;

    public JobAlertsAdapter(ItemListener listener) {
        super();
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Enables email on every alert, shown or not, and refreshes only the shown rows that changed.
     * For [saved A on, other B off, saved C off], B is enabled without a refresh and C is
     * refreshed at row 1.
     */
    public final void checkAll() {
        int index = 0;
        for (JobAlert jobAlert : items) {
            if (!jobAlert.getEmailEnabled()) {
                jobAlert.setEmailEnabled(true);

                // The index counts only saved search alerts, so it matches the row position.
                if (jobAlert.getType() == JobAlertType.job_saved_search) {
                    notifyItemChanged(index, CHECKED_KEY);
                }
            }
            if (jobAlert.getType() == JobAlertType.job_saved_search) {
                index++;
            }
        }
    }

    /**
     * Mirror of checkAll: disables every enabled alert and refreshes the changed shown rows with
     * the checked payload.
     */
    public final void uncheckAll() {
        int index = 0;
        for (JobAlert jobAlert : items) {
            if (jobAlert.getEmailEnabled()) {
                jobAlert.setEmailEnabled(false);

                if (jobAlert.getType() == JobAlertType.job_saved_search) {
                    notifyItemChanged(index, CHECKED_KEY);
                }
            }
            if (jobAlert.getType() == JobAlertType.job_saved_search) {
                index++;
            }
        }
    }

    /**
     * Walks the list counting saved search alerts; with [saved A, other B, saved C], position 1
     * skips B and returns C. A position at or beyond the shown count throws.
     */
    private JobAlert getShownItem(int position) {
        int count = 0;
        for (JobAlert item : items) {
            if (item.getType() == JobAlertType.job_saved_search) {
                if (count == position) {
                    return item;
                }
                count++;
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    /**
     * Returns the live list, so changes made through it are not notified.
     */
    public final ArrayList<JobAlert> getItems() {
        return items;
    }

    public final void setItems(ArrayList<JobAlert> alerts) {
        // Copies the caller's list, so later changes to that list do not reach the adapter.
        items = new ArrayList<>(alerts);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Only saved search alerts count, and binding reads the saved search alert at each row.
        int count = 0;
        for (JobAlert item : items) {
            if (item.getType() == JobAlertType.job_saved_search) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        if (holder instanceof AlertViewHolder.JobAlertViewHolder) {
            ((AlertViewHolder.JobAlertViewHolder) holder).bind(getShownItem(position));
        }
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads, as on a normal rebind, fall through to a full bind.
        if (payloads.contains(CHECKED_KEY) && holder instanceof AlertViewHolder.JobAlertViewHolder) {
            ((AlertViewHolder.JobAlertViewHolder) holder).setChecked(getShownItem(position).getEmailEnabled());
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationToggleBinding binding = (NotificationToggleBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.job_alert_notification_item_layout, parent, false);
        return new AlertViewHolder.JobAlertViewHolder(binding, listener);
    }

    /**
     * The private constructor limits subclasses to the ones nested here.
     */
    public abstract static class AlertViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        private AlertViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final class JobAlertViewHolder extends AlertViewHolder {
            private final NotificationToggleBinding binding;
            private final ItemListener listener;

            public JobAlertViewHolder(NotificationToggleBinding binding, ItemListener listener) {
                super(binding);
                this.binding = binding;
                this.listener = listener;
            }

            public NotificationToggleBinding getBinding() {
                return binding;
            }

            public final ItemListener getListener() {
                return listener;
            }

            public final void setChecked(boolean checked) {
                getBinding().setEnabled(checked);
            }

            /**
             * Installs a fresh handler on each bind that captures this alert, so a recycled holder
             * reports toggles for the alert it now shows.
             */
            public final void bind(JobAlert jobAlert) {
                getBinding().setSettingsItem(jobAlert);
                getBinding().setEnabled(jobAlert.getEmailEnabled());
                getBinding().setHandler(new ToggleListener() {
                    @Override
                    public void onChanged(boolean value) {
                        // The equality check ignores callbacks that repeat the current value, so
                        // onItemToggled fires only on a real change.
                        if (jobAlert.getEmailEnabled() != value) {
                            jobAlert.setEmailEnabled(value);
                            getBinding().setEnabled(value);

                            // Applies the new state at once instead of on the next frame.
                            getBinding().executePendingBindings();

                            getListener().onItemToggled();
                        }
                    }
                });
                getBinding().executePendingBindings();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Called after a row's toggle actually changes an alert's email flag; checkAll and uncheckAll
     * never call it.
     */
    public interface ItemListener {
        void onItemToggled();
    }
}
