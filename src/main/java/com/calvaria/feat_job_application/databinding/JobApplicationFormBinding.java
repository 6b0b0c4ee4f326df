/*
 * Drives a cover letter form: a title, a photo frame, a text field with a counter, submit and
 * cancel buttons and a footer, all governed by a checked flag and a ViewVisibility state. Setters
 * mark bits 0x1 listener, 0x2 button state, 0x4 cover letter and 0x8 checked; invalidateAll sets
 * 0x10, which every mask below includes. Typed text flows back through inputTextCallback into
 * setCoverLetter, and a submit click hands that stored text to StoryListener.onSubmit.
 * executeBindings takes and clears the bits, derives alpha, visibility, colors and drawable, then
 * writes only what changed.
 */
package com.calvaria.feat_job_application.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.feat_job_application.BR;
import com.calvaria.feat_job_application.ColorIds;
import com.calvaria.feat_job_application.DrawableIds;
import com.calvaria.feat_job_application.ViewIds;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class JobApplicationFormBinding extends JobApplicationBindingBase implements com.calvaria.feat_job_application.listeners.PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views at slots 8 to 11. They get no binding expressions and are handed to the
        // base constructor without having their tags cleared.
        sViewsWithIds.put(ViewIds.iconView, 8);
        sViewsWithIds.put(ViewIds.optionalLabel, 9);
        sViewsWithIds.put(ViewIds.arrowView, 10);
        sViewsWithIds.put(ViewIds.bottomLine, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout footerLayout;
    @NonNull
    private final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;
    @NonNull
    private final android.view.View.OnClickListener secondClickListener;
    // two-way binding of the cover letter text
    private InverseBindingListener inputTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String coverString = TextViewBindingAdapter.getTextString(messageEdit);
            String oldStr = com.calvaria.feat_job_application.databinding.JobApplicationFormBinding.this.coverLetter;
            if (com.calvaria.feat_job_application.databinding.JobApplicationFormBinding.this != null) {
                com.calvaria.feat_job_application.databinding.JobApplicationFormBinding.this.setCoverLetter(coverString);
            }
        }
    };
    private long dirtyFlags = -1L;
    public JobApplicationFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: eight tagged views at 0 to 7 and four id-only views at 8 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private JobApplicationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives nine of the views and exposes them as fields such as
        // titleView, messageEdit and photoFrame, which this class reads below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.titleView.setTag(null);
        this.counterView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.FrameLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[7];
        this.actionButton.setTag(null);
        this.submitButton.setTag(null);
        this.messageEdit.setTag(null);
        this.photoFrame.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.calvaria.feat_job_application.listeners.PositionClickListener(this, 1);
        secondClickListener = new com.calvaria.feat_job_application.listeners.PositionClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    /**
     * Property setters
     **/
    @Override public void setChecked (@Nullable Boolean value)  {
        this.checked = value;
        synchronized(this) {
            // Drives the title color and the photo frame drawable through mask 0x18.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override public void setJobInfo (@Nullable com.calvaria.feat_job_application.dialog.StoryListener value)  {
        this.jobInfo = value;
        synchronized(this) {
            // The listener is read only at click time, so this bit triggers no view write.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override public void setButtonState (@Nullable com.calvaria.model.state2.ViewVisibility value)  {
        this.buttonState = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonState);
        super.requestRebind();
    }
    @Override public void setCoverLetter (@Nullable java.lang.String value)  {
        this.coverLetter = value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.coverLetter);
        // inputTextCallback also calls this on every text change, so typing sets bit 0x4 and
        // schedules a rebind.
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than adds bits; because 0x10 is in every mask, one pass rewrites
            // every view and installs the text watcher.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        if ((sourceId == 1)) {
            com.calvaria.feat_job_application.dialog.StoryListener modelAction = this.jobInfo;
            // Taken at click time, so it holds the latest text stored by the inverse callback; a
            // null listener ignores the click.
            String modelVal = this.coverLetter;
            // nonNull action
            if ((modelAction != null)) {
                modelAction.onSubmit(modelVal);
            }
        }
        else if ((sourceId == 2)) {
            com.calvaria.feat_job_application.dialog.StoryListener modelAction = this.jobInfo;
            // nonNull action
            if ((modelAction != null)) {
                modelAction.onCancel();
            }
        }
    }


    /**
     * Internal rendering method coming from post valued changes
     **/
    @Override
    protected void executeBindings() {
        long localFieldsVal;
        synchronized(this) {
            // Read and reset together under the lock so a setter running meanwhile re-marks its
            // bit for the next pass.
            localFieldsVal = dirtyFlags;
            dirtyFlags = 0;
        }
        ViewVisibility sV = buttonState;
        String coverLetterString = coverLetter;
        Boolean checkedValue = this.checked;

        boolean sVHIDE;
        float visibilityValue;
        int coverColor = 0;
        com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus statusSv;
        int hiddenCounter;
        boolean sVSHOW;

        // 0x12 is the button state bit or full refresh. A null state or a null status makes both
        // sVHIDE and sVSHOW false.
        if ((((localFieldsVal & 0x12L)) != 0L)) {

            if (((sV) != null)) {
                statusSv = sV.getStatus();
            }
            else {
                statusSv = null;
            }

            // read state.status == ViewVisibility.ViewVisibilityStatus.HIDE
            sVHIDE = (((statusSv) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.HIDE)) ? (true) : (false));
            // read state.status == ViewVisibility.ViewVisibilityStatus.SHOW
            sVSHOW = (((statusSv) == (com.calvaria.model.state2.ViewVisibility.ViewVisibilityStatus.SHOW)) ? (true) : (false));
            if (((localFieldsVal & 0x12L)) != 0L) {
                if (sVSHOW) {
                    localFieldsVal |= 0x400L | 0x1000L;
                }
                else {
                    localFieldsVal |= 0x200L | 0x800L;
                }
            }
            // read scenario value 0.3f : 1.0f
            if (sVSHOW) {
                visibilityValue = 0.3f;
            }
            else
                {
                visibilityValue = 1.0f;
            }
            // read scenario value View.INVISIBLE : View.VISIBLE
            if (sVSHOW) {
                hiddenCounter = 4;
            }
            else
                {
                hiddenCounter = 0;
            }
        }
        else {
            // These placeholders never reach a view, because the apply block uses the same 0x12
            // mask.
            visibilityValue = 0.0f;
            sVHIDE = false;
            hiddenCounter = 0;
            sVSHOW = false;
        }

        Drawable photoFrameDrawable;
        if ((((localFieldsVal & 0x18L)) != 0L)) {

            // safeUnbox turns a null Boolean into false, so an unset checked flag gets the
            // unchecked color and the second drawable.
            boolean isChecked = ViewDataBinding.safeUnbox(checkedValue);
            int coverColorId;
            if (isChecked) {
                coverColorId = ColorIds.checkedTitle;
            }
            else
                {
                coverColorId = ColorIds.uncheckedTitle;
            }
            if (((localFieldsVal & 0x18L)) != 0L) {
                if (isChecked) {
                    localFieldsVal |= 0x40L | 0x100L;
                }
                else {
                    localFieldsVal |= 0x20L | 0x80L;
                }
            }

            if ((isChecked)) {
                photoFrameDrawable = AppCompatResources.getDrawable(photoFrame.getContext(), DrawableIds.firstDrawableId);
            }
            else {
                photoFrameDrawable = AppCompatResources.getDrawable(photoFrame.getContext(), DrawableIds.secondDrawableId);
            }
            // Resolves the chosen color id through titleView's context.
            coverColor = getColorFromResource(this.titleView, coverColorId);
        }
        else {
            photoFrameDrawable = null;
        }


        if ((((localFieldsVal & 0x12L)) != 0L)) {
            // api target 11
            if ((getBuildSdkInt() >= 11)) {

                this.titleView.setAlpha(visibilityValue);
                this.actionButton.setAlpha(visibilityValue);
                this.submitButton.setAlpha(visibilityValue);
                this.photoFrame.setAlpha(visibilityValue);
            }
        (this.counterView).setVisibility(hiddenCounter);
            BindingAdapters.setVisibleOrGone(this.footerLayout, sVSHOW);
            // setOnClick also sets the clickable flag from its third argument, so both buttons are
            // clickable only while the status is HIDE. The text field is likewise enabled only in
            // that state.
            ViewBindingAdapter.setOnClick(this.actionButton, secondClickListener, sVHIDE);
            ViewBindingAdapter.setOnClick(this.submitButton, firstClickListener, sVHIDE);
            (this.messageEdit).setEnabled(sVHIDE);
        }
        if ((((localFieldsVal & 0x18L)) != 0L)) {

            this.titleView.setTextColor(coverColor);
            ViewBindingAdapter.setBackground(this.photoFrame, photoFrameDrawable);
        }
        if ((((localFieldsVal & 0x14L)) != 0L)) {

            // 0x14 is the cover letter bit or full refresh.
            TextViewBindingAdapter.setText(this.messageEdit, coverLetterString);
        }
        if ((((localFieldsVal & 0x10L)) != 0L)) {

            // Runs only on a full refresh, so later passes do not install the watcher again.
            TextViewBindingAdapter.setTextWatcher(this.messageEdit, null
                , null, null, inputTextCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; use the typed setters.
        return false;
    }
}
