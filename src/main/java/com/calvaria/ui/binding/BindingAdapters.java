/*
 * Static helpers that write model values into Android views: dates and durations through
 * DateHelper, counts through plural resources, enums and numeric levels mapped to string, color
 * and drawable resources, visibility switches, tints, and image loading through Fresco
 * controllers. Each method takes the target view first and changes it directly, returning nothing.
 * The only shared state is a logger that is built on first use and used by the image-loading
 * failure listeners. Null input is handled per method: some clear the text, some hide the view,
 * and some return without touching the view, so a reused view can keep its previous content.
 */
package com.calvaria.ui.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.LearningType;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.notification2.Notification;
import com.calvaria.model.onboarding.OnboardingCategory;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile3.ConnectionStatus;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.Experience;
import com.calvaria.ui.ColorIds;
import com.calvaria.ui.DimenIds;
import com.calvaria.ui.DrawableRes;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.NotificationTextFormatter;
import com.calvaria.ui.StringRes;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.AppUtils;
import com.calvaria.utils.DateHelper;
import com.calvaria.utils.DisplayUtils;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.SpannableUtils;
import com.calvaria.utils.logging.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.util.Currency;

public final class BindingAdapters {

    /**
     * Built on first access through LoggerHolder, so no logger exists until an image-loading path
     * or getLogger needs one.
     */
    private static final Lazy logger;

    public static final void setFormattedText(TextView view, String postedDate) {
        Intrinsics.checkNotNullParameter(view, "view");
        DateHelper dateHelper = DateHelper.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // A null date is turned into an empty string before it reaches DateHelper, so the helper
        // never receives null.
        if (postedDate == null) {
            postedDate = "";
        }
        view.setText(DateHelper.getRelativeTimestamp$default(dateHelper, context, postedDate, null, 4, null));
    }

    public static final void setTextResource(TextView view, int id) {
        CharSequence text;
        Intrinsics.checkNotNullParameter(view, "view");
        // Zero is treated as "no value" and shows the not-available text; any other value is
        // handed to DateHelper.formatDuration as the duration to format.
        if (id == 0) {
            text = view.getContext().getText(StringRes.notAvailable);
        } else {
            DateHelper dateHelper = DateHelper.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            text = dateHelper.formatDuration(context, id);
        }
        view.setText(text);
    }

