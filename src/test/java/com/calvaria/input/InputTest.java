package com.calvaria.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.mainfeed.MainFeedActivity;
import com.calvaria.mainfeed.MainFeedTest;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** H2: writing a post as the system's share target: a shared link (its preview), text, publish; stored, then listed in the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InputTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** The newest stored post of the member. */
    private static JsonObject newestOf(long memberId) {
        com.google.gson.JsonArray news = AppTestSupport.storeList("news");
        for (int i = news.size() - 1; i >= 0; i--) {
            if (news.get(i).getAsJsonObject().get("_owner_id").getAsLong() == memberId) {
                return news.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void sharedLinkIsPostedAndListed() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://www.careers.example/advice/cover-letter")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // the system resolves the share to the app's target
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0));
        share.setClassName(RuntimeEnvironment.getApplication(), InputActivity.class.getName());
        InputActivity input = AppTestSupport.launch(InputActivity.class, share);
        // the link's preview, read from the server, shows above the text
        AppTestSupport.await("the link preview", () -> input.getBinding().getAttachments() != null && input.getBinding().headerLayout.isShown());
        assertEquals("How to write a cover letter", input.getBinding().getAttachments().getName());

        input.getBinding().messageInput.setText("Worth a read before applying");
        input.getBinding().sendButton.performClick();
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);

        JsonObject stored = newestOf(1);
        assertEquals("Worth a read before applying", stored.get("content").getAsString());
        assertEquals("link", stored.get("type").getAsString());
        assertEquals("https://www.careers.example/advice/cover-letter", stored.getAsJsonObject("link").get("url").getAsString());

        home.startActivity(Navigator.newsfeedIntent(home, false));
        MainFeedActivity feed = AppTestSupport.follow(MainFeedActivity.class);
        AppTestSupport.await("the new post listed", () -> MainFeedTest.texts(feed).contains("Worth a read before applying"));
    }
}
