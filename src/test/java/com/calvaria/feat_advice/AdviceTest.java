/*
 * Drives Home's advice tab and the screens it opens, against the test server. home signs in and
 * follows Home. adviceTab switches the bottom navigation to advice, takes the pager's current
 * fragment and waits for its sections, and find returns the first shown view of a type in a tree.
 * The tests cover the unseen badge and the sections on the tab, paging in a category's list, an
 * article's web content, share and in-app links, and search by a query.
 */
package com.calvaria.feat_advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_advice.details.AdviceActivity;
import com.calvaria.feat_advice.search.AdviceSearchActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.ui.custom.view_pager.TitledFragmentPagerAdapter;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Advice from Home's tab: categories and their posts page by page, an article with its links, the search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AdviceTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Signs in and opens Home's advice tab; gives the tab's view once its sections are in. */
    static View adviceTab(HomeActivity home) {
        // Clicking the navigation item changes the pager's current item, so the fragment is read
        // from the adapter at that position only afterwards.
        home.findViewById(R.id.bottom_nav).findViewById(R.id.advices_tab).performClick();
        ViewPager pager = home.findViewById(R.id.view_pager);
        Fragment page = ((TitledFragmentPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem());
        // The fragment can exist before its view is created; waiting on getView keeps the caller
        // from getting a null root.
        AppTestSupport.await("the advice tab", () -> page.getView() != null);
        // Waiting on one section title means the tab has laid out content before it is returned.
        AppTestSupport.awaitText(page.getView(), "Career tips");
        return page.getView();
    }

    static HomeActivity home() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        return AppTestSupport.follow(HomeActivity.class);
    }

    /**
     * Depth-first, parent before children. A view of the type that is not shown is passed over and
     * its children searched, so the first shown match is returned, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void adviceTabShowsCategoriesWithTheirPostsAndSeeAllPagesThroughACategory() {
        HomeActivity home = home();
        // The advice item is kept before any tab switch so the badge can be looked up on the same
        // view before and after the tab is opened.
        ViewGroup adviceItem = home.findViewById(R.id.bottom_nav).findViewById(R.id.advices_tab);
        // the inbox tab's neighbour, the advice page, loads the latest post: not seen yet, its tab shows a badge
        home.findViewById(R.id.bottom_nav).findViewById(R.id.inbox_tab).performClick();
        // The badge is found by its tag inside the advice item.
        AppTestSupport.await("the unseen advice badge", () -> adviceItem.findViewWithTag("bottom_navigation_badge") != null);

        View tab = adviceTab(home);
        AppTestSupport.awaitText(tab, "Starting your career in Lyon");
        assertNull("opening the tab clears its badge", adviceItem.findViewWithTag("bottom_navigation_badge"));
        // each section loads its posts in its own answer
        CompanyDirectoryTest.awaitTexts(tab, "Interviews", "Video interviews: the checklist", "Career tips",
                "Why your CV should fit on one page", "Five ways to find an internship", "City guide", "Starting your career in Lyon");
        List<String> texts = AppTestSupport.visibleTexts(tab);
        // A fourth post of that category being absent shows each section stops at three.
        assertFalse("three posts a section", texts.contains("Networking without the awkwardness"));

        // The title's parent is taken as its section, so the "See all" tapped is that section's
        // and not another's.
        ViewGroup section = (ViewGroup) AppTestSupport.withText(tab, "Career tips").getParent();
        AppTestSupport.tapText(section, "See all");
        AdviceSearchActivity all = AppTestSupport.follow(AdviceSearchActivity.class);
        View screen = all.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "Why your CV should fit on one page");
        // The first shown RecyclerView on the screen is the category's list.
        RecyclerView list = find(screen, RecyclerView.class);
        // the first page holds 20 of the category's 21 posts; scrolling to its end asks for the next
        AppTestSupport.await("the second page", () -> {
            // Each check scrolls 5000 px further, past the end of the first page, so the next page
            // is requested, and the wait ends once a post from it appears.
            list.scrollBy(0, 5000);
            return AppTestSupport.withText(screen, "Planning your graduate year") != null;
        });
        assertNull("other categories' posts stay out", AppTestSupport.withText(screen, "How to prepare your first job interview"));
    }

    @Test
    public void anArticleShowsItsContentAndRelatedPostsSharesAndFollowsItsLinks() {
        View tab = adviceTab(home());
        // each section loads its posts by itself
        AppTestSupport.awaitText(tab, "Five ways to find an internship");
        AppTestSupport.tapText(tab, "Five ways to find an internship");
        AdviceActivity article = AppTestSupport.follow(AdviceActivity.class);
        View screen = article.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "Cover letter mistakes to avoid");
        // The visible texts are the failure message, so a missing title shows what was on screen.
        assertTrue(AppTestSupport.visibleTexts(screen).toString(), AppTestSupport.visibleTexts(screen).containsAll(
                List.of("Five ways to find an internship", "Career tips", "Why your CV should fit on one page")));
        WebView web = article.getBinding().webView;
        // The article body goes into the web view with loadDataWithBaseURL, and the shadow records
        // the last data passed.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("career fairs"));

        AppTestSupport.tapText(screen, "Share");
        Intent chooser = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that inner intent carries
        // the link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://advice.careers.example/find-an-internship/", share.getStringExtra(Intent.EXTRA_TEXT));

        // a tap on the article's link: the web view hands it to the app, which opens that article
        Uri link = Uri.parse("https://www.calvaria.com/advice/one-page-cv");
        // The request reports a GET in the main frame with a user gesture and no redirect, as a
        // tap on a link would.
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // The client returns true, meaning it took the URL itself instead of letting the web view
        // load it; the app then starts another AdviceActivity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap));
        AdviceActivity linked = AppTestSupport.follow(AdviceActivity.class);
        AppTestSupport.awaitText(linked.getWindow().getDecorView(), "Why your CV should fit on one page");
        // The linked article's own web view receives its body, checked by text from that article.
        assertTrue(shadowOf(linked.getBinding().webView).getLastLoadDataWithBaseURL().data.contains("Recruiters spend seconds"));
    }

    @Test
    public void searchShowsThePostsMatchingTheQuery() {
        View tab = adviceTab(home());
        AppTestSupport.tapText(tab, "Search advice");
        AdviceSearchActivity search = AppTestSupport.follow(AdviceSearchActivity.class);
        View screen = search.getWindow().getDecorView();
        // The first shown EditText on the screen is the search field.
        EditText input = find(screen, EditText.class);
        input.setText("interview");
        // Sending the search action as the keyboard would starts the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.awaitText(screen, "Video interviews: the checklist");
        List<String> texts = AppTestSupport.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("How to prepare your first job interview", "Writing a thank-you e-mail after an interview")));
        // A post that does not match the query stays out of the results.
        assertFalse(texts.toString(), texts.contains("Why your CV should fit on one page"));
    }
}
