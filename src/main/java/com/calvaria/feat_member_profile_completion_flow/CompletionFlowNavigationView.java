package com.calvaria.feat_member_profile_completion_flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvaria.model.profile3.MemberDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Progress bar of the completion flow: the profile's completion, and as a secondary progress the
 * completion the current step would add once saved.
 */
public final class CompletionFlowNavigationView extends LinearLayout {

    private final ProgressBar progressBar;

    private final TextView percentText;

    private int completion;

    private int additionalCompletion;

    public CompletionFlowNavigationView(Context context) {
        this(context, null);
    }

    public CompletionFlowNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        percentText = new TextView(context);
        addView(percentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        update();
    }

    public final void setProfile(MemberDetails profile) {
        completion = profile.getCompletion();
        update();
    }

    /**
     * Shows how much the current step adds to the completion, e.g. 10 on a profile at 60 shows the
     * bar filled to 60 with a preview up to 70.
     */
    public final void setAdditionalCompletion(int additionalCompletion) {
        this.additionalCompletion = additionalCompletion;
        update();
    }

    /**
     * Shows the saved profile's completion, then calls onSaved.
     */
    public final void saveProfile(MemberDetails profile, Function0<Unit> onSaved) {
        additionalCompletion = 0;
        setProfile(profile);
        post(onSaved::invoke);
    }

    private void update() {
        progressBar.setProgress(completion);
        progressBar.setSecondaryProgress(Math.min(100, completion + additionalCompletion));
        percentText.setText(Math.min(100, completion + additionalCompletion) + "%");
    }
}
