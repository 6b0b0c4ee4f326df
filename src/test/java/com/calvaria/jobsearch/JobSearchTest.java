/*
 * Drives the app's Jobs tab end to end under Robolectric, against a stub server started once for
 * the class. Most tests sign a fixture member in and reach the tab through jobsTab. They act the
 * way a user would, by tapping visible text, and then wait either for text on screen or for a
 * change in the stub server's member store. Each picker is caught as its intent is started
 * (started), brought up for a result (launchForResult), and its result is handed back to the tab
 * (returnResult); these three calls must come in that order. The static helpers shows, row, card,
 * member, holds, started, launchForResult and returnResult are public, so other tests can call
 * them.
 */
package com.calvaria.jobsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.R;
import com.calvaria.ShadowFusedLocationProviderClient;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_job_application.JobApplicationActivity;
import com.calvaria.feat_job_page.JobActivity;
import com.calvaria.globetrotter.LocationServiceImpl;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.jobsearch.deparment.JobSearchDepartmentActivity;
import com.calvaria.jobsearch.filters.JobSearchFiltersActivity;
import com.calvaria.jobsearch.keyword.JobSearchKeywordActivity;
import com.calvaria.jobsearch.location.JobSearchLocationActivity;
import com.calvaria.jobsearch.result.JobSavedAppliedActivity;
import com.calvaria.jobsearch.result.JobSearchResultAdapter;
import com.calvaria.jobsearch.result.JobSearchResultFragment;
import com.calvaria.jobsearch.result.JobSearchViewModel;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.ContextPreferences;
import com.calvaria.preferences.PostRegistrationPreferences;
import com.calvaria.ui.binding2.DetailBinding;
import com.calvaria.ui.custom.view_pager.TitledFragmentPagerAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The Jobs tab's results and counters, its pickers, the job page, saving a job. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = ShadowFusedLocationProviderClient.class)
public class JobSearchTest {

