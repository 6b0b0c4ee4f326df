/*
 * Hosts two tabbed pages of job searches, saved first and recent second, in a ViewPager linked to
 * a tab layout under a toolbar whose navigation button closes the screen. onCreate inflates the
 * binding and sets up the tabs. It then picks the starting tab from saved state, a recent-searches
 * deep link, or the first tab. onSaveInstanceState stores the current tab for that restore, and
 * injectDependencies builds the Dagger component that injects this activity.
 */
package com.calvaria.feat_job_searches;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvaria.core.deeplink.DeepLinkMatcher;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_job_searches.databinding.PagedTabsBinding;
import com.calvaria.feat_job_searches.di.DaggerRecentSearchesComponent;
import com.calvaria.feat_job_searches.di.RecentSearchesComponent;
import com.calvaria.feat_job_searches.view.RecentSearchesFragment;
import com.calvaria.feat_job_searches.savedsearches.SavedSearchesFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class JobSearchesActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Set once in onCreate and null before that, which onSaveInstanceState checks.
     */
    public PagedTabsBinding binding;

    @Override
    public String getScreenName() {
        return "JobSearchesActivity";
    }

    /**
     * Keeps fragments and titles in parallel lists filled together by addFragment, so a page's
     * index selects both.
     */
    public final class TabsPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public final void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // On recreation FragmentPagerAdapter reattaches fragments the manager still holds and
            // calls getItem only for pages it lacks.
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the last title get an empty title instead of an index error.
            return position <= CollectionsKt.getLastIndex(this.titles) ? this.titles.get(position) : "";
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void setupTabs(PagedTabsBinding binding) {
        ViewPager viewPager = binding.pager;
        // The pager gets its adapter before the tabs are linked, so the tab layout can build one
        // tab per page with its title.
        setupPager(viewPager);
        binding.tabs.setupWithViewPager(binding.pager);
    }

    private final void setupPager(ViewPager pager) {
        // Saved searches is added first and recent searches second, so indexes 0 and 1 are the
        // ones onCreate restores or selects.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        SavedSearchesFragment.Companion savedCompanion = SavedSearchesFragment.Companion;
        SavedSearchesFragment savedFragment = savedCompanion.newInstance();
        String savedTitle = getString(JobSearchesStringIds.savedSearchesTitle);
        adapter.addFragment(savedFragment, savedTitle);
        RecentSearchesFragment.Companion recentCompanion = RecentSearchesFragment.Companion;
        RecentSearchesFragment recentFragment = recentCompanion.create();
        String recentTitle = getString(JobSearchesStringIds.recentSearchesTitle);
        adapter.addFragment(recentFragment, recentTitle);
        pager.setAdapter(adapter);
    }

    @Override
    public void injectDependencies() {
        RecentSearchesComponent.Factory builder = DaggerRecentSearchesComponent.builder().setContext(this);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        // The core component is located from the application context and passed to the builder
        // alongside this activity as context.
        builder.setCoreModule(coreComponentLocator.locate(applicationContext)).build().injectActivity(this);
    }

    public final PagedTabsBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(PagedTabsBinding pagedTabsBinding) {
        this.binding = pagedTabsBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, LayoutIds.activityJobSearchesLayout);
        setBinding((PagedTabsBinding) contentBinding);
        // The toolbar becomes the action bar, and its navigation click ends the activity through
        // onNavigationClick.
        setSupportActionBar(getBinding().toolbar);
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JobSearchesActivity.onNavigationClick(JobSearchesActivity.this, view);
            }
        });
        setupTabs(getBinding());
        ViewPager viewPager = getBinding().pager;
        // Saved state wins over the intent: a restored "current_tab" is used as is, otherwise a
        // recent-searches deep link selects tab 1, and any other start shows tab 0.
        int currentTab = 0;
        if (savedInstanceState != null) {
            // getInt returns 0 if the key is missing, falling back to the saved-searches tab.
            currentTab = savedInstanceState.getInt("current_tab");
        } else if (DeepLinkMatcher.isRecentSearchesLink(getIntent())) {
            currentTab = 1;
        }
        viewPager.setCurrentItem(currentTab);
    }

    private static final void onNavigationClick(JobSearchesActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skips saving when the binding was never set, avoiding a read of a null pager.
        if (this.binding != null) {
            outState.putInt("current_tab", getBinding().pager.getCurrentItem());
        }
    }
}
