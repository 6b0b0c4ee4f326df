/*
 * Shows a bottom-sheet rating dialog that asks the user for feedback, then either opens the store
 * listing or collects a written comment. onCreateView injects dependencies, works out a screen
 * name, inflates the bound layout and hands a RatingActionsImpl to it; that listener drives the
 * sheet's state and calls back into rateNow, dismissWithoutTracking and the getters. The
 * dismissTracking flag, cleared before dismiss, decides whether onDismiss logs a plain dismissal.
 * Instances come from Companion.newInstance, which stores the title under the "message" argument
 * key.
 */
package com.calvaria.core.feedback;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.ColorIds;
import com.calvaria.core.LayoutIds;
import com.calvaria.core.StringIds;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.binding.FeedbackBinding;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.feedback2.FeedbackSender;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.utils.SpanUtils.Font;
import com.calvaria.utils.SpannableUtils;
import com.calvaria.utils.toast.ToastFactory;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppFeedbackSheet extends BottomSheetDialogFragment {

    /**
     * Static singleton holding the factory method, reached as
     * AppFeedbackSheet.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion();

    /**
     * Filled by AppFeedbackInjector's setters; this field and the three below stay null until
     * injection and are read through getters that throw while null.
     */
    public FeedbackSender appFeedbackRepository;

    public AnalyticsLogger analytics;

    public RunnelHandler runnelManager;

    public ToastFactory toaster;

    // When false, dismissing the sheet is not reported as a plain dismissal.
    private boolean dismissTracking = true;

    /**
     * Static entry used by RatingActionsImpl.onRateOnStore because openPlayStoreListing is
     * private; requireContext inside it throws IllegalStateException if the fragment has no
     * context.
     */
    public static final void rateNow(AppFeedbackSheet sheet) {
        sheet.openPlayStoreListing();
    }

    // Opens the app's listing in the Play Store app if installed, otherwise in the browser.
    private final void openPlayStoreListing() {
        // The running app's package name forms both the market URI and the web URL fallback.
        String packageName = this.requireContext().getPackageName();
        Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id="+packageName));
        // Lists every activity that can handle the market VIEW intent; flags 0 applies no extra
        // match filtering.
        List resolveInfoList = this.requireContext().getPackageManager().queryIntentActivities(rateIntent, 0);
        boolean marketFound = false;
        Iterator iterator = resolveInfoList.iterator();
        // Stops at the first handler whose owning package is com.android.vending; handlers from
        // other packages are skipped, so another market app is never chosen on this path.
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }
            ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
            if(Intrinsics.areEqual(resolveInfo.activityInfo.applicationInfo.packageName, "com.android.vending")) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // Setting the component pins the intent to that store activity so no chooser
                // appears; the flags start it in its own task and clear activities above it if it
                // is already running.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rateIntent.setComponent(componentName);
                this.startActivity(rateIntent);
                marketFound = true;
                break;
            }
        }
        // Reached when the list is empty or holds no com.android.vending handler; the https
        // listing URL then goes to whatever app handles web links, and startActivity throws
        // ActivityNotFoundException if none does.
        if(!marketFound) {
            Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
            this.startActivity(webIntent);
        }
    }

    /**
     * Every RatingActionsImpl action that closes the sheet uses this, so onDismiss skips the
     * generic dismissed event after those actions have logged their own.
     */
    public final void dismissWithoutTracking() {
        this.dismissTracking = false;
        this.dismiss();
    }

    /**
     * Throws Kotlin's uninitialized-property exception, reporting the name "analyticsModule", when
     * injection has not set the field; the throw null after it is never reached because that call
     * always throws.
     */
    public final AnalyticsLogger getAnalytics() {
        AnalyticsLogger analyticsLogger = this.analytics;
        if(analyticsLogger != null) {
            return analyticsLogger;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
            throw null;
        }
    }

    /**
     * Same guard for the sender used by onSubmitFeedback; an uninjected sheet fails on submit, not
     * when it is created.
     */
    public final FeedbackSender getAppFeedbackRepository() {
        FeedbackSender appFeedbackRepository = this.appFeedbackRepository;
        if(appFeedbackRepository != null) {
            return appFeedbackRepository;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appFeedbackRepository");
            throw null;
        }
    }

    /**
     * Guard for the handler that onRateOnStore dispatches its event to.
     */
    public final RunnelHandler getRunnelManager() {
        RunnelHandler runnelManager = this.runnelManager;
        if(runnelManager != null) {
            return runnelManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("runnelManager");
            throw null;
        }
    }

    /**
     * Guard for the toast factory that onSubmitFeedback uses for the thank-you message.
     */
    public final ToastFactory getToaster() {
        ToastFactory toastFactory = this.toaster;
        if(toastFactory != null) {
            return toastFactory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toaster");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens only while the sheet is attached to an activity; otherwise the fields
        // stay null and getAnalytics further down throws.
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            Context context = activity.getApplicationContext();
            if(context != null) {
                CoreComponentLocator.INSTANCE.locate(context).inject(this);
            }
        }

        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens instead of letting the
        // keyboard cover it.
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        // A BaseActivity's getScreenName wins; a null from it, or a host that is not a
        // BaseActivity, falls back to the activity's local class name, and no activity gives "".
        // For example, a plain FragmentActivity host ui.MainActivity inside the app package yields
        // "ui.MainActivity".
        BaseActivity baseActivity = null;

        FragmentActivity currentActivity = this.getActivity();
        if(currentActivity instanceof BaseActivity) {
            baseActivity = (BaseActivity)currentActivity;
        }

        String screenName = null;
        if(baseActivity != null) {
            screenName = baseActivity.getScreenName();
        }

        if(screenName == null) {
            FragmentActivity fallbackActivity = this.getActivity();
            if(fallbackActivity != null) {
                screenName = fallbackActivity.getLocalClassName();
                if(screenName == null) {
                    screenName = "";
                }
            } else {
                screenName = "";
            }

        }

        // Inflation goes through data binding, so the title, labels, listener and feedback type
        // set below drive the layout.
        FeedbackBinding binding = (FeedbackBinding)DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), LayoutIds.feedbackLayout, container, true);
        // The title comes from the "message" argument set by newInstance; a sheet created without
        // arguments gets a null title.
        Bundle bundle = this.getArguments();
        String title = null;
        if(bundle != null) {
            title = bundle.getString("message");
        }

        binding.setTitle(title);
        // Each label is the full string, and the matching BoldText string marks the part that
        // SpannableUtils.applyFont gives Font.WORK_SANS_MEDIUM.
        SpannableString firstLabel = new SpannableString(this.requireContext().getString(StringIds.ratingScreenPositiveFeedback));
        Context context = this.getContext();
        String positiveBoldText = this.requireContext().getString(StringIds.ratingScreenPositiveFeedbackBoldText);
        binding.setFirstLabel(SpannableUtils.applyFont(firstLabel, context, Font.WORK_SANS_MEDIUM, positiveBoldText));
        SpannableString secondLabel = new SpannableString(this.requireContext().getString(StringIds.ratingScreenNegativeFeedback));
        Context secondContext = this.getContext();
        String negativeBoldText = this.requireContext().getString(StringIds.ratingScreenNegativeFeedbackBoldText);
        binding.setSecondLabel(SpannableUtils.applyFont(secondLabel, secondContext, Font.WORK_SANS_MEDIUM, negativeBoldText));
        // mutate() gives this field's background its own drawable state, so the tint does not
        // spread to other views sharing that drawable; SRC_ATOP recolours its opaque pixels with
        // the tint colour.
        binding.commentField.getBackground().mutate().setColorFilter(ContextCompat.getColor(this.requireContext(), ColorIds.commentFieldTint), PorterDuff.Mode.SRC_ATOP);
        // The listener keeps the binding, this sheet and the resolved screen name, which
        // RatingActionsImpl sends when the user rates the app.
        binding.setListener(new RatingActionsImpl(binding, this, screenName));
        // The sheet always opens in the FEEDBACK_REQUEST state; the listener moves it to
        // POSITIVE_FEEDBACK or NEGATIVE_FEEDBACK later.
        binding.setFeedbackType(FeedbackType.FEEDBACK_REQUEST);
        // Logged on every view creation, so a recreated view logs the screen view again.
        this.getAnalytics().logViewFeedbackScreen(screenName);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag starts true, so a swipe or outside tap logs a dismissal, while actions that go
        // through dismissWithoutTracking do not.
        if(this.dismissTracking) {
            this.getAnalytics().logFeedbackScreenDismissed();
        }

    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Takes a Kotlin DefaultConstructorMarker only to forward to the private constructor; the
         * marker is ignored.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null message is stored as is and read back as null in onCreateView.
         */
        public final AppFeedbackSheet newInstance(String message) {
            AppFeedbackSheet feedbackSheet = new AppFeedbackSheet();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            feedbackSheet.setArguments(bundle);
            return feedbackSheet;
        }

    }
}
