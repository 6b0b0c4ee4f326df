/*
 * Binds the job-search filter screen's views to five inputs: the current filter selection, the
 * handler for user actions, a loading resource, a callback for the loading panel and a profile
 * that supplies premium schools. Each setter stores its input, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. Every clickable view gets a PositionClickListener carrying a fixed
 * source number, and onItemClick turns that number into a call on the current
 * FilterActionListener. The included loading_state layout has its own binding, which is rebound at
 * the end of each pass.
 */
package com.calvaria.jobsearch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.jobsearch.ColorRes;
import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.jobsearch.IdRes;
import com.calvaria.jobsearch.StringRes;
import com.calvaria.jobsearch.filters.FilterActionListener;
import com.calvaria.jobsearch.ui.listener.PositionClickListener;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.PublicationDate;
import com.calvaria.model.jobsearch.SortOrder;
import com.calvaria.model.profile.PremiumSchool;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.custom.texts.SelectableTextView;
import com.calvaria.ui.custom.texts.SelectableTextViewIcon;
import com.calvaria.ui.image.SingleActionListener;

import java.util.ArrayList;

/**
 * Implements ItemClickHandler so that the fourteen listeners built in the constructor all route
 * back into onItemClick.
 */
public class FilterFragmentBinding extends JobSearchFiltersBinding implements PositionClickListener.ItemClickHandler {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits of pending change: 0x1 handler, 0x2 uiState, 0x4 filterOptions, 0x8 viewModel, 0x10
     * filterRange and 0x20 full refresh. The field starts with every bit set, and the
     * constructor's invalidateAll replaces that with 0x20. Every read and write goes through
     * synchronized (this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Binding of the included loading_state layout. It keeps its own dirty state, so
     * hasPendingBindings, invalidateAll and executeBindings each forward to it.
     */
    private final StatefulItemBaseBinding loadingState;

    /**
     * Declares that view slot 9 (the container) includes the loading_state layout, whose binding
     * lands in slot 17 of the 35-slot view array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps view ids to array slots 18 to 34 for views found by id, such as the toolbar, dividers,
     * section titles, section icons and the options barrier.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    private final MaterialButton applyButton;

    /**
     * Each mCallbackN is a PositionClickListener that reports source id N to onItemClick. The id,
     * not the field's position, selects the action.
     */
    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback12;

    private final View.OnClickListener mCallback7;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback13;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback9;

    private final View.OnClickListener mCallback8;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback14;

    private final View.OnClickListener mCallback10;

    private final View.OnClickListener mCallback6;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback11;

    static {
        // 35 is the total number of view slots and must match the count passed to mapBindings in
        // the public constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(35);
        INCLUDES.setIncludes(9,
                new String[]{ "loading_state" },
                new int[]{ 17 },
                new int[]{ LayoutIds.loading_state });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(IdRes.toolbar,
                18);
        VIEWS_WITH_IDS.put(IdRes.divider_4,
                19);
        VIEWS_WITH_IDS.put(IdRes.title,
                20);
        VIEWS_WITH_IDS.put(IdRes.divider_1,
                21);
        VIEWS_WITH_IDS.put(IdRes.divider_5,
                22);
        VIEWS_WITH_IDS.put(IdRes.divider_2,
                23);
        VIEWS_WITH_IDS.put(IdRes.section_title_4,
                24);
        VIEWS_WITH_IDS.put(IdRes.divider_3,
                25);
        VIEWS_WITH_IDS.put(IdRes.section_icon_2,
                26);
        VIEWS_WITH_IDS.put(IdRes.section_title_1,
                27);
        VIEWS_WITH_IDS.put(IdRes.section_icon_3,
                28);
        VIEWS_WITH_IDS.put(IdRes.divider_6,
                29);
        VIEWS_WITH_IDS.put(IdRes.section_title_3,
                30);
        VIEWS_WITH_IDS.put(IdRes.options_barrier,
                31);
        VIEWS_WITH_IDS.put(IdRes.section_icon_1,
                32);
        VIEWS_WITH_IDS.put(IdRes.divider_7,
                33);
        VIEWS_WITH_IDS.put(IdRes.section_title_2,
                34);
    }

    /**
     * Resolves all 35 views under the inflated root into an array, then passes that array to the
     * private constructor, which casts each slot to its view type.
     */
    public FilterFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root,
                        35,
                        INCLUDES,
                        VIEWS_WITH_IDS));
    }

    /**
     * Bit 0x10 makes executeBindings recompute every selected state, plus the reset label's color
     * and clickability. This value is also what onApply receives when the apply button is clicked.
     */
    @Override
    public void setFilterRange(@Nullable
            JobSearchFilters FilterRange) {
        this.filterRange = FilterRange;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.filterRange);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is tested by no mask in executeBindings, because onItemClick reads the handler
     * afresh on each click. A null handler makes every click do nothing.
     */
    @Override
    public void setFilter(@Nullable
            FilterActionListener Filter) {
        this.filter = Filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    /**
     * Bit 0x8 drives the swap between the loading container and the list, and the state handed to
     * the loading panel.
     */
    @Override
    public void setViewModel(@Nullable
            Resource ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Bit 0x2 only resends the callback to the loading panel.
     */
    @Override
    public void setUiState(@Nullable
            SingleActionListener UiState) {
        this.uiState = UiState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.uiState);
        super.requestRebind();
    }

    /**
     * Bit 0x4 only recomputes whether optionOne, the premium-schools option, is shown.
     */
    @Override
    public void setFilterOptions(@Nullable
            Profile FilterOptions) {
        this.filterOptions = FilterOptions;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.filterOptions);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int
            fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId){
            case 7:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onToggleFlagOne();
                }
                break;
            }
            case 5:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onPostedSelected();
                }
                break;
            }
            case 13:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onPublicationDateChanged(PublicationDate.DATE_15);
                }
                break;
            }
            case 1:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onClose();
                }
                break;
            }
            case 9:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onPublicationDateChanged(PublicationDate.DATE_ALL);
                }
                break;
            }
            case 8:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onPremiumSchoolsToggled();
                }
                break;
            }
            case 2:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onConfirm();
                }
                break;
            }
            case 14:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onPublicationDateChanged(PublicationDate.DATE_30);
                }
                break;
            }
            case 10:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onPublicationDateChanged(PublicationDate.DATE_1);
                }
                break;
            }
            case 6:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onToggleFlagTwo();
                }
                break;
            }
            case 3:{
                FilterActionListener filter = this.filter;
                // The filter selection is captured at click time, so the handler gets whatever was
                // last set, which may be null.
                JobSearchFilters filters = filterRange;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onApply(filters);
                }
                break;
            }
            case 11:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onPublicationDateChanged(PublicationDate.DATE_3);
                }
                break;
            }
            case 12:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onPublicationDateChanged(PublicationDate.DATE_7);
                }
                break;
            }
            case 4:{
                FilterActionListener filter = this.filter;
                boolean hasFilter = (filter != null);
                if (hasFilter) {
                    filter.onSuggestedSelected();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleActionListener uiState = this.uiState;
        Profile filterOptions = this.filterOptions;
        Resource viewModel = this.viewModel;
        JobSearchFilters filterRange = this.filterRange;
        boolean hasPremiumSchools;
        // Example: a profile with two premium schools gives size 2, so optionOne is shown. A null
        // profile or a null list counts as size 0 and hides it.
        if ((dirtyFlags & 0x24L) != 0) {
            ArrayList<PremiumSchool> premiumSchools;
            if (filterOptions != null) {
                premiumSchools = filterOptions.getPremiumSchools();
            } else {
                premiumSchools = null;
            }
            hasPremiumSchools = (premiumSchools != null ? premiumSchools.size() : 0) != 0;
        } else {
            hasPremiumSchools = false;
        }
        boolean viewModelIsSuccess;
        boolean viewModelIsNotSuccess;
        // A null viewModel has a null status, which counts as not SUCCESS, so the loading
        // container stays visible and the list stays hidden.
        if ((dirtyFlags & 0x28L) != 0) {
            ResourceStatus viewModelStatus;
            if (viewModel != null) {
                viewModelStatus = viewModel.getStatus();
            } else {
                viewModelStatus = null;
            }
            viewModelIsNotSuccess = (viewModelStatus != ResourceStatus.SUCCESS);
            viewModelIsSuccess = (viewModelStatus == ResourceStatus.SUCCESS);
        } else {
            viewModelIsSuccess = false;
            viewModelIsNotSuccess = false;
        }
        long filterRangeDirtyFlags = dirtyFlags & 0x30L;
        boolean isDate15;
        boolean isDate7;
        boolean isSuggested;
        boolean flagOneSelected;
        boolean isDateAll;
        boolean isDate3;
        boolean isDate30;
        boolean easyApply;
        boolean isDate1;
        boolean premiumSchoolsSelected;
        boolean isFiltered;
        int resetTextColor;
        boolean isPosted;
        // With a null filterRange, every option reads as unselected and the reset label gets the
        // inactive color.
        if (filterRangeDirtyFlags != 0) {
            PublicationDate publicationDate;
            SortOrder sortOrder;
            if (filterRange != null) {
                publicationDate = filterRange.getPublicationDate();
                sortOrder = filterRange.getSortBy();
                isFiltered = filterRange.isFiltered();
                premiumSchoolsSelected = filterRange.isMySchoolJobsOnly();
                easyApply = filterRange.isEasyApplyOnly();
                flagOneSelected = filterRange.isMyFollowedCompaniesOnly();
            } else {
                flagOneSelected = false;
                publicationDate = null;
                sortOrder = null;
                isFiltered = false;
                premiumSchoolsSelected = false;
                easyApply = false;
            }
            if (filterRangeDirtyFlags != 0) {
                dirtyFlags |= isFiltered ? 128L : 64L;
            }
            // At most one date option matches, since all compare the same enum value; a null date
            // selects none.
            isDateAll = (publicationDate == PublicationDate.DATE_ALL);
            isDate15 = (publicationDate == PublicationDate.DATE_15);
            isDate7 = (publicationDate == PublicationDate.DATE_7);
            isDate1 = (publicationDate == PublicationDate.DATE_1);
            isDate30 = (publicationDate == PublicationDate.DATE_30);
            isDate3 = (publicationDate == PublicationDate.DATE_3);
            isPosted = (sortOrder == SortOrder.POSTED);
            isSuggested = (sortOrder == SortOrder.SUGGESTED);
            // The reset label's color follows isFiltered: active_text while filters are applied,
            // inactive_text otherwise.
            resetTextColor = isFiltered ? ViewDataBinding.getColorFromResource(labelThree,
                    ColorRes.active_text) : ViewDataBinding.getColorFromResource(labelThree,
                    ColorRes.inactive_text);
        } else {
            isSuggested = false;
            premiumSchoolsSelected = false;
            isDate1 = false;
            easyApply = false;
            isPosted = false;
            isDate3 = false;
            isDate30 = false;
            isDate15 = false;
            resetTextColor = 0;
            isFiltered = false;
            isDateAll = false;
            flagOneSelected = false;
            isDate7 = false;
        }
        // Listeners and the loading message are bound only on the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            // Pairs each view with a source id: titleText 7, backIcon 1, applyButton 3, optionOne
            // 8, optionTwo to optionSeven 10, 13, 11, 14, 12 and 9, iconOption 6, optionEight 4
            // and optionNine 5.
            titleText.setOnClickListener(mCallback7);
            backIcon.setOnClickListener(mCallback1);
            applyButton.setOnClickListener(mCallback3);
            loadingState.setMessage(getRoot().getResources().getString(StringRes.loading_message));
            optionOne.setOnClickListener(mCallback8);
            optionTwo.setOnClickListener(mCallback10);
            optionThree.setOnClickListener(mCallback13);
            optionFour.setOnClickListener(mCallback11);
            optionFive.setOnClickListener(mCallback14);
            optionSix.setOnClickListener(mCallback12);
            optionSeven.setOnClickListener(mCallback9);
            iconOption.setOnClickListener(mCallback6);
            optionEight.setOnClickListener(mCallback4);
            optionNine.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // titleText shows the followed-companies flag and iconOption the easy-apply flag,
            // while onItemClick maps their clicks to onToggleFlagOne and onToggleFlagTwo.
            titleText.setItemIsSelected(flagOneSelected);
            optionOne.setItemIsSelected(premiumSchoolsSelected);
            optionTwo.setItemIsSelected(isDate1);
            optionThree.setItemIsSelected(isDate15);
            optionFour.setItemIsSelected(isDate3);
            optionFive.setItemIsSelected(isDate30);
            optionSix.setItemIsSelected(isDate7);
            optionSeven.setItemIsSelected(isDateAll);
            iconOption.setItemIsSelected(easyApply);
            optionEight.setItemIsSelected(isSuggested);
            optionNine.setItemIsSelected(isPosted);
            labelThree.setTextColor(resetTextColor);
            // ViewBindingAdapter.setOnClick attaches mCallback2 and then sets clickability from
            // isFiltered. The reset label therefore responds, with onConfirm, only while some
            // filter is active.
            ViewBindingAdapter.setOnClick(labelThree,
                    mCallback2,
                    isFiltered);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The loading container and the list are complementary, so exactly one of them is
            // visible for any status.
            BindingAdapters.setVisibleOrGone(container,
                    viewModelIsNotSuccess);
            BindingAdapters.setVisibleOrGone(filtersList,
                    viewModelIsSuccess);
            loadingState.setState(viewModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            loadingState.setCallback(uiState);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setVisibleOrGone(optionOne,
                    hasPremiumSchools);
        }
        // Runs the included panel's pending bindings in this same pass, so its state and callback
        // change together with this screen.
        ViewDataBinding.executeBindingsOn(loadingState);
    }

    /**
     * Casts each array slot to the view type the base class expects. Slot numbers must agree with
     * INCLUDES, VIEWS_WITH_IDS and the layout's tagged views, or a cast fails.
     */
    private FilterFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] object) {
        super(bindingComponent,
                root,
                0,
                ((SelectableTextView) (object[7])),
                ((FrameLayout) (object[9])),
                ((ImageView) (object[1])),
                ((ImageView) (object[21])),
                ((ImageView) (object[23])),
                ((ImageView) (object[25])),
                ((ImageView) (object[19])),
                ((ImageView) (object[22])),
                ((ImageView) (object[29])),
                ((ImageView) (object[33])),
                ((Barrier) (object[31])),
                ((RecyclerView) (object[10])),
                ((ImageView) (object[32])),
                ((ImageView) (object[26])),
                ((ImageView) (object[28])),
                ((TextView) (object[27])),
                ((SelectableTextView) (object[8])),
                ((SelectableTextView) (object[12])),
                ((SelectableTextView) (object[15])),
                ((SelectableTextView) (object[13])),
                ((SelectableTextView) (object[16])),
                ((SelectableTextView) (object[14])),
                ((SelectableTextView) (object[11])),
                ((TextView) (object[34])),
                ((SelectableTextViewIcon) (object[6])),
                ((SelectableTextView) (object[4])),
                ((SelectableTextView) (object[5])),
                ((TextView) (object[30])),
                ((TextView) (object[24])),
                ((TextView) (object[2])),
                ((TextView) (object[20])),
                ((Toolbar) (object[18])));
        // Tags are cleared on the views resolved from the array so that they no longer carry
        // lookup data.
        titleText.setTag(null);
        container.setTag(null);
        backIcon.setTag(null);
        filtersList.setTag(null);
        rootLayout = ((ConstraintLayout) (object[0]));
        rootLayout.setTag(null);
        applyButton = ((MaterialButton) (object[3]));
        applyButton.setTag(null);
        loadingState = ((StatefulItemBaseBinding) (object[17]));
        // Registers the loading panel as a contained binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(loadingState);
        optionOne.setTag(null);
        optionTwo.setTag(null);
        optionThree.setTag(null);
        optionFour.setTag(null);
        optionFive.setTag(null);
        optionSix.setTag(null);
        optionSeven.setTag(null);
        iconOption.setTag(null);
        optionEight.setTag(null);
        optionNine.setTag(null);
        labelThree.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // The listeners are created after the views and before invalidateAll, so the first
        // executeBindings pass finds every one of them non-null.
        mCallback4 = new PositionClickListener(this,
                4);
        mCallback12 = new PositionClickListener(this,
                12);
        mCallback7 = new PositionClickListener(this,
                7);
        mCallback5 = new PositionClickListener(this,
                5);
        mCallback13 = new PositionClickListener(this,
                13);
        mCallback1 = new PositionClickListener(this,
                1);
        mCallback9 = new PositionClickListener(this,
                9);
        mCallback8 = new PositionClickListener(this,
                8);
        mCallback2 = new PositionClickListener(this,
                2);
        mCallback14 = new PositionClickListener(this,
                14);
        mCallback10 = new PositionClickListener(this,
                10);
        mCallback6 = new PositionClickListener(this,
                6);
        mCallback3 = new PositionClickListener(this,
                3);
        mCallback11 = new PositionClickListener(this,
                11);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.filterRange == variableId) {
            setFilterRange((JobSearchFilters) variable);
        }
        else if (BindingVariables.handler == variableId) {
            setFilter((FilterActionListener) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((Resource) variable);
        }
        else if (BindingVariables.uiState == variableId) {
            setUiState((SingleActionListener) variable);
        }
        else if (BindingVariables.filterOptions == variableId) {
            setFilterOptions((Profile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
