/*
 * Runs once an inquiry has been sent. invoke sets the activity's result to RESULT_OK and shows an
 * info dialog tagged "success_modal", with the success icon and the sent title, message and button
 * text. The dialog receives FinishOnDismiss, whose onItemsLoaded closes the activity. Extending
 * Lambda with arity 0 and implementing Function0 lets it be passed as the success callback.
 */
package com.calvaria.feat_course_page.course_inquiry;

import android.app.Activity;

import com.calvaria.feat_course_page.CourseInquiryStringRes;
import com.calvaria.feat_course_page.DrawableRes;
import com.calvaria.ui.dialog.InfoDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SuccessModalAction extends Lambda implements Function0 {
  final CourseInquiryActivity activity;

  SuccessModalAction(CourseInquiryActivity activity) {
    super(0);
    this.activity = activity;
  }

  public void onItemsLoaded() {
    activity.setResult(Activity.RESULT_OK);
    InfoDialogFragment.Companion.newInstance(
        DrawableRes.drawableId,
        activity.getString(CourseInquiryStringRes.messageSentTitle),
        activity.getString(CourseInquiryStringRes.messageSentMessage),
        activity.getString(CourseInquiryStringRes.messageSentCta),
        false,
        new FinishOnDismiss(activity))
    .show(activity.getSupportFragmentManager(), "success_modal");
  }

  @Override
  public Object invoke() {
    onItemsLoaded();
    return Unit.INSTANCE;
  }
}
