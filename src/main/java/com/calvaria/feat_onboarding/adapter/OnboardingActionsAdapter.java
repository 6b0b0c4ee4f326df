/*
 * Shows onboarding steps as RecyclerView rows and plays a completion animation for finished ones.
 * Each row binds an OnboardingStep together with the shared interactions. A step that preferences
 * report as done but not yet animated, or one passed to updateAction, goes through playAnimations.
 * That method staggers icon, background, height and fade effects and finally schedules
 * ApplyCompletionAction. The action marks the step done and animated, notifies interactions and
 * reports done and pending counts through updateProgressView. The item list is replaced only by
 * setActions, and ApplyCompletionAction reads it through getItems.
 */
package com.calvaria.feat_onboarding.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_onboarding.OnboardingInteractions;
import com.calvaria.feat_onboarding.R;
import com.calvaria.feat_onboarding.binding.OnboardingStepBinding;
import com.calvaria.model.onboarding.OnboardingStep;
import com.calvaria.preferences.BasePreferencesManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.calvaria.ui.animation.AnimationHelper;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.DisplayUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class OnboardingActionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);

    private final BasePreferencesManager preferencesManager;
    private final OnboardingInteractions interactions;
    /**
     * Called with the done count and the pending count by ApplyCompletionAction after each
     * completion animation.
     */
    private final Function2<Integer, Integer, Unit> updateProgressView;

    /**
     * getItems hands out this live list, so ApplyCompletionAction counts whatever it holds when
     * the delayed action runs.
     */
    private ArrayList<OnboardingStep> items;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public OnboardingActionsAdapter(BasePreferencesManager preferencesManager,
        OnboardingInteractions interactions, Function2<? super Integer, ? super Integer, Unit> updateProgressView) {
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(interactions, "interactions");
        Intrinsics.checkNotNullParameter(updateProgressView, "updateProgressView");
        this.preferencesManager = preferencesManager;
        this.interactions = interactions;
        // The cast only narrows the wildcard generic; the same function object is kept.
        this.updateProgressView = (Function2<Integer, Integer, Unit>) updateProgressView;
        this.items = new ArrayList<>();
    }

    public final OnboardingInteractions getInteractions() {
        return this.interactions;
    }

    public final ArrayList<OnboardingStep> getItems() {
        return this.items;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return this.preferencesManager;
    }

    public final Function2<Integer, Integer, Unit> getUpdateProgressView() {
        return this.updateProgressView;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ActionViewHolder actionViewHolder = null;
        // Holders of any other type are left untouched by the full bind.
        if (holder instanceof ActionViewHolder) {
            actionViewHolder =  (ActionViewHolder) holder;
        }
        if (actionViewHolder != null) {
            OnboardingStep onboardingStep = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(onboardingStep, "items[position]");
            actionViewHolder.bind(onboardingStep);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses onboarding_action_layout whatever the viewType, and the cast relies on
        // that layout's binding being an OnboardingStepBinding.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.onboarding_action_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.onboarding_action_layout,\n                parent,\n                false\n            )");
        OnboardingStepBinding binding = (OnboardingStepBinding) inflate;
        RecyclerView.ViewHolder holder = new ActionViewHolder(binding);
        // RecyclerView will not reuse this holder's view for another position, so delayed
        // animation callbacks keep acting on the row they were started for.
        holder.setIsRecyclable(false);
        return holder;
    }

    public final void updateAction(OnboardingStep action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // indexOf matches by equals, so a step not in the list gives -1 and nothing is redrawn.
        int index = this.items.indexOf(action);
        if (index > -1) {
            // The payload routes the rebind to the three-argument onBindViewHolder, which animates
            // the row instead of rebinding it.
            notifyItemChanged(index, "start_transition");
        }
    }

    public final void setActions(List<? extends OnboardingStep> actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // notifyDataSetChanged then rebinds every row.
        this.items = new ArrayList<>(actions);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The string must match the payload sent by updateAction; any other or empty payload list
        // falls through to the full bind.
        if (payloads.contains("start_transition")) {
            ActionViewHolder actionViewHolder = null;
            if (holder instanceof ActionViewHolder) {
                actionViewHolder = (ActionViewHolder) holder;
            }
            if (actionViewHolder != null) {
                OnboardingStep onboardingStep = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(onboardingStep, "items[position]");
                actionViewHolder.playAnimations(onboardingStep);
                return;
            }
            return;
        }
        onBindViewHolder(holder, position);
    }

    /**
     * An inner class, so each holder can reach the adapter's preferences, interactions and items.
     */
    public final class ActionViewHolder extends RecyclerView.ViewHolder {

        private final OnboardingStepBinding binding;

        public ActionViewHolder(OnboardingStepBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(OnboardingActionsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final OnboardingStepBinding getBinding() {
            return this.binding;
        }

        public final void playAnimations(OnboardingStep action) {
            Intrinsics.checkNotNullParameter(action, "action");
          // These four views are faded out and then set to GONE, leaving the title and check icon
          // visible.
          List<? extends View> views = CollectionsKt.listOf(
              this.binding.actionIcon,
              this.binding.subtitleView,
              this.binding.infoContainer,
              this.binding.titleAltView);
            AnimationHelper animationHelper = AnimationHelper.INSTANCE;
            // The check icon fades in at once, then pulses through scales 1, 0.7, 2.5, 0.9 and
            // back to 1 after the 100 delay.
            animationHelper.fadeIn(CollectionsKt.listOf(this.binding.checkIcon), 300L, 0L, () -> Unit.INSTANCE);
          animationHelper.bounceScale(CollectionsKt.listOf(this.binding.checkIcon), 300L, 100L, new Float[]{Float.valueOf(1.0f), Float.valueOf(0.7f), Float.valueOf(2.5f), Float.valueOf(0.9f), Float.valueOf(1.0f)}, new AccelerateDecelerateInterpolator());

            // fades the card background once the check icon has pulsed
            final class StartTransitionAction extends Lambda implements Function0 {
                StartTransitionAction() {
                    super(0);
                }

                public final void startTransition() {
                    // A background that is not a TransitionDrawable is skipped;
                    // startTransition(300) cross-fades from its first layer to its second over 300
                    // ms.
                    Drawable background = ActionViewHolder.this.getBinding().root.getBackground();
                    TransitionDrawable drawable = null;
                    if (background instanceof TransitionDrawable) {
                        drawable = (TransitionDrawable) background;
                    }
                    if (drawable != null) {
                        drawable.startTransition(300);
                    }
                }

                @Override
                public Object invoke() {
                    startTransition();
                    return Unit.INSTANCE;
                }
            }

            // Started at 400, which is after the check icon's 100 delay plus its 300 pulse.
            AndroidExtensionsKt.runAfterDelay(400L, new StartTransitionAction());
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            // The collapsed height is the larger of 34dp and the title height plus 16dp. For
            // example, at density 2 with a 40px title it is max(68, 72) = 72px. A title not yet
            // laid out has height 0, and then 34dp wins.
            final int max = Math.max(displayUtils.dpToPx(this.binding.getRoot().getContext(), 34.0f), this.binding.titleView.getHeight() + displayUtils.dpToPx(this.binding.getRoot().getContext(), 16.0f));
            ConstraintLayout constraintLayout = this.binding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            animationHelper.resizeHeight(constraintLayout, max, 200L, 500L);
            // Starts at 400 together with the background transition and the title fade-in, so the
            // swap of views happens as one step.
            animationHelper.fadeOut(views, 300L, 400L, new HideViewsAction(views));
            animationHelper.fadeIn(CollectionsKt.listOf(this.binding.titleView), 300L, 400L, () -> Unit.INSTANCE);
            // 700 is the 400 start plus the 300 given to the fades; the step is marked done and
            // progress is updated only after that.
            AndroidExtensionsKt.runAfterDelay(700L, new ApplyCompletionAction(action, OnboardingActionsAdapter.this));
        }

        public final void bind(final OnboardingStep action) {
            Intrinsics.checkNotNullParameter(action, "action");
            // setStep and setHandler feed the layout's bindings, and executePendingBindings below
            // applies them now instead of on the next frame.
            this.binding.setStep(action);
            this.binding.setHandler(OnboardingActionsAdapter.this.getInteractions());
            // Strike-through is added on top of the subtitle's paint flags.
            this.binding.titleView.setPaintFlags(this.binding.subtitleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            this.binding.executePendingBindings();
            // play the completion animation only once per action
            if (OnboardingActionsAdapter.this.getPreferencesManager().getUpdatePreferences().isActionDone(action.name()) && !OnboardingActionsAdapter.this.getPreferencesManager().getUpdatePreferences().hasActionBeenAnimated(action.name())) {
                // post defers to the view's message queue, and postDelayedAnimations then adds a
                // further 500 delay before playAnimations runs.
                this.binding.root.post(() -> postDelayedAnimations(ActionViewHolder.this, action));
            }
        }

        /**
         * Takes the holder explicitly, so the delayed function animates the holder that was bound,
         * with the step captured at bind time.
         */
        private void postDelayedAnimations(ActionViewHolder holder, final OnboardingStep action) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(action, "$action");

            final class PlayAnimationsAction extends Lambda implements Function0 {
                PlayAnimationsAction() {
                    super(0);
                }

                public final void play() {
                    holder.playAnimations(action);
                }

                @Override
                public Object invoke() {
                    play();
                    return Unit.INSTANCE;
                }
            }

            AndroidExtensionsKt.runAfterDelay(500L, new PlayAnimationsAction());
        }
    }
}
