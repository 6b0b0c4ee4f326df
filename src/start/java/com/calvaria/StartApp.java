package com.calvaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calvaria.feat_sign_up.databinding.RegisterFormBinding;
import com.calvaria.feat_sign_up.SignInTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README, `mvn -Pstart test`): starts the stub server and the app from its
 * manifest's launcher, prints each screen reached with its visible texts and writes a PNG of it to
 * target/start/. Given an account (-Dstart.email, -Dstart.password), it goes on as a user would:
 * Welcome's button, the landing's e-mail button, the "Log in" tab, the form, to Home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.startProviders();
        out.mkdirs();
        String email = System.getProperty("start.email", "");
        String password = System.getProperty("start.password", "");

        Intent launcher = AppTestSupport.launcherIntent();
        show(AppTestSupport.launch(classOf(launcher), launcher));
        Activity screen = show(next());
        if (email.isEmpty()) {
            return;
        }
        tap(screen, "Log in or sign up");
        screen = show(next());
        tap(screen, "Continue with e-mail");
        screen = show(next());
        AppTestSupport.tapText(screen.getWindow().getDecorView(), "Log in");
        RegisterFormBinding form = SignInTest.fillForm((FragmentActivity) screen, email, password);
        settle(screen);
        show(screen, "SignIn");
        AppTestSupport.tapText(form.getRoot(), "Log in");
        try {
            show(next());
        } catch (AssertionError e) {
            // no next screen: the sign-in screen as it stands, with the app's message
            show(screen, "SignIn");
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Waits for the next activity the app starts and brings it up. */
    private static Activity next() throws ClassNotFoundException {
        Intent[] started = new Intent[1];
        AppTestSupport.await("the next screen", () -> (started[0] = AppTestSupport.nextStarted()) != null);
        return AppTestSupport.launch(classOf(started[0]), started[0]);
    }

    private static void tap(Activity screen, String text) {
        View view = AppTestSupport.withText(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName());
        }
        AppTestSupport.tapText(screen.getWindow().getDecorView(), text);
    }

    private Activity show(Activity screen) throws Exception {
        settle(screen);
        return show(screen, screen.getClass().getSimpleName());
    }

    /** Writes the screen's PNG and prints its visible texts (after drawing: a pager moves its pages as it draws). */
    private Activity show(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + name + (screen.isFinishing() ? " (finished)" : ""));
        File png = null;
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // a drawee fades its picture in over 300 ms from the first frame drawn after it comes: draw, let the fades end, draw
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            bitmap.eraseColor(0);
            root.draw(new Canvas(bitmap));
            png = new File(out, name + ".png");
            try (OutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
        List<String> texts = new ArrayList<>();
        onScreen(root, texts);
        for (String text : texts) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        if (png != null) {
            System.out.println("   -> " + png.getPath());
        }
        return screen;
    }

    /** The texts a user sees: shown, not transparent, and inside the screen (not on a pager's page beside it). */
    private static void onScreen(View view, List<String> texts) {
        if (!view.isShown() || view.getAlpha() == 0f || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // a password field shows its dots
            texts.add((text.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? text.getTransformationMethod().getTransformation(text.getText(), text) : text.getText()).toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lets the screen's animations end and its network answers come in: until its texts stay the same for two seconds. */
    private static void settle(Activity screen) {
        View root = screen.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 20_000;
        List<String> last = null;
        long since = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> texts = AppTestSupport.visibleTexts(root);
            if (!texts.equals(last)) {
                last = texts;
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since > 2_000) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
