/*
 * Screen for choosing availability durations and a start date within job-seeking preferences. It
 * reads the preferences from the "career_preferences" extra, or builds defaults if the extra is
 * absent, and binds them to the layout. It asks DurationsViewModel to load the duration options
 * and fills the adapter with them. Row taps go through DurationClickHandler to
 * applyDurationSelection, which undoes a selection past the allowed count. Date pickers write the
 * chosen start date into the bound preferences. Save returns new preferences carrying the
 * adapter's selected durations as RESULT_OK, and back returns RESULT_CANCELED. getViewModel reads
 * viewModelFactory, which throws until injectDependencies has set it.
 */
package com.calvaria.feat_career_preferences.availability_durations;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.feat_career_preferences.LayoutIds;
import com.calvaria.feat_career_preferences.StringIds;
import com.calvaria.feat_career_preferences.binding.AvailabilityFragmentBinding;
import com.calvaria.feat_career_preferences.di.JobSeekingPreferencesComponent;
import com.calvaria.feat_career_preferences.di.JobSeekingPreferencesComponentImpl;
import com.calvaria.model.eligibility.DurationRange;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.DateHelper;
import com.calvaria.utils.SpannableUtils;
import com.calvaria.utils.custom.NonScrollableLinearLayoutManager;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class JobSeekingPreferencesAvailabilityDurationsActivity extends BaseActivity {

    /**
     * Resolved on the first getViewModel call, not at construction.
     */
    private final Lazy viewModelLazy;

    /**
     * The adapter is built on first use and then reused for the rest of the activity's life.
     */
    private final Lazy adapterLazy;

    /**
     * Public so the injection component can fill it; getToaster throws while it is unset.
     */
    public ToastFactory toaster;

    public JobSeekingViewModelFactory viewModelFactory;

    public static final Companion companion = new Companion(null);

    /**
     * Opens a DatePickerDialog preset to the calendar's year, month and day; the picked values go
     * to onDatePicked together with the callback.
     */
    private final void showDatePicker(Calendar calendar, Function1<? super String, Unit> dateChosen) {
        new DatePickerDialog(this, (datePicker, y, m, d) -> onDatePicked(dateChosen, datePicker, y, m, d), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Builds day/month/year text with two-digit day and month, passes it and the two pattern
     * strings to DateHelper.changeFormat, and hands the result to dateChosen.
     */
    private static final void onDatePicked(Function1 dateChosen, DatePicker datePicker, int y, int m, int d) {
        Intrinsics.checkNotNullParameter(dateChosen, "$dateChosen");
        StringBuilder result = new StringBuilder();
        String separator = "/";
        // Pads single-digit days: day 5 becomes "05/".
        if (d < 10) {
            result.append("0" + d + separator);
        } else {
            result.append(d + separator);
        }
        // DatePicker months are zero-based
        int m2 = m + 1;
        // Picker month 8 becomes 9 and is written "09/"; months 10 to 12 are written without
        // padding.
        if (m2 < 10) {
            result.append("0" + m2 + separator);
        } else {
            result.append(m2 + separator);
        }
        // The year is appended as is, with no separator after it.
        result.append(y);
        dateChosen.invoke(DateHelper.INSTANCE.changeFormat(result.toString(), "yyyy-MM-dd", "dd/MM/yyyy"));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the preferences under "career_preferences", the same key that
         * getCareerPreferences reads and onSaveClicked writes back.
         */
        public final Intent createIntent(Context context, JobSeekingPreferences jobSeekingPreferences) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(jobSeekingPreferences, "JobSeeking");
            Intent intent = new Intent(context, JobSeekingPreferencesAvailabilityDurationsActivity.class);
            intent.putExtra("career_preferences", jobSeekingPreferences);
            return intent;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Only the lazy holders are created here; the ViewModel and adapter are built on first access,
     * after injection.
     */
    public JobSeekingPreferencesAvailabilityDurationsActivity() {

        super();
        viewModelLazy = LazyKt.lazy(new CreateViewModel());
        adapterLazy = LazyKt.lazy(new CreateAdapter());
    }

    /**
     * Builds the adapter with a click handler bound to this activity.
     */
    final class CreateAdapter extends Lambda<DurationAdapter> implements Function0<DurationAdapter> {
        CreateAdapter() {
            super(0);
        }

        @Override
        public final DurationAdapter invoke() {
            return new DurationAdapter(new DurationClickHandler(JobSeekingPreferencesAvailabilityDurationsActivity.this));
        }
    }

    /**
     * Asks ViewModelProviders for the DurationsViewModel held for this activity; on the first
     * request it is built through the factory's DurationsViewModel branch.
     */
    final class CreateViewModel extends Lambda<DurationsViewModel> implements Function0<DurationsViewModel> {
        CreateViewModel() {
            super(0);
        }

        @Override
        public final DurationsViewModel invoke() {
            ViewModel viewModel = ViewModelProviders.of(JobSeekingPreferencesAvailabilityDurationsActivity.this, JobSeekingPreferencesAvailabilityDurationsActivity.this.getViewModelFactory()).get(DurationsViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[JobSeekingPreferencesAvailabilityViewModel::class.java]");
            return (DurationsViewModel) viewModel;
        }
    }

    /**
     * Static entry point used by DurationClickHandler to reach the private instance method.
     */
    public static final void applyDurationSelection(JobSeekingPreferencesAvailabilityDurationsActivity activity, DurationRange selectedDuration) {
        activity.applyDurationSelection(selectedDuration);
    }

    private final DurationAdapter getDurationsAdapter() {
        return (DurationAdapter) this.adapterLazy.getValue();
    }

    /**
     * Reads the intent extra on every call. If it is missing, mask 63 (binary 111111) gives all
     * six constructor arguments their defaults, so the nulls and false passed are not used.
     */
    private final JobSeekingPreferences getCareerPreferences() {
        JobSeekingPreferences jobSeekingPreferences = (JobSeekingPreferences) getIntent().getParcelableExtra("career_preferences");
        return jobSeekingPreferences == null ? new JobSeekingPreferences(false, null, null, null, null, null, 63, null) : jobSeekingPreferences;
    }

    private final DurationsViewModel getViewModel() {
        return (DurationsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Acts only when the tapped duration is now selected. The flag list has one entry per duration
     * returned by getSelectedDurations, so its size is the number of selected durations. With two
     * already chosen, a third tap makes the size 3, which exceeds 2, so the tapped duration is
     * deselected and a toast with the title string is shown.
     */
    private final void applyDurationSelection(DurationRange selectedDuration) {
        if (selectedDuration.isSelected()) {
            Iterable selectedDurations = getDurationsAdapter().getSelectedDurations();
            ArrayList selectedFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedDurations, 10));
            for (DurationRange duration : (Iterable<DurationRange>) selectedDurations) {
                selectedFlags.add(duration.isSelected());
            }
            // at most two durations may be selected
            if (selectedFlags.size() > 2) {
                getDurationsAdapter().deselectDuration(selectedDuration);
                getToaster().createToastFromResource(StringIds.durationsTitle);
            }
        }
    }

    /**
     * Every resource state is given to the binding so the layout can show it. The adapter is
     * filled only on SUCCESS with non-null data, and it receives the durations from the intent
     * preferences, not from the bound preference.
     */
    private static final void onDurationsResource(AvailabilityFragmentBinding binding, JobSeekingPreferencesAvailabilityDurationsActivity activity, Resource resource) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        binding.setDurationsResource(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List list = (List) resource.getData();
            if (list != null) {
                activity.getDurationsAdapter().setItems(list, activity.getCareerPreferences().getDurations());
            }
        }
    }

    public final ToastFactory getToaster() {
        ToastFactory toastFactory = this.toaster;
        if (toastFactory != null) {
            return toastFactory;
        }
        // Throws the Kotlin uninitialized-property exception; the throw null after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("toaster");
        throw null;

    }

    public final JobSeekingViewModelFactory getViewModelFactory() {
        JobSeekingViewModelFactory jobSeekingViewModelFactory = this.viewModelFactory;
        if (jobSeekingViewModelFactory != null) {
            return jobSeekingViewModelFactory;
        }
        // Same pattern as getToaster: throws until injection has set the factory.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;

    }

    @Override
    public void injectDependencies() {
        // Builds the feature component with this activity as context and with the app component
        // located from the application context, then passes this activity to its
        // injectAvailabilityDurations.
        JobSeekingPreferencesComponent.Factory factory = JobSeekingPreferencesComponentImpl.builder().setContext(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        factory.setAppComponent(locator.locate(applicationContext)).build().injectAvailabilityDurations(this);
    }

    @Override
    public String getScreenName() {
        return "JobSeekingAvailabilityDurations";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AvailabilityFragmentBinding binding;
        super.onCreate(savedInstanceState);
        // The layout must be set and the binding obtained before any listener, adapter or observer
        // below is attached.
        binding = (AvailabilityFragmentBinding) DataBindingUtil.setContentView(this, LayoutIds.availability);

        final class ClearAction extends Lambda implements Function0 {
            ClearAction() {
                super(0);
            }

            /**
             * Clears every adapter selection and blanks the start date on the bound preference,
             * modifying that object in place.
             */
            public final void clear() {
                getDurationsAdapter().clearSelection();
                JobSeekingPreferences preference = binding.getPreference();
                if (preference != null) {
                    preference.setStartDate("");
                    // Sets the same object again so that the binding re-reads it and shows the
                    // cleared date.
                    binding.setPreference(preference);
                }
            }

            @Override
            public Object invoke() {
                clear();
                return Unit.INSTANCE;
            }
        }
        binding.toolbar.setOnClearClickedListener(new ClearAction());

        final class BackAction extends Lambda implements Function0 {
            BackAction() {
                super(0);
            }

            public final void back() {
                // The caller keeps its previous preferences.
                JobSeekingPreferencesAvailabilityDurationsActivity.this.setResult(Activity.RESULT_CANCELED);
                JobSeekingPreferencesAvailabilityDurationsActivity.this.finish();
            }

            @Override
            public Object invoke() {
                back();
                return Unit.INSTANCE;
            }
        }
        binding.toolbar.setOnBackClickedListener(new BackAction());

        // Tapping the retry action in the search state reloads the duration options through the
        // ViewModel.
        binding.setSearchState(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().retryLoadDurations();
            }
        });
        binding.setDurationListener(new AvailabilityListener() {
            @Override
            public void onSaveClicked() {
                Activity host = JobSeekingPreferencesAvailabilityDurationsActivity.this;
                Intent intent = new Intent();
                JobSeekingPreferences preference = binding.getPreference();
                if (preference != null) {
                    // Copies the bound preference but replaces its durations with a new list
                    // copied from the adapter's selection, so later adapter changes do not reach
                    // the result.
                    preference = new JobSeekingPreferences(preference.isJobSeeking(), preference.getJob_types(), preference.getDepartments(), preference.getLocations(),
                            new ArrayList<>(getDurationsAdapter().getSelectedDurations()), preference.getStartDate());
                    intent.putExtra("career_preferences", preference);
                }
                // The result is RESULT_OK even if the binding has no preference, in which case
                // the intent carries no extra.
                host.setResult(Activity.RESULT_OK, intent);
                JobSeekingPreferencesAvailabilityDurationsActivity.this.finish();
            }

            @Override
            public void onStartDateClicked() {
                Calendar calendar = Calendar.getInstance();
                // Falls back to an empty string when there is no bound preference or no stored
                // date.
                String startDate = "";
                JobSeekingPreferences preference = binding.getPreference();
                if (preference != null) {
                    String currentStartDate = preference.getStartDate();
                    if (currentStartDate != null) {
                        startDate = currentStartDate;
                    }
                }
                // An empty or missing start date goes to DateHelper.getTimeMillis with its default format;
                // the result seeds the picker.
                calendar.setTimeInMillis(DateHelper.getTimeMillis$default(DateHelper.INSTANCE, startDate, null, 2, null));
                // StartDatePickedListener writes the chosen date back into the bound preference.
                showDatePicker(calendar,
                        new StartDatePickedListener(binding));
            }

            @Override
            public void onTodayStartDateClicked() {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                showDatePicker(calendar,
                        new StartDateTodayListener(binding));
            }
        });
        binding.recyclerView.setAdapter(getDurationsAdapter());
        // Mask 6 defaults the second and third constructor arguments, so the 0 and false passed
        // here are not used.
        binding.recyclerView.setLayoutManager(new NonScrollableLinearLayoutManager(this, 0, false, 6, null));
        TextView textView = binding.titleView;
        SpannableString spannableString = new SpannableString(getString(StringIds.durationsTitle));
        SpanUtils.Font font = SpanUtils.Font.WORK_SANS_BOLD;
        String boldPart = getString(StringIds.durationsMaxHintBold);
        // SpannableUtils.setFont receives the bold hint text to style within the title string.
        SpannableUtils.setFont(spannableString, this, font, boldPart);
        textView.setText(spannableString);
        // The observer is tied to this activity's lifecycle and is registered before
        // loadDurations, so the loaded result reaches onDurationsResource.
        getViewModel().getDurations().observe(this, resource -> onDurationsResource(binding, this, resource));
        // The preference is bound before loading starts, so the save, clear and date actions have
        // it to read.
        binding.setPreference(getCareerPreferences());
        getViewModel().loadDurations();
    }
}
