/*
 * Binds one ability score row to its views. Each of the four setters stores a value, sets one
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the lock
 * and writes only the views whose inputs changed. A click on the row root goes through an
 * ItemClickListener back into onItemClick, which forwards it to the feedback handler when one is
 * set. The constructor maps five views, clears their tags, creates the listener and calls
 * invalidateAll, so the first pass writes every view.
 */
package com.calvaria.feat_ability_test_result.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_ability_test_result.BR;
import com.calvaria.feat_ability_test_result.binding.callback.ItemClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class AbilityScoreBindingImpl extends AbilityScoreBinding implements ItemClickListener.Callback {

    /**
     * Both are null: this layout has no included layouts and no extra id-only views, so
     * mapBindings fills only the tagged slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private final android.widget.TextView titleText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public AbilityScoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 sizes the array mapBindings returns; the private constructor then casts indexes 0
        // to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AbilityScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange has nothing to
        // react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.calvaria.ui.custom.progress_view.CalvariaProgressView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view has its tag cleared once it is held in a field.
        this.icon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.progressView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment replaces any pending bits rather than adding to them; 0x10 is part
            // of every mask tested in executeBindings, so a full pass follows.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsComplete(Boolean IsComplete) {
        // Like the other setters, this stores the value, marks its bit under the lock and then
        // schedules a rebind; several setter calls before the next pass are applied together in
        // one executeBindings run.
        this.isComplete = IsComplete;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isComplete);
        super.requestRebind();
    }

    @Override
    public void setProgressModel(com.calvaria.model.quiz.GroupResult ProgressModel) {
        this.progressModel = ProgressModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progressModel);
        super.requestRebind();
    }

    @Override
    public void setFeedbackHandler(com.calvaria.feat_ability_test_result.adapter.ExpandToggleListener FeedbackHandler) {
        this.feedbackHandler = FeedbackHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies BR.handler rather than a feedbackHandler id; setVariable maps BR.handler to
        // this setter too.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setTitleSpan(android.text.SpannableString TitleSpan) {
        this.titleSpan = TitleSpan;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleSpan);
        super.requestRebind();
    }

    /**
     * @param sourceId  The id of the listener that was clicked.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calvaria.feat_ability_test_result.adapter.ExpandToggleListener feedbackHandler = this.feedbackHandler;
        // Clicks that arrive before a handler is set, or after it is set to null, are dropped.
        boolean feedbackHandlerJavaLangObjectNull = (feedbackHandler) != (null);
        if (feedbackHandlerJavaLangObjectNull) {
            feedbackHandler.onToggle();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a setter called during the rest of
        // this pass leaves its bit set, and a later pass picks it up.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isComplete = this.isComplete;
        android.text.SpannableString titleSpan = this.titleSpan;
        com.calvaria.model.quiz.GroupResult progressModel = this.progressModel;
        // bits: 0x1 feedbackHandler, 0x2 isComplete, 0x4 titleSpan, 0x8 progressModel, 0x10 everything
        long isCompleteDirtyFlags = dirtyFlags & 0x12L;
        int progressModelGroupMaxPoints = 0;
        boolean isCompleteValue;
        int isCompleteRotation0To180;
        if (isCompleteDirtyFlags != 0) {
            isCompleteValue = ViewDataBinding.safeUnbox(isComplete);
            if (isCompleteDirtyFlags != 0) {
                dirtyFlags |= isCompleteValue ? 0x40L : 0x20L;
            }
            // Example: isComplete true gives rotation 0 and a visible title; false or null
            // (safeUnbox turns null into false) gives rotation 180 and a gone title.
            isCompleteRotation0To180 = isCompleteValue ? 0 : 180;
        } else {
            isCompleteValue = false;
            isCompleteRotation0To180 = 0;
        }
        long titleSpanDirtyFlags = 0x14L & dirtyFlags;
        long progressModelDirtyFlags = 0x18L & dirtyFlags;
        // A null progressModel or a null group leaves the description null and the maximum at 0,
        // and both are still written below, which clears the title and sets the total to 0.
        java.lang.String progressModelGroupDescription = null;
        if (progressModelDirtyFlags != 0) {
            com.calvaria.model.quiz.Group progressModelGroup;
            if (progressModel != null) {
                progressModelGroup = progressModel.getGroup();
            } else {
                progressModelGroup = null;
            }
            if (progressModelGroup != null) {
                progressModelGroupDescription = progressModelGroup.getDescription();
                progressModelGroupMaxPoints = progressModelGroup.getMaxPoints();
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // setRotation is called only from API level 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setRotation(isCompleteRotation0To180);
            }
            // The title's visibility follows isComplete, while its text is set from progressModel
            // further down.
            BindingAdapters.setVisibleOrGone(this.titleText, isCompleteValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full rebind, as it never changes after
            // construction.
            this.root.setOnClickListener(clickListener);
        }
        if (progressModelDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, progressModelGroupDescription);
            this.progressView.setTotal(progressModelGroupMaxPoints);
        }
        if (titleSpanDirtyFlags != 0) {
            // The label's text comes from titleSpan alone; the 0x4 bit and the full-rebind bit
            // both trigger this write.
            TextViewBindingAdapter.setText(this.label, titleSpan);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.isComplete == variableId) {
            setIsComplete((Boolean) variable);
        }
        else if (BR.progressModel == variableId) {
            setProgressModel((com.calvaria.model.quiz.GroupResult) variable);
        }
        else if (BR.handler == variableId) {
            setFeedbackHandler((com.calvaria.feat_ability_test_result.adapter.ExpandToggleListener) variable);
        }
        else if (BR.titleSpan == variableId) {
            setTitleSpan((android.text.SpannableString) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
