package com.calvaria;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources pipeline: aapt's R and resource package, as Robolectric loads them, and the pinned ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // resources alone; the app's own Application starts in the start's tests
public class ResourcePipelineTest {

    @Test
    public void generatedRAndPinnedIdsResolve() {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        assertEquals("Add a PDF file", app.getString(R.string.add_a_pdf_file));
        assertEquals(2131886223, R.string.add_a_pdf_file);
        assertEquals("Add a PDF file", app.getString(2131886223));
        assertEquals(2131558497, R.layout.activity_profile_views);
        assertEquals("com.calvaria:layout/activity_profile_views", res.getResourceName(2131558497));
        // a library's resource, merged into the app's table and named by another package's R
        assertEquals(R.id.snackbar_text, com.calvaria.utils.R.id.snackbar_text);
        assertEquals("com.calvaria:id/snackbar_text", res.getResourceName(com.google.android.material.R.id.snackbar_text));
    }
}
