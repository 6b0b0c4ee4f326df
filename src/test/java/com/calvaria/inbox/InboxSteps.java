package com.calvaria.inbox;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.ui.custom.view_pager.TitledFragmentPagerAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The steps the members' and messaging tests share: the inbox tab, rows, views of a screen's binding, the store. */
public final class InboxSteps {

    private InboxSteps() {
    }

    /** Signs in, and on Home taps the inbox tab; gives the inbox page once it shows the text. */
    public static View inboxTab(String email, String text) {
        SignInTest.signIn(email, "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        home.findViewById(R.id.bottom_nav).findViewById(R.id.inbox_tab).performClick();
        ViewPager pager = home.findViewById(R.id.view_pager);
        Fragment page = ((TitledFragmentPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem());
        shows(() -> page.getView(), text);
        return page.getView();
    }

    /** Waits until the view shows the text; fails with what it shows. */
    public static void shows(java.util.function.Supplier<View> root, String text) {
        try {
            AppTestSupport.await(text, () -> root.get() != null && AppTestSupport.visibleTexts(root.get()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not among " + (root.get() == null ? null : AppTestSupport.visibleTexts(root.get())), e);
        }
    }

    /** The nearest view from the shown text up that takes taps (a list row). */
    public static View row(View root, String text) {
        View view = AppTestSupport.withText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable() && !view.isLongClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A view of a screen's data binding (the screens keep theirs in a field named binding). */
    @SuppressWarnings("unchecked")
    public static <T> T bound(Object screen, String view) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField("binding");
            field.setAccessible(true);
            Object binding = field.get(screen);
            for (Class<?> type = binding.getClass(); type != null; type = type.getSuperclass()) {
                for (java.lang.reflect.Field f : type.getDeclaredFields()) {
                    if (f.getName().equals(view)) {
                        f.setAccessible(true);
                        return (T) f.get(binding);
                    }
                }
            }
            throw new AssertionError("no " + view + " in " + binding.getClass().getName());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of the type under the root. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The store's object of the kind with the id, or null. */
    public static JsonObject stored(String kind, long id) {
        for (JsonElement e : AppTestSupport.storeList(kind)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
