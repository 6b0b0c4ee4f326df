/*
 * Concrete binding for a profile section screen with a toolbar, a content area holding an included
 * loading_state binding, and a save footer. Setters store values in inherited fields, mark dirty
 * bits (listener 1, visible 2, callbacks 4, model 8, title 16, viewState 32, full refresh 64) and
 * request a rebind. executeBindings derives visibility from the SaveState status and the Resource
 * status, recording intermediate results as bits 128 to 1024. It then updates the views and
 * forwards callbacks and viewState to the included binding. A click on the footer invokes the
 * SaveListener.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_profile_edition.BR;
import com.calvaria.feat_member_profile_edition.R;
import com.calvaria.feat_member_profile_edition.SaveListener;
import com.calvaria.feat_member_profile_edition.generated.callback.OnClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.SaveState;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class ProfileSectionBinding extends ConfirmDialogBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final View.OnClickListener clickListener;
    private final LinearLayout footerLayout;
    private final TextView summaryText;
    private long dirtyFlags;

    static {
        // The included loading_state layout sits inside the view at slot 4 and its binding takes
        // slot 6; the toolbar is slot 7, found by id, which gives eight slots.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(4, new String[]{"loading_state"}, new int[]{6}, new int[]{com.calvaria.ui.R.layout.loading_state});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 7);
    }

    private final FrameLayout contentFrame;
    private final StatefulItemBaseBinding loadingState;

    public ProfileSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 0, 2 and 7 go to the superclass constructor. Slot 6 holds a binding, not a
        // view, so it gets no setTag call.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[2], (Toolbar) bindings[7]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.coordinator.setTag(null);
        this.footer.setTag(null);
        this.summaryText = (TextView) bindings[1];
        this.summaryText.setTag(null);
        this.contentFrame = (FrameLayout) bindings[4];
        this.contentFrame.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loadingState);
        this.footerLayout = (LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Single click source id 1; _internalCallbackOnClick ignores the id because the footer is
        // its only source.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setListener(SaveListener listener) {
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewState(Resource viewState) {
        this.viewState = viewState;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setCallbacks(SingleActionListener callbacks) {
        this.callbacks = callbacks;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }

    @Override
    public void setModel(SaveState model) {
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included loading state still has updates
     * to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.loadingState.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 is in every mask used by executeBindings, and the included binding is
            // invalidated too, so a full refresh rebuilds both.
            this.dirtyFlags = 64L;
        }

        this.loadingState.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SaveListener listener = this.listener;
        boolean listenerNonNull = listener != null;
        if (listenerNonNull) {
            listener.execute();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean visible = this.visible;
        SingleActionListener callbacks = this.callbacks;
        SaveState model = this.model;
        String title = this.title;
        Resource viewState = this.viewState;
        // Mask 74 is model (8), visible (2) or full refresh (64); the save status is recomputed
        // when any of them changed.
        long saveStateMask = dirtyFlags & 74L;
        ResourceStatus noResourceStatus = null;
        boolean notSavingValue = true;
        boolean hidden = false;
        SaveState.SaveStatus saveStatus;
        boolean isSaving;
        boolean notSaving;
        if (saveStateMask != 0L) {
            if (model != null) {
                saveStatus = model.getStatus();
            } else {
                saveStatus = null;
            }

            // isSaving also requires the model or full-refresh bits (mask 72). notSaving is true
            // for any status other than SAVING, including the null status of a missing model.
            isSaving = (dirtyFlags & 72L) != 0L && saveStatus == SaveState.SaveStatus.SAVING;
            if (saveStatus != SaveState.SaveStatus.SAVING) {
                notSaving = true;
            } else {
                notSaving = false;
            }
            if (saveStateMask != 0L) {
                if (notSaving) {
                    // Bit 1024 records not saving and bit 512 records saving; only 1024 is read
                    // later, where it gates the visible flag.
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        } else {
            saveStatus = null;
            isSaving = false;
            notSaving = false;
        }

        // Mask 104 is model, viewState or full refresh. success holds only when viewState's status
        // is SUCCESS, and a null viewState counts as unsuccessful; bit 256 marks success and 128
        // failure.
        long successMask = dirtyFlags & 104L;
        boolean success;
        if (successMask != 0L) {
            if ((viewState != null ? viewState.getStatus() : noResourceStatus) == ResourceStatus.SUCCESS) {
                success = true;
            } else {
                success = false;
            }

            if (successMask != 0L) {
                if (success) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        } else {
            success = false;
        }

        // On success, notSaving is recomputed from the model even if mask 74 was clear. For
        // example, after only setViewState the flags are 32, so the first block is skipped and
        // notSaving stays false until this step reads the model's status.
        if ((dirtyFlags & 256L) != 0L) {
            if ((model != null ? model.getStatus() : saveStatus) == SaveState.SaveStatus.SAVING) {
                notSavingValue = false;
            }

            if ((dirtyFlags & 74L) != 0L) {
                if (notSavingValue) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            notSaving = notSavingValue;
        }

        long containerMask = dirtyFlags & 104L;
        // The container shows only when viewState is SUCCESS and the model is not SAVING. The
        // footer shows only when not saving and visible is true, with a null visible unboxed to
        // false. Example: status SAVING with viewState SUCCESS hides both, and below hides
        // contentFrame and shows footerLayout.
        boolean containerVisible = containerMask != 0L && success ? notSaving : false;
        boolean formVisibilityValue = (dirtyFlags & 1024L) != 0L ? ViewDataBinding.safeUnbox(visible) : false;
        long footerMask = 74L & dirtyFlags;
        boolean footerVisible = footerMask != 0L && notSaving ? formVisibilityValue : hidden;
        if (containerMask != 0L) {
            BindingAdapters.setVisibleOrGone(this.container, containerVisible);
        }

        // Done on each full refresh: attaches the footer click listener and gives the loading
        // state its save message from resources.
        if ((dirtyFlags & 64L) != 0L) {
            this.footer.setOnClickListener(this.clickListener);
            this.loadingState.setMessage(this.getRoot().getResources().getString(R.string.save));
        }

        if (footerMask != 0L) {
            BindingAdapters.setVisibleOrGone(this.footer, footerVisible);
        }

        // The title reaches summaryText when the title changes (16) or on a full refresh.
        if ((dirtyFlags & 80L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, title);
        }

        if ((dirtyFlags & 72L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.contentFrame, notSaving);
            BindingAdapters.setVisibleOrGone(this.footerLayout, isSaving);
        }

        // Callbacks and viewState are forwarded to the included binding only when they changed,
        // using masks 68 and 96.
        if ((dirtyFlags & 68L) != 0L) {
            this.loadingState.setCallback(callbacks);
        }

        if ((dirtyFlags & 96L) != 0L) {
            this.loadingState.setState(viewState);
        }

        // Runs the included binding's pending updates in this same pass, so the values set on it
        // above take effect now.
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }

    /**
     * Dispatches by BR id. It returns false for ids this layout does not declare, and a value of
     * the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.listener == variableId) {
            setListener((SaveListener) variable);
        } else if (BR.viewState == variableId) {
            setViewState((Resource) variable);
        } else if (BR.callbacks == variableId) {
            setCallbacks((SingleActionListener) variable);
        } else if (BR.model == variableId) {
            setModel((SaveState) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
