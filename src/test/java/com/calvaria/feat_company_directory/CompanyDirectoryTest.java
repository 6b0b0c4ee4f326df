/*
 * Signs a member in, reaches the company directory through its web link and checks searching by
 * name, following a company, and filtering through the filter sheet by followed companies, sectors
 * and city. Shared helpers wait for visible texts, find the list row that holds a text, find the
 * first shown view of a type, and read the member's followed ids from the server's store. The
 * sheet's pickers are started for a result, so each test launches the picker from the recorded
 * request and hands its result back to the directory by hand.
 */
package com.calvaria.feat_company_directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.LinkRedirector;
import com.calvaria.core.filter.ChooseFiltersActivity;
import com.calvaria.core.location.LocationActivity;
import com.calvaria.feat_member_profile_edition.LocationEditTest;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The company directory lists the companies from the stub server; searching, filtering and following. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CompanyDirectoryTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** The directory as a signed-in member reaches it through its link (directory/companies). */
    public static CompanyDirectoryActivity openDirectory(String email, String password) {
        // Signing in has to land on home first, since the link is redirected from the home
        // activity.
        SignInTest.signIn(email, password);
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        LinkRedirector.INSTANCE.redirect(home, Uri.parse("https://www.calvaria.com/directory/companies"), true);
        CompanyDirectoryActivity directory = AppTestSupport.follow(CompanyDirectoryActivity.class);
        // Waits for one known company, so callers get a directory whose first page has loaded.
        awaitTexts(directory.getWindow().getDecorView(), "Bluepeak Energy");
        return directory;
    }

    public static void awaitTexts(View root, String... texts) {
        try {
            // Passes only when every text is visible at the same time. A single missing text keeps
            // the wait going.
            AppTestSupport.await(String.join(", ", texts), () -> {
                List<String> shown = AppTestSupport.visibleTexts(root);
                for (String text : texts) {
                    if (!shown.contains(text)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // When the wait gives up, the error is rethrown with the texts that were visible, to
            // show what was on screen instead.
            throw new AssertionError(String.join(", ", texts) + " not among " + AppTestSupport.visibleTexts(root), e);
        }
    }

    /** The list's row (its item view) that shows the text. */
    public static View row(View root, String text) {
        TextView found = AppTestSupport.withText(root, text);
        assertNotNull(text + " not among " + AppTestSupport.visibleTexts(root), found);
        View view = found;
        // Climbs from the matched text to the child whose direct parent is a RecyclerView. The
        // text must lie inside a RecyclerView: a text outside one climbs past the decor view,
        // whose parent is not a View.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static void search(View root, String query) {
        EditText input = find(root, EditText.class);
        input.setText(query);
        // Only the key-down event is sent. The directory is expected to search on Enter, and an
        // empty query restores the full list.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    public static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first in child order and returns the first match that is actually shown.
        // Hidden views are skipped, and so are their descendants, since isShown also checks
        // ancestors.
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
        // No shown view of the type was found.
        return null;
    }

    public static List<Long> followed(long memberId) {
        List<Long> ids = new ArrayList<>();
        // Reads the member's "_followed_organizations" array of organization ids from the store. A
        // missing member or array is not guarded against here.
        for (JsonElement e : AppTestSupport.storeItem("members", memberId).getAsJsonArray("_followed_organizations")) {
            ids.add(e.getAsLong());
        }
        return ids;
    }

    /** The shown dialog fragment's window. */
    static View sheet(CompanyDirectoryActivity directory) {
        // Gives the window of the first DialogFragment that has a dialog, or null while none has
        // one yet.
        for (Fragment f : directory.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Taps Filters and gives the filter sheet once it shows its Apply. */
    private static View openFilters(CompanyDirectoryActivity directory) {
        AppTestSupport.tapText(directory.getWindow().getDecorView(), "Filters");
        // Waiting for Apply as well as the sheet means the sheet's content is laid out, not just
        // its dialog created.
        AppTestSupport.await("the filter sheet", () -> sheet(directory) != null && AppTestSupport.withText(sheet(directory), "Apply") != null);
        return sheet(directory);
    }

    /** Opens the sheet's sector picker, hands its list to check, taps the sectors and applies them: the sheet gets the pick. */
    private static void pickSectors(CompanyDirectoryActivity directory, View sheet, java.util.function.Consumer<View> check, String... sectors) {
        AppTestSupport.tapText(sheet, "Sectors");
        ShadowActivity.IntentForResult picker = shadowOf(directory).getNextStartedActivityForResult();
        // The sector chooser is started for a result, so it is launched from the recorded request
        // intent.
        ChooseFiltersActivity chooser = AppTestSupport.launch(ChooseFiltersActivity.class, picker.intent);
        View list = chooser.getWindow().getDecorView();
        awaitTexts(list, sectors);
        // check runs before any tap, so it sees the chooser's ticks as they were when it opened.
        check.accept(list);
        for (String sector : sectors) {
            // Each tap toggles a sector. A sector that was already ticked is unticked, which is
            // how the second pick replaces the first.
            AppTestSupport.tapText(list, sector);
        }
        AppTestSupport.tapText(chooser.getWindow().getDecorView(), "Apply");
        // Whatever result code and intent the chooser set on Apply go back to the directory
        // unchanged, as the sheet's pick.
        shadowOf(directory).receiveResult(picker.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void searchFollowAndFilterTheCompanies() {
        CompanyDirectoryActivity directory = openDirectory("alex.martin@example.com", "secret123");
        View root = directory.getWindow().getDecorView();
        // The unfiltered directory counts 7 companies.
        awaitTexts(root, "7 companies", "Bluepeak Energy", "Corbel Foods", "Harbor & Finch");
        // a row's tagline counts the company's open jobs
        assertNotNull(AppTestSupport.withText(row(root, "Bluepeak Energy"), "2 open jobs"));

        // searching by name
        search(root, "north");
        // the whole list goes (hidden for the search, on the next frame) before the answer's rows come
        AppTestSupport.await("the search's answer", () -> !AppTestSupport.visibleTexts(root).contains("Bluepeak Energy"));
        awaitTexts(root, "Northwind Analytics", "Northwind Labs");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Bluepeak Energy"));

        // following a company
        search(root, "");
        awaitTexts(root, "Bluepeak Energy");
        AppTestSupport.tapText(row(root, "Bluepeak Energy"), "Follow");
        // Member 1 is Alex, and 502 is Bluepeak's id. The follow counts only once the store
        // records it.
        AppTestSupport.await("Bluepeak followed", () -> followed(1).contains(502L));
        assertNotNull(AppTestSupport.withText(row(root, "Bluepeak Energy"), "Following"));

        // the filter sheet: followed companies only
        View sheet = openFilters(directory);
        AppTestSupport.tapText(sheet, "Only companies I follow");
        AppTestSupport.tapText(sheet, "Apply");
        // Alex follows two companies by now, Bluepeak and Northwind Analytics, so the list drops
        // from 7 to 2.
        awaitTexts(root, "2 companies", "Bluepeak Energy", "Northwind Analytics");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Corbel Foods"));
    }

    /** Sectors picked in the filter sheet's picker leave the companies of other sectors out. */
    @Test
    public void sectorFilterKeepsThePickedSectors() {
        CompanyDirectoryActivity directory = openDirectory("alex.martin@example.com", "secret123");
        View root = directory.getWindow().getDecorView();
        awaitTexts(root, "7 companies");
        View sheet = openFilters(directory);
        pickSectors(directory, sheet, list -> { }, "Energy", "Industry");
        // The sheet shows this summary after Energy and Industry come back from the picker.
        awaitTexts(sheet, "Energy, 1");
        AppTestSupport.tapText(sheet, "Apply");
        // Energy keeps Bluepeak Energy and Industry keeps Lindenfeld Robotics, so 2 of the 7
        // companies remain.
        awaitTexts(root, "2 companies", "Bluepeak Energy", "Lindenfeld Robotics");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Corbel Foods"));

        // the picker opens again with only the picked sectors ticked, and a second pick replaces them
        sheet = openFilters(directory);
        awaitTexts(sheet, "Energy, 1");
        pickSectors(directory, sheet, list -> {
            awaitTexts(list, "Information technology", "Energy", "Banking and finance", "Industry", "Food and beverages");
            List<String> ticked = new ArrayList<>();
            for (String sector : new String[] {"Information technology", "Energy", "Banking and finance", "Industry", "Food and beverages"}) {
                // A row counts as ticked when it holds a shown ImageView.
                if (find(row(list, sector), ImageView.class) != null) {
                    ticked.add(sector);
                }
            }
            assertEquals(List.of("Energy", "Industry"), ticked);
        }, "Energy", "Food and beverages");
        awaitTexts(sheet, "Industry, 1");
        AppTestSupport.tapText(sheet, "Apply");
        // Bluepeak, from the dropped Energy sector, must go first, so the next wait cannot match
        // the previous answer.
        AppTestSupport.await("the second pick's answer", () -> !AppTestSupport.visibleTexts(root).contains("Bluepeak Energy"));
        // Industry keeps Lindenfeld Robotics and Food keeps Corbel Foods, so the count is 2 again.
        awaitTexts(root, "2 companies", "Lindenfeld Robotics", "Corbel Foods");
        assertFalse(AppTestSupport.visibleTexts(root).contains("Harbor & Finch"));
    }

    /** A city picked in the filter sheet's place picker leaves out the companies of other cities, those of its country too. */
    @Test
    public void locationFilterKeepsTheCitysCompanies() {
        CompanyDirectoryActivity directory = openDirectory("alex.martin@example.com", "secret123");
        View root = directory.getWindow().getDecorView();
        awaitTexts(root, "7 companies");
        View sheet = openFilters(directory);
        AppTestSupport.tapText(sheet, "Location");
        ShadowActivity.IntentForResult picker = shadowOf(directory).getNextStartedActivityForResult();
        // The place picker is launched from the request the sheet started and picks Lyon, France;
        // the helper is also handed the directory.
        LocationEditTest.pickPlace(AppTestSupport.launch(LocationActivity.class, picker.intent), "Lyon", "Lyon, France", directory);
        AppTestSupport.tapText(sheet, "Apply");
        // Only Bluepeak Energy and Corbel Foods remain for Lyon.
        awaitTexts(root, "2 companies", "Bluepeak Energy", "Corbel Foods");
        List<String> shown = AppTestSupport.visibleTexts(root);
        // These two companies from other cities must stay hidden.
        assertFalse(shown.toString(), shown.contains("Castellane Hotels") || shown.contains("Northwind Labs"));
    }
}
