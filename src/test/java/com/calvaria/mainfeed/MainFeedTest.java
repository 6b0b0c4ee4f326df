package com.calvaria.mainfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feed.adapter.FeedAdapter;
import com.calvaria.home.HomeActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The news feed, from Home's news feed action (the onboarding's), paged from the stub server; liking, the author, a link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainFeedTest {
    /** Camille's post (two likes, five comments), Alex's own post, Northwind's job link. */
    public static final long CAMILLE_POST = 7001;
    public static final long MY_POST = 7003;
    public static final long LINK_POST = 7005;

    /** A row's sections (news_item): header, text, the eight type sections, footer, comments. */
    public static final int HEADER = 0;
    public static final int TEXT = 1;
    public static final int FOOTER = 10;

    /** Home, under the feed: its bus subscribers show the feed's sheets and dialogs. */
    public static HomeActivity home;

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** Signs in, then takes Home's news feed action (Navigator.newsfeedIntent, as the onboarding's action starts it). */
    public static MainFeedActivity openFeed() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        home = AppTestSupport.follow(HomeActivity.class);
        home.startActivity(Navigator.newsfeedIntent(home, false));
        MainFeedActivity feed = AppTestSupport.follow(MainFeedActivity.class);
        AppTestSupport.await("the feed's first posts", () -> texts(feed).contains("Just finished my first week at Northwind, the onboarding was great!"));
        return feed;
    }

    /** The texts of the feed's laid out rows. */
    public static List<String> texts(MainFeedActivity feed) {
        RecyclerView list = feed.findViewById(R.id.news_rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(AppTestSupport.visibleTexts(list.getChildAt(i)));
        }
        return texts;
    }

    /** The row of the post, scrolled into view; its first child holds the sections. */
    public static ViewGroup row(MainFeedActivity feed, long newsId) {
        RecyclerView list = feed.findViewById(R.id.news_rv);
        FeedAdapter adapter = (FeedAdapter) list.getAdapter();
        int[] position = {-1};
        AppTestSupport.await("news " + newsId + " in the feed", () -> {
            for (int i = 0; i < adapter.getNews().size(); i++) {
                if (adapter.getNews().get(i).getId() == newsId) {
                    position[0] = i;
                }
            }
            return position[0] >= 0;
        });
        list.scrollToPosition(position[0]);
        View[] row = {null};
        AppTestSupport.await("the row of news " + newsId, () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position[0]);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return (ViewGroup) ((ViewGroup) row[0]).getChildAt(0);
    }

    /** A view of a row's section, by the section's and the view's index. */
    public static View section(ViewGroup row, int section, int view) {
        return ((ViewGroup) row.getChildAt(section)).getChildAt(view);
    }

    /** The footer's likes count (news_section_footer: the counts row, its likes control, the count first). */
    public static TextView likesCount(ViewGroup row) {
        return (TextView) ((ViewGroup) ((ViewGroup) section(row, FOOTER, 0)).getChildAt(0)).getChildAt(0);
    }

    /** Runs a frame's work too (data bindings rebind on the next frame) while waiting. */
    public static void awaitFrames(String what, java.util.function.BooleanSupplier condition) {
        AppTestSupport.await(what, () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /** Waits for the screen to show each of the texts; a timeout names what it shows. */
    public static void awaitTexts(android.app.Activity screen, String... wanted) {
        View root = screen.getWindow().getDecorView();
        try {
            AppTestSupport.await(java.util.Arrays.toString(wanted), () -> AppTestSupport.visibleTexts(root).containsAll(java.util.Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError(java.util.Arrays.toString(wanted) + " not among " + AppTestSupport.visibleTexts(root), e);
        }
    }

    /** The stored post, or null once deleted. */
    public static JsonObject stored(long id) {
        return AppTestSupport.storeItem("news", id);
    }

    @Test
    public void feedShowsThePostsAMemberMayReadAndPagesOnScroll() {
        MainFeedActivity feed = openFeed();
        assertTrue(texts(feed).toString(), texts(feed).contains("Camille Durand"));
        RecyclerView list = feed.findViewById(R.id.news_rv);
        AppTestSupport.await("the second page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(feed).contains("Old news: our robotics club won the regional cup");
        });
        // Jonas's post for his connections only is not in Alex's feed
        for (com.calvaria.model.news.News news : ((FeedAdapter) list.getAdapter()).getNews()) {
            assertFalse(news.getContent(), news.getId() == 7002);
        }
    }

    @Test
    public void likeIsStoredAndCounted() {
        MainFeedActivity feed = openFeed();
        ViewGroup row = row(feed, CAMILLE_POST);
        assertEquals("2", likesCount(row).getText().toString());
        AppTestSupport.tapText(row, "Like");
        AppTestSupport.await("the like stored", () -> stored(CAMILLE_POST).getAsJsonArray("_likes").toString().contains("1"));
        AppTestSupport.await("the like counted", () -> "3".contentEquals(likesCount(row(feed, CAMILLE_POST)).getText()));
    }

    @Test
    public void authorAndLinkOpenTheirScreens() {
        MainFeedActivity feed = openFeed();
        AppTestSupport.tapText(row(feed, CAMILLE_POST), "Camille Durand");
        Intent profile = AppTestSupport.nextStarted();
        assertNotNull(profile);
        assertTrue(profile.toString(), profile.getComponent().getClassName().endsWith("MemberProfileActivity"));

        // the advice link of Northwind's post goes through LinkRedirector to the advice page
        ViewGroup linkRow = (ViewGroup) row(feed, LINK_POST).getParent();
        TextView title = AppTestSupport.withText(linkRow, "How to prepare your first job interview");
        assertNotNull(AppTestSupport.visibleTexts(linkRow).toString(), title);
        AppTestSupport.tapText(linkRow, "How to prepare your first job interview");
        List<String> started = new ArrayList<>();
        for (Intent i; (i = AppTestSupport.nextStarted()) != null; ) {
            started.add(String.valueOf(i.getComponent()));
        }
        assertTrue(started.toString(), started.toString().contains("feat_advice.details.AdviceActivity"));
        assertFalse(started.toString(), started.toString().contains("MemberProfileActivity"));
    }
}
