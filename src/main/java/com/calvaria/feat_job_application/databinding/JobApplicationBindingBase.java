/*
 * Declares a data-bound layout with nine view references, which the constructor takes in, and four
 * protected variables. Subclasses receive those variables through the abstract setters, and
 * callers read two of them back through the getters.
 */
package com.calvaria.feat_job_application.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_application.dialog.StoryListener;
import com.calvaria.model.state2.ViewVisibility;

public abstract class JobApplicationBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final RelativeLayout headerLayout;
    public final ImageView avatarView;
    public final TextView counterView;
    public final MaterialButton submitButton;
    public final ImageView photoView;
    public final EditText messageEdit;
    public final FrameLayout photoFrame;
    public final TextView nameView;
    /**
     * Null until assigned; only coverLetter and checked have getters.
     */
    protected String coverLetter;
    protected Boolean checked;
    protected ViewVisibility buttonState;
    protected StoryListener jobInfo;

    /**
     * obj, view and i go to ViewDataBinding as the binding component, the root view and the count
     * of observed local fields; the view arguments are stored in the order declared.
     */
    protected JobApplicationBindingBase(Object obj, View view, int i, TextView textView, RelativeLayout relativeLayout, ImageView imageView, TextView textView2, MaterialButton materialButton, ImageView imageView2, EditText editText, FrameLayout frameLayout, TextView textView3) {
        super(obj, view, i);
        this.titleView = textView;
        this.headerLayout = relativeLayout;
        this.avatarView = imageView;
        this.counterView = textView2;
        this.submitButton = materialButton;
        this.photoView = imageView2;
        this.messageEdit = editText;
        this.photoFrame = frameLayout;
        this.nameView = textView3;
    }

    /**
     * Returns whatever the field holds, null until an implementation assigns it.
     */
    public Boolean getChecked() {
        return this.checked;
    }

    public String getCoverLetter() {
        return this.coverLetter;
    }

    /**
     * The getters only report the protected fields, so a setter implementation that doesn't assign
     * them leaves getChecked and getCoverLetter returning null.
     */
    public abstract void setButtonState(ViewVisibility viewVisibility);

    public abstract void setChecked(Boolean bool);

    public abstract void setCoverLetter(String str);

    public abstract void setJobInfo(StoryListener storyListener);
}
