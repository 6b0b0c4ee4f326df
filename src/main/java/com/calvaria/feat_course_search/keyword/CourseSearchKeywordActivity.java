/*
 * Shows a single search field for editing the keyword of a course search. The CourseSearch comes
 * from an intent extra that is read lazily on first use, or an empty search is built when the
 * extra is absent. Pressing Enter writes the typed text into that search, opens the results screen
 * and closes this one. On creation the field is prefilled with the existing keyword, the cursor is
 * moved to the end of the text, and focus and the soft keyboard are requested after a delay that
 * depends on whether a shared-element transition is running.
 */
package com.calvaria.feat_course_search.keyword;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_course_search.R;
import com.calvaria.feat_course_search.binding.KeywordSearchBinding;
import com.calvaria.feat_course_search.injection.CourseSearchInjector;
import com.calvaria.feat_course_search.injection.DaggerCourseSearchComponent;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.ui.transition.TransitionUtils;
import com.calvaria.utils.AndroidExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CourseSearchKeywordActivity extends BaseActivity {

    /**
     * Lazy because getIntent is only available once the activity is attached, which happens after
     * the constructor runs.
     */
    private final Lazy<CourseSearch> courseSearch;

    public CourseSearchKeywordActivity() {
        courseSearch = LazyKt.lazy(new Function0<CourseSearch>() {
            @Override
            public CourseSearch invoke() {
                CourseSearch parcelableExtra = (CourseSearch) getIntent().getParcelableExtra("course_search");
                // When no extra was passed, a new CourseSearch built from default values is used,
                // so getCourseSearch never returns null.
                if (parcelableExtra == null)
                    parcelableExtra = new CourseSearch(null, null, null, null, null, null, null, 127, null);
                return parcelableExtra;
            }
        });
    }


    private CourseSearch getCourseSearch() {
        return courseSearch.getValue();
    }

    /**
     * Mutates the lazily held search in place before passing it on; finish runs right after
     * startActivity, so going back from the results screen does not return to this screen.
     */
    private void submitQuery(String newKeyword) {
        Navigator navigator = Navigator.INSTANCE;
        CourseSearch courseSearch = getCourseSearch();
        courseSearch.setKeyword(newKeyword);
        startActivity(navigator.courseSearchResultIntent(this, courseSearch, true));
        finish();
    }

    /**
     * Acts only on the key-down half of Enter coming from an EditText. Returning true consumes
     * that event, while key-up events and all other keys return false and keep their default
     * handling.
     */
    private static boolean onSearchKey(CourseSearchKeywordActivity activity, View view, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && ((view instanceof EditText))) {
            activity.submitQuery(((EditText) view).getText().toString());
            return true;
        }
        return false;
    }

    /**
     * For the text "abc", getLastIndex gives 2 and the selection is set to 3, just after the last
     * character; blank text leaves the selection untouched.
     */
    private static void moveCursorToEnd(KeywordSearchBinding binding) {
        String query = binding.searchInput.getText().toString();
        if (!StringsKt.isBlank(query)) {
            binding.searchInput.setSelection(StringsKt.getLastIndex(query) + 1);
        }
    }


    @Override
    public void injectDependencies() {
        // The activity serves as the component's context, while the core component is located
        // through the application context.
        CourseSearchInjector.Builder builder = DaggerCourseSearchComponent.builder().context(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        builder.coreComponent(locator.locate(appContext)).build().injectKeywordActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TransitionUtils.setSharedElementDurations$default(this, 0L, 0L, 3, null);
        super.onCreate(savedInstanceState);
        final KeywordSearchBinding binding = (KeywordSearchBinding) DataBindingUtil.setContentView(this, R.layout.activity_course_search_keyword);
        final CourseSearchKeywordActivity activity = this;

        // The delay is 300 ms when the activity has a transition name and 0 ms otherwise; focus is
        // requested before showKeyboard so the keyboard attaches to this field.
        AndroidExtensionsKt.runAfterDelay(TransitionUtils.hasTransitionName(this) ? 300L : 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                binding.searchInput.requestFocus();
                EditText editText = binding.searchInput;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.searchInput");
                AndroidExtensionsKt.showKeyboard(editText);
                return Unit.INSTANCE;
            }
        });

        // The layout binding invokes this callback. It hides the keyboard first and runs
        // finishAfterTransition 50 ms later, so the keyboard is already closing when the exit
        // transition starts.
        binding.setKeywordModel(new KeywordCallback() {

            @Override
            public void onKeywordChanged() {
                EditText editText = binding.searchInput;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.searchInput");
                AndroidExtensionsKt.hideKeyboardFromView(editText);
                AndroidExtensionsKt.runAfterDelay(50L, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        activity.finishAfterTransition();
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background drawable.
        Drawable background = binding.searchInput.getBackground().mutate();

        Intrinsics.checkNotNullExpressionValue(background, "binding.searchInput.background.mutate()");
        AndroidExtensionsKt.tintDrawable(background, this, R.color.keyword_tint);
        binding.searchInput.setOnKeyListener((view, i, keyEvent) -> onSearchKey(activity, view, i, keyEvent));
        // This is the latest point at which the lazy search is first read, which is also when the
        // intent extra gets unpacked.
        binding.setSearchText(getCourseSearch().getKeyword());
        // Posted so the cursor is moved only after the bound text has reached the field; moving it
        // now could act on an empty field.
        binding.searchInput.post(() -> moveCursorToEnd(binding));
    }

    @Override
    public String getScreenName() {
        return "CourseSearchKeywordActivity";
    }
}
