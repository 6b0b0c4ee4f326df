/*
 * Binds a skills editor layout whose state comes from five variables: a click callback, a loading
 * resource, a saving flag, a maximum count and an editable flag. Each setter stores its value,
 * sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under a lock, works out which views depend on them, and updates the progress bar
 * visibility, the frame layout visibility and the input hint. Clicks on the frame layout go
 * through a PositionClickListener back to onItemClicked, which calls the current callback.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.ViewIds;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.feat_member_profile_edition.skills.OnActionListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView;

public class SkillsEditorBindingImpl extends MemberProfileSkillsBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three ids map to binding slots 4, 5 and 6 out of the seven that mapBindings fills.
        // Slots 0 to 3 are found through view tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.inputContainer, 4);
        sViewsWithIds.put(ViewIds.skillInput, 5);
        sViewsWithIds.put(ViewIds.skillsList, 6);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bit map: 1 skills, 2 viewModel, 4 editing, 8 maxCount, 16 enabledState, 32 full rebind.
     * Starting at -1 makes hasPendingBindings true before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public SkillsEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkillsEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (TextInputAutoCompleteTextView) bindings[5]
            , (TextInputLayout) bindings[3]
            );
        // Clearing the tags that mapBindings used for lookup keeps those views from being treated
        // as binding targets again.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);

        this.skillInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Sets only bit 32, which every dirty mask in executeBindings includes, so the first pass
        // applies every view update, including attaching the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setSkills(@Nullable OnActionListener Skills) {
        this.skills = Skills;
        synchronized(this) {
            // Bit 1 is tested nowhere in executeBindings, because onItemClicked reads the field at
            // click time; the flag only triggers a rebind request.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.skills);
        super.requestRebind();
    }
    @Override
    public void setEditing(@Nullable java.lang.Boolean Editing) {
        // The value is stored in the isSaving field, which later decides frame layout visibility.
        this.isSaving = Editing;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.editing);
        super.requestRebind();
    }
    @Override
    public void setMaxCount(@Nullable java.lang.Integer MaxCount) {
        this.maxCount = MaxCount;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.maxCount);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(@Nullable java.lang.Boolean EnabledState) {
        // The value is stored in isEditable, which is read only when the resource status is
        // SUCCESS.
        this.isEditable = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BindingIds.enabledState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable Resource ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View v) {
        // localize variables for thread safety
        // skills != null
        boolean skillsJavaLangObjectNull = false;
        // skills
        OnActionListener skills = this.skills;

        // The null check uses a local copy of the field, so a concurrent setSkills(null) cannot
        // clear it between the check and the call.
        skillsJavaLangObjectNull = (skills) != (null);
        if (skillsJavaLangObjectNull) {
            skills.onAction();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one synchronized block, so a setter that runs
            // during this pass marks new bits for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        Resource viewModel = this.viewModel;
        // isSaving
        java.lang.Boolean isSaving = this.isSaving;
        // maxCount
        java.lang.Integer maxCount = this.maxCount;
        // isEditable
        java.lang.Boolean isEditable = this.isEditable;
        // hint shown in the skill input
        java.lang.String skillInputHint = null;
        // safeUnbox(maxCount) == 0
        boolean maxCountZero = true;
        // viewModel.getStatus() == LOADING
        boolean viewModelGetStatusLOADING;
        // viewModel.getStatus() == SUCCESS
        boolean viewModelGetStatusSUCCESS;

        // Mask 0x36 covers viewModel, editing, enabledState and full rebind, the inputs of the
        // frame layout visibility. Bit 0x800 marks SUCCESS and 0x400 any other status, including a
        // null viewModel.
        if ((dirtyFlags & 0x36L) != 0) {
            // read viewModel.getStatus()
            ResourceStatus viewModelGetStatus;
            if (viewModel != null) {
                viewModelGetStatus = viewModel.getStatus();
            } else {
                viewModelGetStatus = null;
            }
            // LOADING is kept only when viewModel or a full rebind is dirty (0x22), the only case
            // in which the progress bar is updated.
            viewModelGetStatusLOADING = (dirtyFlags & 0x22L) != 0 && viewModelGetStatus == ResourceStatus.LOADING;
            viewModelGetStatusSUCCESS = viewModelGetStatus == ResourceStatus.SUCCESS;
            if((dirtyFlags & 0x36L) != 0) {
                if(viewModelGetStatusSUCCESS) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
        } else {
            viewModelGetStatusSUCCESS = false;
            viewModelGetStatusLOADING = false;
        }
        // A null maxCount unboxes to 0. For example, maxCount 0 or null picks hintNoLimit, while
        // maxCount 5 picks hintWithLimit.
        if ((dirtyFlags & 0x28L) != 0) {
            // read safeUnbox(maxCount)
            if (ViewDataBinding.safeUnbox(maxCount) != 0) {
                maxCountZero = false;
            }
            if((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= maxCountZero ? 0x80L : 0x40L;
            }
            // read safeUnbox(maxCount) == 0 ? hintNoLimit : hintWithLimit
            skillInputHint = skillInputLayout.getResources()
                    .getString(maxCountZero ? StringIds.hintNoLimit : StringIds.hintWithLimit);
        }
        // safeUnbox(isEditable), only read when the status is SUCCESS
        boolean isEditableBoolean;
        // isEditable is unboxed only when SUCCESS set bit 0x800; for any other status the editable
        // flag counts as false.
        if ((dirtyFlags & 0x800L) != 0) {
            isEditableBoolean = ViewDataBinding.safeUnbox(isEditable);
        } else {
            isEditableBoolean = false;
        }
        if ((dirtyFlags & 0x36L) != 0) {
            if (!viewModelGetStatusSUCCESS) {
                isEditableBoolean = false;
            }
            if((dirtyFlags & 0x36L) != 0) {
                if(isEditableBoolean) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            isEditableBoolean = false;
        }
        // safeUnbox(isSaving)
        boolean isSavingBoolean = (dirtyFlags & 0x200L) != 0 ? ViewDataBinding.safeUnbox(isSaving) : false;
        // viewModel.getStatus() == SUCCESS && safeUnbox(isEditable) ? safeUnbox(isSaving) : false
        boolean frameLayoutVisible = (dirtyFlags & 0x36L) != 0 && isEditableBoolean ? isSavingBoolean : false;
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // setVisibleOrGone shows the progress bar exactly while the status is LOADING.
            BindingAdapters.setVisibleOrGone(this.progressBar, viewModelGetStatusLOADING);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full rebind, since it never changes after
            // construction.
            this.frameLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            BindingAdapters.setVisibleOrGone(this.frameLayout, frameLayoutVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Hint updates run only when maxCount or a full rebind is dirty, so a status change
            // leaves the current hint in place.
            skillInputLayout.setHint(skillInputHint);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingIds.skills == variableId) {
            setSkills((OnActionListener) variable);
        } else if (BindingIds.editing == variableId) {
            setEditing((java.lang.Boolean) variable);
        } else if (BindingIds.maxCount == variableId) {
            setMaxCount((java.lang.Integer) variable);
        } else if (BindingIds.enabledState == variableId) {
            setEnabledState((java.lang.Boolean) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
