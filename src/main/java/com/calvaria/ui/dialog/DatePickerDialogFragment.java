/*
 * Shows a month-and-year picker in a dialog and reports the choice as epoch milliseconds for the
 * first day of that month. The companion factory stores the starting date in the fragment
 * arguments and passes the two callbacks to setters. onCreateView sets up the pickers, seeds them
 * from that date and binds a DatePickerListener. Its confirm and cancel actions each invoke one
 * callback, set resultDelivered and dismiss. onDismiss then invokes onCanceled only for dismissals
 * that no button handled, so each showing reports one outcome.
 */
package com.calvaria.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.PickerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * A dialog fragment that allow to pick a month and year
 *
 */
public final class DatePickerDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * No-op default, so the dialog runs without a listener. Callbacks are not stored in the
     * arguments, so a fragment created through the no-argument constructor rather than the factory
     * keeps these defaults.
     */
    private Function1<? super Long, Unit> onDateChosen = new Function1<Long, Unit>() {
        private void doNothing(long timeMillis) { }

        @Override
        public Unit invoke(Long timeMillis) {
            doNothing(timeMillis);
            return Unit.INSTANCE;
        }
    };

    private Function0<Unit> onCanceled = new Function0<Unit>() {
        private void doNothing() { }

        @Override
        public Unit invoke() {
            doNothing();
            return Unit.INSTANCE;
        }
    };

    /**
     * True once a button has already reported a result. It is reset to false in onCreateView and
     * read by onDismiss to avoid a second callback.
     */
    private boolean resultDelivered;

    public final Function0<Unit> getOnCanceled() {
        return onCanceled;
    }

    /**
     * Narrows the stored wildcard type to Long for callers; in this class invoke is only passed a
     * Long.
     */
    @SuppressWarnings("unchecked")
    public final Function1<Long, Unit> getOnDateChosen() {
        return (Function1<Long, Unit>) onDateChosen;
    }

    public final void setOnCanceled(Function0<Unit> canceled) {
        onCanceled = canceled;
    }

    public final void setOnDateChosen(Function1<? super Long, Unit> dateChosen) {
        onDateChosen = dateChosen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long timeMillis;
        resultDelivered = false;
        PickerBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.datePickerDialog, container, false);
        // hourPicker holds the month as 1 to 12 and shows the locale's month names, so value 1
        // displays the first entry of getMonths.
        binding.hourPicker.setMinValue(1);
        binding.hourPicker.setMaxValue(12);
        String[] months = DateFormatSymbols.getInstance().getMonths();
        binding.hourPicker.setDisplayedValues(months);
        binding.hourPicker.setWrapSelectorWheel(false);
        // minutePicker holds the year, limited to 1900 through 2050 without wrapping; a seed year
        // outside that range is clamped by the picker.
        binding.minutePicker.setMinValue(1900);
        binding.minutePicker.setMaxValue(2050);
        binding.minutePicker.setWrapSelectorWheel(false);
        Calendar calendar = Calendar.getInstance();
        if (getArguments() == null) {
            timeMillis = System.currentTimeMillis();
        } else {
            Bundle arguments = getArguments();
            // A missing or zero date falls back to the current time, so epoch zero itself cannot
            // be preselected.
            if (arguments.getLong("date", 0) != 0) {
                timeMillis = getArguments().getLong("date");
            } else {
                timeMillis = System.currentTimeMillis();
            }
        }
        calendar.setTimeInMillis(timeMillis);
        // MONTH is zero-based, hence +1.
        binding.hourPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        binding.minutePicker.setValue(calendar.get(Calendar.YEAR));
        binding.setPickerListener(new DatePickerListener() {
            @Override
            public void onConfirm() {
                // Builds the result from the picker values alone: clear zeroes the time fields and
                // set uses day 1. For example, hourPicker value 3 becomes Calendar month index 2,
                // giving midnight at the start of the third month in the default time zone.
                Calendar instance = Calendar.getInstance();
                instance.clear();
                instance.set(binding.minutePicker.getValue(), binding.hourPicker.getValue() - 1, 1);
                getOnDateChosen().invoke(instance.getTimeInMillis());
                // The flag is set after the callback runs but before dismiss, which is the order
                // onDismiss relies on.
                resultDelivered = true;
                // Dismissing also runs onDismiss, which skips onCanceled once a result was delivered.
                dismiss();
            }

            @Override
            public void cancel() {
                // The cancel button reports through the same onCanceled as any other dismissal;
                // the flag then stops onDismiss from repeating it.
                getOnCanceled().invoke();
                resultDelivered = true;
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal; onCanceled fires only if no button already delivered a result.
        if (!resultDelivered) {
            this.onCanceled.invoke();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fills in defaults for omitted arguments. Only bit 4 of mask is checked, replacing
         * canceled with a no-op; date and dateChosen pass through as given.
         */
        public static /* synthetic */ DatePickerDialogFragment newInstance$default(Companion companion, long date, Function1 dateChosen, Function0 canceled, int mask, Object marker) {
            if ((mask & 4) != 0) {
                canceled = new Function0<Unit>() {
                    private void doNothing() { }

                    @Override
                    public Unit invoke() {
                        doNothing();
                        return Unit.INSTANCE;
                    }
                };
            }
            return companion.newInstance(date, dateChosen, canceled);
        }

        /**
         * Stores date under the key date, where onCreateView reads it. The callbacks go only to
         * setters, so they do not survive recreation of the fragment.
         */
        public final DatePickerDialogFragment newInstance(long date, Function1<? super Long, Unit> dateChosen, Function0<Unit> canceled) {
            DatePickerDialogFragment dialog = new DatePickerDialogFragment();
            dialog.setOnDateChosen(dateChosen);
            dialog.setOnCanceled(canceled);
            Bundle args = new Bundle();
            args.putLong("date", date);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
