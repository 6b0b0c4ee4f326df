/*
 * Declares the data binding for the result page layout. It exposes the page's views as final
 * fields and declares abstract setters for the layout variables: title Resource, attempt, loading,
 * feedback modal config, selected and expanded flags, navigator and retry action. The m-prefixed
 * protected fields hold those variable values for the subclass that implements the setters. The
 * constructor only wires the views it receives to fields. All binding of values to views is left
 * to that subclass.
 */
package com.calvaria.feat_ability_test_result.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_ability_test_result.AbilityTestResultPageNavigator;
import com.calvaria.feat_feedback_modal.FeedbackConfig;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AbilityTestResultBinding extends ViewDataBinding {
    /**
     * These fields stay null until the matching setter stores a value. mTitle is a Resource, not a
     * string.
     */
    protected Resource mTitle;
    protected Attempt mAttempt;
    protected Boolean mLoading;
    protected FeedbackConfig mFeedbackModal;
    protected Boolean mSelected;
    protected Boolean mExpanded;
    protected AbilityTestResultPageNavigator mNavigator;
    protected SingleActionListener mRetryAction;
    public final FrameLayout contentContainer;
    public final TextView emptyText;
    public final TextView emptyView;
    public final TextView footerView;
    public final RecyclerView resultsList;
    public final TextView scoreView;
    public final TextView statusView;
    public final TextView subtitleText;
    public final FrameLayout errorContainer;
    public final FrameLayout loadingContainer;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * Views arrive by position, with no names, so the argument order must match the assignments
     * below. Swapping two TextView arguments would compile but bind the wrong views.
     */
    protected AbilityTestResultBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, RecyclerView recyclerView, TextView textView4, TextView textView5, TextView textView6, FrameLayout frameLayout2, FrameLayout frameLayout3, TextView textView7, Toolbar toolbar, TextView textView8) {
        // The bindingComponent, root and localFieldCount are passed through to ViewDataBinding
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = frameLayout;
        this.emptyText = textView;
        this.emptyView = textView2;
        this.footerView = textView3;
        this.resultsList = recyclerView;
        this.scoreView = textView4;
        this.statusView = textView5;
        this.subtitleText = textView6;
        this.errorContainer = frameLayout2;
        this.loadingContainer = frameLayout3;
        this.subtitleView = textView7;
        this.toolbar = toolbar;
        this.titleView = textView8;
    }

    /**
     * Each setter below supplies one layout variable; their effect on the views comes from the
     * implementing subclass.
     */
    public abstract void setAttempt(Attempt attempt);

    public abstract void setExpanded(Boolean bool);

    public abstract void setFeedbackModal(FeedbackConfig feedbackConfig);

    public abstract void setLoading(Boolean bool);

    public abstract void setNavigator(AbilityTestResultPageNavigator abilityTestResultPageNavigator);

    public abstract void setRetryAction(SingleActionListener singleActionListener);

    public abstract void setSelected(Boolean bool);

    /**
     * The title is passed as a Resource, which can carry a loading, success or error state, where
     * the other variables are plain values.
     */
    public abstract void setTitle(Resource resource);
}
