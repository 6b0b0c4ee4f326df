/*
 * Runs the notification settings screen: it loads or restores NotificationSettings through the
 * view model, builds two tabs once a successful resource with data arrives, and offers saving
 * through snackbars. The alerts LiveData drives the binding's state and the tab setup. The
 * has-changes LiveData raises a save prompt whose action starts the save. Saved instance state
 * carries the current settings under the "notifications" key, so a recreated screen reposts them
 * instead of loading again. The view model factory must be injected before the first getViewModel
 * call, because the lazy view model reads it then.
 */
package com.calvaria.settings.notifications;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.calvaria.R;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ActivityInjectorBase;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.binding.TabsLayoutBinding;
import com.calvaria.model.notification.NotificationSettings;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.SnackbarUtils;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationSettingsActivity extends ActivityInjectorBase {

    public static final Companion Companion = new Companion();

    /**
     * Filled in by NotificationSettingsInjector, not by this class.
     */
    public AnalyticsLogger analytics;
    public ViewModelFactory viewModelFactory;
    public TabsLayoutBinding binding;

    /**
     * The save prompt now on screen, kept so that a second has-changes signal does not stack
     * another prompt on top of it.
     */
    private Snackbar snackbar;

    /**
     * Created on first access, so viewModelFactory must be set by then; ViewModelProviders hands
     * back the same view model for this activity across configuration changes.
     */
    private final Lazy<NotificationSettingsViewModel> viewModel = LazyKt.lazy(() ->
            ViewModelProviders.of(this, getViewModelFactory()).get(NotificationSettingsViewModel.class));

    public final TabsLayoutBinding getBinding() {
        return binding;
    }

    public final void setBinding(TabsLayoutBinding binding) {
        this.binding = binding;
    }

    public final NotificationSettingsViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is stored before any listener or observer below calls getBinding.
        setBinding((TabsLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_notification_settings));

        setSupportActionBar(getBinding().toolbar);
        setTitle(getString(R.string.notification_settings));
        getBinding().toolbar.setNavigationOnClickListener(view -> onNavigationClick());
        getBinding().setTabsState(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().scheduleDelayedLoad();
            }
        });

        // Each non-null resource updates the binding state. Tabs are built on every success that
        // carries data, and each time with a new pager adapter.
        getViewModel().getAlertsLiveData().observe(this, resource -> {
            if (resource != null) {
                getBinding().setSettingsState(resource);

                if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                    setupTabs();
                }
            }
        });

        // Only a true value prompts; false or null leaves any shown prompt as it is.
        getViewModel().getHasChangesLiveData().observe(this, hasChanges -> {
            if (hasChanges != null && hasChanges) {
                showSaveSnackbar();
            }
        });

        // A restore reposts the saved settings twice: as a successful resource, which builds the
        // tabs through the observer above, and as the editable settings. postValue delivers both
        // later on the main thread. If the key is present but the parcel reads as null, nothing is
        // reposted and nothing is loaded.
        if (savedInstanceState != null && savedInstanceState.containsKey("notifications")) {
            NotificationSettings settings = savedInstanceState.getParcelable("notifications");

            if (settings != null) {
                getViewModel().getAlertsLiveData().postValue(Resource.factory.success(settings));
                getViewModel().getSettingsLiveData().postValue(settings);
            }
        } else {
            getViewModel().loadSettings();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only non-null settings are written, so a restore without them falls through to
        // loadSettings in onCreate.
        NotificationSettings settings = getViewModel().getSettingsLiveData().getValue();
        if (settings != null) {
            outState.putParcelable("notifications", settings);
        }
    }

    @Override
    public String getScreenName() {
        return "NotificationSettingsActivity";
    }

    private void onNavigationClick() {
        finish();
    }

    /**
     * A saving snackbar shows while the view model saves, then gives way to a success or error
     * snackbar.
     */
    private void saveSettings() {
        View root = getBinding().getRoot();
        Snackbar snackbar = SnackbarUtils.INSTANCE.makeSavingSnackbar(root);
        snackbar.show();
        // The success callback swaps the saving snackbar for a success snackbar. The error
        // callback swaps it for an error snackbar whose action calls saveSettings again, so each
        // failure offers another retry.
        getViewModel().saveSettings(
                dismissSuccessSnackbar(snackbar),
                showErrorSnackbar(snackbar));
    }

    /**
     * Wraps the given saving snackbar so the failure callback dismisses exactly that snackbar.
     */
    private Function0<Unit> showErrorSnackbar(Snackbar snackbar) {
        return () -> {
            snackbar.dismiss();
            SnackbarUtils.INSTANCE.showErrorSnackbar(getBinding().getRoot(), () -> {
                saveSettings();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
    }

    private Function0<Unit> dismissSuccessSnackbar(Snackbar snackbar) {
        return () -> {
            snackbar.dismiss();
            SnackbarUtils.INSTANCE.showSuccessSnackbar(getBinding().getRoot());
            return Unit.INSTANCE;
        };
    }

    private void setupTabs() {
        setupPager(getBinding().viewPager);
        // The tab labels come from the adapter's getPageTitle.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
    }

    private void setupPager(ViewPager viewPager) {
        SettingsPagerAdapter adapter = new SettingsPagerAdapter(getSupportFragmentManager());
        // Tab order follows the order of the addFragment calls: push notifications first, emails
        // second.
        adapter.addFragment(com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment.Companion.newInstance(), getString(R.string.push_notifications));
        adapter.addFragment(com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment.companion.newInstance(), getString(R.string.emails_tab));

        viewPager.setAdapter(adapter);
    }

    private void showSaveSnackbar() {
        Snackbar current = this.snackbar;
        // A prompt that is already showing is kept rather than replaced.
        if (current != null && current.isShown()) return;

        snackbar = SnackbarFactory.INSTANCE.makeSaveSnackbar(getBinding().getRoot(), () -> {
            saveSettings();
            return Unit.INSTANCE;
        });
        if (snackbar != null) {
            snackbar.show();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment is the only writer, so index i
     * in both lists refers to the same page.
     */
    public final class SettingsPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        public SettingsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the last title yields an empty title; with 2 titles, position 2
            // gives "".
            return position <= titles.size() - 1 ? titles.get(position) : "";
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one; an out-of-range position throws
            // from ArrayList.get.
            return fragments.get(position);
        }

        public final void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
