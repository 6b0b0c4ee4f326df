/*
 * Drives a header, an action area, a progress bar and a title from five observables on the
 * ItemViewModel held in mViewModel. Each observable is registered in its own slot, 0 to 4. A
 * change arrives through onFieldChange and sets that slot's bit; executeBindings then re-reads
 * only the fields whose own bit, or the view-model bit 0x20 or the full-rebind bit 0x40, is dirty.
 * Views without a dirty input keep their current state.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvaria.R;
import com.calvaria.core2.ItemViewModel;

/**
 * Binds the loading-more item to its ItemViewModel's observable fields.
 */
public class ProgressStateBindingImpl extends ProgressStateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // textView3 is found by id into slot 4 and becomes subtitleView; the other views are
        // tagged and fill slots 0 to 3.
        sViewsWithIds.put(R.id.textView3, 4);
    }

    private final LinearLayout actionLayout;
    private final RelativeLayout headerLayout;
    private ClickHandler clickListener;
    private long mDirtyFlags = -1L;

    public ProgressStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] infos) {
        // 5 reserves one observable slot for each ItemViewModel field that executeBindings reads.
        super(bindingComponent, root
            , 5, (ProgressBar) infos[1]
            , (TextView) infos[3], (TextView) infos[4]
        );
        this.headerLayout = (RelativeLayout) infos[0];
        this.headerLayout.setTag(null);
        this.actionLayout = (LinearLayout) infos[2];
        this.actionLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is included in every mask in executeBindings, so the next pass reapplies
                // all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls in executeBindings, so renumbering
        // one side requires renumbering the other.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHandlingProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowMore((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelHandlingFeeds((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHandlingProgress(ObservableInt ViewModelHandlingProgress, int fieldId) {
        // Only fieldId 0 sets the bit; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableInt ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMore(ObservableInt ViewModelShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHandlingFeeds(ObservableInt ViewModelHandlingFeeds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a change that arrives during this pass for
            // a later pass.
            mDirtyFlags = 0;
        }
        final ItemViewModel viewModel = mViewModel;
        ClickHandler viewModelClickListener;
        ObservableInt viewModelHandlingProgress = null;
        ObservableInt viewModelSubtitle = null;
        ObservableInt viewModelShowMore = null;
        ObservableInt viewModelHandlingFeeds = null;
        ObservableField<String> viewModelTitle = null;
        int viewModelHandlingProgressGet = 0;
        int viewModelSubtitleGet = 0;
        int viewModelShowMoreGet = 0;
        int viewModelHandlingFeedsGet = 0;
        String viewModelTitleGet = null;

        // Each mask pairs a field's own bit with 0x60, so a new view model or a full rebind
        // re-reads every field. Each read re-registers its slot, which replaces the subscription
        // to the previous model's observable; a null model or field leaves the int at 0 and the
        // title null.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelHandlingProgress = viewModel.getHandlingProgress();
                }
                updateRegistration(0, viewModelHandlingProgress);
                if (viewModelHandlingProgress != null) {
                    viewModelHandlingProgressGet = viewModelHandlingProgress.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelShowMore = viewModel.getShowMore();
                }
                updateRegistration(2, viewModelShowMore);
                if (viewModelShowMore != null) {
                    viewModelShowMoreGet = viewModelShowMore.get();
                }
            }
            // The click handler depends only on the view model, so it is rebuilt only for 0x20 or
            // 0x40, and one ClickHandler is reused across passes.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                ClickHandler handler = clickListener;
                if (handler == null) {
                    handler = new ClickHandler();
                    clickListener = handler;
                }
                viewModelClickListener = handler.setViewModel(viewModel);
            } else {
                viewModelClickListener = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelHandlingFeeds = viewModel.getHandlingFeeds();
                }
                updateRegistration(3, viewModelHandlingFeeds);
                if (viewModelHandlingFeeds != null) {
                    viewModelHandlingFeedsGet = viewModelHandlingFeeds.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        } else {
            viewModelClickListener = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The subtitle int is used as a color and wrapped in a ColorDrawable for the header
            // background; the default 0 gives a transparent background.
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(viewModelSubtitleGet));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // showMore and the other ints go straight to setVisibility, so they act as View
            // visibility constants; the default 0 equals View.VISIBLE.
            this.headerLayout.setVisibility(viewModelShowMoreGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.actionLayout.setVisibility(viewModelHandlingProgressGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.progressBar.setVisibility(viewModelHandlingFeedsGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener {
        private ItemViewModel value;
        /**
         * Returns null for a null view model so actionLayout gets no listener rather than one
         * whose onClick would dereference null.
         */
        public ClickHandler setViewModel(ItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // flag mapping
    // flag 0 (0x1L): viewModel.handlingProgress
    // flag 1 (0x2L): viewModel.subtitle
    // flag 2 (0x4L): viewModel.showMore
    // flag 3 (0x8L): viewModel.handlingFeeds
    // flag 4 (0x10L): viewModel.title
    // flag 5 (0x20L): viewModel
    // flag 6 (0x40L): null
    // flag mapping end

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so every call reports false and leaves mViewModel
        // unchanged.
        return false;
    }
}
