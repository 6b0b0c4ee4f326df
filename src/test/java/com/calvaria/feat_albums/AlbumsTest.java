/*
 * Walks an organization profile to its albums list, into one album and on to its image viewer,
 * against the server started once for the class. Each step waits for the texts or views it needs
 * before it taps, so network answers can arrive in between.
 */
package com.calvaria.feat_albums;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_albums.album_details.AlbumActivity;
import com.calvaria.feat_albums.albums.AlbumsActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_organization_profile.OrganizationProfileTest;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An organization's albums, one album's images, an image full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AlbumsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void albumsAlbumAndImage() {
        OldOrganizationProfileActivity profile = OrganizationProfileTest.openProfile("Northwind Analytics");
        View root = profile.getWindow().getDecorView();
        // The awaited album title and its "+1 album" link are looked for on tab 0, so that tab is
        // selected first.
        OrganizationProfileTest.selectTab(profile, 0);
        CompanyDirectoryTest.awaitTexts(root, "Our Paris office", "+1 album");
        AppTestSupport.tapText(root, "+1 album");
        AlbumsActivity albums = AppTestSupport.follow(AlbumsActivity.class);
        View list = albums.getWindow().getDecorView();
        // All four album titles must show before one is tapped, which proves the list has loaded.
        CompanyDirectoryTest.awaitTexts(list, "Our Paris office", "Summer hackathon", "Team offsite 2025", "Data Night 2025");
        AppTestSupport.tapText(list, "Our Paris office");
        AlbumActivity album = AppTestSupport.follow(AlbumActivity.class);
        View content = album.getWindow().getDecorView();
        AppTestSupport.await("the album's images", () -> {
            RecyclerView shown = CompanyDirectoryTest.find(content, RecyclerView.class);
            // Both counts must reach 3. Three items in the adapter are not enough on their own:
            // the rows must also be laid out as children, or getChildAt(1) below would have no row
            // to tap.
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 3 && shown.getChildCount() == 3;
        });
        // Looked up again here, because the view found inside the wait stays local to that lambda.
        RecyclerView images = CompanyDirectoryTest.find(content, RecyclerView.class);
        assertTrue(AppTestSupport.visibleTexts(content).contains("Our Paris office"));
        // the second picture (album_details_item_layout: the picture, then its two marks)
        AppTestSupport.tap(((ViewGroup) ((ViewGroup) images.getChildAt(1)).getChildAt(0)).getChildAt(0), "the second picture");
        // The tapped picture opens in a dialog. The wait passes once Robolectric's most recent
        // dialog exists and is showing.
        AppTestSupport.await("the image viewer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
