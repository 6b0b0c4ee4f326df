/*
 * Binds an onboarding step row to a step and an interaction handler. setStep and setHandler record
 * dirty bits and request a rebind. executeBindings then reads the step's done flag and string ids
 * and decides the row's background, whether the root is clickable, and the visibility input each
 * view receives. Two click listeners share onAction, which forwards the current step to the
 * handler as either a completed action or an info request.
 */
package com.calvaria.feat_onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_onboarding.BR;
import com.calvaria.feat_onboarding.R;
import com.calvaria.feat_onboarding.listeners.ClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class OnboardingStepItemBinding extends OnboardingStepBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the icon container and the barrier are found by id, into slots 7 and 8. The other
        // seven views are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_container, 7);
        sViewsWithIds.put(R.id.barrier, 8);
    }

    // listeners
    private final View.OnClickListener doneClickListener;
    private final View.OnClickListener infoClickListener;

    public OnboardingStepItemBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OnboardingStepItemBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot map as cast here: 0 root, 1 check icon, 2 title, 3 action icon, 4 info container, 5
        // alternate title, 6 subtitle, 7 icon container, 8 barrier.
        super(_bindingComponent, root, 0, (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[1], (android.widget.FrameLayout) bindings[7],
                (androidx.constraintlayout.widget.Barrier) bindings[8],
                (android.widget.ImageView) bindings[3], (android.widget.FrameLayout) bindings[4]);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.titleAltView.setTag(null);
        this.root.setTag(null);
        this.checkIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.infoContainer.setTag(null);
        setRootTag(root);
        // listeners
        doneClickListener = new ClickListener(this, 1);
        infoClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the setup bit, and it passes the 0x6 mask, so the first pass applies every
            // step-driven view as well as the info click listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setStep(com.calvaria.model.onboarding.OnboardingStep Step) {
        this.step = Step;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    public void setHandler(com.calvaria.feat_onboarding.OnboardingInteractions Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The handler is announced under BR.listener, the same id setVariable routes to
        // setHandler.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits together under the lock means a setter that runs during
        // this pass leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // step.done
        boolean stepDone = false;
        // !step.done
        boolean stepNotDone = false;
        // src
        android.graphics.drawable.Drawable src = null;
        // step.subtitleResId
        int stepSubtitleResId = 0;
        // step.hasInfoDialog
        boolean stepHasInfoDialog = false;
        // (!step.done) ? step.hasInfoDialog : false
        boolean showInfo = false;
        // step.titleResId
        int stepTitleResId = 0;
        // step
        com.calvaria.model.onboarding.OnboardingStep step = this.step;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null step, done stays false and both string ids stay 0, so the row takes the
            // not-done path.
            if (step != null) {
                stepDone = step.getDone();
                stepTitleResId = step.getTitleResId();
                stepSubtitleResId = step.getSubtitleResId();
            }
            // These bits record which side of done was taken. Only 0x40 (not done) is read later,
            // to gate the hasInfoDialog lookup.
            if ((dirtyFlags & 0x6L) != 0) {
                if (stepDone) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            stepNotDone = !stepDone;
            if (stepDone) {
                src = AppCompatResources.getDrawable(this.root.getContext(), R.drawable.bg_step_done);
            } else {
                src = AppCompatResources.getDrawable(this.root.getContext(), R.drawable.bg_step);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (stepNotDone) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // step.hasInfoDialog is only read for steps that are not done yet
        if ((dirtyFlags & 0x40L) != 0 && step != null) {
            stepHasInfoDialog = step.getHasInfoDialog();
        }

        // Example: a pending step with an info dialog gives showInfo true. A done step gives false
        // even if it has a dialog, and a null step gives false.
        if ((dirtyFlags & 0x6L) != 0) {
            showInfo = stepNotDone ? stepHasInfoDialog : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.subtitleView.setText(stepSubtitleResId);
            BindingAdapters.setVisibleOrGone(this.subtitleView, stepNotDone);
            this.titleView.setText(stepTitleResId);
            // The main title gets the done flag through setVisibleOrInvisible, while the alternate
            // title gets its negation through setVisibleOrGone, so the two titles are driven by
            // opposite values.
            BindingAdapters.setVisibleOrInvisible(this.titleView, stepDone);
            this.titleAltView.setText(stepTitleResId);
            BindingAdapters.setVisibleOrGone(this.titleAltView, stepNotDone);
            ViewBindingAdapter.setBackground(this.root, src);
            // The third argument sets whether the root is clickable, so only a pending step's row
            // reaches onActionCompleted.
            ViewBindingAdapter.setOnClick(this.root, doneClickListener, stepNotDone);
            BindingAdapters.setVisibleOrGone(this.checkIcon, stepDone);
            BindingAdapters.setVisibleOrGone(this.actionIcon, stepNotDone);
            BindingAdapters.setVisibleOrGone(this.infoContainer, showInfo);
        }
        // The info listener is attached once on setup; later passes change only its container's
        // visibility input.
        if ((dirtyFlags & 0x4L) != 0) {
            this.infoContainer.setOnClickListener(infoClickListener);
        }
    }
    // callback impls

    @Override
    public final void onAction(int arg0, View arg1) {
        switch (arg0) {

            case 1: {
                // Handler and step are read at click time, so the step passed on is whatever was
                // last set, possibly null. With no handler the click is ignored.
                com.calvaria.feat_onboarding.OnboardingInteractions handler = this.handler;
                com.calvaria.model.onboarding.OnboardingStep step = this.step;
                boolean handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.onActionCompleted(step);
                }
                break;
            }
            case 2: {
                // Same as case 1, but it reports an info request instead of a completion.
                com.calvaria.feat_onboarding.OnboardingInteractions handler = this.handler;
                com.calvaria.model.onboarding.OnboardingStep step = this.step;
                boolean handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.onActionInfoClicked(step);
                }
                break;
            }

        }

    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): step
        flag 2 (0x4L): null
        flag 3 (0x8L): step.done is false
        flag 4 (0x10L): step.done is true
        flag 5 (0x20L): !step.done is false
        flag 6 (0x40L): !step.done is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.step and BR.listener are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.step == variableId) {
            setStep((com.calvaria.model.onboarding.OnboardingStep) variable);
        }
        else if (BR.listener == variableId) {
            setHandler((com.calvaria.feat_onboarding.OnboardingInteractions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