    public static final void setCountText(TextView view, int pluralsId, int count) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The plural resource and the count are passed to the shared formatQuantityString
        // extension, which picks the plural form for count.
        view.setText(AndroidExtensionsKt.formatQuantityString(context, pluralsId, count));
    }

    public static final void setCurrencyAmount(TextView view, String currencyCode, Double amount) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A missing code or amount clears the text rather than leaving an old amount on a reused
        // view.
        if (currencyCode == null || amount == null) {
            view.setText("");
        } else {
            // The currency symbol for the code is prefixed to the amount in the default locale's
            // number format; in a US English locale, "USD" and 1234.5 give "$1,234.5".
            // Currency.getInstance throws IllegalArgumentException for an unknown code.
            view.setText(Intrinsics.stringPlus(Currency.getInstance(currencyCode).getSymbol(), NumberFormat.getInstance().format(amount.doubleValue())));
        }
    }

    public static final void setTintForLevel(ImageView view, int level) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the exact values 20, 30, ..., 90 get their own color; any other level, such as 25,
        // 0 or 100, falls through the chain to the default color.
        view.setColorFilter(ContextCompat.getColor(view.getContext(), level != 20 ? level != 30 ? level != 40 ? level != 50 ? level != 60 ? level != 70 ? level != 80 ? level != 90 ? ColorIds.levelDefault : ColorIds.level90 : ColorIds.level80 : ColorIds.level70 : ColorIds.level60 : ColorIds.level50 : ColorIds.level40 : ColorIds.level30 : ColorIds.level20));
    }

    public static final void setQuantityText(TextView view, int resId, int count) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The count is used twice: to choose the plural form and as the format argument, so a
        // string like "%d items" shows the same number.
        view.setText(view.getContext().getResources().getQuantityString(resId, count, Integer.valueOf(count)));
    }

    public static final void setVisibleOrGone(View view, boolean shouldBeVisible) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
    }

    public static final void setVisibleIfNotEmpty(View view, String text) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only null or a zero-length string hides the view; a string of spaces counts as text and
        // keeps it visible.
        view.setVisibility((text == null || text.length() == 0) ? View.GONE : View.VISIBLE);
    }

    public static final void bindOptionalText(TextView view, String text) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Shows the text, and hides the view when there is none.
        view.setText(text);
        view.setVisibility((text == null || text.length() == 0) ? View.GONE : View.VISIBLE);
    }

    public static final void setVisibleOrInvisible(View view, boolean shouldBeVisible) {
        Intrinsics.checkNotNullParameter(view, "view");
        // INVISIBLE keeps the view's space in the layout.
        view.setVisibility(shouldBeVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public static final void setInvisibleIfEmpty(View view, String text) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Null or zero-length text makes the view invisible.
        view.setVisibility((text == null || text.length() == 0) ? View.INVISIBLE : View.VISIBLE);
    }

    private static final Logger requireLogger() {
        // Every logger use goes through here so the lazy holder is resolved once and then reused.
        return (Logger) logger.getValue();
    }

    public static final void setLocalizedText(TextView view, String originalText) {
        Intrinsics.checkNotNullParameter(view, "view");
        String displayText;
        // Both a null input and a null result from getDateAgo end up as empty text, so the view is
        // always cleared instead of keeping stale text.
        if (originalText == null) {
            displayText = null;
        } else {
            DateHelper dateHelper = DateHelper.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            displayText = DateHelper.getDateAgo$default(dateHelper, context, originalText, null, 4, null);
        }
        if (displayText == null) {
            displayText = "";
        }
        view.setText(displayText);
    }

    public static final void setLocalizedTextOrEmpty(TextView view, String originalText) {
        Intrinsics.checkNotNullParameter(view, "view");
        String displayText;
        // Same steps as setLocalizedText: null input or a null getDateAgo result both become an
        // empty string.
        if (originalText == null) {
            displayText = null;
        } else {
            DateHelper dateHelper = DateHelper.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            displayText = DateHelper.getDateAgo$default(dateHelper, context, originalText, null, 4, null);
        }
        if (displayText == null) {
            displayText = "";
        }
        view.setText(displayText);
    }

    /**
     * Public so the anonymous Fresco listeners below can log through the shared instance.
     */
    public static final Logger getLogger() {
        return requireLogger();
    }

    public static final void setConnectionStatus(TextView view, ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        Context context = view.getContext();
        ConnectionState state = connectionStatus.getStatus();
        int stringRes;
        // A null status makes the switch throw NullPointerException; a state other than the three
        // listed reaches default and throws NoWhenBranchMatchedException.
        switch (state) {
            case pending:
                stringRes = StringRes.statusPending;
                break;
            case connected:
                stringRes = StringRes.statusConnected;
                break;
            case connect:
                stringRes = StringRes.statusConnect;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        view.setText(context.getString(stringRes));
    }

    public static final void setMonthYearDate(TextView view, String date) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null date leaves whatever text the view already had, unlike the localized-date setters
        // that clear it.
        if (date != null) {
            view.setText(DateHelper.changeFormat$default(DateHelper.INSTANCE, date, "MMMM yyyy", null, 4, null));
        }
    }

    public static final void setLearningType(TextView view, LearningType learningType) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The same texts as setEmploymentType, read from the course's own learning type.
        view.setText(learningType == LearningType.both ? view.getContext().getString(StringRes.online) + " / " + view.getContext().getString(StringRes.campus) : learningType == LearningType.campus ? view.getContext().getString(StringRes.campus) : learningType == LearningType.online ? view.getContext().getString(StringRes.online) : "");
    }

    public static final void setEmploymentType(TextView view, LearningFilter learningFilter) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The filter's code is compared against the enum constant names "both", "campus" and
        // "online"; a null filter or any other code gives empty text.
        view.setText(Intrinsics.areEqual(learningFilter == null ? null : learningFilter.getCode(), LearningType.both.name()) ? view.getContext().getString(StringRes.online) + " / " + view.getContext().getString(StringRes.campus) : Intrinsics.areEqual(learningFilter != null ? learningFilter.getCode() : null, LearningType.campus.name()) ? view.getContext().getString(StringRes.campus) : Intrinsics.areEqual(learningFilter != null ? learningFilter.getCode() : null, LearningType.online.name()) ? view.getContext().getString(StringRes.online) : "");
    }

    public static final void setEducationPeriod(TextView view, Education education) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(education, "education");
        DateHelper dateHelper = DateHelper.INSTANCE;
        // Start and end are each reformatted to full month and year and joined with " - ", giving
        // for example "March 2019 - June 2021" in an English locale.
        view.setText(DateHelper.changeFormat$default(dateHelper, education.getStartDate(), "MMMM yyyy", null, 4, null) + " - " + DateHelper.changeFormat$default(dateHelper, education.getEndDate(), "MMMM yyyy", null, 4, null));
    }

    public static final void setExperienceSummary(TextView view, Experience experience) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(experience, "experience");
        DateHelper dateHelper = DateHelper.INSTANCE;
        String formatDate = DateHelper.changeFormat$default(dateHelper, experience.getStartDate(), "MMMM yyyy", null, 4, null);
        String string;
        // An empty end date means the role is ongoing, so the localized "now" text stands in for
        // the end.
        if (experience.getEndDate().length() == 0) {
            string = view.getContext().getString(StringRes.now);
        } else {
            string = DateHelper.changeFormat$default(dateHelper, experience.getEndDate(), "MMMM yyyy", null, 4, null);
        }
        Intrinsics.checkNotNullExpressionValue(string,
                "if (experience.endDate.isEmpty()) view.context.getString(R.string.now)\n        else DateHelper.changeFormat(\n            experience.endDate,\n            DateHelper.FORMAT_FULL_MONTH_AND_YEAR\n        )");
        // The duration is appended in parentheses only when present; with duration "2 yrs" and no
        // end date the text reads like "March 2019 - Now (2 yrs)", otherwise "March 2019 - Now".
        String formatDate2 = experience.getDuration().length() > 0 ? formatDate + " - " + string + " (" + experience.getDuration() + ")" : formatDate + " - " + string;
        SpannableString spannableString = new SpannableString(formatDate2);
        // For a current job the end-part text (the "now" string or formatted end date) is passed
        // to SpanUtils to be set in bold.
        if (experience.isCurrentJob()) {
            SpanUtils.INSTANCE.setFont(view.getContext(), spannableString, SpanUtils.Font.WORK_SANS_BOLD, string);
        }
        // The parenthesized duration is located by its exact text, then given an absolute size of
        // 10 and the secondary text color, so it reads as smaller, muted text.
        if (experience.getDuration().length() > 0) {
            SpanUtils spanUtils = SpanUtils.INSTANCE;
            spanUtils.setAbsoluteSizeSpan(spannableString, "(" + experience.getDuration() + ')', 10);
            spanUtils.setColorSpan(view.getContext(), spannableString, "(" + experience.getDuration() + ')', ColorIds.secondaryText);
        }
        view.setText(spannableString);
    }

    public static final void loadBlurredImage(SimpleDraweeView view, String imageUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null URL leaves the current image and controller as they are.
        if (imageUrl != null) {
            // The postprocessor runs on the decoded bitmap before display and blurs it with radius
            // 3.0; passing the view's current controller as the old one lets the builder reuse it.
            view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setPostprocessor(new BasePostprocessor() {
                @Override
                public void process(Bitmap bitmap) {
                    if (bitmap != null) {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        AppUtils.INSTANCE.blurBitmap(context, bitmap, 3.0F);
                    }
                }
            }).build()).setOldController(view.getController()).build());
        }
    }

    public static final void loadImage(SimpleDraweeView view, String imageUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (imageUrl != null) {
            // Progressive rendering lets a progressive JPEG show lower-quality passes while it is
            // still loading.
            view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setProgressiveRenderingEnabled(true).build()).setOldController(view.getController()).build());
        }
    }

    public static final void loadImageAutoHeight(SimpleDraweeView view, String imageUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (imageUrl != null) {
            // Wrap the height and keep the loaded image's aspect ratio
            BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // WRAP_CONTENT lets the view's height follow the aspect ratio. For
                    // example, a 1200x800 image gives 1.5, so the height becomes width / 1.5.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setAspectRatio((imageInfo == null ? 0.0F : imageInfo.getWidth()) / (imageInfo != null ? imageInfo.getHeight() : 0.0F));
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    super.onIntermediateImageSet(id, imageInfo);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setAspectRatio((imageInfo == null ? 0.0F : imageInfo.getWidth()) / (imageInfo != null ? imageInfo.getHeight() : 0.0F));
                }
            };
            view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setProgressiveRenderingEnabled(true).build()).setControllerListener(listener).setOldController(view.getController()).build());
        }
    }

    /**
     * Takes a Uri directly rather than a string, and logs each URI it starts loading at debug
     * level.
     */
    public static final void loadImageWithLogging(SimpleDraweeView view, Uri uri) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (uri != null) {
            requireLogger().debug(Intrinsics.stringPlus("setting uri : ", uri));
            // Every callback except onFailure is empty; only a failed load is logged, with the
            // request id and the error message, which is null when no throwable is given.
            view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build()).setControllerListener(new ControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                }

                @Override
                public void onRelease(String id) {
                }

                @Override
                public void onSubmit(String id, Object callerContext) {
                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    Logger logger = BindingAdapters.getLogger();
                    StringBuilder sb = new StringBuilder();
                    sb.append("loading image failed : ");
                    sb.append((Object) id);
                    sb.append(", ");
                    sb.append(throwable == null ? null : throwable.getMessage());
                    logger.debug(sb.toString());
                }
            }).setOldController(view.getController()).build());
        }
    }

    public static final void loadImageHidingOnFailure(SimpleDraweeView view, String imageUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (imageUrl != null) {
            // Unlike loadImageWithLogging, a failure here is logged as an error and also removes
            // the view from the layout.
            view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setProgressiveRenderingEnabled(true).build())
                    .setControllerListener(new ControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        }

                        @Override
                        public void onRelease(String id) {
                        }

                        @Override
                        public void onSubmit(String id, Object callerContext) {
                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            BindingAdapters.getLogger()
                                    .error(Intrinsics.stringPlus("loading image failed : ", id) + ", " +
                                                   (throwable == null ? null : throwable.getMessage()));
                            // GONE also frees the space; this method does not set the view back to
                            // VISIBLE on a later load.
                            view.setVisibility(View.GONE);
                        }
                    }).setOldController(view.getController()).build());
        }
    }

    public static final void setImageBorder(SimpleDraweeView view, Profile profile) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null profile returns early, leaving the existing hierarchy and its rounding as they
        // were.
        if (profile == null) {
            return;
        }
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        // The image is always drawn as a circle; only the border width depends on the profile.
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setBorderColor(ContextCompat.getColor(view.getContext(), ColorIds.imageBorder));
        // The border is 1dp when the profile is full or completion is above 90; completion 95
        // gives 1dp, while 90 on a profile that is not full gives 0.
        roundingParams.setBorderWidth(!profile.isFullProfile() && profile.getCompletion() <= 90 ? 0.0f : DisplayUtils.INSTANCE.dpToPx(view.getContext(), 1.0f));
        hierarchy.setRoundingParams(roundingParams);
    }

    public static final void setTintByFlag(ImageView view, boolean flag) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        Intrinsics.checkNotNull(context);
        // The flag only picks between the active and inactive tint colors.
        view.setColorFilter(ContextCompat.getColor(context, flag ? ColorIds.activeTint : ColorIds.inactiveTint));
    }

    public static final void setTint(ImageView view, int color) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The color is an already resolved ARGB value, not a color resource id.
        view.setColorFilter(color);
    }

    public static final void setJobCompany(TextView view, JobPreview job) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(job, "job");
        Context context = view.getContext();
        DateHelper dateHelper = DateHelper.INSTANCE;
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "view.context");
        // The text is built from the jobCompanyFormat string with the application's relative date
        // ("x ago" style from getDateAgo) as its argument.
        view.setText(context.getString(StringRes.jobCompanyFormat, DateHelper.getDateAgo$default(dateHelper, context2, job.getApplication().getDate(), null, 4, null)));
    }

    public static final void setPostedDate(TextView view, String postedDate) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unlike setFormattedText, the date here must not be null; the check throws before
        // DateHelper is reached.
        Intrinsics.checkNotNullParameter(postedDate, "postedDate");
        DateHelper dateHelper = DateHelper.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        view.setText(DateHelper.getDateAgo$default(dateHelper, context, postedDate, null, 4, null));
    }

    public static final void setJobSearchLabel(TextView view, String jobSearchLabel, int count) {
        String countText;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(jobSearchLabel, "jobSearchLabel");
        // A negative count skips the count part entirely, leaving the label as given and the
        // highlight target empty.
        if (count >= 0) {
            // The " | " separator is added only when there is a non-blank label, so count 12 with
            // label "Android" gives "Android | " followed by the plural text for 12, while a blank
            // label gives only the plural text.
            if (!StringsKt.isBlank(jobSearchLabel)) {
                jobSearchLabel = Intrinsics.stringPlus(jobSearchLabel, " | ");
            }
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            countText = AndroidExtensionsKt.formatQuantityString(context, DimenIds.jobSearchCount, count);
            jobSearchLabel = Intrinsics.stringPlus(jobSearchLabel, countText);
        } else {
            countText = "";
        }
        SpannableString spannableString = new SpannableString(jobSearchLabel);
        // Only the count text is colored with the highlight color, located within the full label.
        SpannableUtils.setColorSpan(spannableString, view.getContext(), countText, ColorIds.highlight);
        view.setText(spannableString);
        // The view is hidden when the final label is blank, which happens only when the label is
        // blank and no count text was added.
        view.setVisibility(StringsKt.isBlank(jobSearchLabel) ? View.GONE : View.VISIBLE);
    }

    public static final void setLayoutParamsGravity(View view, int gravity) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Replaces the view's whole layout params with new LinearLayout params sized WRAP_CONTENT
        // both ways, so any size or margins set earlier are dropped.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, gravity));
    }

    public static final void setRatingText(TextView view, int rating) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Ratings 1 to 5 index the label array at rating - 1, so rating 3 reads element 2; zero,
        // negative or larger values show "-".
        view.setText(rating >= 1 && rating <= 5
                ? view.getContext().getResources().getStringArray(LayoutIds.ratingLabels)[rating - 1]
                : "-");
    }

    public static final void setLayoutParamsIfNotNull(View view,
                                                      android.widget.LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null value keeps the view's current layout params.
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams);
        }
    }

    public static final void setNotificationTitle(TextView view, Notification notification) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(notification, "notification");
        NotificationTextFormatter notificationTextFormatter = NotificationTextFormatter.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The title and body texts both come from NotificationTextFormatter, using its membership
        // formatting for the notification.
        view.setText(notificationTextFormatter.getMembershipTitle(context, notification));
    }

    public static final void setNotificationBody(TextView view, Notification notification) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(notification, "notification");
        NotificationTextFormatter notificationTextFormatter = NotificationTextFormatter.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        view.setText(notificationTextFormatter.getMembershipBody(context, notification));
    }

    public static final void setIconForCategory(ImageView view, OnboardingCategory category) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null category returns without changing the image, so a reused view keeps its old icon.
        if (category == null) {
            return;
        }
        int iconRes;
        switch (category) {
            case jobs:
                iconRes = DrawableRes.iconJobs;
                break;
            case skills:
                iconRes = DrawableRes.iconSkills;
                break;
            case network:
                iconRes = DrawableRes.iconNetwork;
                break;
            case all:
                iconRes = DrawableRes.iconAll;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        view.setImageResource(iconRes);
    }

    public static final void setCategoryLabel(TextView view, OnboardingCategory category) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unlike setIconForCategory, a null category clears the label instead of leaving the old
        // one.
        if (category == null) {
            view.setText("");
        } else {
            int labelRes;
            switch (category) {
                case jobs:
                    labelRes = StringRes.categoryJobs;
                    break;
                case skills:
                    labelRes = StringRes.categorySkills;
                    break;
                case network:
                    labelRes = StringRes.categoryNetwork;
                    break;
                case all:
                    labelRes = StringRes.categoryAll;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            view.setText(labelRes);
        }
    }

    public static final void setTimeText(TextView view, String time) {
        Intrinsics.checkNotNullParameter(view, "view");
        DateHelper dateHelper = DateHelper.INSTANCE;
        if (time == null) {
            time = "";
        }
        // The time is read with the full timestamp pattern with zone offset and rewritten as hours
        // and minutes in 24-hour form; a null time becomes an empty string before the call.
        view.setText(dateHelper.changeFormat(time, "HH:mm", "yyyy-MM-dd'T'HH:mm:ssZZZZ"));
    }

    static {
        // The lazy wrapper calls LoggerHolder.INSTANCE once, on the first getValue, and caches the
        // TagLogger it returns.
        logger = LazyKt.lazy(LoggerHolder.INSTANCE);
    }
}
