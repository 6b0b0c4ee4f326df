package com.calvaria.feat_member_profile.my_profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile_edition.EditMyProfileActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;

import java.util.List;

/** What the profile area's tests share: my profile reached from Home's drawer, texts awaited on a screen. */
public final class ProfileTestSupport {

    private ProfileTestSupport() {
    }

    /** Signs in, opens Home's drawer and taps its header (the member's picture and name): my profile, loaded. */
    public static MyProfileActivity openMyProfile(String email, String firstName) {
        SignInTest.signIn(email, "secret123");
        return openMyProfile(AppTestSupport.follow(HomeActivity.class), firstName);
    }

    /** From Home: its drawer opened and its header (the member's picture and name) tapped: my profile, loaded. */
    public static MyProfileActivity openMyProfile(HomeActivity home, String firstName) {
        View drawer = HomeTabsTest.openDrawer(home);
        AppTestSupport.await("the drawer's greeting", () -> AppTestSupport.withText(drawer, "Hi " + firstName) != null);
        AppTestSupport.tapText(drawer, "Hi " + firstName);
        MyProfileActivity profile = AppTestSupport.follow(MyProfileActivity.class);
        awaitText(profile, firstName);
        return profile;
    }

    /** Waits until the activity shows a text holding the given one; fails with what it shows. */
    public static void awaitText(Activity activity, String text) {
        awaitText(activity.getWindow().getDecorView(), text);
    }

    public static void awaitText(View root, String text) {
        try {
            AppTestSupport.await(text, () -> shows(root, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not among " + AppTestSupport.visibleTexts(root), e);
        }
    }

    public static boolean shows(View root, String text) {
        List<String> texts = AppTestSupport.visibleTexts(root);
        for (String shown : texts) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the shown words of the view that my profile's binding keeps in the named field (its edit and
     * add buttons carry no id) and brings up the editor it opens, once the editor's fragment is shown.
     */
    public static <T extends Fragment> T openEditor(MyProfileActivity profile, String bindingField, Class<T> editor) {
        View control = field(profile.getBinding(), bindingField);
        // my profile shows the control for the member's state once it has bound the profile it came back with
        try {
            AppTestSupport.await(bindingField + "'s words", () -> !AppTestSupport.visibleTexts(control).isEmpty());
        } catch (AssertionError e) {
            throw new AssertionError(bindingField + " shows no words", e);
        }
        List<String> words = AppTestSupport.visibleTexts(control);
        AppTestSupport.tapText(control, words.get(0));
        EditMyProfileActivity edit = AppTestSupport.follow(EditMyProfileActivity.class);
        return editorOf(edit, editor);
    }

    /** Taps the words of my profile's location banner ("Where are you based?") and returns the location check it opens, shown. */
    public static View openLocationCheck(MyProfileActivity profile) {
        awaitText(profile, "Where are you based?");
        AppTestSupport.tapText(profile.getWindow().getDecorView(), "Where are you based?");
        AppTestSupport.await("the location check", () -> profile.getSupportFragmentManager().findFragmentByTag("profile_location") != null);
        View dialog = profile.getSupportFragmentManager().findFragmentByTag("profile_location").requireView();
        awaitText(dialog, "Where are you based now?");
        return dialog;
    }

    /** Taps the shown "Edit" of the named view of a list's first row (a field of the row's binding) and brings up the editor it opens. */
    public static <T extends Fragment> T openRowEditor(androidx.recyclerview.widget.RecyclerView list, String rowField, Class<T> editor) {
        // the list binds the profile it came back with on a later frame
        AppTestSupport.await("the list's first row's Edit", () -> list.getChildCount() > 0
                && AppTestSupport.visibleTexts(field(androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0)), rowField)).contains("Edit"));
        AppTestSupport.tapText(field(androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0)), rowField), "Edit");
        return editorOf(AppTestSupport.follow(EditMyProfileActivity.class), editor);
    }

    public static <T extends Fragment> T editorOf(androidx.fragment.app.FragmentActivity edit, Class<T> editor) {
        Object[] found = new Object[1];
        AppTestSupport.await(editor.getSimpleName(), () -> {
            for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
                if (editor.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return editor.cast(found[0]);
    }

    /** Taps the editor's "Save" and returns to my profile. */
    public static void saveAndReturn(MyProfileActivity profile, Activity edit) {
        tapSave(edit);
        returnTo(profile, edit);
    }

    /** Waits for the editor to close, hands its result to my profile and brings it back to the front, as Android would. */
    public static void returnTo(MyProfileActivity profile, Activity edit) {
        AppTestSupport.await("the editor closing", edit::isFinishing);
        shadowOf(profile).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppTestSupport.restart(profile);
    }

    /** Saves an edited entry and checks that it changed in place: the member's list keeps its count, holds the key's new value, and my profile shows it. */
    public static void saveInPlace(MyProfileActivity profile, Activity edit, long memberId, String list, String key, String value) {
        int count = stored(memberId).getAsJsonArray(list).size();
        saveAndReturn(profile, edit);
        com.google.gson.JsonArray entries = stored(memberId).getAsJsonArray(list);
        org.junit.Assert.assertEquals(count, entries.size());
        org.junit.Assert.assertTrue(entries.toString(), entries.toString().contains("\"" + key + "\":\"" + value + "\""));
        awaitText(profile, value);
    }

    /** The member's stored profile. */
    public static com.google.gson.JsonObject stored(long memberId) {
        for (com.google.gson.JsonElement e : AppTestSupport.storeList("members")) {
            if (e.getAsJsonObject().get("id").getAsLong() == memberId) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no member " + memberId + " in the store");
    }

    /** A field of an object (a fragment's binding kept private, ...). */
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                @SuppressWarnings("unchecked")
                T value = (T) f.get(owner);
                return value;
            } catch (NoSuchFieldException e) {
                // a field of the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass().getSimpleName());
    }

    /** Picks the named choice of an autocomplete field's list, as a tap on its drop-down row does; waits for the choices first. */
    public static void choose(android.widget.AutoCompleteTextView input, String name) {
        try {
            AppTestSupport.await("the choice " + name, () -> position(input, name) >= 0);
        } catch (AssertionError e) {
            android.widget.ListAdapter adapter = input.getAdapter();
            StringBuilder shown = new StringBuilder();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                shown.append(label(adapter.getItem(i))).append("; ");
            }
            throw new AssertionError("\"" + name + "\" not among the choices of \"" + input.getText() + "\": " + shown, e);
        }
        int position = position(input, name);
        android.widget.ListView dropDown = new android.widget.ListView(input.getContext());
        dropDown.setAdapter(input.getAdapter());
        input.getOnItemClickListener().onItemClick(dropDown, null, position, position);
    }

    private static int position(android.widget.AutoCompleteTextView input, String name) {
        android.widget.ListAdapter adapter = input.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (name.equals(label(adapter.getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** What a drop-down row shows for an item: the text, or the item's name. */
    private static String label(Object item) {
        if (item == null || item instanceof CharSequence) {
            return String.valueOf(item);
        }
        try {
            return String.valueOf(item.getClass().getMethod("getName").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    /** The first shown view of a type in a view's tree. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the editor's "Save", shown once the editor has changes. */
    public static void tapSave(Activity edit) {
        awaitText(edit, "Save");
        AppTestSupport.tapText(edit.getWindow().getDecorView(), "Save");
    }
}