    /**
     * Runs once before any test of the class, so every test signs in and loads data against the
     * same running stub server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Signs the member in and opens Home's Jobs tab; gives its fragment once it shows the first result. */
    public static JobSearchResultFragment jobsTab(String email) {
        // Every fixture member here signs in with the same password; sign-in ends on Home, which
        // follow then picks up as the running activity.
        SignInTest.signIn(email, "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        // Clicking the bottom navigation's jobs entry moves the pager. The fragment is then taken
        // from the pager's adapter at the current item, so the cast below fails if that item is
        // not the results fragment.
        home.findViewById(R.id.bottom_nav).findViewById(R.id.job_dashboard_tab).performClick();
        ViewPager pager = home.findViewById(R.id.view_pager);
        Fragment page = ((TitledFragmentPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem());
        JobSearchResultFragment jobs = (JobSearchResultFragment) page;
        // Waiting for a known first result means the list has loaded before any caller reads or
        // taps it.
        shows(jobs.requireView(), "Data Analyst Intern");
        return jobs;
    }

    /** Waits for the view to show the text. */
    public static void shows(View root, String text) {
        try {
            // await polls the visible texts until they contain the text. On a timeout, the
            // AssertionError is rethrown with the texts that were showing, so a failure says what
            // the screen held instead.
            AppTestSupport.await(text, () -> AppTestSupport.visibleTexts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not among " + AppTestSupport.visibleTexts(root), e);
        }
    }

    /** The job card of the list that shows the title. */
    public static DetailBinding card(RecyclerView list, String title) {
        // row throws when no attached child shows the title, so the cast only runs on a real row;
        // the adapter's JobViewHolder gives that row's data binding.
        View row = row(list, title);
        return ((JobSearchResultAdapter.JobViewHolder) list.getChildViewHolder(row)).getBinding();
    }

    /** The list row that shows the text. */
    public static View row(RecyclerView list, String text) {
        // Only the children attached now are searched, so a card scrolled off screen is not found;
        // when several children show the text, the first one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // The failure lists what the list did show, which tells a missing card apart from a list
        // that never loaded.
        throw new AssertionError(text + " not among " + AppTestSupport.visibleTexts(list));
    }

    /** Opens the menu of the card that shows the title (its menu icon) and taps the menu's item that reads the word. */
    public static void tapCardMenuItem(RecyclerView list, String title, String word) {
        // The frame must be visible and laid out with a non-zero size, so the test fails on a
        // hidden or collapsed menu button rather than at the tap.
        View menu = card(list, title).frame;
        assertTrue("the card's menu button isn't shown", menu.isShown() && menu.getWidth() > 0 && menu.getHeight() > 0);
        // The tap goes through the row found by the title; the popup's item is then tapped by its
        // word.
        AppTestSupport.tapText(CompanyDirectoryTest.row(list, title), "More options");
        com.calvaria.feat_job_searches.JobSearchesTest.tapMenuItem(word);
    }

    /** The member of the stub server's store with that e-mail, as the store holds it now. */
    public static JsonObject member(String email) {
        // Reads the store as it stands at the call, so callers poll this inside await until the
        // server has applied a change.
        for (JsonElement e : AppTestSupport.storeList("members")) {
            // Matches on the "_email" field of each stored member; the first match is returned.
            if (email.equals(e.getAsJsonObject().get("_email").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no member " + email);
    }

    /**
     * True when the member's array named by list contains the id, with each element compared as a
     * long; Gson gives null for a missing array, so a member without that list throws here.
     */
    public static boolean holds(JsonObject member, String list, long id) {
        for (JsonElement e : member.getAsJsonArray(list)) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void jobsTabShowsResultsCountersAndTheNextPageOnScroll() {
        // a phone touched from its start is in touch mode: no view takes focus, so the host does not scroll the list to a card (taller now that its pictures have room)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        View root = jobs.requireView();
        // The fixture member's counters: one saved job, one application and 21 results in all, of
        // which the first page does not yet hold the loyalty programme job.
        shows(root, "1 saved job");
        shows(root, "1 application");
        shows(root, "21 jobs");
        List<String> firstPage = AppTestSupport.visibleTexts(root);
        assertFalse(firstPage.toString(), firstPage.contains("Loyalty Programme Analyst"));

        RecyclerView list = jobs.binding.resultsList;
        // Each poll scrolls another 2000 pixels and checks again, so the list keeps scrolling
        // until the next page has loaded and its card is attached.
        AppTestSupport.await("the second page", () -> {
            list.scrollBy(0, 2000);
            return AppTestSupport.visibleTexts(list).contains("Loyalty Programme Analyst");
        });
    }

    @Test
    public void aCardOpensTheJobPageWithItsDescriptionAndSimilarJobs() {
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        // Passing the results list as root makes the row lookup search within the list's cards.
        JobCards.open(jobs.binding.resultsList, "Data Analyst Intern");
        // follow picks up the page that the tap started; its description, company and similar jobs
        // load after it opens, hence the waits below.
        JobActivity page = AppTestSupport.follow(JobActivity.class);
        View root = page.getWindow().getDecorView();
        shows(root, "Six-month internship analysing client data with SQL and Python.");
        shows(root, "Northwind Analytics");
        shows(root, "Junior Data Scientist");
    }

    @Test
    public void aCardOfAJobWithoutTypesShowsNoType() {
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        // Rebinds a real card with a preview that holds only a title, so the caption's binding
        // sees a job with no types.
        DetailBinding card = card(jobs.binding.resultsList, "Data Analyst Intern");
        JobPreview job = new JobPreview();
        job.setTitle("Data Analyst Intern");
        card.setDetailModel(job);
        // Data binding defers its updates, so pending bindings are run at once before the caption
        // is read.
        card.executePendingBindings();
        // A job without types must give an empty caption, not a placeholder.
        assertEquals("", card.caption.getText().toString());
    }

    @Test
    public void savingFromACardAndUnsavingOnTheJobPageChangeTheStoreAndTheCounter() {
        // This member starts with no saved jobs, so a counter that goes from 0 to 1 shows that the
        // save came through.
        String email = "hugo.bernard@example.com";
        JobSearchResultFragment jobs = jobsTab(email);
        View root = jobs.requireView();
        shows(root, "0 saved jobs");
        DetailBinding card = card(jobs.binding.resultsList, "Data Analyst Intern");
        // The card's closeButton must be shown before the save tap is made.
        assertTrue(card.closeButton.isShown());
        JobCards.save(jobs.binding.resultsList, "Data Analyst Intern");
        // 1001 is the job's id in the stub store; the store is polled, not read once, because the
        // save reaches the server after the tap returns.
        AppTestSupport.await("the save in the store", () -> holds(member(email), "_saved_jobs", 1001));
        shows(root, "1 saved job");

        JobCards.open(jobs.binding.resultsList, "Data Analyst Intern");
        JobActivity page = AppTestSupport.follow(JobActivity.class);
        View pageRoot = page.getWindow().getDecorView();
        // On the job page the saved job's button reads "Saved"; tapping it unsaves the job, and
        // the label returns to "Save" once the store drops the id.
        shows(pageRoot, "Saved");
        AppTestSupport.tapText(pageRoot, "Saved");
        AppTestSupport.await("the unsave in the store", () -> !holds(member(email), "_saved_jobs", 1001));
        shows(pageRoot, "Save");
    }

    /** Waits for the app to start the activity; gives the intent it started it with. */
    public static Intent started(Class<?> type) {
        // A one-slot array carries the match out of the lambda, which can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        AppTestSupport.await("start of " + type.getSimpleName(), () -> {
            Intent intent;
            // Each poll drains the queue of started intents. Intents for other activities are
            // consumed and dropped, so a later call cannot see them.
            while ((intent = AppTestSupport.nextStarted()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // await returns only after the condition held, and the condition only holds once found[0]
        // is set, so this is not null here.
        return found[0];
    }

    /** Brings up the screen the caller started for a result, as its caller's result goes back to it. */
    public static <T extends Activity> T launchForResult(Class<T> type, Intent intent, Activity caller) {
        // The activity is built from the caught intent itself, so it sees the same extras that the
        // app passed.
        T activity = AppTestSupport.launch(type, intent);
        // Makes the picker look as if the caller started it for a result, so its own result
        // handling runs as it would in the app.
        shadowOf(activity).setCallingActivity(caller.getComponentName());
        return activity;
    }

    /** Hands the finished screen's result back to the caller that started it. */
    public static void returnResult(Activity finished, Activity caller, Intent request) {
        // Waits until the picker finishes; only then are its result code and data final.
        AppTestSupport.await(finished.getClass().getSimpleName() + " finished", finished::isFinishing);
        // The caller's shadow receives the finished screen's code and intent under the original
        // request, which reaches the caller's result handling as a real return would.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idling the main looper runs the work the result posts, such as reloading the results,
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theKeywordPickerSuggestsTitlesAndTheResultsFollowTheOneChosen() {
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        // Tapping the tab's "All jobs" text starts the keyword picker for a result.
        AppTestSupport.tapText(jobs.requireView(), "All jobs");
        Intent request = started(JobSearchKeywordActivity.class);
        JobSearchKeywordActivity keyword = launchForResult(JobSearchKeywordActivity.class, request, jobs.requireActivity());
        // Typing "data" makes the picker suggest titles that contain the word; a title without it
        // stays out of the list.
        keyword.binding.searchInput.setText("data");
        View pickerRoot = keyword.getWindow().getDecorView();
        shows(pickerRoot, "Data Engineer");
        assertFalse(AppTestSupport.visibleTexts(pickerRoot).contains("Financial Analyst"));
        // Tapping a suggestion chooses it, and the picker then finishes with that keyword.
        AppTestSupport.tapText(pickerRoot, "Data Scientist");

        returnResult(keyword, jobs.requireActivity(), request);
        View root = jobs.requireView();
        // The reloaded results hold only jobs that match the chosen keyword.
        shows(root, "Junior Data Scientist");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Data Analyst Intern"));
    }

    @Test
    public void theCountersOpenTheMembersSavedJobsAndApplications() {
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        View root = jobs.requireView();
        shows(root, "1 saved job");
        // Tapping the counter opens the saved jobs screen, which lists the member's one saved job.
        AppTestSupport.tapText(root, "1 saved job");
        JobSavedAppliedActivity saved = AppTestSupport.follow(JobSavedAppliedActivity.class);
        View savedRoot = saved.getWindow().getDecorView();
        shows(savedRoot, "1 saved job");
        shows(savedRoot, "Junior Data Scientist");

        // root still belongs to the tab, so the second counter is tapped there after the first
        // screen has opened above it.
        AppTestSupport.tapText(root, "1 application");
        JobSavedAppliedActivity applications = AppTestSupport.follow(JobSavedAppliedActivity.class);
        View applicationsRoot = applications.getWindow().getDecorView();
        shows(applicationsRoot, "1 application");
        shows(applicationsRoot, "Graduate Financial Analyst");
    }

    @Test
    public void theDepartmentPickerListsTheDepartmentsAndTheResultsFollowTheChoice() {
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        // The same round trip as the keyword picker: catch the intent, launch for a result,
        // choose, confirm, then hand the result back.
        AppTestSupport.tapText(jobs.requireView(), "All departments");
        Intent request = started(JobSearchDepartmentActivity.class);
        JobSearchDepartmentActivity departments = launchForResult(JobSearchDepartmentActivity.class, request, jobs.requireActivity());
        View pickerRoot = departments.getWindow().getDecorView();
        shows(pickerRoot, "Data & Analytics");
        shows(pickerRoot, "Marketing");
        AppTestSupport.tapText(pickerRoot, "Engineering");
        // The department choice only takes effect on Confirm, which finishes the picker.
        AppTestSupport.tapText(pickerRoot, "Confirm");

        returnResult(departments, jobs.requireActivity(), request);
        View root = jobs.requireView();
        shows(root, "Junior Data Scientist");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Data Analyst Intern"));
    }

    @Test
    public void aVisitorSavingAJobIsSentToSignUpWithTheJobKeptPending() {
        // No sign-in: providers are started and the results screen is launched straight from a
        // search intent, as a visitor would see it.
        AppTestSupport.startProviders();
        JobSearch search = new JobSearch();
        search.setKeyword("Data Analyst");
        JobSavedAppliedActivity results = AppTestSupport.launch(JobSavedAppliedActivity.class,
                Navigator.jobSearchIntent(RuntimeEnvironment.getApplication(), search, new JobSearchFilters()));
        View root = results.getWindow().getDecorView();
        shows(root, "Data Analyst Intern");
        // the counters the results load for everyone: a visitor's are answered without a token refresh
        JobSearchViewModel model = new ViewModelProvider(results, results.viewModelFactory).get(JobSearchViewModel.class);
        // Waits until neither counter is still loading, whether each ended in success or in error.
        AppTestSupport.await("the counters", () -> model.getSavedJobsCount().getValue().getStatus() != ResourceStatus.LOADING
                && model.getAppliedJobsCount().getValue().getStatus() != ResourceStatus.LOADING);
        // Drains every intent started so far; none of them may target the launcher, since that
        // would mean the visitor was logged out.
        for (Intent intent; (intent = AppTestSupport.nextStarted()) != null; ) {
            assertNotEquals("a forced logout back to the splash", AppTestSupport.launcherIntent().getComponent(), intent.getComponent());
        }
        // Saving as a visitor opens a sign-up dialog instead of saving the job.
        JobCards.save(results.binding.firstList, "Data Analyst Intern");

        DialogFragment[] shown = new DialogFragment[1];
        AppTestSupport.await("the sign-up dialog", () -> {
            // The dialog is found by its tag; it counts only once its Dialog exists and is
            // showing.
            shown[0] = (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("saved_logged_out_dialog");
            return shown[0] != null && shown[0].getDialog() != null && shown[0].getDialog().isShowing();
        });
        View dialog = shown[0].getDialog().getWindow().getDecorView();
        shows(dialog, "Save this job");
        AppTestSupport.tapText(dialog, "Sign up");
        // The dialog's Sign up tap starts the register landing page.
        assertNotNull(started(RegisterLandingPageActivity.class));
        PostRegistrationPreferences pending = new ContextPreferences(RuntimeEnvironment.getApplication()).getSettingsPreferences();
        // The job's id stays in the post-registration preferences, so the save can be taken up
        // after sign-up; consumeRegisterFromSaveJob must also answer true.
        assertEquals(1001L, pending.getJobId());
        assertTrue(pending.consumeRegisterFromSaveJob(true));
    }

    /** Elise's Jobs tab, its location picker: the typed words, then the suggested place tapped; the tab's view once the place came back. */
    private static View pickLocation(String typed, String place) {
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        // With no place set, the location chip reads "Worldwide"; tapping it starts the location
        // picker.
        AppTestSupport.tapText(jobs.requireView(), "Worldwide");
        Intent request = started(JobSearchLocationActivity.class);
        JobSearchLocationActivity location = launchForResult(JobSearchLocationActivity.class, request, jobs.requireActivity());
        // The suggestions for the typed words come in after typing, so the place is awaited before
        // it is tapped.
        location.getBinding().queryInput.setText(typed);
        View pickerRoot = location.getWindow().getDecorView();
        shows(pickerRoot, place);
        AppTestSupport.tapText(pickerRoot, place);

        returnResult(location, jobs.requireActivity(), request);
        // The view is read after the result was handed back, so callers see the results reloaded
        // for the place.
        return jobs.requireView();
    }

    @Test
    public void theLocationPickerCompletesPlacesAndTheResultsFollowThePlaceChosen() {
        // A three-letter prefix must be enough to bring up the suggestion.
        View root = pickLocation("lyo", "Lyon, France");
        shows(root, "Energy Market Analyst");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Data Analyst Intern"));
    }

    /** A place of the profile seed's (its details come from the same places service) filters the results too. */
    @Test
    public void aPlaceOfTheProfilesSeedFiltersTheResults() {
        View root = pickLocation("berl", "Berlin, Germany");
        // The chosen place also shows on the tab itself, not only in the results.
        shows(root, "Berlin, Germany");
        shows(root, "Robotics Software Engineer");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Data Analyst Intern"));
    }

    @Test
    public void currentLocationFindsTheDevicesPlaceAndTheResultsFollowIt() throws Exception {
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        // the member has let the app use the location; the device was last in London
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5074);
        london.setLongitude(-0.1278);
        london.setTime(System.currentTimeMillis());
        // The fix is given to the LocationManager's shadow as the device's last known place.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(london);
        Address address = new Address(Locale.UK);
        address.setLocality("London");
        address.setCountryName("United Kingdom");
        // The geocoder held by the app itself gets the London address, so turning any coordinates
        // into a place returns London, United Kingdom.
        shadowOf(appGeocoder()).setFromLocation(List.of(address));

        AppTestSupport.tapText(jobs.requireView(), "Worldwide");
        Intent request = started(JobSearchLocationActivity.class);
        JobSearchLocationActivity location = launchForResult(JobSearchLocationActivity.class, request, jobs.requireActivity());
        View pickerRoot = location.getWindow().getDecorView();
        shows(pickerRoot, "Use my current location");
        // The picker then finishes with the device's place, as if that place had been chosen from
        // the list.
        AppTestSupport.tapText(pickerRoot, "Use my current location");

        returnResult(location, jobs.requireActivity(), request);
        View root = jobs.requireView();
        // The results follow London: a London job shows and the first-page intern job is gone.
        shows(root, "Graduate Financial Analyst");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Data Analyst Intern"));
    }

    @Test
    public void currentLocationWithoutThePermissionAsksForIt() {
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        AppTestSupport.tapText(jobs.requireView(), "Worldwide");
        Intent request = started(JobSearchLocationActivity.class);
        JobSearchLocationActivity location = launchForResult(JobSearchLocationActivity.class, request, jobs.requireActivity());
        // No permission was granted in this test, so the tap has to ask for one.
        AppTestSupport.tapText(location.getWindow().getDecorView(), "Use my current location");
        // Idling runs the posted work, so the shadow has recorded the permission request before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(java.util.Arrays.asList(shadowOf(location).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // While the request is pending, the picker stays open instead of finishing without a
        // place.
        assertFalse(location.isFinishing());
    }

    /** The geocoder the app's location provider turns coordinates into a place with. */
    private static Geocoder appGeocoder() throws ReflectiveOperationException {
        // The core component's location provider is read as an Object, and LocationServiceImpl's
        // private "geocoder" field is read from it by reflection; this only works while the
        // provider is a LocationServiceImpl with that field.
        Object provider = CoreComponentLocator.INSTANCE.locate(RuntimeEnvironment.getApplication()).locationManager();
        java.lang.reflect.Field geocoder = LocationServiceImpl.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        return (Geocoder) geocoder.get(provider);
    }

    @Test
    public void theCardMenuOfTheSavedJobsFollowsTheJobsCompany() {
        String email = "elise.garnier@example.com";
        JobSearchResultFragment jobs = jobsTab(email);
        // Opens the saved jobs screen, whose one card is the job the menu acts on.
        AppTestSupport.tapText(jobs.requireView(), "1 saved job");
        JobSavedAppliedActivity saved = AppTestSupport.follow(JobSavedAppliedActivity.class);
        shows(saved.getWindow().getDecorView(), "Junior Data Scientist");
        // the menu's first item (R.id.action_save_job), which this screen's listener answers with the follow
        tapCardMenuItem(saved.binding.firstList, "Junior Data Scientist", "Follow the company");
        // 501 is the job's company in the store; after the follow, the app shows a toast that
        // names that company.
        AppTestSupport.await("the follow in the store", () -> holds(member(email), "_followed_organizations", 501));
        AppTestSupport.await("the app's message", () -> AppTestSupport.toastTexts().contains("You are now following Northwind Analytics"));
    }

    @Test
    public void theFiltersListTheJobTypesAndTheResultsFollowTheTypeChosen() {
        JobSearchResultFragment jobs = jobsTab("elise.garnier@example.com");
        // Filters works like the pickers: choose a job type, tap Apply, and the screen finishes
        // with the filters.
        AppTestSupport.tapText(jobs.requireView(), "Filters");
        Intent request = started(JobSearchFiltersActivity.class);
        JobSearchFiltersActivity filters = launchForResult(JobSearchFiltersActivity.class, request, jobs.requireActivity());
        View filtersRoot = filters.getWindow().getDecorView();
        shows(filtersRoot, "Internship");
        // Tapping a type chooses it; the results then drop jobs of other types, such as the
        // internship.
        AppTestSupport.tapText(filtersRoot, "Full-time job");
        AppTestSupport.tapText(filtersRoot, "Apply");

        returnResult(filters, jobs.requireActivity(), request);
        View root = jobs.requireView();
        shows(root, "Energy Market Analyst");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Data Analyst Intern"));
    }

    @Test
    public void aJobLinkOpensTheJobPageOfItsSlug() {
        SignInTest.signIn("elise.garnier@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        JobActivity page = AppTestSupport.launch(JobActivity.class,
                Navigator.jobDetailsBySlugIntent(home, "https://www.jobsboard.example/job/robotics-software-engineer-1007"));
        View root = page.getWindow().getDecorView();
        shows(root, "Robotics Software Engineer");
        shows(root, "Lindenfeld Robotics");
    }

    /** Hugo, on the page of a job that asks for an eligibility check, taps the check. */
    private static JobActivity eligibilityCheckTapped() {
        // A second fixture member, on a job whose page offers an eligibility check.
        SignInTest.signIn("hugo.bernard@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        JobActivity page = AppTestSupport.launch(JobActivity.class,
                Navigator.jobDetailsBySlugIntent(home, "https://www.jobsboard.example/job/guest-marketing-intern-1103"));
        View root = page.getWindow().getDecorView();
        shows(root, "Check your eligibility");
        AppTestSupport.tapText(root, "Check your eligibility");
        return page;
    }

    /** The eligibility dialog's view, once the page shows it. */
    private static View eligibilityDialog(JobActivity page) {
        DialogFragment[] shown = new DialogFragment[1];
        AppTestSupport.await("the eligibility dialog", () -> {
            // Found by its tag; callers read texts from the fragment's view, so the wait is for
            // that view.
            shown[0] = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("job_eligibility");
            return shown[0] != null && shown[0].getView() != null;
        });
        return shown[0].getView();
    }

    @Test
    public void theEligibilityCheckShowsTheStartAndDurationAndItsConfirmationLeadsToTheApplication() {
        JobActivity page = eligibilityCheckTapped();

        View dialog = eligibilityDialog(page);
        // The dialog states the job's start and its length in months, taken from the job's data.
        shows(dialog, "Are you available from 2027-03-01?");
        shows(dialog, "The position lasts 6 months.");
        AppTestSupport.tapText(dialog, "Apply");
        assertNotNull(started(JobApplicationActivity.class));
    }

    @Test
    public void theEligibilityConfirmationStillLeadsToTheApplicationAfterARotation() {
        JobActivity page = eligibilityCheckTapped();
        // Only the fragment's presence is awaited before the rotation, not its view.
        AppTestSupport.await("the eligibility dialog", () -> page.getSupportFragmentManager().findFragmentByTag("job_eligibility") != null);

        // the device turns with the dialog open: the page and its dialog are made anew
        JobActivity turned = AppTestSupport.recreate(page);
        View dialog = eligibilityDialog(turned);
        shows(dialog, "Are you available from 2027-03-01?");
        AppTestSupport.tapText(dialog, "Apply");
        assertNotNull(started(JobApplicationActivity.class));
    }
}
