/*
 * Binds the feedback modal layout in two steps: the four setters only record a value and a dirty
 * bit, and executeBindings later applies just the groups whose bits are set. The view-model
 * strings fill the header, subtitle, comment hint, helper and submit texts. The two selection
 * flags control the tint, background and alpha of the positive and negative controls, and whether
 * the dismiss button is clickable. Clicks on the two icons and the dismiss button pass through
 * ItemClickListener instances, which call onItemClick with a fixed id that picks the
 * FeedbackActions method. The listener is read when a click happens, not during binding.
 */
package com.calvaria.feat_feedback_modal.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_feedback_modal.FeedbackActions;
import com.calvaria.feat_feedback_modal.FeedbackColorIds;
import com.calvaria.feat_feedback_modal.FeedbackConfig;
import com.calvaria.feat_feedback_modal.FeedbackConstants;
import com.calvaria.feat_feedback_modal.FeedbackDrawableIds;
import com.calvaria.feat_feedback_modal.FeedbackViewIds;
import com.calvaria.feat_feedback_modal.listeners.ItemClickListener;
import com.calvaria.ui.binding.BindingAdapters;

public class FeedbackModalBindingImpl extends FeedbackModalBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions, so they are found by id and placed in slots
     * 11 and 12, which the constructor casts to the barrier and the content frame.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static  {
        sViewsWithIds.put(FeedbackViewIds.FEEDBACK_VIEW_ONE, 11);
        sViewsWithIds.put(FeedbackViewIds.FEEDBACK_VIEW_TWO, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.button.MaterialButton dismissButton;
    @NonNull
    private final android.widget.ImageView negativeIcon;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.widget.ImageView positiveIcon;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Starts with every bit set, so the binding reports pending work from the start. Bit meanings:
     * 0x1 listener, 0x2 view model, 0x4 positiveSelected, 0x8 negativeSelected, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FeedbackModalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, one slot per bound or id-bearing view, in the index
        // order the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FeedbackModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each tag removes the marker data binding used to find the view during mapping.
        this.headerText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dismissButton = (com.google.android.material.button.MaterialButton) bindings[10];
        this.dismissButton.setTag(null);
        this.negativeIcon = (android.widget.ImageView) bindings[3];
        this.negativeIcon.setTag(null);
        this.positiveIcon = (android.widget.ImageView) bindings[5];
        this.positiveIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.commentField.setTag(null);
        this.helperText.setTag(null);
        this.positiveButtonFrame.setTag(null);
        this.negativeButtonFrame.setTag(null);
        this.submitLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.calvaria.feat_feedback_modal.listeners.ItemClickListener(this, 2);
        mCallback12 = new com.calvaria.feat_feedback_modal.listeners.ItemClickListener(this, 3);
        mCallback14 = new com.calvaria.feat_feedback_modal.listeners.ItemClickListener(this, 1);
        // Forces a full rebind, so the first executeBindings sets every text, click listener, tint
        // and alpha.
        invalidateAll();
    }

    /**
     * Every setter follows the same pattern. It stores the value, then sets its bit under the lock
     * so that a concurrent executeBindings which has already swapped the flags cannot lose it. It
     * then notifies observers of this property id and schedules a rebind instead of binding at
     * once.
     */
    @Override
    public void setViewModel(@Nullable FeedbackConfig viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FeedbackConstants.FIRST_REQUEST_CODE);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable FeedbackActions listener) {
        this.listener = listener;
        synchronized(this) {
            // No group mask in executeBindings tests bit 0x1. A new listener takes effect because
            // onItemClick reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FeedbackConstants.SECOND_REQUEST_CODE);
        super.requestRebind();
    }
    @Override
    public void setPositiveSelected(@Nullable Boolean positiveSelected) {
        this.positiveSelected = positiveSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(FeedbackConstants.THIRD_REQUEST_CODE);
        super.requestRebind();
    }
    @Override
    public void setNegativeSelected(@Nullable Boolean negativeSelected) {
        this.negativeSelected = negativeSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(FeedbackConstants.FOURTH_REQUEST_CODE);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setter or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x10 is part of the 0x12, 0x14, 0x18
            // and 0x1c masks and is also tested on its own for the icon click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // trigger a rebind here.
        return false;
    }

    @Override
    public final void onItemClick(int arg0, android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.calvaria.feat_feedback_modal.FeedbackActions listener = this.listener;



        // The field is copied to a local once, and each case does nothing when that copy is null.
        switch(arg0) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onYes();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onNo();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSubmit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during binding
        // therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstQuestionTitle = null;
        java.lang.String viewModelSecondQuestionHint = null;
        java.lang.String viewModelFirstQuestionSecondAnswer = null;
        java.lang.String viewModelFirstQuestionFirstAnswer = null;
        java.lang.String viewModelSecondQuestionTitle = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // positiveSelected
        java.lang.Boolean positiveSelected = this.positiveSelected;
        // viewModel
        com.calvaria.feat_feedback_modal.FeedbackConfig viewModel = this.viewModel;
        // negativeSelected
        java.lang.Boolean negativeSelected = this.negativeSelected;
        // safeUnbox(positiveSelected)
        boolean safeUnboxPositiveSelected = false;
        // safeUnbox(negativeSelected)
        boolean safeUnboxNegativeSelected = false;
        // safeUnbox(negativeSelected) ? true : safeUnbox(positiveSelected)
        boolean anySelected = false;
        int positiveIconColor = 0;
        int negativeIconColor = 0;
        // alpha of the negative frame and the submit label
        float positiveSelectedAlpha = 0f;
        // alpha of the subtitle and the positive frame
        float negativeSelectedAlpha = 0f;
        float dismissButtonAlpha = 0f;
        Drawable positiveButtonFrameBackground = null;
        Drawable negativeButtonFrameBackground = null;

        // 0x12 means the view model changed or a full rebind is due. A null view model leaves all
        // five strings null, and they are still applied below, which clears the texts.
        if ((dirtyFlags & 0x12L) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.firstQuestionSecondAnswer
                viewModelFirstQuestionSecondAnswer = viewModel.getFirstQuestionSecondAnswer();
                // read viewModel.secondQuestionHint
                viewModelSecondQuestionHint = viewModel.getSecondQuestionHint();
                // read viewModel.firstQuestionFirstAnswer
                viewModelFirstQuestionFirstAnswer = viewModel.getFirstQuestionFirstAnswer();
                // read viewModel.secondQuestionTitle
                viewModelSecondQuestionTitle = viewModel.getSecondQuestionTitle();
                // read viewModel.firstQuestionTitle
                viewModelFirstQuestionTitle = viewModel.getFirstQuestionTitle();
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset flag is treated as unselected.
        if ((dirtyFlags & 0x14L) != 0) {



                // read safeUnbox(positiveSelected)
                safeUnboxPositiveSelected = safeUnbox(positiveSelected);
            // These branch bits are ORed into the local copy only and never reach mDirtyFlags.
            if((dirtyFlags & 0x14L) != 0) {
                if(safeUnboxPositiveSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
            }


                // Example: with positiveSelected true, the positive icon gets the ICON_SELECTED
                // tint and drawable one, and the negative frame and submit label get alpha 0.5.
                // With false or null, it gets ICON_DEFAULT and drawable two, and the alpha is 1.
                positiveIconColor = ((safeUnboxPositiveSelected) ? (getColorFromResource(positiveIcon, FeedbackColorIds.ICON_SELECTED)) : (getColorFromResource(positiveIcon, FeedbackColorIds.ICON_DEFAULT)));
                positiveSelectedAlpha = ((safeUnboxPositiveSelected) ? (0.5f) : (1f));
                positiveButtonFrameBackground = AppCompatResources.getDrawable(positiveButtonFrame.getContext(), ((safeUnboxPositiveSelected) ? (FeedbackDrawableIds.FEEDBACK_DRAWABLE_ONE) : (FeedbackDrawableIds.FEEDBACK_DRAWABLE_TWO)));
        }
        // 0x1c means either flag changed or a full rebind is due. The negative flag is needed both
        // for its own views and for anySelected.
        if ((dirtyFlags & 0x1cL) != 0) {




                // read safeUnbox(negativeSelected)
                safeUnboxNegativeSelected = safeUnbox(negativeSelected);
            if((dirtyFlags & 0x18L) != 0) {
                if(safeUnboxNegativeSelected) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // Bit 0x2000 marks that negativeSelected is false, so anySelected has to fall back on
            // positiveSelected.
            if((dirtyFlags & 0x1cL) != 0) {
                if(safeUnboxNegativeSelected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {


                negativeSelectedAlpha = ((safeUnboxNegativeSelected) ? (0.5f) : (1f));
                negativeButtonFrameBackground = ((safeUnboxNegativeSelected) ? AppCompatResources.getDrawable(negativeButtonFrame.getContext(), FeedbackDrawableIds.FEEDBACK_DRAWABLE_ONE) : AppCompatResources.getDrawable(negativeButtonFrame.getContext(), FeedbackDrawableIds.FEEDBACK_DRAWABLE_TWO));
                negativeIconColor = getColorFromResource(negativeIcon, ((safeUnboxNegativeSelected) ? (FeedbackColorIds.ICON_SELECTED) : (FeedbackColorIds.ICON_DEFAULT)));
            }
        }
        // positiveSelected is also needed for the dismiss button when negativeSelected is false
        if ((dirtyFlags & 0x2000L) != 0) {


                // read safeUnbox(positiveSelected)
                safeUnboxPositiveSelected = safeUnbox(positiveSelected);
            // Example: only setNegativeSelected(false) ran, so the flags are 0x8. The 0x14 block
            // was skipped and safeUnboxPositiveSelected was still false. Without the re-read
            // above, a positive selection made earlier would leave the dismiss button faded and
            // unclickable.
            if((dirtyFlags & 0x14L) != 0) {
                if(safeUnboxPositiveSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Worked values: negative true gives true without checking positive. Negative false or
        // null with positive true gives true. Both false or null gives false.
        if ((dirtyFlags & 0x1cL) != 0) {

                // safeUnbox(negativeSelected) ? true : safeUnbox(positiveSelected)
                anySelected = ((safeUnboxNegativeSelected) ? (true) : (safeUnboxPositiveSelected));
            if((dirtyFlags & 0x1cL) != 0) {
                if(anySelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // The dismiss button is fully opaque once an answer is chosen, and 0.6 otherwise.
                dismissButtonAlpha = ((anySelected) ? (1f) : (0.6f));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one.
            TextViewBindingAdapter.setText(this.headerText, viewModelFirstQuestionTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFirstQuestionSecondAnswer);
            this.commentField.setHint(viewModelSecondQuestionHint);
            TextViewBindingAdapter.setText(this.helperText, viewModelSecondQuestionTitle);
            TextViewBindingAdapter.setText(this.submitLabel, viewModelFirstQuestionFirstAnswer);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // View.setAlpha exists only from API level 11, so older platforms keep the default
            // alpha.
            if (getBuildSdkInt() >= 11) {
                this.dismissButton.setAlpha(dismissButtonAlpha);
            }
            // setOnClick attaches the submit callback and sets clickable to anySelected, so the
            // dismiss button ignores taps until an answer is selected.
            ViewBindingAdapter.setOnClick(this.dismissButton, mCallback12, anySelected);
        }
        // The icon click listeners are attached only on a full rebind, since the callback fields
        // are final and never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.negativeIcon.setOnClickListener(mCallback14);
            this.positiveIcon.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setTint(this.negativeIcon, negativeIconColor);
            ViewBindingAdapter.setBackground(this.negativeButtonFrame, negativeButtonFrameBackground);
            if (getBuildSdkInt() >= 11) {
                // Choosing the negative answer dims the subtitle and the positive frame to 0.5.
                this.subtitleText.setAlpha(negativeSelectedAlpha);
                this.positiveButtonFrame.setAlpha(negativeSelectedAlpha);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setTint(this.positiveIcon, positiveIconColor);
            ViewBindingAdapter.setBackground(this.positiveButtonFrame, positiveButtonFrameBackground);
            if (getBuildSdkInt() >= 11) {
                // Choosing the positive answer dims the negative frame and the submit label to
                // 0.5.
                this.negativeButtonFrame.setAlpha(positiveSelectedAlpha);
                this.submitLabel.setAlpha(positiveSelectedAlpha);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (FeedbackConstants.FIRST_REQUEST_CODE == variableId) {
            setViewModel((FeedbackConfig) variable);
        }
        else if (FeedbackConstants.SECOND_REQUEST_CODE == variableId) {
            setListener((FeedbackActions) variable);
        }
        else if (FeedbackConstants.THIRD_REQUEST_CODE == variableId) {
            setPositiveSelected((Boolean) variable);
        }
        else if (FeedbackConstants.FOURTH_REQUEST_CODE == variableId) {
            setNegativeSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
