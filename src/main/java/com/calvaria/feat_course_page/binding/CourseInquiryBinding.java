/*
 * Abstract data-binding class for the course inquiry layout. It keeps references to the logo
 * image, the message input and the toolbar. It also declares setters for the three bound
 * variables: course, inquiry listener and visibility. A subclass implements each setter to store
 * its value and schedule a rebind.
 */
package com.calvaria.feat_course_page.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.calvaria.feat_course_page.course_inquiry.OnSendClickListener;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.state2.ViewVisibility;

public abstract class CourseInquiryBinding extends ViewDataBinding {

    public final SimpleDraweeView inquiryLogo;
    public final TextInputEditText messageInput;
    public final Toolbar inquiryToolbar;
    protected OnSendClickListener mInquiry;
    protected ViewVisibility mVisibility;
    protected CourseDetails mCourse;

    /**
     * The three views arrive already resolved from the inflated layout, and the local field count
     * goes straight to ViewDataBinding.
     */
    protected CourseInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView inquiryLogo, TextInputEditText messageInput, Toolbar inquiryToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inquiryLogo = inquiryLogo;
        this.messageInput = messageInput;
        this.inquiryToolbar = inquiryToolbar;
    }

    public abstract void setCourse(CourseDetails mCourse);

    public abstract void setInquiry(OnSendClickListener mInquiry);

    public abstract void setVisibility(ViewVisibility mVisibility);
}
