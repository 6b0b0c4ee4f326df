/*
 * Hosts the company search list in a single activity. Injection builds a component from this
 * activity and the core component found for the application context, then injects into the
 * activity. onCreate sets the layout and makes the toolbar's navigation button close the screen.
 * It then reuses the list fragment saved in the state bundle under "fragment", or creates a new
 * one, and places it in the container. onSaveInstanceState stores that same fragment under the
 * same key, so the next onCreate can find it.
 */
package com.calvaria.feat_company_directory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_company_directory.databinding.AppBarBinding;
import com.calvaria.feat_company_directory.di.CompanyDirectoryComponent;
import com.calvaria.feat_company_directory.di.DaggerCompanyDirectoryComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class CompanyDirectoryActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    private SearchCompaniesFragment listFragment;

    /**
     * @param view where the click event comes from
     */
    private static void onNavigationClicked(CompanyDirectoryActivity activity, View view) {
        // Static helper called by the toolbar lambda; the activity is passed in explicitly and the
        // view is not used.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.finish();
    }

    @Override
    public String getScreenName() {
        return "CompanyDirectory";
    }

    @Override
    public void injectDependencies() {
        CompanyDirectoryComponent.Builder builder = DaggerCompanyDirectoryComponent.builder().setContext(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        builder.setCoreComponent(locator.locate(applicationContext)).build().injectActivity(this);
    }

    @Override
    protected void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);

        AppBarBinding appBarBinding = (AppBarBinding) DataBindingUtil.setContentView(this, R.layout.activity_company_directory);

        setSupportActionBar(appBarBinding.toolbar);
        appBarBinding.toolbar.setNavigationOnClickListener(view ->
                CompanyDirectoryActivity.onNavigationClicked(this, view));

        // The key "fragment" must match the one written in onSaveInstanceState. A restored
        // fragment of any other type counts as absent and is replaced by a new one below.
        if (savedInstanceState != null && savedInstanceState.containsKey("fragment")) {
            Fragment fragment = getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
            SearchCompaniesFragment restoredFragment = (SearchCompaniesFragment) (fragment instanceof SearchCompaniesFragment ? fragment : null);

            listFragment = restoredFragment;
        }

        // Reached on first launch, or when the bundle held no usable fragment.
        if (listFragment == null) {
            listFragment = SearchCompaniesFragment.Companion.create();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int containerId = R.id.container;
        SearchCompaniesFragment searchCompaniesFragment = listFragment;
        Intrinsics.checkNotNull(searchCompaniesFragment);

        // replace removes whatever is already in the container, so after recreation the restored
        // instance is put back instead of a second copy being added beside it.
        FragmentTransaction updatedTransaction = transaction.replace(containerId, searchCompaniesFragment);

        updatedTransaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");

        super.onSaveInstanceState(outState);

        // After onCreate this field is never null, so the check only matters if state is saved
        // before that. putFragment records the fragment so getFragment can return it after
        // recreation.
        if (listFragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            SearchCompaniesFragment searchCompaniesFragment = listFragment;
            Intrinsics.checkNotNull(searchCompaniesFragment);

            supportFragmentManager.putFragment(outState, "fragment", searchCompaniesFragment);
        }
    }

    /**
     * Holder with no members; the constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
