package com.calvaria.feat_job_searches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_suggested_jobs.JobScreens;
import com.calvaria.home.HomeActivity;
import com.calvaria.jobsearch.JobSearchTest;
import com.calvaria.jobsearch.keyword.JobSearchKeywordActivity;
import com.calvaria.jobsearch.result.JobSavedAppliedActivity;
import com.calvaria.jobsearch.result.JobSearchResultFragment;
import com.calvaria.feat_job_searches.view.RecentSearchesAdapter;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding2.JobCardBaseBinding;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The member's saved searches, their alert switched on and one deleted on the server; the recent searches tab: a
 * search made on the Jobs tab is listed and runs again, and one removed from its menu stays gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class JobSearchesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    private static JobSearchesActivity open() {
        return AppTestSupport.launch(JobSearchesActivity.class, Navigator.INSTANCE.jobAlertsIntent(RuntimeEnvironment.getApplication()));
    }

    /** The saved search card whose title is the given one. */
    static JobCardBaseBinding card(JobSearchesActivity screen, String title) {
        RecyclerView list = findList(screen.getBinding().pager);
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof JobCardBaseBinding && title.contentEquals(((JobCardBaseBinding) binding).titleView.getText())) {
                return (JobCardBaseBinding) binding;
            }
        }
        throw new AssertionError("no saved search " + title + " among " + AppTestSupport.visibleTexts(list));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item of the popup menu that shows the given text. */
    public static void tapMenuItem(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        AppTestSupport.tapText(popup.getContentView(), text);
        // a list's row takes its click once the touch's pressed state has shown, a moment after the finger lifts
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
    }

    @Test
    public void savedSearchesSwitchAlertsOnAndDelete() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        JobSearchesActivity screen = open();
        List<String> texts = JobScreens.shows(screen, "data", "engineer");
        assertFalse(texts.toString(), texts.contains("marketing"));
        assertEquals("Alert off", card(screen, "engineer").salaryView.getText().toString());

        // the alert of "engineer" goes on (push and e-mail: saved-searches PUT)
        AppTestSupport.tapText(card(screen, "engineer").getRoot(), "Alert off");
        AppTestSupport.await("the alert on", () -> "Alert on".contentEquals(card(screen, "engineer").salaryView.getText()));

        // "data" is deleted through its menu
        AppTestSupport.tapText(card(screen, "data").getRoot(), "Options");
        tapMenuItem("Delete");
        AppTestSupport.await("the row gone", () -> !AppTestSupport.visibleTexts(screen.getWindow().getDecorView()).contains("data"));

        // the server holds both changes (the row goes before the delete's answer): a new visit reads them back
        AppTestSupport.await("the delete on the server", () -> AppTestSupport.storeItem("saved_searches", 2101) == null);
        JobSearchesActivity again = open();
        texts = JobScreens.shows(again, "engineer");
        assertFalse(texts.toString(), texts.contains("data"));
        assertEquals("Alert on", card(again, "engineer").salaryView.getText().toString());
    }

    /** A keyword search on Home's Jobs tab, which the app keeps as a recent search (Realm); gives the tab. */
    public static JobSearchResultFragment searchOnTheJobsTab() {
        JobSearchResultFragment jobs = JobSearchTest.jobsTab("elise.garnier@example.com");
        AppTestSupport.tapText(jobs.requireView(), "All jobs");
        Intent request = JobSearchTest.started(JobSearchKeywordActivity.class);
        JobSearchKeywordActivity keyword = JobSearchTest.launchForResult(JobSearchKeywordActivity.class, request, jobs.requireActivity());
        keyword.binding.searchInput.setText("data");
        JobSearchTest.shows(keyword.getWindow().getDecorView(), "Data Scientist");
        AppTestSupport.tapText(keyword.getWindow().getDecorView(), "Data Scientist");
        JobSearchTest.returnResult(keyword, jobs.requireActivity(), request);
        JobSearchTest.shows(jobs.requireView(), "Junior Data Scientist");
        return jobs;
    }

    /** The recent searches tab of a new visit, once the stored searches have loaded. */
    private static View recentTab() {
        JobSearchesActivity screen = open();
        AppTestSupport.tapText(screen.getBinding().tabs, "Recent searches");
        assertEquals(1, screen.getBinding().pager.getCurrentItem());
        AppTestSupport.slide(screen.getBinding().pager);
        JobSearchesViewModel viewModel = new ViewModelProvider(screen).get(JobSearchesViewModel.class);
        AppTestSupport.await("the recent searches", () -> viewModel.getRecentSearchesLiveData().getValue() != null
                && viewModel.getRecentSearchesLiveData().getValue().getStatus() == ResourceStatus.SUCCESS);
        return ((JobSearchesActivity.TabsPagerAdapter) screen.getBinding().pager.getAdapter()).getItem(1).requireView();
    }

    @Test
    public void aSearchOnTheJobsTabIsListedInRecentSearchesAndRunsAgain() {
        searchOnTheJobsTab();
        View recent = recentTab();
        JobScreens.shows(recent, "Data Scientist");

        AppTestSupport.tapText(recent, "Data Scientist");
        JobSavedAppliedActivity results = AppTestSupport.launch(JobSavedAppliedActivity.class, JobSearchTest.started(JobSavedAppliedActivity.class));
        // the search's one match heads the list (the suggested jobs the screen adds follow it)
        List<String> texts = JobScreens.shows(results.binding.firstList, "1 job", "Junior Data Scientist");
        assertEquals(List.of("1 job", "Junior Data Scientist"), texts.subList(0, 2));
    }

    @Test
    public void aRecentSearchRemovedFromItsMenuIsGoneOnTheNextVisit() {
        searchOnTheJobsTab();
        View recent = recentTab();
        View row = AppTestSupport.withText(recent, "Data Scientist");
        while (DataBindingUtil.getBinding(row) == null) {
            row = (View) row.getParent();
        }
        AppTestSupport.tapText(row, "Options");
        tapMenuItem("Remove this search");
        AppTestSupport.await("the row gone", () -> !AppTestSupport.visibleTexts(recent).contains("Data Scientist"));

        List<String> texts = AppTestSupport.visibleTexts(recentTab());
        assertFalse(texts.toString(), texts.contains("Data Scientist"));
    }

    @Test
    public void theOnlyRecentSearchRemovedTakesTheClearAllRowWithIt() {
        RecentSearchesAdapter adapter = new RecentSearchesAdapter((RecentSearchesAdapter.RecentSearchesAdapterListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RecentSearchesAdapter.RecentSearchesAdapterListener.class}, (proxy, method, args) -> null));
        JobSearchBundle search = new JobSearchBundle();
        adapter.setRecentSearches(List.of(search));
        int[] removed = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] += itemCount;
            }
        });
        // the search and the clear-all row after it go: the list is told of both
        adapter.removeRecentSearch(search);
        assertEquals(0, adapter.getItemCount());
        assertEquals(2, removed[0]);
    }
}
