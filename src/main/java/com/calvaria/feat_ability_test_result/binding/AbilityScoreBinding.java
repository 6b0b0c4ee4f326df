/*
 * Declares the abstract binding for one ability score row. A subclass constructor passes in the
 * icon, progress view and label it found in the inflated layout. The class also holds four
 * bindable variables: a completion flag, a group result, a toggle listener and a title span. Their
 * setters are abstract, so the concrete binding decides how each change reaches the views. Only
 * the completion flag has a getter here.
 */
package com.calvaria.feat_ability_test_result.binding;

public abstract class AbilityScoreBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView icon;
    public final com.calvaria.ui.custom.progress_view.CalvariaProgressView progressView;
    public final android.widget.TextView label;
    // variables
    protected Boolean isComplete;

    public abstract void setIsComplete(Boolean isComplete);

    public Boolean getIsComplete() {
        return isComplete;
    }
    protected com.calvaria.model.quiz.GroupResult progressModel;

    public abstract void setProgressModel(com.calvaria.model.quiz.GroupResult progressModel);

    protected com.calvaria.feat_ability_test_result.adapter.ExpandToggleListener feedbackHandler;

    public abstract void setFeedbackHandler(com.calvaria.feat_ability_test_result.adapter.ExpandToggleListener feedbackHandler);

    protected android.text.SpannableString titleSpan;

    public abstract void setTitleSpan(android.text.SpannableString titleSpan);

    /**
     * The three views are resolved by the subclass and handed in already cast, so this constructor
     * only stores them; localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected AbilityScoreBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView icon
        , com.calvaria.ui.custom.progress_view.CalvariaProgressView progressView
        , android.widget.TextView label
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.progressView = progressView;
        this.label = label;
    }
}
