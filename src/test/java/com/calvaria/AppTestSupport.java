package com.calvaria;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
        return launch(type, found[0]);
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

    /** The shown view whose text is the given one. */
    public static TextView withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Taps what a user taps to reach the shown text: the nearest view holding it that takes clicks. */
    public static void tapText(View root, String text) {
        TextView shown = withText(root, text);
        assertNotNull(text + " not among " + visibleTexts(root), shown);
        View view = shown;
        while (!view.hasOnClickListeners()) {
            assertNotNull("nothing takes a tap at " + text, view.getParent() instanceof View ? view.getParent() : null);
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows the text, letting frames pass meanwhile (lists lay out their new rows in a frame). */
    public static void awaitText(View root, String text) {
        try {
            await(text, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                return withText(root, text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(text + " not among " + visibleTexts(root), e);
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
