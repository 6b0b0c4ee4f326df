package com.calvaria.jobsearch;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;

/** The job card that every job list shows (job_directory_item_layout), used as a user uses it. */
public final class JobCards {
    private JobCards() {
    }

    /** The list row (the whole card) that shows the job's title. */
    public static View row(View root, String title) {
        View view = AppTestSupport.withText(root, title);
        assertNotNull(title + " not among " + AppTestSupport.visibleTexts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the job by a tap on its title. */
    public static void open(View root, String title) {
        AppTestSupport.tapText(row(root, title), title);
    }

    /** Taps the card's Save (the word lies on the save button, which takes the touch). */
    public static void save(View root, String title) {
        AppTestSupport.tapText(row(root, title), "Save");
    }
}
