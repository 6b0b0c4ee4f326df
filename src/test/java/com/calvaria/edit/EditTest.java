/*
 * Tests editing the signed-in member's own post from its actions sheet. The first test changes the
 * text, picks "My connections only" in the visibility dialog and checks the stored post. It then
 * passes the editor's result back to the feed against the original request and waits for the new
 * text. The second test opens the visibility dialog, rotates the screen with it open and checks
 * that the recreated dialog keeps the chosen option, then saves "My network". Both tests share the
 * class's server and act on the same post, so the second accepts either starting visibility.
 */
package com.calvaria.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.mainfeed.MainFeedActivity;
import com.calvaria.mainfeed.MainFeedTest;
import com.calvaria.postactions.PostActionsTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Editing my post from its actions: the text and the visibility (the visibility dialog), stored and shown in the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EditTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    @Test
    public void editedTextAndVisibilityAreStoredAndShown() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        ViewGroup sheet = PostActionsTest.openActions(MainFeedTest.home, feed, MainFeedTest.MY_POST);
        AppTestSupport.tapText(sheet, "Edit");
        // Waits until the start is recorded, then keeps the request so receiveResult can answer
        // it.
        AppTestSupport.await("the editor asked for", () -> shadowOf(feed).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(feed).peekNextStartedActivityForResult().intent;
        EditActivity edit = AppTestSupport.follow(EditActivity.class);
        // The editor opens filled with the post's current text.
        assertEquals("Preparing for my data science thesis defence next month", edit.getBinding().mInput.getText().toString());

        edit.getBinding().mInput.setText("Thesis defence moved to June");
        AppTestSupport.tapText(edit.getWindow().getDecorView(), "Visibility");
        // One-element array so the lambda can hand back the fragment it finds.
        DialogFragment[] dialog = {null};
        AppTestSupport.await("the visibility dialog", () -> {
            dialog[0] = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("visibility_dialog");
            return dialog[0] != null && dialog[0].getView() != null;
        });
        AppTestSupport.tapText(dialog[0].getView(), "My connections only");
        AppTestSupport.tapText(edit.getWindow().getDecorView(), "Save");
        AppTestSupport.await("the edit saved", edit::isFinishing);

        JsonObject stored = MainFeedTest.stored(MainFeedTest.MY_POST);
        assertEquals("Thesis defence moved to June", stored.get("content").getAsString());
        // The label "My connections only" is stored as visibility connections.
        assertEquals("connections", stored.get("visibility").getAsString());
        // Delivers the editor's result to the feed as the answer to the saved request; the text
        // check that follows then reads the feed.
        shadowOf(feed).receiveResult(request, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        AppTestSupport.await("the edited text in the feed", () -> MainFeedTest.texts(feed).contains("Thesis defence moved to June"));
    }

    @Test
    public void theVisibilityDialogKeepsItsChoiceAndItsScreenAfterARotation() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        ViewGroup sheet = PostActionsTest.openActions(MainFeedTest.home, feed, MainFeedTest.MY_POST);
        AppTestSupport.tapText(sheet, "Edit");
        EditActivity edit = AppTestSupport.follow(EditActivity.class);
        AppTestSupport.tapText(edit.getWindow().getDecorView(), "Visibility");
        android.view.View first = visibilityDialog(edit);
        // the post may be for my connections already (the case above stores that): the dialog then stays open on it
        if (!((android.widget.RadioButton) AppTestSupport.withText(first, "My connections only")).isChecked()) {
            // Picking a different choice closes the dialog, so it is reopened to be open when the
            // screen turns.
            AppTestSupport.tapText(first, "My connections only");
            AppTestSupport.await("the dialog closed", () -> edit.getSupportFragmentManager().findFragmentByTag("visibility_dialog") == null);
            AppTestSupport.tapText(edit.getWindow().getDecorView(), "Visibility");
            visibilityDialog(edit);
        }

        // the device turns with the dialog open: the editor and its dialog are made anew
        EditActivity turned = AppTestSupport.recreate(edit);
        // The recreated editor must bring its dialog back by itself; the helper finds it by tag on
        // the new editor's fragment manager.
        android.view.View dialog = visibilityDialog(turned);
        // The choice made before the turn survives it.
        assertTrue(((android.widget.RadioButton) AppTestSupport.withText(dialog, "My connections only")).isChecked());
        AppTestSupport.tapText(dialog, "My network");
        AppTestSupport.tapText(turned.getWindow().getDecorView(), "Save");
        AppTestSupport.await("the edit saved", turned::isFinishing);
        // "My network" is stored as network, showing the save used the choice made after the turn.
        assertEquals("network", MainFeedTest.stored(MainFeedTest.MY_POST).get("visibility").getAsString());
    }

    /** The shown visibility dialog's view. */
    private static android.view.View visibilityDialog(EditActivity edit) {
        // Waits until the fragment tagged visibility_dialog exists and has created its view, then
        // returns that view.
        DialogFragment[] dialog = {null};
        AppTestSupport.await("the visibility dialog", () -> {
            dialog[0] = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("visibility_dialog");
            return dialog[0] != null && dialog[0].getView() != null;
        });
        return dialog[0].getView();
    }
}
