package com.calvaria;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** What the app's tests share: the stub server, waiting for the app's network work, following its screens. */
public final class AppTestSupport {

    /** The activities launch brought up, for closeAll. */
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    private AppTestSupport() {
    }

    /** Starts the content providers of the libraries that start that way (the host runs none by itself). */
    public static void startProviders() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.calvaria.FacebookInitProvider");
    }

    /** Starts the stub server once per JVM (each Robolectric sandbox loads this class anew). */
    public static synchronized void startServer() throws Exception {
        if (System.getProperty("stub.started") == null) {
            // another test run on this machine may hold the port for a while: wait for it
            for (long end = System.currentTimeMillis() + 900_000; ; Thread.sleep(2000)) {
                try {
                    // kept where every sandbox's tests reach it (each loads the server's classes anew)
                    System.getProperties().put("stub.server", StubServer.start());
                    break;
                } catch (java.net.BindException e) {
                    if (System.currentTimeMillis() > end) {
                        throw e;
                    }
                }
            }
            System.setProperty("stub.started", "true");
        }
    }

    /**
     * A list of the stub server's store (members, jobs, an area's kind...) as it is now, with the
     * server's own "_" fields: what a write left there.
     */
    public static JsonArray storeList(String name) {
        Object server = System.getProperties().get("stub.server");
        try {
            return JsonParser.parseString((String) server.getClass().getMethod("list", String.class).invoke(server, name)).getAsJsonArray();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: requests run on Rx's io threads, answers come back on the main thread. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, as an intent. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class and brings it up (created, started, resumed). */
    public static <T extends Activity> T follow(Class<T> type) {
        return launch(type, started(type));
    }

    /** Waits for the app to start an activity of the given class; gives the intent it was started with. */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        await("start of " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    /** A copy of the intent made as Android hands one to another activity: its extras parcelled, not shared. */
    public static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        LAUNCHED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * The shown view whose text is the given one, as a user reads it: it fails, naming both, when the
     * words are transparent, have no room (0 px wide or high) or stand over another shown text of the same window.
     */
    public static TextView withText(View root, String text) {
        TextView found = find(root, text);
        if (found != null) {
            if (found.getRootView().isLayoutRequested()) {
                // a change waits for the next frame to be laid out, as on a device
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            }
            String fault = unreadable(found);
            if (fault != null) {
                fail(fault);
            }
        }
        return found;
    }

    /** The shown view whose text is the given one, readable or not (withText then checks that a user can read it). */
    public static TextView find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Why a user can't read the shown words (no room, or over other shown words), or null when they can. */
    private static String unreadable(TextView words) {
        if (words.getWidth() == 0 || words.getHeight() == 0) {
            return "\"" + words.getText() + "\" has no room: " + words.getWidth() + "x" + words.getHeight() + " px";
        }
        for (View at = words; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getAlpha() == 0f) {
                return "\"" + words.getText() + "\" is transparent" + where(at);
            }
        }
        Rect at = new Rect();
        if (!drawn(words, at)) {
            return null;
        }
        List<TextView> others = new ArrayList<>();
        shownTexts(words.getRootView(), others);
        for (TextView other : others) {
            Rect there = new Rect();
            Rect both = new Rect();
            if (other != words && drawn(other, there) && both.setIntersect(at, there) && !covered(other, both)) {
                return "\"" + words.getText() + "\" " + at.toShortString() + where(words) + " stands over \""
                        + other.getText() + "\" " + there.toShortString() + where(other);
            }
        }
        return null;
    }

    /**
     * The part of the view that is drawn on screen: its own bounds as its parents clip them (a field in a
     * TextInputLayout reports the whole layout, its error line included, as its visible rectangle).
     */
    private static boolean drawn(View view, Rect part) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getGlobalVisibleRect(part) && part.intersect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether a view drawn after the given one (over it) hides that part of it behind its background: a drawer over a screen. */
    private static boolean covered(View view, Rect part) {
        for (View at = view; at.getParent() instanceof ViewGroup; at = (View) at.getParent()) {
            ViewGroup parent = (ViewGroup) at.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View over = parent.getChildAt(i);
                Rect drawn = new Rect();
                boolean above = over.getZ() > at.getZ() || (over.getZ() == at.getZ() && i > parent.indexOfChild(at));
                if (over != at && above && over.isShown() && over.getBackground() != null && over.getGlobalVisibleRect(drawn) && drawn.contains(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view's kind and the layout tags around it, for a failure's message. */
    private static String where(View view) {
        StringBuilder tags = new StringBuilder(" (" + view.getClass().getSimpleName());
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getTag() instanceof String && ((String) at.getTag()).startsWith("layout/")) {
                return tags.append(" in ").append(at.getTag()).append(")").toString();
            } else if (at.getTag() instanceof String) {
                tags.append(" ").append(at.getTag());
            }
        }
        return tags.append(")").toString();
    }

    private static void shownTexts(View view, List<TextView> texts) {
        if (!view.isShown() || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts shown on screen, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps the shown words as a finger does: brought on screen, a down and an up at their middle,
     * dispatched to their window's root view; it fails when the touch reaches no control.
     */
    public static void tapText(View root, String text) {
        TextView shown = withText(root, text);
        assertNotNull(text + " not among " + visibleTexts(root), shown);
        tap(shown, text);
    }

    /** Taps a shown view that has no words (a picture that is the content) as a finger does: at its middle. */
    public static void tap(View shown, String what) {
        int[] at = onScreen(shown, what);
        View window = shown.getRootView();
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            fail(what + " at " + x + "," + y + " is off the screen (" + window.getWidth() + "x" + window.getHeight() + ")");
        }
        long time = android.os.SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        View reached = touched(window);
        if (reached == null || !(reached.isClickable() || reached.isLongClickable())) {
            fail("a touch on " + what + " reaches no control" + (reached == null ? "" : " (only " + reached.getClass().getSimpleName() + ")"));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        down.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags a finger along a shown bar as a user does: down at a fraction of its width, across in steps, up at another;
     * it fails when the finger reaches another view than the bar.
     */
    public static void drag(View shown, float from, float to, String what) {
        int[] at = onScreen(shown, what);
        View window = shown.getRootView();
        float y = at[1] + shown.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + from * shown.getWidth(), y, 0));
        View reached = touched(window);
        if (reached != shown) {
            fail("a finger on " + what + " reaches " + reached);
        }
        for (int step = 1; step <= 10; step++) {
            float x = at[0] + (from + (to - from) * step / 10f) * shown.getWidth();
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + 16 * step, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, at[0] + to * shown.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings a shown view on screen, as a finger's scroll would, and gives its place in its window. */
    private static int[] onScreen(View shown, String what) {
        assertNotNull(what + " is not shown", shown.isShown() ? shown : null);
        shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        return at;
    }

    /** Lets a pager's slide to its current page run to its end: the host draws no frames, so a frame's scroll step is taken here. */
    public static void slide(androidx.viewpager.widget.ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pager.computeScroll();
    }

    /** The innermost view that took the touch now in progress: the chain of each group's touch target. */
    private static View touched(View view) {
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (view instanceof ViewGroup) {
                Object target = first.get(view);
                if (target == null) {
                    return view;
                }
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
            return view;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows the text, letting frames pass meanwhile (lists lay out their new rows in a frame). */
    public static void awaitText(View root, String text) {
        try {
            await(text, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                TextView found = find(root, text);
                return found != null && unreadable(found) == null;
            });
        } catch (AssertionError e) {
            TextView found = find(root, text);
            throw new AssertionError(found == null ? text + " not among " + visibleTexts(root) : unreadable(found), e);
        }
    }

    /** The store's object of that kind with that id, or null. */
    public static com.google.gson.JsonObject storeItem(String kind, long id) {
        for (com.google.gson.JsonElement e : storeList(kind)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The texts of the latest toast the app showed (a toast's own view is never on screen), or none. */
    public static List<String> toastTexts() {
        List<String> texts = new ArrayList<>();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            allTexts(toast.getView(), texts);
        } else if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            texts.add(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void allTexts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                allTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Destroys the activities this test brought up, newest first, as the system would once they
     * are left: what they registered for their lifetime (the app's bus subscribers) ends with them,
     * so the next test's screens are the only ones that answer.
     */
    public static void closeAll() {
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = LAUNCHED.get(i);
            // the list outlives a test class that shares this sandbox: only this application's screens
            if (controller.get().getApplication() == RuntimeEnvironment.getApplication() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        LAUNCHED.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings a screen that launch brought up back to the front (paused, then resumed), as going back to it does. */
    public static void resume(Activity activity) {
        for (ActivityController<?> controller : LAUNCHED) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings a screen that launch brought up back after another covered it (stopped, then restarted), as going back to it does. */
    public static void restart(Activity activity) {
        for (ActivityController<?> controller : LAUNCHED) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes a screen that launch brought up anew from its saved state, as a rotation does; gives the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : LAUNCHED) {
            if (controller.get() == activity) {
                controller.recreate();
                shadowOf(Looper.getMainLooper()).idle();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not launched: " + activity);
    }

    /** The analytics events of that name the app logged (AnalyticsInitializer writes each under the "Analytics" tag), with their properties. */
    public static List<String> analytics(String event) {
        List<String> found = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.startsWith(event + " ")) {
                found.add(item.msg);
            }
        }
        return found;
    }
}
