/*
 * Binds a job-search results screen. Sixteen bindable values, held in the m-prefixed fields,
 * control the visibility, text, colour and checked state of the screen's views and of two included
 * loading-state layouts, and twelve click targets route back into a result listener. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears that mask, derives booleans and strings from the stored values, and touches
 * only the views whose bits are set. Bits above 0x10000 are added during a pass to record which
 * side of a condition was taken, so later steps evaluate only what they need.
 */
package com.calvaria.jobsearch.binding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.jobsearch.ColorRes;
import com.calvaria.jobsearch.IdRes;
import com.calvaria.jobsearch.StringRes;
import com.calvaria.jobsearch.ui.listener.PositionClickListener;
import com.calvaria.jobsearch.result.JobSearchResultListener;
import com.calvaria.jobsearch.result.suggestions.JobSearchSuggestions;
import com.calvaria.jobsearch.result.suggestions.SuggestedFilter;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.location.Place;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;

import java.util.List;

public class JobSearchResultsBinding extends JobSearchFragmentBinding implements PositionClickListener.ItemClickHandler {

 /**
  * Pending-change mask, with one low bit per setter: 0x1 badgeCount, 0x2 mHeader, 0x4 expanded,
  * 0x8 mErrorState, 0x10 cardState, 0x20 mEmptyState, 0x40 resultActions, 0x80 tab, 0x100 visible,
  * 0x200 mCountState, 0x400 filter, 0x800 mLoadState, 0x1000 mSubtitle, 0x2000 summary, 0x4000
  * filterSet and 0x8000 resultsPage. 0x10000 means rebind everything and is part of every mask
  * tested in executeBindings. The mask is read and written under synchronized(this), and the
  * constructor's invalidateAll replaces the starting -1 before any pass runs.
  */
 private long mDirtyFlags = -1L ;

 private static final ViewDataBinding.IncludedLayouts sIncludes;

 private static final SparseIntArray sViewsWithIds;
 static {
 // Forty-seven binding slots. Slots 24 and 25 are container views that each host an included
 // loading_state_anims layout, and the bindings of those layouts land in slots 35 and 36.
 sIncludes = new ViewDataBinding.IncludedLayouts(47);
 JobSearchResultsBinding.sIncludes.setIncludes(24, new String[] {"loading_state_anims"}, new int[] {35}, new int[] {LayoutIds.loading_state_anims});
 JobSearchResultsBinding.sIncludes.setIncludes(25, new String[] {"loading_state_anims"}, new int[] {36}, new int[] {LayoutIds.loading_state_anims});
 // Maps view ids to slots 37 to 46 so that mapBindings can place these views by id rather than by
 // binding tag. All ten are passed on to the superclass constructor.
 sViewsWithIds = new SparseIntArray();
 sViewsWithIds.put(IdRes.app_bar, 37);
 sViewsWithIds.put(IdRes.header_image, 38);
 sViewsWithIds.put(IdRes.info_icon, 39);
 sViewsWithIds.put(IdRes.info_text, 40);
 sViewsWithIds.put(IdRes.detail_icon, 41);
 sViewsWithIds.put(IdRes.detail_text, 42);
 sViewsWithIds.put(IdRes.banner_icon, 43);
 sViewsWithIds.put(IdRes.banner_text, 44);
 sViewsWithIds.put(IdRes.banner_container, 45);
 sViewsWithIds.put(IdRes.loading_animation, 46);
 }

 private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout ;

 private final android.widget.LinearLayout backLayout ;

 private final android.widget.ImageView loadStateIcon ;

 private final com.airbnb.lottie.LottieAnimationView loadStateAnimation ;

 private final android.widget.TextView headerView ;

 private final android.widget.ImageView resetIcon ;

 private final android.widget.LinearLayout resetLayout ;

 private final androidx.constraintlayout.widget.ConstraintLayout tabsLayout ;

 private final android.widget.LinearLayout contentLayout ;

 /**
  * Binding of the layout included in slot 24, resultsContainer. It receives the tab message, the
  * cardState callback and mCountState in executeBindings.
  */
 private final com.calvaria.ui.binding2.StatefulScreenBaseBinding includedLoadingState ;

 private final android.widget.FrameLayout resultsContainer ;

 private final android.widget.FrameLayout cardFrame ;

 /**
  * Binding of the layout included in slot 25, cardFrame. It gets the fixed search_results message
  * and the mErrorState resource.
  */
 private final com.calvaria.ui.binding2.StatefulScreenBaseBinding includedLoadingStateTwo ;

 private final android.widget.LinearLayout summaryLayout ;

 private final android.widget.TextView countText ;

 private final android.widget.ImageView closeIcon ;

 private final android.widget.TextView emptyHintText ;

 private final androidx.constraintlayout.widget.ConstraintLayout footerLayout ;

 private final android.widget.LinearLayout searchLayout ;

 private final android.widget.FrameLayout loadingFrame ;

 private final com.airbnb.lottie.LottieAnimationView loadingLottie ;

 private final android.widget.TextView titleView ;

 private final android.widget.LinearLayout sortLayout ;

 /**
  * Twelve click callbacks, each a PositionClickListener that carries a fixed id from 1 to 12. The
  * id selects the branch in onItemClick, so renumbering a callback means changing its case there
  * as well.
  */
 private final android.view.View.OnClickListener mCallback12 ;

 private final android.view.View.OnClickListener mCallback6 ;

 private final android.view.View.OnClickListener mCallback10 ;

 private final android.view.View.OnClickListener mCallback5 ;

 private final android.view.View.OnClickListener mCallback11 ;

 private final android.view.View.OnClickListener mCallback4 ;

 private final android.view.View.OnClickListener mCallback8 ;

 private final android.view.View.OnClickListener mCallback3 ;

