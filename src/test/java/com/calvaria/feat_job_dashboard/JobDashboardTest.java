package com.calvaria.feat_job_dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.JobCards;
import com.calvaria.AppTestSupport;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.R;
import com.calvaria.feat_ability_test_landing_page.AbilityTestLandingPageActivity;
import com.calvaria.feat_job_dashboard.databinding.JobDashboardBinding;
import com.calvaria.feat_job_dashboard.databinding.JobDetailsBinding;
import com.calvaria.feat_job_dashboard.searches.RecentSearchAdapter;
import com.calvaria.feat_job_dashboard.searches.SavedSearchAdapter;
import com.calvaria.feat_job_dashboard.searches.SearchListener;
import com.calvaria.feat_job_dashboard.sections.DashboardSection;
import com.calvaria.feat_job_page.JobActivity;
import com.calvaria.feat_job_searches.JobSearchesActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.jobsearch.JobSearchTest;
import com.calvaria.jobsearch.result.JobSearchResultFragment;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding2.DetailBinding;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The job dashboard, opened from the Jobs tab's search page, its sections from the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class JobDashboardTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** Signs in, and from the Jobs tab's search page goes back to the dashboard (jobDashboardIntent); gives the dashboard. */
    public static JobDashboardComponent dashboard(String email) {
        return dashboard(JobSearchTest.jobsTab(email));
    }

    /** From the Jobs tab's search page, its back row to the dashboard; gives the dashboard. */
    public static JobDashboardComponent dashboard(JobSearchResultFragment jobs) {
        // the search page's back row (its header's first row) leads to the dashboard
        AppTestSupport.tapText(jobs.requireView(), "See the job dashboard");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        JobDashboardComponent[] found = new JobDashboardComponent[1];
        AppTestSupport.await("the dashboard", () -> (found[0] = (JobDashboardComponent) home.getSupportFragmentManager().findFragmentByTag("job_dashboard")) != null
                && found[0].getView() != null);
        return found[0];
    }

    /** Waits until the dashboard shows each of the texts (its sections load on their own). */
    public static void shows(JobDashboardComponent dashboard, String... texts) {
        for (String text : texts) {
            AppTestSupport.awaitText(dashboard.requireView(), text);
        }
    }

    /** The job card (of a section's list) that shows the title. */
    public static DetailBinding card(JobDashboardComponent dashboard, String title) {
        View view = AppTestSupport.withText(dashboard.requireView(), title);
        assertNotNull(title + " not among " + AppTestSupport.visibleTexts(dashboard.requireView()), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return DataBindingUtil.getBinding(view);
    }

    /** A search listener that does nothing, for an adapter tried on its own. */
    private static SearchListener noListener() {
        return (SearchListener) java.lang.reflect.Proxy.newProxyInstance(
                SearchListener.class.getClassLoader(), new Class<?>[]{SearchListener.class}, (proxy, method, args) -> null);
    }

    /** The rows the adapter's list is told of from now on, as the list counts them. */
    private static int[] rowsToldOf(RecyclerView.Adapter<?> adapter) {
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rows[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[0] -= itemCount;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }
        });
        return rows;
    }

    /** The position of the searches section among the dashboard's sections. */
    private static int searchesSection(RecyclerView sections) {
        int searches = 0;
        while (sections.getAdapter().getItemViewType(searches) != com.calvaria.feat_job_dashboard.DashboardSection.my_searches.ordinal()) {
            searches++;
        }
        return searches;
    }

    @Test
    public void searchPagesBackOpensTheDashboardWithItsSections() {
        JobDashboardComponent dashboard = dashboard("alex.martin@example.com");
        // latest jobs, school jobs, companies hiring (jobs/search, organizations), people to connect with (members/search)
        shows(dashboard, "Data Analyst Intern", "Marketing Assistant", "Bluepeak Energy", "Castellane Hotels", "Connect");
        // the member's profile has loaded: no error over the banners
        AppTestSupport.await("the banners' state", () -> !AppTestSupport.visibleTexts(dashboard.requireView()).contains("Jobs could not be unlocked. Try again."));

        // a job of the latest jobs opens its page
        JobCards.open(dashboard.requireView(), "Junior Data Scientist");
        AppTestSupport.follow(JobActivity.class);

        // back on the Jobs tab: the search page again
        dashboard.requireActivity().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isRemoving() || !dashboard.isAdded());
    }

    @Test
    public void promoRowShowsTheCountOfCourses() {
        JobDashboardComponent dashboard = dashboard("alex.martin@example.com");
        // the promo row counts the courses a search without filters finds (courses?limit=1: its total)
        AppTestSupport.await("the course count", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return matching(dashboard.requireView(), "[1-9][0-9]* courses to boost your career") != null;
        });
    }

    @Test
    public void suggestedMembersShowTheirNameAndTheJobsTheyHeld() {
        JobDashboardComponent dashboard = dashboard("alex.martin@example.com");
        // members of the member's school, by name: Elise Garnier, further along the row, has held one job (her one experience)
        shows(dashboard, "Camille Durand");
        RecyclerView members = (RecyclerView) CompanyDirectoryTest.row(dashboard.requireView(), "Camille Durand").getParent();
        for (int i = 0; i < members.getAdapter().getItemCount() && AppTestSupport.withText(members, "Elise Garnier") == null; i++) {
            members.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        ViewGroup card = (ViewGroup) AppTestSupport.withText(dashboard.requireView(), "Elise Garnier").getParent();
        assertNotNull(AppTestSupport.visibleTexts(card).toString(), AppTestSupport.withText(card, "1 job"));
    }

    @Test
    public void abilityTestBannerOpensTheTestsLandingPage() {
        JobDashboardComponent dashboard = dashboard("alex.martin@example.com");
        // located, profile 80% complete, no status notice, the test's page never seen: the ability-test banner
        JobDashboardBinding binding = DataBindingUtil.getBinding(dashboard.requireView());
        AppTestSupport.await("the ability-test banner", () -> binding.getSection() == DashboardSection.ability_test
                && dashboard.requireView().findViewById(R.id.itemTitle).isShown());
        AppTestSupport.tapText(dashboard.requireView(), "Test your abilities");
        AppTestSupport.follow(AbilityTestLandingPageActivity.class);
    }

    @Test
    public void searchesSectionOpensJobAlertsOnlyFromItsButton() {
        JobDashboardComponent dashboard = dashboard("alex.martin@example.com");
        RecyclerView sections = ((JobDashboardBinding) DataBindingUtil.getBinding(dashboard.requireView())).recycler;
        int searches = searchesSection(sections);
        // to the end of the dashboard, back to its top, then to the searches section
        for (int position : new int[]{sections.getAdapter().getItemCount() - 1, 0, searches}) {
            sections.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        JobDetailsBinding section = DataBindingUtil.getBinding(sections.findViewHolderForAdapterPosition(searches).itemView);
        // the member's saved searches (their keywords, as the Job alerts screen shows them) have reached the section
        // and show there; nothing opened Job alerts by itself
        AppTestSupport.awaitText(section.getRoot(), "data");
        AppTestSupport.awaitText(section.getRoot(), "engineer");
        Intent next;
        while ((next = AppTestSupport.nextStarted()) != null) {
            assertNotEquals(JobSearchesActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
        AppTestSupport.tapText(section.getRoot(), "Job alerts");
        AppTestSupport.follow(JobSearchesActivity.class);
    }

    @Test
    public void aRecentSearchRemovedBeyondTheThirdRowLeavesThreeRowsShown() {
        RecentSearchAdapter adapter = new RecentSearchAdapter(noListener());
        List<JobSearchBundle> searches = List.of(new JobSearchBundle(), new JobSearchBundle(), new JobSearchBundle(), new JobSearchBundle(), new JobSearchBundle());
        adapter.setItems(searches);
        int[] rows = rowsToldOf(adapter);
        assertEquals(4, adapter.removeItem(searches.get(4)));
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, rows[0]);
    }

    @Test
    public void aSavedSearchRemovedBeyondTheThirdRowLeavesThreeRowsShown() {
        SavedSearchAdapter adapter = new SavedSearchAdapter(noListener());
        List<JobAlert> alerts = List.of(new JobAlert(), new JobAlert(), new JobAlert(), new JobAlert(), new JobAlert());
        adapter.setItems(alerts);
        int[] rows = rowsToldOf(adapter);
        assertEquals(4, adapter.removeItem(alerts.get(4)));
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, rows[0]);
    }

    @Test
    public void aRecentSearchRemovedFromItsMenuStaysGoneOnceTheSectionReloads() {
        // a keyword search on the Jobs tab, which the app keeps as a recent search; the member has no saved search
        JobDashboardComponent dashboard = dashboard(com.calvaria.feat_job_searches.JobSearchesTest.searchOnTheJobsTab());

        RecyclerView sections = ((JobDashboardBinding) DataBindingUtil.getBinding(dashboard.requireView())).recycler;
        int searches = searchesSection(sections);
        sections.scrollToPosition(searches);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        JobDetailsBinding section = DataBindingUtil.getBinding(sections.findViewHolderForAdapterPosition(searches).itemView);
        AppTestSupport.awaitText(section.getRoot(), "Data Scientist");

        // its menu's remove: the row goes, and the section's reload of the stored searches does not bring it back
        View row = AppTestSupport.withText(section.primaryList, "Data Scientist");
        while (row.getParent() != section.primaryList) {
            row = (View) row.getParent();
        }
        AppTestSupport.tapText(row, "Options");
        com.calvaria.feat_job_searches.JobSearchesTest.tapMenuItem("Remove this search");
        JobDashboardViewModel viewModel = new ViewModelProvider(dashboard, dashboard.viewModelFactory).get(JobDashboardViewModel.class);
        AppTestSupport.await("the recent searches reloaded", () -> viewModel.getRecentSearches().getValue() != null
                && viewModel.getRecentSearches().getValue().getStatus() == ResourceStatus.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.getRecentSearches().getValue().getData().toString(), viewModel.getRecentSearches().getValue().getData().isEmpty());
        assertFalse(AppTestSupport.visibleTexts(section.getRoot()).toString(), AppTestSupport.visibleTexts(section.getRoot()).contains("Data Scientist"));
    }

    /** The shown text view whose whole text matches the pattern, or null. */
    private static TextView matching(View root, String pattern) {
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().matches(pattern)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = matching(((ViewGroup) root).getChildAt(i), pattern);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
