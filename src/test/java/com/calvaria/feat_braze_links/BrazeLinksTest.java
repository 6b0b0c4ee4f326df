package com.calvaria.feat_braze_links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_albums.album_details.AlbumActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_events.EventsActivity;
import com.calvaria.feat_job_page.JobActivity;
import com.calvaria.feat_organization_profile.OrganizationProfileTest;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_welcome.SplashActivity;
import com.calvaria.feat_welcome.WelcomeActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.preferences.ContextPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A tracked link opened from outside the app goes through its redirect to the screen of the app link it points at. */
@RunWith(RobolectricTestRunner.class)
public class BrazeLinksTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Opens the link as a tap on it in an e-mail does: the system hands it to the screen the manifest routes it to. */
    public static BrazeLinksActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // the manifest routes the link here
        assertEquals(BrazeLinksActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        return AppTestSupport.launch(BrazeLinksActivity.class, view);
    }

    @Test
    public void trackedLinkOpensItsTargetAndKeepsItsCampaign() {
        AppTestSupport.startProviders();
        BrazeLinksActivity links = open("https://www.careers.example/l/wk42-company");
        AppTestSupport.await("the link resolved", links::isFinishing);
        Intent profile = null;
        Intent next;
        while ((next = AppTestSupport.nextStarted()) != null) {
            if (OldOrganizationProfileActivity.class.getName().equals(next.getComponent().getClassName())) {
                profile = next;
            }
        }
        assertEquals("northwind-analytics", profile.getStringExtra("organization_slug"));
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("session_preferences", Context.MODE_PRIVATE);
        assertEquals("newsletter", session.getString("utm_source", null));
        assertEquals("weekly_companies", session.getString("utm_campaign", null));

        // the visitor opens the company page's event, then its album: each page loads, with no log-out and no start of the launcher
        OldOrganizationProfileActivity company = AppTestSupport.launch(OldOrganizationProfileActivity.class, profile);
        View root = company.getWindow().getDecorView();
        OrganizationProfileTest.selectTab(company, 0);
        CompanyDirectoryTest.awaitTexts(root, "Northwind Data Night", "Our Paris office");
        AppTestSupport.tapText(root, "Northwind Data Night");
        View event = AppTestSupport.follow(EventsActivity.class).getWindow().getDecorView();
        AppTestSupport.await("the event's page", () -> AppTestSupport.visibleTexts(event).contains("12 Rue de la Paix, Paris") || !AppTestSupport.analytics("forced_log_out").isEmpty());
        assertEquals(Collections.emptyList(), AppTestSupport.analytics("forced_log_out"));
        CompanyDirectoryTest.awaitTexts(event, "Northwind Data Night");
        AppTestSupport.tapText(root, "Our Paris office");
        View album = AppTestSupport.follow(AlbumActivity.class).getWindow().getDecorView();
        AppTestSupport.await("the album's pictures", () -> CompanyDirectoryTest.find(album, RecyclerView.class) != null || !AppTestSupport.analytics("forced_log_out").isEmpty());
        assertEquals(Collections.emptyList(), AppTestSupport.analytics("forced_log_out"));
        CompanyDirectoryTest.awaitTexts(album, "Our Paris office");
        for (Intent started; (started = AppTestSupport.nextStarted()) != null; ) {
            assertNotEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void memberWhoseTokensDiedIsLoggedOutOnAJobLink() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.started(HomeActivity.class);
        AppTestSupport.closeAll();
        // the server has forgotten the session: the app holds an access and a refresh token that the store doesn't know
        new ContextPreferences(RuntimeEnvironment.getApplication()).getAuthPreferences().saveTokens("forgotten-access-token", "forgotten-refresh-token");
        AppTestSupport.await("the link resolved", open("https://www.careers.example/l/wk43-easy-apply-job")::isFinishing);
        AppTestSupport.follow(JobActivity.class);
        // the job's page answers 401 and the refresh is refused: the app logs out and starts again at the splash, which routes to Welcome
        assertTrue(AppTestSupport.follow(SplashActivity.class).isFinishing());
        AppTestSupport.follow(WelcomeActivity.class);
        assertFalse(new ContextPreferences(RuntimeEnvironment.getApplication()).getSessionPreferences().isLoggedIn());
    }

    @Test
    public void unknownLinkClosesWithoutOpeningAScreen() {
        BrazeLinksActivity links = open("https://www.careers.example/l/no-such-link");
        AppTestSupport.await("the link screen closed", links::isFinishing);
        assertNull(AppTestSupport.nextStarted());
    }
}
