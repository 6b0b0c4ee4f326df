package com.calvaria.jobsearch;

import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;

/** The job card that every job list shows (job_directory_item_layout), used as a user uses it. */
public final class JobCards {
    private JobCards() {
    }

    /** Opens the job by a tap on its title. */
    public static void open(View root, String title) {
        AppTestSupport.tapText(CompanyDirectoryTest.row(root, title), title);
    }

    /** Taps the card's Save (the word lies on the save button, which takes the touch). */
    public static void save(View root, String title) {
        AppTestSupport.tapText(CompanyDirectoryTest.row(root, title), "Save");
    }
}
