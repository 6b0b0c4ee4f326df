/*
 * Sends a course inquiry message and exposes a ViewVisibility state that the screen binds to. The
 * state starts hidden, switches to showEmpty while the request runs and returns to hide on success
 * or on failure. On success it logs analytics and then runs the caller's success callback. On
 * failure it logs to analytics and the logger and shows a toast instead.
 */
package com.calvaria.feat_course_page.course_inquiry;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CourseInquiryViewModel extends ViewModel {
  public static final Companion Companion = new Companion(null);

  private final AnalyticsLogger analytics;
  private final Logger logger;
  private final ToastFactory toaster;
  private final BasePreferencesManager preferences;
  private final CourseRepository coursesRepository;

  private final MutableLiveData<ViewVisibility> state;

  public CourseInquiryViewModel(AnalyticsLogger analytics, Logger logger, ToastFactory toaster,
      BasePreferencesManager preferences, CourseRepository coursesRepository) {
    this.analytics = analytics;
    this.logger = logger;
    this.toaster = toaster;
    this.preferences = preferences;
    this.coursesRepository = coursesRepository;

    // The value is set before the field is assigned, so the first value any observer sees is hide.
    MutableLiveData<ViewVisibility> state = new MutableLiveData<>();
    state.setValue(ViewVisibility.factory.hide());
    this.state = state;
  }

  public final MutableLiveData<ViewVisibility> getState() {
    return state;
  }

  // MARK: Actions

  public final void submitInquiry(long courseId, String message, Function0<Unit> success) {
    state.setValue(ViewVisibility.factory.showEmpty());

    coursesRepository.sendCourseInquiry(
        courseId,
        preferences.getDevicePreferences().getId(),
        message,
        () -> {
          // Mask 4 sets bit 2, so the third argument, the error text, takes its default.
          AnalyticsLogger.logCourseEnquirySendMessage$default(analytics, courseId, true, null, 4, null);
          state.setValue(ViewVisibility.factory.hide());
          // The caller's callback runs last, after the state has been reset to hide.
          success.invoke();
          return Unit.INSTANCE;
        },
        (CalvariaError error) -> {
          // The error's text goes to analytics, and the user sees only the toast.
          analytics.logCourseEnquirySendMessage(courseId, false, error.toString());
          state.setValue(ViewVisibility.factory.hide());
          logger.e("CAn't send course inquiry: " + error);
          toaster.createEmptyToast();
          return Unit.INSTANCE;
        });
  }

  public final static class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