 private final android.view.View.OnClickListener mCallback9 ;

 private final android.view.View.OnClickListener mCallback2 ;

 private final android.view.View.OnClickListener mCallback1 ;

 private final android.view.View.OnClickListener mCallback7 ;
 /**
  * Lets mapBindings walk the inflated tree once to fill all 47 slots, then hands the array to the
  * private constructor.
  */
 public JobSearchResultsBinding(DataBindingComponent bindingComponent,
 View root) {
 this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, JobSearchResultsBinding.sIncludes, JobSearchResultsBinding.sViewsWithIds));
 }

 /**
  * Casts each slot to its view type. The argument order must match the superclass parameter list,
  * because the shared view fields used below, such as actionButton and toolbar, come from these
  * arguments.
  */
 private JobSearchResultsBinding(DataBindingComponent bindingComponent,
 View root,
 Object[]bindings) {
 super(bindingComponent, root, 0
 ,(com.google.android.material.appbar.AppBarLayout) bindings[37]

 ,(android.widget.Button) bindings[23]

 ,(android.widget.ImageView) bindings[21]

 ,(android.widget.TextView) bindings[22]

 ,(android.widget.ImageView) bindings[43]

 ,(android.widget.TextView) bindings[44]

 ,(android.widget.FrameLayout) bindings[45]

 ,(android.widget.ImageView) bindings[38]

 ,(android.widget.Switch) bindings[34]

 ,(androidx.recyclerview.widget.RecyclerView) bindings[26]

 ,(android.widget.TextView) bindings[40]

 ,(android.widget.ImageView) bindings[17]

 ,(android.widget.TextView) bindings[18]

 ,(android.widget.ImageView) bindings[39]

 ,(android.widget.ImageView) bindings[19]

 ,(android.widget.TextView) bindings[20]

 ,(android.widget.ImageView) bindings[41]

 ,(android.widget.TextView) bindings[42]

 ,(android.widget.LinearLayout) bindings[4]

 ,(androidx.recyclerview.widget.RecyclerView) bindings[31]

 ,(com.airbnb.lottie.LottieAnimationView) bindings[46]

 ,(androidx.recyclerview.widget.RecyclerView) bindings[29]

 ,(android.widget.TextView) bindings[33]

 ,(androidx.appcompat.widget.Toolbar) bindings[14]
 );
 // Views found through binding tags get their tag cleared once they have been mapped.
 this .actionButton.setTag(null);
 this .leftIcon.setTag(null);
 this .subtitleText.setTag(null);
 this .toggleSwitch.setTag(null);
 this .resultsList.setTag(null);
 this .emptyIcon.setTag(null);
 this .emptyMessageText.setTag(null);
 this .shareIcon.setTag(null);
 this .footerText.setTag(null);
 this .coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
 this .coordinatorLayout.setTag(null);
 this .backLayout = (android.widget.LinearLayout) bindings[1];
 this .backLayout.setTag(null);
 this .loadStateIcon = (android.widget.ImageView) bindings[10];
 this .loadStateIcon.setTag(null);
 this .loadStateAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[11];
 this .loadStateAnimation.setTag(null);
 this .headerView = (android.widget.TextView) bindings[12];
 this .headerView.setTag(null);
 this .resetIcon = (android.widget.ImageView) bindings[13];
 this .resetIcon.setTag(null);
 this .resetLayout = (android.widget.LinearLayout) bindings[15];
 this .resetLayout.setTag(null);
 this .tabsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
 this .tabsLayout.setTag(null);
 this .contentLayout = (android.widget.LinearLayout) bindings[2];
 this .contentLayout.setTag(null);
 this .includedLoadingState = (com.calvaria.ui.binding2.StatefulScreenBaseBinding) bindings[35];
 // Registering the included binding ties its rebinding and lifecycle to this binding.
 setContainedBinding( this .includedLoadingState);
 this .resultsContainer = (android.widget.FrameLayout) bindings[24];
 this .resultsContainer.setTag(null);
 this .cardFrame = (android.widget.FrameLayout) bindings[25];
 this .cardFrame.setTag(null);
 this .includedLoadingStateTwo = (com.calvaria.ui.binding2.StatefulScreenBaseBinding) bindings[36];
 setContainedBinding( this .includedLoadingStateTwo);
 this .summaryLayout = (android.widget.LinearLayout) bindings[27];
 this .summaryLayout.setTag(null);
 this .countText = (android.widget.TextView) bindings[28];
 this .countText.setTag(null);
 this .closeIcon = (android.widget.ImageView) bindings[3];
 this .closeIcon.setTag(null);
 this .emptyHintText = (android.widget.TextView) bindings[30];
 this .emptyHintText.setTag(null);
 this .footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[32];
 this .footerLayout.setTag(null);
 this .searchLayout = (android.widget.LinearLayout) bindings[5];
 this .searchLayout.setTag(null);
 this .loadingFrame = (android.widget.FrameLayout) bindings[6];
 this .loadingFrame.setTag(null);
 this .loadingLottie = (com.airbnb.lottie.LottieAnimationView) bindings[7];
 this .loadingLottie.setTag(null);
 this .titleView = (android.widget.TextView) bindings[8];
 this .titleView.setTag(null);
 this .sortLayout = (android.widget.LinearLayout) bindings[9];
 this .sortLayout.setTag(null);
 this .emptyLayout.setTag(null);
 this .filterList.setTag(null);
 this .tabList.setTag(null);
 this .headerText.setTag(null);
 this .toolbar.setTag(null);
 // Links the root view back to this binding so the binding can be looked up from the view.
 setRootTag(root);
 // Every callback passes this binding as its handler, so every click of a bound view ends in
 // onItemClick with its own id.
 this .mCallback12 = new PositionClickListener(this, 12);
 this .mCallback6 = new PositionClickListener(this, 6);
 this .mCallback10 = new PositionClickListener(this, 10);
 this .mCallback5 = new PositionClickListener(this, 5);
 this .mCallback11 = new PositionClickListener(this, 11);
 this .mCallback4 = new PositionClickListener(this, 4);
 this .mCallback8 = new PositionClickListener(this, 8);
 this .mCallback3 = new PositionClickListener(this, 3);
 this .mCallback9 = new PositionClickListener(this, 9);
 this .mCallback2 = new PositionClickListener(this, 2);
 this .mCallback1 = new PositionClickListener(this, 1);
 this .mCallback7 = new PositionClickListener(this, 7);
 // Forces the first full pass. Without it, no view would be filled until some setter ran.
 invalidateAll();
 }

 @ Override
 public void invalidateAll() {
 synchronized(this) {
 mDirtyFlags = 0x10000L;
 }
 this .includedLoadingState.invalidateAll();
 this .includedLoadingStateTwo.invalidateAll();
 requestRebind();
 }

 @ Override
 public boolean hasPendingBindings() {
 synchronized(this) {
 if (mDirtyFlags != 0) {
 return true ;
 }
 }
 if (includedLoadingState.hasPendingBindings()) {
 return true ;
 }
 if (includedLoadingStateTwo.hasPendingBindings()) {
 return true ;
 }
 return false ;
 }

 @ Override
 public void setLoadState(Resource emptyState) {
 this .mLoadState = emptyState;
 synchronized(this) {
 mDirtyFlags |= 0x800L;
 }
 notifyPropertyChanged(BindingVariables.emptyState);
 super.requestRebind();
 }

 @ Override
 public void setSubtitle(SpannableString header) {
 this .mSubtitle = header;
 synchronized(this) {
 mDirtyFlags |= 0x1000L;
 }
 notifyPropertyChanged(BindingVariables.header);
 super.requestRebind();
 }

 @ Override
 public void setSummary(JobSearchFilters summary) {
 this .mSummary = summary;
 synchronized(this) {
 mDirtyFlags |= 0x2000L;
 }
 notifyPropertyChanged(BindingVariables.summary);
 super.requestRebind();
 }

 @ Override
 public void setExpanded(Boolean expanded) {
 this .mExpanded = expanded;
 synchronized(this) {
 mDirtyFlags |= 0x4L;
 }
 notifyPropertyChanged(BindingVariables.expanded);
 super.requestRebind();
 }

 @ Override
 public void setResultActions(JobSearchResultListener resultActions) {
 this .mResultActions = resultActions;
 synchronized(this) {
 mDirtyFlags |= 0x40L;
 }
 notifyPropertyChanged(BindingVariables.resultActions);
 super.requestRebind();
 }

 @ Override
 public void setFilter(JobSearch filter) {
 this .mFilter = filter;
 synchronized(this) {
 mDirtyFlags |= 0x400L;
 }
 notifyPropertyChanged(BindingVariables.filter);
 super.requestRebind();
 }

 @ Override
 public void setCountState(Resource loadState) {
 this .mCountState = loadState;
 synchronized(this) {
 mDirtyFlags |= 0x200L;
 }
 notifyPropertyChanged(BindingVariables.loadState);
 super.requestRebind();
 }

 @ Override
 public void setResultsPage(JobSearchSuggestions resultsPage) {
 this .mResultsPage = resultsPage;
 synchronized(this) {
 mDirtyFlags |= 0x8000L;
 }
 notifyPropertyChanged(BindingVariables.resultsPage);
 super.requestRebind();
 }

 @ Override
 public void setFilterSet(JobSearchOrganizationFilter filterSet) {
 this .mFilterSet = filterSet;
 synchronized(this) {
 mDirtyFlags |= 0x4000L;
 }
 notifyPropertyChanged(BindingVariables.filterSet);
 super.requestRebind();
 }

 @ Override
 public void setCardState(SingleActionListener cardState) {
 this .mCardState = cardState;
 synchronized(this) {
 mDirtyFlags |= 0x10L;
 }
 notifyPropertyChanged(BindingVariables.cardState);
 super.requestRebind();
 }

 @ Override
 public void setEmptyState(Resource errorState) {
 this .mEmptyState = errorState;
 synchronized(this) {
 mDirtyFlags |= 0x20L;
 }
 notifyPropertyChanged(BindingVariables.errorState);
 super.requestRebind();
 }

 @ Override
 public void setHeader(SpannableString title) {
 this .mHeader = title;
 synchronized(this) {
 mDirtyFlags |= 0x2L;
 }
 notifyPropertyChanged(BindingVariables.title);
 super.requestRebind();
 }

 @ Override
 public void setTab(JobSearchTab tab) {
 this .mTab = tab;
 synchronized(this) {
 mDirtyFlags |= 0x80L;
 }
 notifyPropertyChanged(BindingVariables.tab);
 super.requestRebind();
 }

 @ Override
 public void setVisible(Boolean visible) {
 this .mVisible = visible;
 synchronized(this) {
 mDirtyFlags |= 0x100L;
 }
 notifyPropertyChanged(BindingVariables.visible);
 super.requestRebind();
 }

 @ Override
 public void setErrorState(Resource countState) {
 this .mErrorState = countState;
 synchronized(this) {
 mDirtyFlags |= 0x8L;
 }
 notifyPropertyChanged(BindingVariables.countState);
 super.requestRebind();
 }

 @ Override
 public void setBadgeCount(Integer badgeCount) {
 this .mBadgeCount = badgeCount;
 synchronized(this) {
 mDirtyFlags |= 0x1L;
 }
 notifyPropertyChanged(BindingVariables.badgeCount);
 super.requestRebind();
 }

 @ Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
 return false ;
 }

 @ Override
 protected void executeBindings() {
 long dirtyFlags;
 // Snapshot and clear happen under the lock. A setter called during the pass therefore sets a
 // fresh bit and schedules another pass instead of being lost.
 synchronized(this) {
 dirtyFlags = mDirtyFlags;
 mDirtyFlags = 0L;
 }
 // The locals are named after the announced variable ids, not after the fields. countState holds
 // mErrorState, errorState holds mEmptyState, loadState holds mCountState, emptyState holds
 // mLoadState, title holds mHeader and header holds mSubtitle.
 Integer badgeCount = this .mBadgeCount;
 SpannableString title = this .mHeader;
 Boolean expanded = this .mExpanded;
 Resource countState = this .mErrorState;
 SingleActionListener cardState = this .mCardState;
 Resource errorState = this .mEmptyState;
 JobSearchTab tab = this .mTab;
 Boolean visible = this .mVisible;
 Resource loadState = this .mCountState;
 JobSearch filter = this .mFilter;
 Resource emptyState = this .mLoadState;
 SpannableString header = this .mSubtitle;
 JobSearchFilters summary = this .mSummary;
 JobSearchOrganizationFilter filterSet = this .mFilterSet;
 JobSearchSuggestions resultsPage = this .mResultsPage;

 long expandedDirty = dirtyFlags & 0x10004L;
 String toggleText;
 boolean expandedValue;
 if (expandedDirty != 0L) {
 // safeUnbox turns a null Boolean into false, so an unset expanded gives an unchecked switch and
 // the toggle_switch_expanded_1 text. For example, expanded = true gives a checked switch with the
 // toggle_switch_expanded_0 text.
 expandedValue = ViewDataBinding.safeUnbox(expanded);
 if (expandedDirty != 0L) {
 dirtyFlags |= expandedValue ? 274877906944L : 137438953472L;
 }
 toggleText = this .headerText.getResources().getString(expandedValue ? StringRes.toggle_switch_expanded_0 : StringRes.toggle_switch_expanded_1);
 }
 else {
 toggleText = null;
 expandedValue = false;
 }

 // A null countState yields a null status, which counts as not loading. countLoading later gates
 // cardFrame together with loadStateNull, which is why the mask includes the mCountState bit
 // 0x200.
 long countDirty = dirtyFlags & 0x10208L;
 boolean filtersActive = true;
 ResourceStatus countStatus;
 boolean countLoading;
 if (countDirty != 0L) {
 if (countState != null) {
 countStatus = countState.getStatus();
 }
 else {
 countStatus = null;
 }
 countLoading = countStatus == ResourceStatus.LOADING;
 if (countDirty != 0L) {
 dirtyFlags |= countLoading ? 268435456L : 134217728L;
 }
 }
 else {
 countStatus = null;
 countLoading = false;
 }

 boolean errorLoading;
 boolean errorNotLoading;
 // A null errorState counts as not loading, so loadingFrame is shown and loadingLottie is gone.
 // Only the LOADING status swaps the two.
 if ((dirtyFlags & 0x10020L) != 0L) {
 ResourceStatus errorStatus;
 if (errorState != null) {
 errorStatus = errorState.getStatus();
 }
 else {
 errorStatus = null;
 }
 errorLoading = errorStatus == ResourceStatus.LOADING;
 errorNotLoading = errorStatus != ResourceStatus.LOADING;
 }
 else {
 errorLoading = false;
 errorNotLoading = false;
 }

 long tabDirty = dirtyFlags & 0x10080L;
 boolean tabApplications;
 boolean tabAll;
 if (tabDirty != 0L) {
 // A null tab matches neither constant. The not-APPLICATIONS bit 0x20000000 later selects between
 // the saved and all labels.
 tabApplications = tab == JobSearchTab.APPLICATIONS;
 tabAll = tab == JobSearchTab.ALL;
 if (tabDirty != 0L) {
 if (tabApplications) {
 dirtyFlags |= 0x40000000L;
 }
 else {
 dirtyFlags |= 0x20000000L;
 }
 }
 if ((dirtyFlags & 0x400000L) != 0L) {
 if (tabAll) {
 dirtyFlags |= 0x100000L;
 }
 else {
 dirtyFlags |= 0x80000L;
 }
 }
 }
 else {
 tabApplications = false;
 tabAll = false;
 }

 boolean notVisible;
 boolean visibleValue;
 // A null visible unboxes to false. By default backLayout therefore shows, while contentLayout and
 // the toolbar are gone.
 if ((dirtyFlags & 0x10100L) != 0L) {
 visibleValue = ViewDataBinding.safeUnbox(visible);
 notVisible = ViewDataBinding.safeUnbox(!visibleValue);
 }
 else {
 notVisible = false;
 visibleValue = false;
 }

 boolean loadStateNull;
 boolean loadSuccess;
 boolean loadNotSuccess;
 // Mask 0x16689 joins the inputs whose outputs depend on loadStateNull or loadSuccess: badge,
 // mErrorState, tab, mCountState, filter, summary and filterSet.
 if ((dirtyFlags & 0x16689L) != 0L) {
 long loadNullDirty = dirtyFlags & 0x10208L;
 if (loadNullDirty != 0L) {
 // loadStateNull is recomputed only when mCountState or mErrorState changed. Bit 0x40000000000
 // marks the null case, and countSuccess tests that bit below.
 loadStateNull = loadState == null;
 if (loadNullDirty != 0L) {
 if (loadStateNull) {
 dirtyFlags |= 0x40000000000L;
 }
 else {
 dirtyFlags |= 0x20000000000L;
 }
 }
 }
 else {
 loadStateNull = false;
 }
 if ((dirtyFlags & 0x16681L) != 0L) {
 ResourceStatus loadStatus;
 if (loadState != null) {
 loadStatus = loadState.getStatus();
 }
 else {
 loadStatus = null;
 }
 // Only the SUCCESS status counts. A null resource or any other status gives false.
 loadSuccess = loadStatus == ResourceStatus.SUCCESS;
 if ((dirtyFlags & 0x10281L) != 0L) {
 if (loadSuccess) {
 // Bit 0x400000 marks success for the results-list decision. It is recorded only when badge, tab
 // or mCountState changed, which are exactly the inputs of that decision.
 dirtyFlags |= 0x400000L;
 }
 else {
 dirtyFlags |= 0x200000L;
 }
 }
 if ((dirtyFlags & 0x16680L) != 0L) {
 // The success bit 0x1000000000 later makes tabAll be reread for the footer decision, even when
 // tab itself did not change.
 dirtyFlags |= loadSuccess ? 68719476736L : 34359738368L;
 }
 // The container holding includedLoadingState is shown whenever mCountState is missing or not
 // SUCCESS.
 loadNotSuccess = (dirtyFlags & 0x10200L) != 0L && loadStatus != ResourceStatus.SUCCESS;
 }
 else {
 loadNotSuccess = false;
 loadSuccess = false;
 }
 }
 else {
 loadNotSuccess = false;
 loadStateNull = false;
 loadSuccess = false;
 }

 long filterDirty = dirtyFlags & 0x10400L;
 boolean locationPresent;
 int keywordColor;
 boolean departmentsEmpty;
 String departmentsSummary;
 String locationName;
 int locationColor;
 int departmentsColor;
 boolean departmentsPresent;
 boolean locationEmpty;
 boolean keywordEmpty;
 boolean keywordPresent;
 String keyword;
 if (filterDirty != 0L) {
 Place location;
 // A null filter or a null location behaves the same as empty values.
 if (filter != null) {
 location = filter.getLocation();
 keyword = filter.getKeyword();
 departmentsSummary = filter.getDepartmentsSummary();
 }
 else {
 location = null;
 keyword = null;
 departmentsSummary = null;
 }
 if (location != null) {
 locationName = location.getName();
 }
 else {
 locationName = null;
 }
 // TextUtils.isEmpty treats null and zero-length text alike.
 keywordEmpty = TextUtils.isEmpty(keyword);
 departmentsEmpty = TextUtils.isEmpty(departmentsSummary);
 if (filterDirty != 0L) {
 if (keywordEmpty) {
 dirtyFlags |= 0x1000000L | 281474976710656L;
 }
 else {
 dirtyFlags |= 0x800000L | 140737488355328L;
 }
 }
 if ((dirtyFlags & 0x10400L) != 0L) {
 if (departmentsEmpty) {
 dirtyFlags |= 0x10000000000L | 70368744177664L;
 }
 else {
 dirtyFlags |= 0x8000000000L | 35184372088832L;
 }
 }
 locationEmpty = TextUtils.isEmpty(locationName);
 keywordPresent = !keywordEmpty;
 // Empty values show placeholder text in brownish_grey, while real values use color_777777. For
 // example, a null keyword, a named location and an empty departments summary give a grey keyword
 // placeholder, the location name in color_777777 and a grey departments placeholder.
 if (keywordEmpty) {
 keywordColor = ViewDataBinding.getColorFromResource(this .emptyMessageText, ColorRes.brownish_grey);
 }
 else {
 keywordColor = ViewDataBinding.getColorFromResource(this .emptyMessageText, ColorRes.color_777777);
 }
 if (departmentsEmpty) {
 departmentsColor = ViewDataBinding.getColorFromResource(this .subtitleText, ColorRes.brownish_grey);
 }
 else {
 departmentsColor = ViewDataBinding.getColorFromResource(this .subtitleText, ColorRes.color_777777);
 }
 departmentsPresent = !departmentsEmpty;
 if ((dirtyFlags & 0x10400L) != 0L) {
 if (locationEmpty) {
 dirtyFlags |= 0x400000000L | 17592186044416L;
 }
 else {
 dirtyFlags |= 0x200000000L | 8796093022208L;
 }
 }
 // The presence flags go to setVisibleOrInvisible, so the clear icons keep their space when a
 // value is empty.
 locationPresent = !locationEmpty;
 locationColor = ViewDataBinding.getColorFromResource(this .footerText, locationEmpty ? ColorRes.brownish_grey : ColorRes.color_777777);
 }
 else {
 locationName = null;
 keyword = null;
 departmentsSummary = null;
 departmentsPresent = false;
 departmentsColor = 0;
 keywordPresent = false;
 locationColor = 0;
 locationEmpty = false;
 keywordEmpty = false;
 departmentsEmpty = false;
 keywordColor = 0;
 locationPresent = false;
 }

 boolean emptyLoading;
 boolean emptyNotLoading;
 // The local emptyState holds mLoadState. Null or any status other than LOADING shows the static
 // icon instead of the animation.
 if ((dirtyFlags & 0x10800L) != 0L) {
 ResourceStatus emptyStatus;
 if (emptyState != null) {
 emptyStatus = emptyState.getStatus();
 }
 else {
 emptyStatus = null;
 }
 emptyLoading = emptyStatus == ResourceStatus.LOADING;
 emptyNotLoading = emptyStatus != ResourceStatus.LOADING;
 }
 else {
 emptyNotLoading = false;
 emptyLoading = false;
 }

 boolean hasSuggestedFilters;
 boolean hasRecentSearches;
 // A null page or null lists count as zero. For example, three suggested filters and no recent
 // searches make countText and tabList visible, while emptyHintText and filterList are gone.
 if ((dirtyFlags & 0x18000L) != 0L) {
 List<SuggestedFilter> resultsPageSuggestedFilters;
 List<JobSearchBundle> resultsPageRecentSearches;
 if (resultsPage != null) {
 resultsPageSuggestedFilters = resultsPage.getSuggestedFilters();
 resultsPageRecentSearches = resultsPage.getRecentSearches();
 }
 else {
 resultsPageRecentSearches = null;
 resultsPageSuggestedFilters = null;
 }
 int suggestedFilterCount = resultsPageSuggestedFilters != null ? resultsPageSuggestedFilters.size() : 0;
 hasRecentSearches = (resultsPageRecentSearches != null ? resultsPageRecentSearches.size() : 0) != 0;
 hasSuggestedFilters = suggestedFilterCount != 0;
 }
 else {
 hasSuggestedFilters = false;
 hasRecentSearches = false;
 }

 String locationText;
 String departmentsText;
 // keyword is replaced by the search_results_empty text when empty, so the row shows either the
 // keyword or that placeholder. Location falls back to the worldwide text, and departments fall
 // back to the search_results_departments_all2 text.
 if ((dirtyFlags & 0x10400L) != 0L) {
 if (keywordEmpty) {
 keyword = this .emptyMessageText.getResources().getString(StringRes.search_results_empty);
 }
 locationText = locationEmpty ? this .footerText.getResources().getString(StringRes.search_results_location_worldwide) : locationName;
 departmentsText = departmentsEmpty ? this .subtitleText.getResources().getString(StringRes.search_results_departments_all2) : departmentsSummary;
 }
 else {
 locationText = null;
 departmentsText = null;
 keyword = null;
 }

 // True only when mCountState was null (bit 0x40000000000 recorded above) and the mErrorState
 // status is SUCCESS.
 boolean countSuccess = (dirtyFlags & 0x40000000000L) != 0L && countStatus == ResourceStatus.SUCCESS;
 // && binds tighter than ?:, so cardFrame shows when the mask is dirty, mErrorState is LOADING and
 // mCountState is null. For example, count LOADING with loadState null makes it visible, but count
 // LOADING with loadState SUCCESS makes it gone.
 boolean cardFrameVisible = (dirtyFlags & 0x10208L) != 0L && countLoading ? loadStateNull : false;

 String tabLabel;
 // Runs for tabs other than APPLICATIONS, or when the success bits need tabAll. SAVED_JOBS gives
 // the tab_saved label, and any other tab, including null, gives tab_all.
 if ((dirtyFlags & 0x1020400000L) != 0L) {
 long otherTabDirty = dirtyFlags & 0x20000000L;
 if (otherTabDirty != 0L) {
 boolean tabSaved = tab == JobSearchTab.SAVED_JOBS;
 if (otherTabDirty != 0L) {
 dirtyFlags |= tabSaved ? 67108864L : 33554432L;
 }
 Resources resources;
 int labelRes;
 if (tabSaved) {
 resources = getRoot().getResources();
 labelRes = StringRes.tab_saved;
 }
 else {
 resources = getRoot().getResources();
 labelRes = StringRes.tab_all;
 }
 tabLabel = resources.getString(labelRes);
 }
 else {
 tabLabel = null;
 }
 // After the load status is known, tabAll is read again from tab. The step records 0x100000 for
 // ALL or 0x80000 otherwise, and 0x80000 lets badgeCount decide the results list.
 if ((dirtyFlags & 0x1000400000L) != 0L) {
 tabAll = tab == JobSearchTab.ALL;
 if ((dirtyFlags & 0x400000L) != 0L) {
 if (tabAll) {
 dirtyFlags |= 0x100000L;
 }
 else {
 dirtyFlags |= 0x80000L;
 }
 }
 }
 }
 else {
 tabLabel = null;
 }
 // APPLICATIONS gives the tab_applications text, and any other tab gives the label chosen above.
 // The result becomes the message of includedLoadingState.
 String loadingMessage = (dirtyFlags & 0x10080L) != 0L ? tabApplications ? getRoot().getResources().getString(StringRes.tab_applications) : tabLabel
 : null;

 long footerCandidateDirty = dirtyFlags & 0x16680L;
 boolean footerCandidate;
 // A tab can show the footer only when mCountState is SUCCESS and tab is ALL. Bit 0x4000000000000
 // records that case, and the filter checks below run only under it.
 if (footerCandidateDirty != 0L) {
 footerCandidate = loadSuccess ? tabAll : false;
 if (footerCandidateDirty != 0L) {
 if (footerCandidate) {
 dirtyFlags |= 0x4000000000000L;
 }
 else {
 dirtyFlags |= 0x2000000000000L;
 }
 }
 }
 else {
 footerCandidate = false;
 }
 boolean summaryVisible = (dirtyFlags & 0x10208L) != 0L && loadStateNull ? countSuccess : false;
 // With the two overrides below, resultsList is visible when mCountState is SUCCESS and either tab
 // is ALL or badgeCount is non-zero, with null counting as 0. For example, SUCCESS with SAVED_JOBS
 // and badge 2 shows the list, and the same with badge 0 hides it.
 boolean resultsVisible = (dirtyFlags & 0x80000L) != 0L && ViewDataBinding.safeUnbox(badgeCount) != 0;
 long filterNotEmptyDirty = dirtyFlags & 0x4000000000000L;
 boolean filterNotEmpty;
 // This is evaluated only for footer candidates. A null filter counts as not empty here, so on its
 // own it makes the footer visible.
 if (filterNotEmptyDirty != 0L) {
 filterNotEmpty = !(filter != null ? filter.isEmpty() : false);
 if (filterNotEmptyDirty != 0L) {
 if (filterNotEmpty) {
 dirtyFlags |= 0x100000000L;
 }
 else {
 dirtyFlags |= 0x80000000L;
 }
 }
 }
 else {
 filterNotEmpty = false;
 }
 if ((dirtyFlags & 0x400000L) != 0L) {
 if (tabAll) {
 resultsVisible = true;
 }
 }
 else {
 resultsVisible = false;
 }
 if ((dirtyFlags & 0x10281L) == 0L || !loadSuccess) {
 resultsVisible = false;
 }
 boolean hasFilters;
 // summary.hasQuickFilters() is asked only when the filter is empty (bit 0x80000000). A null
 // summary counts as having no quick filters.
 if ((dirtyFlags & 0x80000000L) != 0L && summary != null) {
 hasFilters = summary.hasQuickFilters();
 }
 else {
 hasFilters = false;
 }
 long hasFiltersDirty = dirtyFlags & 0x4000000000000L;
 if (hasFiltersDirty != 0L) {
 if (filterNotEmpty) {
 hasFilters = true;
 }
 if (hasFiltersDirty != 0L) {
 dirtyFlags |= hasFilters ? 262144L : 131072L;
 }
 }
 else {
 hasFilters = false;
 }
 // filterSet is asked only when neither the filter nor the summary supplied filters (bit 0x20000).
 // A null filterSet counts as having no organization.
 boolean hasOrganization = (dirtyFlags & 0x20000L) != 0L && filterSet != null ? filterSet.hasOrganization() : false;
 if ((dirtyFlags & 0x4000000000000L) != 0L) {
 if (!hasFilters) {
 filtersActive = hasOrganization;
 }
 }
 else {
 filtersActive = false;
 }
 long footerDirty = dirtyFlags & 0x16680L;
 // footerLayout shows when mCountState is SUCCESS, tab is ALL, and at least one of these holds:
 // the filter is non-empty or null, the summary has quick filters, or filterSet has an
 // organization. For example, SUCCESS on ALL with an empty filter, no quick filters and no
 // organization hides it.
 boolean footerVisible = footerDirty != 0L && footerCandidate ? filtersActive : false;

 // These run on a full rebind only. The callbacks are final, so attaching them in the first pass
 // is enough, and includedLoadingStateTwo always gets the fixed search_results message.
 if ((dirtyFlags & 0x10000L) != 0) {
 // actionButton (12) opens filters. leftIcon (10), emptyIcon (6) and shareIcon (8) clear
 // departments, keyword and location, and subtitleText (11) and footerText (9) open the department
 // and location pickers.
 this .actionButton.setOnClickListener(mCallback12);
 this .leftIcon.setOnClickListener(mCallback10);
 this .subtitleText.setOnClickListener(mCallback11);
 this .emptyIcon.setOnClickListener(mCallback6);
 this .emptyMessageText.setOnClickListener(mCallback7);
 this .shareIcon.setOnClickListener(mCallback8);
 this .footerText.setOnClickListener(mCallback9);
 // backLayout (1) opens preferences and resetLayout (5) shows applied jobs. closeIcon (2)
 // refreshes, searchLayout (3) and emptyMessageText (7) both call onKeywordClicked, and sortLayout
 // (4) shows saved jobs.
 this .backLayout.setOnClickListener(mCallback1);
 this .resetLayout.setOnClickListener(mCallback5);
 this .includedLoadingStateTwo.setMessage(getRoot().getResources().getString(StringRes.search_results));
 this .closeIcon.setOnClickListener(mCallback2);
 this .searchLayout.setOnClickListener(mCallback3);
 this .sortLayout.setOnClickListener(mCallback4);
 }
 // The clear icons use setVisibleOrInvisible so the rows keep their layout when a value is empty,
 // and the text colours follow the same emptiness.
 if ((dirtyFlags & 0x10400L) != 0) {
 BindingAdapters.setVisibleOrInvisible(this .leftIcon, departmentsPresent);
 TextViewBindingAdapter.setText(this .subtitleText, departmentsText);
 this .subtitleText.setTextColor(departmentsColor);
 BindingAdapters.setVisibleOrInvisible(this .emptyIcon, keywordPresent);
 TextViewBindingAdapter.setText(this .emptyMessageText, keyword);
 this .emptyMessageText.setTextColor(keywordColor);
 BindingAdapters.setVisibleOrInvisible(this .shareIcon, locationPresent);
 TextViewBindingAdapter.setText(this .footerText, locationText);
 this .footerText.setTextColor(locationColor);
 }
 if ((dirtyFlags & 0x10004L) != 0) {
 CompoundButtonBindingAdapter.setChecked(this .toggleSwitch, expandedValue);
 TextViewBindingAdapter.setText(this .headerText, toggleText);
 }
 if ((dirtyFlags & 0x10281L) != 0) {
 // The mask covers badge, tab and mCountState, which are the three inputs of resultsVisible.
 BindingAdapters.setVisibleOrGone(this .resultsList, resultsVisible);
 }
 if ((dirtyFlags & 0x10100L) != 0) {
 // backLayout and the content pair are mutually exclusive. Exactly one side shows for any value of
 // visible.
 BindingAdapters.setVisibleOrGone(this .backLayout, notVisible);
 BindingAdapters.setVisibleOrGone(this .contentLayout, visibleValue);
 BindingAdapters.setVisibleOrGone(this .toolbar, visibleValue);
 }
 if ((dirtyFlags & 0x10800L) != 0) {
 BindingAdapters.setVisibleOrGone(this .loadStateIcon, emptyNotLoading);
 BindingAdapters.setVisibleOrGone(this .loadStateAnimation, emptyLoading);
 }
 if ((dirtyFlags & 0x11000L) != 0) {
 TextViewBindingAdapter.setText(this .headerView, header);
 }
 if ((dirtyFlags & 0x10080L) != 0) {
 // All four tab-bound views follow tabAll, so any tab other than ALL, or null, hides them
 // together.
 BindingAdapters.setVisibleOrGone(this .resetIcon, tabAll);
 BindingAdapters.setVisibleOrGone(this .resetLayout, tabAll);
 BindingAdapters.setVisibleOrGone(this .tabsLayout, tabAll);
 this .includedLoadingState.setMessage(loadingMessage);
 BindingAdapters.setVisibleOrGone(this .emptyLayout, tabAll);
 }
 if ((dirtyFlags & 0x10010L) != 0) {
 this .includedLoadingState.setCallback(cardState);
 }
 if ((dirtyFlags & 0x10200L) != 0) {
 // includedLoadingState shows mCountState inside resultsContainer, and resultsContainer is itself
 // visible only while that state is not SUCCESS.
 this .includedLoadingState.setState(loadState);
 BindingAdapters.setVisibleOrGone(this .resultsContainer, loadNotSuccess);
 }
 if ((dirtyFlags & 0x10208L) != 0) {
 // These two views depend on both mCountState and mErrorState, hence the combined mask 0x10208.
 BindingAdapters.setVisibleOrGone(this .cardFrame, cardFrameVisible);
 BindingAdapters.setVisibleOrGone(this .summaryLayout, summaryVisible);
 }
 if ((dirtyFlags & 0x10008L) != 0) {
 // includedLoadingStateTwo reflects mErrorState inside cardFrame.
 this .includedLoadingStateTwo.setState(countState);
 }
 if ((dirtyFlags & 0x18000L) != 0) {
 BindingAdapters.setVisibleOrGone(this .countText, hasSuggestedFilters);
 BindingAdapters.setVisibleOrGone(this .emptyHintText, hasRecentSearches);
 BindingAdapters.setVisibleOrGone(this .filterList, hasRecentSearches);
 BindingAdapters.setVisibleOrGone(this .tabList, hasSuggestedFilters);
 }
 if (footerDirty != 0) {
 // The footer mask covers every input of footerVisible: tab, mCountState, filter, summary and
 // filterSet.
 BindingAdapters.setVisibleOrGone(this .footerLayout, footerVisible);
 }
 if ((dirtyFlags & 0x10020L) != 0) {
 BindingAdapters.setVisibleOrGone(this .loadingFrame, errorNotLoading);
 BindingAdapters.setVisibleOrGone(this .loadingLottie, errorLoading);
 }
 if ((dirtyFlags & 0x10002L) != 0) {
 TextViewBindingAdapter.setText(this .titleView, title);
 }
 // The included bindings are flushed last, so the message, callback and state just set on them are
 // drawn in this same pass.
 ViewDataBinding.executeBindingsOn(includedLoadingState);
 ViewDataBinding.executeBindingsOn(includedLoadingStateTwo);
 }
 @ Override
 public final void onItemClick(int callbackArg_0, View view) {
 // Dispatches by the id fixed at construction. The listener is read from mResultActions on each
 // click, so a null listener makes the click do nothing and a replaced listener is used at once.
 // Ids outside 1 to 12 do nothing.
 switch(callbackArg_0) {
 case 1: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onOpenPreferences();
 }
 break;
 }
 // closeIcon.
 case 2: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onRefresh();
 }
 break;
 }
 case 3: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onKeywordClicked();
 }
 break;
 }
 // sortLayout.
 case 4: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onSavedJobsClicked();
 }
 break;
 }
 // resetLayout.
 case 5: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onAppliedJobsClicked();
 }
 break;
 }
 // emptyIcon.
 case 6: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onClearKeyword();
 }
 break;
 }
 // Same action as case 3, reached from emptyMessageText instead of searchLayout.
 case 7: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onKeywordClicked();
 }
 break;
 }
 // shareIcon.
 case 8: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onClearLocation();
 }
 break;
 }
 // footerText.
 case 9: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onLocationClicked();
 }
 break;
 }
 // leftIcon.
 case 10: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onClearDepartments();
 }
 break;
 }
 // subtitleText.
 case 11: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onDepartmentClicked();
 }
 break;
 }
 // actionButton.
 case 12: {
 com.calvaria.jobsearch.result.JobSearchResultListener resultActions = this .mResultActions;
 boolean androidxDatabindingViewDataBindingSafeUnboxResultActions = false;
 androidxDatabindingViewDataBindingSafeUnboxResultActions = (resultActions!= null);
 if (androidxDatabindingViewDataBindingSafeUnboxResultActions) {
 resultActions.onFiltersClicked();
 }
 break;
 }
 }
 }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.emptyState == variableId) {
            setLoadState((Resource) variable);
        }
        else if (BindingVariables.header == variableId) {
            setSubtitle((SpannableString) variable);
        }
        else if (BindingVariables.summary == variableId) {
            setSummary((JobSearchFilters) variable);
        }
        else if (BindingVariables.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BindingVariables.resultActions == variableId) {
            setResultActions((JobSearchResultListener) variable);
        }
        else if (BindingVariables.filter == variableId) {
            setFilter((JobSearch) variable);
        }
        else if (BindingVariables.loadState == variableId) {
            setCountState((Resource) variable);
        }
        else if (BindingVariables.resultsPage == variableId) {
            setResultsPage((JobSearchSuggestions) variable);
        }
        else if (BindingVariables.filterSet == variableId) {
            setFilterSet((JobSearchOrganizationFilter) variable);
        }
        else if (BindingVariables.cardState == variableId) {
            setCardState((SingleActionListener) variable);
        }
        else if (BindingVariables.errorState == variableId) {
            setEmptyState((Resource) variable);
        }
        else if (BindingVariables.title == variableId) {
            setHeader((SpannableString) variable);
        }
        else if (BindingVariables.tab == variableId) {
            setTab((JobSearchTab) variable);
        }
        else if (BindingVariables.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BindingVariables.countState == variableId) {
            setErrorState((Resource) variable);
        }
        else if (BindingVariables.badgeCount == variableId) {
            setBadgeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
