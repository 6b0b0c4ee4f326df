package com.calvaria.feat_suggested_jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.home.HomeActivity;

import java.util.Arrays;
import java.util.List;

/** What the job follow-up screens' tests share: waiting for texts on a screen, the dashboard's opening. */
public final class JobScreens {

    private JobScreens() {
    }

    /** Waits until the view shows each of the texts; gives all the texts it shows. */
    public static List<String> shows(View root, String... texts) {
        try {
            AppTestSupport.await(Arrays.toString(texts), () -> AppTestSupport.visibleTexts(root).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(Arrays.toString(texts) + " not all among " + AppTestSupport.visibleTexts(root), e);
        }
        return AppTestSupport.visibleTexts(root);
    }

    public static List<String> shows(Activity screen, String... texts) {
        return shows(screen.getWindow().getDecorView(), texts);
    }

    /** Waits for the app to open the job dashboard (Home's jobs tab). */
    public static void dashboardOpens() {
        AppTestSupport.await("the job dashboard", () -> {
            Intent intent;
            while ((intent = AppTestSupport.nextStarted()) != null) {
                if ("action.job_dashboard.open".equals(intent.getAction())) {
                    assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
                    return true;
                }
            }
            return false;
        });
    }
}
