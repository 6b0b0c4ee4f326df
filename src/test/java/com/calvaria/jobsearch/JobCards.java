package com.calvaria.jobsearch;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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

    /** Opens the job by a tap on its title (scrolled into sight first, as a user scrolls to it). */
    public static void open(View root, String title) {
        View row = row(root, title);
        inSight(AppTestSupport.withText(row, title));
        AppTestSupport.tapText(row, title);
    }

    /** Taps the card's Save control (the word lies on the save button, which takes the touch). */
    public static void save(View root, String title) {
        TextView words = AppTestSupport.withText(row(root, title), "Save");
        assertNotNull("no Save on the card of " + title, words);
        inSight(words);
        touch(words);
    }

    /** Scrolls the screen until the words are on it. */
    static void inSight(View words) {
        words.requestRectangleOnScreen(new Rect(0, 0, words.getWidth(), words.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's down and up at the middle of the words, sent to their window's root view. */
    static void touch(TextView words) {
        assertNotNull(words);
        int[] at = new int[2];
        words.getLocationInWindow(at);
        float x = at[0] + words.getWidth() / 2f;
        float y = at[1] + words.getHeight() / 2f;
        View window = words.getRootView();
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(press);
        press.recycle();
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(release);
        release.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
