/*
 * Shows the course inquiry screen: a toolbar, a message input wired to a send listener, and a
 * visibility state taken from CourseInquiryViewModel. injectDependencies builds a Dagger component
 * that fills viewModelFactory. The view model and the course details are resolved lazily on first
 * use, so injection has to happen before onCreate first calls getViewModel. onCreate binds the
 * layout, pushes each state change into the binding and gives SendClickListener the binding and
 * this activity. The listener reaches the private getters through the static accessors.
 */
package com.calvaria.feat_course_page.course_inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.deeplink.IntentExtensionsKt;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_course_page.LayoutRes;
import com.calvaria.feat_course_page.binding.CourseInquiryBinding;
import com.calvaria.feat_course_page.di.DaggerCourseComponent;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.state2.ViewVisibility;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CourseInquiryActivity extends BaseActivity {
  /**
   * ViewModelProviders scopes the instance to this activity, so the same view model is returned
   * again after a configuration change.
   */
  private final Lazy<CourseInquiryViewModel> viewModelLazy = LazyKt.lazy(
          (Function0<CourseInquiryViewModel>)
                  () -> ViewModelProviders.of(this, getViewModelFactory())
                          .get(CourseInquiryViewModel.class)
  );

  /**
   * The course comes from the launching intent. checkNotNullExpressionValue throws if getIntent
   * returned null.
   */
  private final Lazy<CourseDetails> courseDetailsLazy = LazyKt.lazy(
          (Function0<CourseDetails>)
                  () -> {
                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    return IntentExtensionsKt.getCourseDetails(intent);
                  }
  );

  @Inject public ViewModelProvider.Factory viewModelFactory;

  // Accessors used by the send-click listener
  public static final CourseDetails courseDetailsOf(CourseInquiryActivity activity) {
    return activity.getCourseDetails();
  }

  public static final CourseInquiryViewModel viewModelOf(CourseInquiryActivity activity) {
    return activity.getViewModel();
  }

  private final CourseDetails getCourseDetails() {
    return courseDetailsLazy.getValue();
  }

  private final CourseInquiryViewModel getViewModel() {
    return viewModelLazy.getValue();
  }

  /**
   * Throws when read before injection has set the field. The throw null after that call is never
   * reached; it only ends the branch.
   */
  public final ViewModelProvider.Factory getViewModelFactory() {
    ViewModelProvider.Factory factory = this.viewModelFactory;
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
      throw null;
    }
    return factory;
  }

  @Override
  public void injectDependencies() {
    // Builds the component from this activity and the application's core component, then injects
    // this activity's fields, including viewModelFactory.
    DaggerCourseComponent.builder()
        .setContext(this)
        .setAppComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
        .build()
        .injectCourseInquiry(this);
  }

  @Override
  public String getScreenName() {
    return "CourseInquiryActivity";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    CourseInquiryBinding binding = DataBindingUtil.setContentView(this, LayoutRes.layoutCourseInquiry);
    setSupportActionBar(binding.inquiryToolbar);
    binding.inquiryToolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
    // Observing with this activity as lifecycle owner stops updates once it is destroyed.
    getViewModel().getState().observe(this, state -> bindState(binding, state));
    binding.setInquiry(new SendClickListener(binding, this));
    binding.setCourse(getCourseDetails());
  }

  private final static void bindState(CourseInquiryBinding binding, ViewVisibility state) {
    binding.setVisibility(state);
  }

  private final static void onNavigationClick(CourseInquiryActivity activity, @SuppressWarnings("unused") View ignore) {
    activity.finish();
  }
}
