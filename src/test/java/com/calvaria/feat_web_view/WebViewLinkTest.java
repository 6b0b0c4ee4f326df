package com.calvaria.feat_web_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.calvaria.AppTestSupport;
import com.calvaria.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A4: a link naming a page and its key opens that page in a Custom Tab, then the job dashboard; a link without a valid page goes straight to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class WebViewLinkTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    private static Intent link(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.careers.example/webview?" + query))
                .setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class);
    }

    private static void assertDashboard(Intent intent) {
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void pageOpensInACustomTabThenTheDashboard() {
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class,
                link("url=" + Uri.encode("https://help.app.example/faq") + "&security_key=SECURITY_KEY_PLACEHOLDER")).setup();
        Intent tab = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://help.app.example/faq", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // back from the tab
        screen.pause().stop().restart().start().resume();
        assertDashboard(AppTestSupport.nextStarted());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void invalidPageOrKeyGoesToTheDashboard() {
        WebViewActivity noPage = AppTestSupport.launch(WebViewActivity.class, link("url=not-a-page&security_key=SECURITY_KEY_PLACEHOLDER"));
        assertDashboard(AppTestSupport.nextStarted());
        assertTrue(noPage.isFinishing());
        WebViewActivity wrongKey = AppTestSupport.launch(WebViewActivity.class, link("url=" + Uri.encode("https://help.app.example/faq") + "&security_key=other"));
        assertDashboard(AppTestSupport.nextStarted());
        assertTrue(wrongKey.isFinishing());
    }
}
