/*
 * Binds the profile-completion screen: each setter stores its variable, marks one dirty bit and
 * requests a rebind, and executeBindings later reads a snapshot of the bits and updates only the
 * views whose inputs changed. Visibility comes from the boxed flags enabled, showFooter, showHint
 * and loading, and from the status of the resource and the save state; null counts as false or as
 * not matching. Five click listeners share one onItemClick, which routes by source id to the
 * current CompletionFlowCallbacks. A nested loading-state binding receives the resource, the
 * adapter and a message, and it is flushed at the end of each pass.
 */
package com.calvaria.feat_member_profile_completion_flow.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_profile_completion_flow.BR;
import com.calvaria.feat_member_profile_completion_flow.CompletionFlowCallbacks;
import com.calvaria.feat_member_profile_completion_flow.CompletionFlowIds;
import com.calvaria.feat_member_profile_completion_flow.CompletionFlowStrings;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.SaveState;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class ProfileCompletionFlowBindingImpl extends ProfileCompletionFlowBinding implements com.calvaria.feat_member_profile_completion_flow.ui.adapter.PositionClickListener.ClickCallback {

    /**
     * Slot layout for mapBindings: there are 23 slots, view 19 includes the loading_state layout
     * placed in slot 20, and the toolbar and navigation view are found by id and go to slots 21
     * and 22.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(19, new String[]{"loading_state"}, new int[]{20}, new int[]{LayoutIds.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CompletionFlowIds.toolbar, 21);
        sViewsWithIds.put(CompletionFlowIds.navigation_view, 22);
    }
    // views
    private final TextView mboundView10;
    private final ImageView mboundView11;
    private final FrameLayout mboundView12;
    private final LinearLayout mboundView13;
    private final LinearLayout mboundView14;
    private final TextView mboundView15;
    private final ImageView mboundView16;
    private final FrameLayout mboundView17;
    private final FrameLayout mboundView19;
    private final StatefulItemBaseBinding includedLayoutLoadingState;
    private final TextView mboundView2;
    private final FrameLayout mboundView4;
    private final TextView mboundView5;
    private final FrameLayout mboundView6;
    private final TextView mboundView7;
    private final LinearLayout mboundView8;
    private final LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into a 23-slot array using the static tables, then hands that array
     * to the private constructor.
     */
    public ProfileCompletionFlowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Takes each view from its slot, so the indexes must match the static tables; for example,
     * container comes from slot 1 and the root coordinator from slot 0.
     */
    private ProfileCompletionFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.calvaria.feat_member_profile_completion_flow.CompletionFlowNavigationView) bindings[22]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            );
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.progressFrame.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.includedLayoutLoadingState = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[20];
        // The included loading-state binding is registered as contained in this one, so it is tied
        // to this binding.
        setContainedBinding(this.includedLayoutLoadingState);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.calvaria.feat_member_profile_completion_flow.ui.adapter.PositionClickListener(this, 4);
        mCallback27 = new com.calvaria.feat_member_profile_completion_flow.ui.adapter.PositionClickListener(this, 2);
        mCallback31 = new com.calvaria.feat_member_profile_completion_flow.ui.adapter.PositionClickListener(this, 5);
        mCallback28 = new com.calvaria.feat_member_profile_completion_flow.ui.adapter.PositionClickListener(this, 3);
        mCallback26 = new com.calvaria.feat_member_profile_completion_flow.ui.adapter.PositionClickListener(this, 1);
        // Replaces the -1 start value with the full-rebind bit and schedules the first pass, which
        // wires the click listeners.
        invalidateAll();
    }
    @Override
    public void setResource(com.calvaria.model.state2.Resource Resource) {
        this.mResource = Resource;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass is kept for the next pass; the other setters
        // follow the same pattern.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    @Override
    public void setAdapter(SingleActionListener Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setListener(com.calvaria.feat_member_profile_completion_flow.CompletionFlowCallbacks Listener) {
        this.mListener = Listener;
        // Bit 0x1 is not read by any check in executeBindings; clicks still reach the new listener
        // because onItemClick reads mListener at click time.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setProfile(com.calvaria.model.profile3.MemberDetails Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(Boolean ShowFooter) {
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showFooter);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setShowHint(Boolean ShowHint) {
        this.mShowHint = ShowHint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showHint);
        super.requestRebind();
    }
    @Override
    public void setSaveState(com.calvaria.model.state2.SaveState SaveState) {
        this.mSaveState = SaveState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.saveState);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayoutLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        includedLayoutLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CompletionFlowCallbacks listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;




                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CompletionFlowCallbacks listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;




                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFinish();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CompletionFlowCallbacks listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;




                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onSkip();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CompletionFlowCallbacks listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;




                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onRetry();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                CompletionFlowCallbacks listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;




                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onNext();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, then reads each variable
        // once into a local for the rest of the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource resource = mResource;
        MemberDetails profile = mProfile;
        Boolean showFooter = mShowFooter;
        Boolean enabled = mEnabled;
        SingleActionListener adapter = mAdapter;
        Boolean showHint = mShowHint;
        Boolean loading = mLoading;
        String subtitle = mSubtitle;
        SaveState saveState = mSaveState;
        String title = mTitle;
        SaveState.SaveStatus saveStateGetStatus = null;

        // resource.getStatus() == ResourceStatus.SUCCESS
        boolean resourceStatusEqualsSUCCESS;
        // A null resource counts as not SUCCESS, so the result is true only for a resource whose
        // status is SUCCESS.
        if ((dirtyFlags & 0x802L) != 0 && (resource != null ? resource.getStatus() : null) == ResourceStatus.SUCCESS) {
            resourceStatusEqualsSUCCESS = true;
        } else {
            resourceStatusEqualsSUCCESS = false;
        }

        String profileGetCompletionSentence;
        if ((dirtyFlags & 0x804L) != 0 && profile != null) {
            profileGetCompletionSentence = profile.getCompletionSentence();
        } else {
            profileGetCompletionSentence = null;
        }

        boolean valueOfShowFooter;
        // safeUnbox turns a null Boolean into false, so an unset showFooter hides view 14.
        if ((dirtyFlags & 0x808L) != 0) {
            valueOfShowFooter = safeUnbox(showFooter);
        } else {
            valueOfShowFooter = false;
        }

        boolean valueOfEnabled;
        boolean notEnabled;
        // Records the enabled branch in the local flags: true sets 0x20000 and false sets 0x10000,
        // and notEnabled sets 0x8000 or 0x4000. This block always sets one of 0x20000 and 0x8000,
        // which is what lets the notShowFooter block below run.
        if ((dirtyFlags & 0x818L) != 0) {
            valueOfEnabled = safeUnbox(enabled);
            if ((dirtyFlags & 0x818L) != 0) {
                if (valueOfEnabled) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            notEnabled = !valueOfEnabled;
            if ((dirtyFlags & 0x818L) != 0) {
                if (notEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            valueOfEnabled = false;
            notEnabled = false;
        }

        boolean notShowHint;
        boolean valueOfShowHint;
        if ((dirtyFlags & 0x840L) != 0) {
            valueOfShowHint = safeUnbox(showHint);
            notShowHint = safeUnbox(!valueOfShowHint);
        } else {
            notShowHint = false;
            valueOfShowHint = false;
        }

        boolean notLoading;
        // Mask 0xa80 covers loading, saveState and full rebind; a not-loading result sets 0x2000,
        // which triggers the save-status recompute further down.
        if ((dirtyFlags & 0xa80L) != 0) {
            notLoading = !safeUnbox(loading);
            if ((dirtyFlags & 0xa80L) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            notLoading = false;
        }

        boolean saveStateStatusNotSAVING;
        boolean saveStateStatusEqualsSAVING;
        // A null saveState leaves the status null, which counts as not SAVING: views 10, 11, 15
        // and 16 stay visible and frames 12 and 17 stay gone.
        if ((dirtyFlags & 0xa00L) != 0) {
            if (saveState != null) {
                saveStateGetStatus = saveState.getStatus();
            }
            saveStateStatusEqualsSAVING = saveStateGetStatus == SaveState.SaveStatus.SAVING;
            if (saveStateGetStatus != SaveState.SaveStatus.SAVING) {
                saveStateStatusNotSAVING = true;
            } else {
                saveStateStatusNotSAVING = false;
            }
        } else {
            saveStateStatusEqualsSAVING = false;
            saveStateStatusNotSAVING = false;
        }

        // needed by either enabled branch
        boolean notShowFooter;
        // Runs whenever the enabled block ran, because that block always sets 0x20000 or 0x8000;
        // showFooter is unboxed again because the earlier read depends on a different mask.
        if ((dirtyFlags & 0x28000L) != 0) {
            valueOfShowFooter = safeUnbox(showFooter);
            notShowFooter = !valueOfShowFooter;
        } else {
            notShowFooter = false;
        }

        // needed when not loading
        if ((dirtyFlags & 0x2000L) != 0) {
            // When only loading changed, the save-status block above was skipped (its mask lacks
            // 0x80) and left saveStateStatusNotSAVING false, so this line recomputes it for
            // finishVisible. Example: loading set to false with a null saveState gives a null
            // status, which is not SAVING, so the value is true.
            saveStateStatusNotSAVING = (saveState != null ? saveState.getStatus() : saveStateGetStatus) == SaveState.SaveStatus.SAVING ? false : true;
        }

        // !loading && saveState.getStatus() != SAVING
        boolean finishVisible;
        // Example: loading true gives false whatever the save status; loading null unboxes to
        // false, so notLoading is true and the save status decides.
        if ((dirtyFlags & 0xa80L) != 0 && notLoading) {
            finishVisible = saveStateStatusNotSAVING;
        } else {
            finishVisible = false;
        }

        boolean retryVisible;
        boolean skipVisible;
        if ((dirtyFlags & 0x818L) != 0) {
            // Retry shows only when disabled and skip only when enabled, and each only while the
            // footer flag is off. Example: enabled false with showFooter null gives notShowFooter
            // true, so retry (view 13) is visible and skip (view 9) is gone.
            retryVisible = notEnabled ? notShowFooter : false;
            skipVisible = valueOfEnabled ? notShowFooter : false;
        } else {
            skipVisible = false;
            retryVisible = false;
        }

        // Runs on the first pass only: it attaches the five click listeners and sets the loading
        // message from resources on the included binding.
        if ((dirtyFlags & 0x800L) != 0) {
            this.container.setOnClickListener(mCallback26);
            this.mboundView13.setOnClickListener(mCallback29);
            this.mboundView14.setOnClickListener(mCallback31);
            this.includedLayoutLoadingState.setMessage(getRoot().getResources().getString(CompletionFlowStrings.loading_message));
            this.mboundView8.setOnClickListener(mCallback27);
            this.mboundView9.setOnClickListener(mCallback28);
        }
        // The content layout and progress frame follow the SUCCESS check together, and the
        // included loading-state binding receives the resource as it is, including null.
        if ((dirtyFlags & 0x802L) != 0) {
            BindingAdapters.setVisibleOrGone(this.contentLayout, resourceStatusEqualsSUCCESS);
            BindingAdapters.setVisibleOrGone(this.progressFrame, resourceStatusEqualsSUCCESS);
            this.includedLayoutLoadingState.setState(resource);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Views 10, 11, 15 and 16 show while not saving, and frames 12 and 17 only while
            // saving, so each group swaps as the status enters or leaves SAVING.
            BindingAdapters.setVisibleOrGone(this.mboundView10, saveStateStatusNotSAVING);
            BindingAdapters.setVisibleOrGone(this.mboundView11, saveStateStatusNotSAVING);
            BindingAdapters.setVisibleOrGone(this.mboundView12, saveStateStatusEqualsSAVING);
            BindingAdapters.setVisibleOrGone(this.mboundView15, saveStateStatusNotSAVING);
            BindingAdapters.setVisibleOrGone(this.mboundView16, saveStateStatusNotSAVING);
            BindingAdapters.setVisibleOrGone(this.mboundView17, saveStateStatusEqualsSAVING);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView13, retryVisible);
            BindingAdapters.setVisibleOrGone(this.mboundView9, skipVisible);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView14, valueOfShowFooter);
        }
        // The adapter goes to the included binding as its callback; a null adapter is passed
        // through as it is.
        if ((dirtyFlags & 0x820L) != 0) {
            this.includedLayoutLoadingState.setCallback(adapter);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // showHint chooses between frame 4 and the pair of views 6 and 7; view 7 also shows
            // the profile's completion sentence, which is null when no profile is set.
            BindingAdapters.setVisibleOrGone(this.mboundView4, notShowHint);
            BindingAdapters.setVisibleOrGone(this.mboundView6, valueOfShowHint);
            BindingAdapters.setVisibleOrGone(this.mboundView7, valueOfShowHint);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, subtitle);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, profileGetCompletionSentence);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView8, finishVisible);
        }
        // Flushes the included binding's pending changes as part of this pass.
        executeBindingsOn(includedLayoutLoadingState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.resource == variableId) {
            setResource((com.calvaria.model.state2.Resource) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((SingleActionListener) variable);
        } else if (BR.listener == variableId) {
            setListener((com.calvaria.feat_member_profile_completion_flow.CompletionFlowCallbacks) variable);
        } else if (BR.profile == variableId) {
            setProfile((com.calvaria.model.profile3.MemberDetails) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BR.showFooter == variableId) {
            setShowFooter((Boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.showHint == variableId) {
            setShowHint((Boolean) variable);
        } else if (BR.saveState == variableId) {
            setSaveState((com.calvaria.model.state2.SaveState) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
