/*
 * Binds a CourseDetails, a ViewVisibility and an OnSendClickListener onto the course inquiry
 * layout. Each setter stores its value, sets a bit in dirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits in one locked step and
 * updates only the view groups whose inputs changed, with bit 8 forcing every group. The course
 * drives the logo and the three texts, the visibility status drives the enroll views, the message
 * input and the info alpha, and enroll taps reach the listener through onItemClick.
 */
package com.calvaria.feat_course_page.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.calvaria.feat_course_page.BR;
import com.calvaria.feat_course_page.R;
import com.calvaria.feat_course_page.click.ClickListener;
import com.calvaria.feat_course_page.course_inquiry.OnSendClickListener;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.CourseProvider;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class CourseInquiryBindingImpl extends CourseInquiryBinding implements ClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Only the app bar has an explicit id mapping; it lands in slot 9 of the bindings array,
        // which the constructor reads as the toolbar.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 9);
    }

    /**
     * Built once in the constructor with this binding as its callback and id 1, and attached to
     * the enroll button only on a full rebind.
     */
    private final View.OnClickListener clickListener;
    private final TextView descriptionText;
    private final MaterialButton enrollButton;
    private final FrameLayout enrollContainer;
    private final LinearLayout infoContainer;
    private final ConstraintLayout rootLayout;
    private final TextView nameText;
    private final TextView subtitleText;
    // 1: inquiry, 2: visibility, 4: course, 8: full rebind
    private long dirtyFlags = -1;

    public CourseInquiryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves 10 views from the inflated root into an array indexed 0 to 9, which
        // the private constructor unpacks by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private CourseInquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (TextInputEditText) bindings[6], (Toolbar) bindings[9]);
        this.inquiryLogo.setTag(null);
        this.messageInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.infoContainer = (LinearLayout) bindings[4];
        this.infoContainer.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.enrollButton = (MaterialButton) bindings[7];
        this.enrollButton.setTag(null);
        this.enrollContainer = (FrameLayout) bindings[8];
        this.enrollContainer.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void setCourse(CourseDetails Course) {
        this.mCourse = Course;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // an update made during a rebind is not wiped out.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    @Override
    public void setInquiry(OnSendClickListener Inquiry) {
        this.mInquiry = Inquiry;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.inquiry);
        super.requestRebind();
    }

    @Override
    public void setVisibility(ViewVisibility Visibility) {
        this.mVisibility = Visibility;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 8 alone makes every group in
            // executeBindings run: the masks 10 and 12 both include it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        int dynamicTernary = 1;
        OnSendClickListener inquiry = this.mInquiry;

        if (inquiry != null) {
            dynamicTernary = 1;
        } else {
            dynamicTernary = 0;
        }
        if (dynamicTernary == 1) {
            inquiry.onSendClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String avatar = null;
        String mCoursetitle = null;
        boolean mVisibilitymodelHIDE = false;
        String courseCourseName = null;
        float alpha = 0.0f;
        String courseTitle = null;
        String inquiryDescription = null;
        boolean visibilityModel = false;
        boolean mVisibilitymodel = false;
        // Flags are copied and reset in one locked step, so setters called while the views update
        // schedule a fresh pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewVisibility visibility = this.mVisibility;
        CourseDetails course2 = this.mCourse;
        boolean booleanMVisibilitymodelSHOW = false;

        // visibility changed or full rebind
        if ((dirtyFlags & 10) != 0) {

            ViewVisibility.ViewVisibilityStatus b;
            if (visibility != null) {
                b = visibility.getStatus();
            } else {
                b = null;
            }
            if (b == ViewVisibility.ViewVisibilityStatus.SHOW) {
                booleanMVisibilitymodelSHOW = true;
            }
            if (b == ViewVisibility.ViewVisibilityStatus.HIDE) {
                mVisibilitymodelHIDE = true;
            }
            // HIDE gives an alpha of 1.0, while SHOW, any other status or a null visibility gives
            // 0.6. For example, status SHOW yields alpha 0.6, with the enroll-container flag true
            // and the HIDE flag false.
            if ((dirtyFlags & 10) != 0) {
                if (mVisibilitymodelHIDE) {
                    dirtyFlags |= 32;
                    alpha = 1.0f;
                } else {
                    dirtyFlags |= 16;
                    alpha = 0.6f;
                }
            }
            visibilityModel = mVisibilitymodelHIDE;
            mVisibilitymodel = booleanMVisibilitymodelSHOW;
        }

        // course changed or full rebind
        if ((dirtyFlags & 12) != 0) {
            CourseProvider provider;
            // With a null course the title stays null, and with a null provider the name and
            // avatar stay null. The texts and the logo are still set with those nulls.
            if (course2 != null) {
                provider = course2.getProvider();
                mCoursetitle = course2.getTitle();
            } else {
                provider = null;
            }
            if (provider != null) {
                courseCourseName = provider.getName();
                // The provider name feeds both the subtitle text and the second argument of the
                // description, while nameText gets the course title.
                courseTitle = courseCourseName;
                avatar = provider.getAvatar();
            }
            inquiryDescription = this.descriptionText.getResources().getString(R.string.course_inquiry_description, mCoursetitle, courseTitle);
        }

        if ((dirtyFlags & 12) != 0) {
            BindingAdapters.loadImage(this.inquiryLogo, avatar);

            TextViewBindingAdapter.setText(this.nameText, mCoursetitle);
            TextViewBindingAdapter.setText(this.subtitleText, courseTitle);
            TextViewBindingAdapter.setText(this.descriptionText, inquiryDescription);
        }

        if ((dirtyFlags & 10) != 0) {
            // The message input is enabled, and the enroll button receives true, only when the
            // status is HIDE; the enroll container receives true only for SHOW.
            this.messageInput.setEnabled(visibilityModel);

            BindingAdapters.setVisibleOrInvisible(this.enrollButton, visibilityModel);
            BindingAdapters.setVisibleOrInvisible(this.enrollContainer, mVisibilitymodel);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.infoContainer.setAlpha(alpha);
            }
        }

        if ((dirtyFlags & 8) != 0) {
           // The listener never changes, so it is attached only on a full rebind, not on each
           // variable change.
           this.enrollButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the typed setter and returns false for ids this layout does not
        // bind. A value of the wrong type fails with a ClassCastException.
        boolean variableSet = true;
        if (BR.course == variableId) {
            setCourse((CourseDetails) variable);
        }
        else if (BR.inquiry == variableId) {
            setInquiry((OnSendClickListener) variable);
        }
        else if (BR.visibility == variableId) {
            setVisibility((ViewVisibility) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
