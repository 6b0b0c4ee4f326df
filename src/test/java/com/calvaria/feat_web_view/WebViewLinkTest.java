package com.calvaria.feat_web_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.calvaria.AppTestSupport;
import com.calvaria.home.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A link naming a page and its key opens that page in a Custom Tab, then the job dashboard; a link without a valid page goes straight to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class WebViewLinkTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** The link as a tap hands it to the system, which resolves it through the manifest: to this screen alone. */
    private static Intent link(String query) {
        // The BROWSABLE category makes the lookup match only activities that accept links tapped
        // in a browser or another app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("calvaria://webview?" + query)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<String> handlers = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0)) {
            handlers.add(info.activityInfo.name);
        }
        // Comparing against a one-element list fails if another activity also claims the link, or
        // if none does.
        assertEquals(Collections.singletonList(WebViewActivity.class.getName()), handlers);
        // Robolectric launches only explicit intents, so the class is set after resolution has
        // been checked.
        return link.setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class);
    }

    private static void assertDashboard(Intent intent) {
        // Assumes an explicit intent; an implicit one would make getComponent return null here.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void pageOpensInACustomTabThenTheDashboard() {
        // setup() runs create, start and resume, and the tab is started during these.
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class,
                link("url=" + Uri.encode("https://help.app.example/faq") + "&security_key=SECURITY_KEY_PLACEHOLDER")).setup();
        Intent tab = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://help.app.example/faq", tab.getDataString());
        // The Custom Tabs session extra is what separates a Custom Tab from a plain browser VIEW
        // intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // back from the tab
        screen.pause().stop().restart().start().resume();
        assertDashboard(AppTestSupport.nextStarted());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void invalidPageOrKeyGoesToTheDashboard() {
        // A url that isn't an address counts as no valid page.
        WebViewActivity noPage = AppTestSupport.launch(WebViewActivity.class, link("url=not-a-page&security_key=SECURITY_KEY_PLACEHOLDER"));
        assertDashboard(AppTestSupport.nextStarted());
        assertTrue(noPage.isFinishing());
        // A valid page with another key fails the key check the same way.
        WebViewActivity wrongKey = AppTestSupport.launch(WebViewActivity.class, link("url=" + Uri.encode("https://help.app.example/faq") + "&security_key=other"));
        assertDashboard(AppTestSupport.nextStarted());
        assertTrue(wrongKey.isFinishing());
    }
}
