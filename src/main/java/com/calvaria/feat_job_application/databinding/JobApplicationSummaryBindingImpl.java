/*
 * Binds a JobApplicationAttachment to a row with an avatar image and title and URL texts, dimming
 * and tinting the row by the attachment's selected flag, and sends clicks on the inner
 * RelativeLayout to AttachmentToggleListener.onToggle. The setters for profile and state set
 * separate dirty bits and request a rebind; executeBindings then reads the profile once and pushes
 * alpha, tint and text to the views. The avatar view and the profile and state fields come from
 * ProfileBaseBinding. dirtyFlags is shared between setters and the binding pass under the object's
 * monitor.
 */
package com.calvaria.feat_job_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_job_application.AttachmentToggleListener;
import com.calvaria.feat_job_application.BR;
import com.calvaria.feat_job_application.ColorIds;
import com.calvaria.feat_job_application.listeners.PositionClickListener;
import com.calvaria.model.job.JobApplicationAttachment;
import com.calvaria.ui.binding.BindingAdapters;

public class JobApplicationSummaryBindingImpl extends ProfileBaseBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id-mapped views, all five views are taken from tag-bound slots 0 to 4.
        sViewsWithIds = null;
    }

    // views
    private final FrameLayout mboundView0;

    private final RelativeLayout mboundView1;

    private final TextView mboundView3;

    private final TextView mboundView4;

    private final View.OnClickListener mCallback0;

    /**
     * Bit 0x1 is state, 0x2 is profile and 0x4 a full invalidation; -1 starts with all set.
     */
    private long dirtyFlags = -1;

    public JobApplicationSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private JobApplicationSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        // Slot 2 is the avatar; the other slots hold the root, the clickable row and the two
        // texts.
        this.avatarView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProfile(JobApplicationAttachment profile) {
        this.profile = profile;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so a new profile refreshes alpha, tint, title and
            // URL.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public void setState(AttachmentToggleListener state) {
        this.state = state;
        synchronized (this) {
            // No view update tests 0x1; the listener is read when the row is clicked, so this bit
            // only keeps hasPendingBindings true until the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is also inside the 0x6 mask, so a full invalidation redraws the profile views
            // and reattaches the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reads state once so a concurrent setState cannot null it between check and call; a null
     * state makes the click a no-op.
     */
    @Override
    public final void onItemClick(int pos, View v) {
        // localize variables for thread safety
        // state
        AttachmentToggleListener state = this.state;
        // state != null
        if ((state != null)) {
            // listener callback
            state.onToggle();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean profileSelected = false;
        int profileSelectedColorArgb = 0;
        float statusSelectedImageViewAndroidAlphaFloat = 0f;
        // profile
        JobApplicationAttachment profile = this.profile;
        // profile.selected
        boolean profileSelected1 = false;
        // profile.title
        String profileTitle = null;
        // profile.publicUrl
        String profilePublicUrl = null;

        // Runs for a new profile or a full invalidation; with a null profile, selected stays false
        // and title and URL stay null, so the row shows at 0.5 alpha with the unselected tint and
        // empty texts.
        if ((dirtyFlags & 0x6L) != 0) {

            if (profile != null) {
                // read profile.selected
                profileSelected1 = profile.getSelected();
                // read profile.title
                profileTitle = profile.getTitle();
                // read profile.publicUrl
                profilePublicUrl = profile.getUrl();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (profileSelected1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            profileSelected = (profileSelected1) ? (true) : (false);
            // alpha of the avatar and the root: profile.selected ? 1.0f : 0.5f
            statusSelectedImageViewAndroidAlphaFloat = ((profileSelected) ? (1.0f) : (0.5f));
            // read getColorFromResource(avatarView, profile.selected ? ColorIds.selectedTint : ColorIds.unselectedTint)
            profileSelectedColorArgb = getColorFromResource(avatarView,
                    (profileSelected) ? (ColorIds.selectedTint) : (ColorIds.unselectedTint));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // View.setAlpha only exists from API 11, so older platforms skip the dimming but still
            // get tint and text.
            if (getBuildSdkInt() >= 11) {

                this.avatarView.setAlpha(statusSelectedImageViewAndroidAlphaFloat);
                this.mboundView0.setAlpha(statusSelectedImageViewAndroidAlphaFloat);
            }
            // The tint resolved above is applied each pass, so a profile that flips from selected
            // to unselected changes colour without a full invalidation.
            BindingAdapters.setTint(this.avatarView, profileSelectedColorArgb);
            TextViewBindingAdapter.setText(this.mboundView3, profileTitle);
            TextViewBindingAdapter.setText(this.mboundView4, profilePublicUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is attached only on full invalidation; setState does not need it
            // because the callback reads state at click time.
            this.mboundView1.setOnClickListener(mCallback0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.profile and BR.state are the only accepted ids; others return false, and a value of
        // the wrong type throws ClassCastException.
        if (BR.profile == variableId) {
            setProfile((JobApplicationAttachment) variable);
        }
        else if (BR.state == variableId) {
            setState((AttachmentToggleListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
