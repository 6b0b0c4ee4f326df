/*
 * Binds the job dashboard screen: a header with location and seeking indicators, a title, a banner
 * area holding four included banner layouts, and an included loading state. Each setter stores its
 * variable, ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and updates only the views whose mask bits are set, with bit
 * 0x2000 meaning everything. Taps on three views come back as PositionClickListener callbacks, and
 * onItemClick routes them by source id to the dashboard handler. The included bindings are
 * invalidated, checked for pending work and executed together with this one.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calvaria.feat_job_dashboard.BR;
import com.calvaria.feat_job_dashboard.SectionActionListener;
import com.calvaria.feat_job_dashboard.StringIds;
import com.calvaria.feat_job_dashboard.ViewIds;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.sections.DashboardSection;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.ItemBinding;
import com.calvaria.ui.binding2.ImageTextTaggedBase;
import com.calvaria.ui.binding2.CardInfoBindingBase;
import com.calvaria.ui.binding2.ImageTextBase;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.callbacks.dialog.DismissCallback;
import com.calvaria.ui.callbacks.dialog.LoadCallback;
import com.calvaria.ui.callbacks.dialog.RefreshCallback;
import com.calvaria.ui.callbacks.dialog.SelectionCallback;
import com.calvaria.ui.image.SingleActionListener;

public class JobDashboardBindingImpl extends JobDashboardBinding implements PositionClickListener.OnItemClickListener {
  private static final@Nullable IncludedLayouts sIncludes;

  private static final@Nullable SparseIntArray sViewsWithIds;

  static {
    // mapBindings gets 24 slots in all: the view at slot 10 holds the four banner includes at
    // slots 14 to 17, and the view at slot 12 holds the loading include at slot 18.
    sIncludes = new IncludedLayouts(24);
    sIncludes.setIncludes(10, new String[] {"empty_location_banner","complete_profile_banner","job_seeking_preferences_banner","ability_test_banner"}, new int[] {14,15,16,17}, new int[] {LayoutIds.empty_location_banner,LayoutIds.complete_profile_banner,LayoutIds.job_seeking_preferences_banner,LayoutIds.ability_test_banner});
    sIncludes.setIncludes(12, new String[] {"loading_state"}, new int[] {18}, new int[] {LayoutIds.loading_state});
    // These views are found by their view id and mapped to slots 19 to 23, which the constructor
    // passes to the base class as container, scroll view, recycler, subtitle view and icon.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.container, 19);
    sViewsWithIds.put(ViewIds.scrollView, 20);
    sViewsWithIds.put(ViewIds.recycler, 21);
    sViewsWithIds.put(ViewIds.subtitleView, 22);
    sViewsWithIds.put(ViewIds.icon, 23);
  }

  // one bit per variable; 0x2000 requests a full rebind
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout locationBannerContainer;

  @NonNull
  private final LinearLayout bannerLayout;

  /**
   * The five included bindings below are registered as contained bindings in the constructor, and
   * this class invalidates, checks and executes each of them alongside itself.
   */
  @NonNull
  private final CardInfoBindingBase emptyLocationBanner;

  @NonNull
  private final ImageTextTaggedBase completeProfileBanner;

  @NonNull
  private final ImageTextBase seekingPreferencesBanner;

  @NonNull
  private final ItemBinding abilityTestBanner;

  @NonNull
  private final FrameLayout loadingFrame;

  @NonNull
  private final StatefulItemBaseBinding loadingState;

  @NonNull
  private final FrameLayout locationFrame;

  @NonNull
  private final ImageView locationIcon;

  @NonNull
  private final LottieAnimationView locationAnimation;

  @NonNull
  private final TextView subtitleLabel;

  @NonNull
  private final LinearLayout actionContainer;

  @NonNull
  private final ImageView seekingIcon;

  @NonNull
  private final LottieAnimationView seekingAnimation;

  @NonNull
  private final TextView titleLabel;

  /**
   * The click listeners are kept per source id: mCallback6 is id 1, mCallback5 id 2, mCallback4 id
   * 3; they are attached to views only on a full rebind.
   */
  @Nullable
  private final View.OnClickListener mCallback5;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback6;

  public JobDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // This passes 24 slots plus the include and id tables; the private constructor then casts each
    // slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  /**
   * Bits used by the setters below: handler 0x1, section 0x2, ability 0x4, seeking 0x8, profile
   * resource 0x10, title 0x20, preferences resource 0x40, subtitle 0x80, location item 0x100, test
   * 0x200, resource 0x400, list 0x800, visible 0x1000.
   */
  @Override
  public void setTestModel(@Nullable final DismissCallback TestModel) {
    this.mTestModel = TestModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.testModel);
    // The bit stays set until executeBindings clears it, so setters called before the rebind runs
    // are applied together in one pass.
    super.requestRebind();
  }
  @Override
  public void setProfileResource(@Nullable final Resource ProfileResource) {
    this.mProfileResource = ProfileResource;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.profileResource);
    super.requestRebind();
  }
  @Override
  public void setTitleText(@Nullable final SpannableString TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.titleText);
    super.requestRebind();
  }
  @Override
  public void setSection(@Nullable final DashboardSection Section) {
    this.mSection = Section;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.section);
    super.requestRebind();
  }
  @Override
  public void setAbilityModel(@Nullable final SelectionCallback AbilityModel) {
    this.mAbilityModel = AbilityModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.abilityModel);
    super.requestRebind();
  }
  @Override
  public void setSeekingModel(@Nullable final LoadCallback SeekingModel) {
    this.mSeekingModel = SeekingModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.seekingModel);
    super.requestRebind();
  }
  @Override
  public void setPreferencesResource(@Nullable final Resource PreferencesResource) {
    this.mPreferencesResource = PreferencesResource;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.preferencesResource);
    super.requestRebind();
  }
  @Override
  public void setLocationItem(@Nullable final SingleActionListener LocationItem) {
    this.mLocationItem = LocationItem;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.locationItem);
    super.requestRebind();
  }
  @Override
  public void setListModel(@Nullable final RefreshCallback ListModel) {
    this.mListModel = ListModel;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.listModel);
    super.requestRebind();
  }
  @Override
  public void setDashboardHandler(@Nullable final SectionActionListener DashboardHandler) {
    this.mDashboardHandler = DashboardHandler;
    synchronized(this) {
      // Bit 0x1 is in no executeBindings mask: the handler is read only when a tap arrives, so
      // changing it updates no view.
      mDirtyFlags |= 0x1L;
    }
    // The handler is published under the actionModel property id, the same id that setVariable
    // routes to this setter.
    notifyPropertyChanged(BR.actionModel);
    super.requestRebind();
  }
  @Override
  public void setResource(@Nullable final Resource Resource) {
    this.mResource = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.resource);
    super.requestRebind();
  }
  @Override
  public void setSubtitleText(@Nullable final SpannableString SubtitleText) {
    this.mSubtitleText = SubtitleText;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.subtitleText);
    super.requestRebind();
  }
  @Override
  public void setVisible(@Nullable final Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The binding's own flags are checked first under the lock; the includes are then checked
        // one by one outside it, and any pending include makes the whole binding pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (emptyLocationBanner.hasPendingBindings()) {
        return true;
    }
    if (completeProfileBanner.hasPendingBindings()) {
        return true;
    }
    if (seekingPreferencesBanner.hasPendingBindings()) {
        return true;
    }
    if (abilityTestBanner.hasPendingBindings()) {
        return true;
    }
    if (loadingState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8192 is 0x2000, the full-rebind bit. Assigning it replaces any single bits, which is
        // enough because every block in executeBindings also tests 0x2000.
        mDirtyFlags = 8192L;
    }
    // Each include is invalidated too, so a full rebind here also rebinds all their views.
    emptyLocationBanner.invalidateAll();
    completeProfileBanner.invalidateAll();
    seekingPreferencesBanner.invalidateAll();
    abilityTestBanner.invalidateAll();
    loadingState.invalidateAll();
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // The source ids match the PositionClickListener ids set in the constructor: 1 from the
    // location banner container, 2 from the action container, 3 from the title view. An unknown id
    // or a null handler does nothing.
    switch(sourceId) {
      case 1: {
        // The handler is copied to a local so that the null check and the call see the same
        // reference.
        SectionActionListener dashboardHandler = mDashboardHandler;
        if (dashboardHandler != null) {
          dashboardHandler.onRefreshRequested();
        }
        break;
      }
      case 2: {
        SectionActionListener dashboardHandler = mDashboardHandler;
        if (dashboardHandler != null) {
          dashboardHandler.onRetryRequested();
        }
        break;
      }
      case 3: {
        SectionActionListener dashboardHandler = mDashboardHandler;
        if (dashboardHandler != null) {
          dashboardHandler.onClearRequested();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step, so a setter that runs during this pass
    // sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read into a local once, and the blocks below use these snapshots.
    DashboardSection jobDashboardFragmentSection = mSection;
    SelectionCallback filterSingleChoiceModel = mAbilityModel;
    LoadCallback filterLoadModel = mSeekingModel;
    Resource numbersResourceWrapper = mProfileResource;
    SpannableString titleText = mTitleText;
    Resource prefsResourceWrapper = mPreferencesResource;
    SpannableString subtitleText = mSubtitleText;
    SingleActionListener imageTextTaggedSingleClickListener = mLocationItem;
    DismissCallback dismissDialogModel = mTestModel;
    Resource jobDashboardResourceWrapper = mResource;
    RefreshCallback refreshCallbackModel = mListModel;
    Boolean userHasProfile = mVisible;

    // The flags below default to false and are computed only when their mask is dirty; each is
    // then used only inside a block guarded by the same mask.
    boolean jobDashboardFragmentSectionDashboardSectionProfileCompletion = false;
    boolean jobDashboardFragmentSectionDashboardSectionLocation = false;
    boolean jobDashboardFragmentSectionDashboardSectionJobSeekingPreferences = false;
    boolean numbersResourceWrapperResourceStatusLOADING1 = false;
    boolean prefsResourceWrapperResourceStatusSUCCESS = false;
    boolean jobDashboardResourceWrapperResourceStatusLOADING = false;
    boolean numbersResourceWrapperResourceStatusLOADING = false;
    boolean jobDashboardFragmentSectionDashboardSectionAbilityTest = false;

    // The section picks which banner shows. For DashboardSection.location only the empty location
    // banner is visible and the other three are gone; null, or a value other than these four,
    // hides all four.
    if ((dirtyFlags & 0x2002L) != 0) {
      jobDashboardFragmentSectionDashboardSectionProfileCompletion = jobDashboardFragmentSection == DashboardSection.profile_completion;
      jobDashboardFragmentSectionDashboardSectionLocation = jobDashboardFragmentSection == DashboardSection.location;
      jobDashboardFragmentSectionDashboardSectionJobSeekingPreferences = jobDashboardFragmentSection == DashboardSection.job_seeking_preferences;
      jobDashboardFragmentSectionDashboardSectionAbilityTest = jobDashboardFragmentSection == DashboardSection.ability_test;
    }
    if ((dirtyFlags & 0x2010L) != 0) {
      // A null resource gives a null status, which counts as not loading, so the seeking icon
      // shows and the animation hides; a LOADING status swaps them.
      ResourceStatus numbersResourceWrapperStatus = numbersResourceWrapper != null ? numbersResourceWrapper.getStatus() : null;
      numbersResourceWrapperResourceStatusLOADING = numbersResourceWrapperStatus != ResourceStatus.LOADING;
      numbersResourceWrapperResourceStatusLOADING1 = numbersResourceWrapperStatus == ResourceStatus.LOADING;
    }
    if ((dirtyFlags & 0x2040L) != 0) {
      ResourceStatus prefsResourceWrapperStatus = prefsResourceWrapper != null ? prefsResourceWrapper.getStatus() : null;
      // The banner list is shown only for SUCCESS; null, LOADING or any other status hides it.
      prefsResourceWrapperResourceStatusSUCCESS = prefsResourceWrapperStatus == ResourceStatus.SUCCESS;
    }
    boolean userHasProfileUnboxed = false;
    boolean jobDashboardResourceWrapperResourceStatusLOADING1 = false;
    if ((dirtyFlags & 0x2400L) != 0) {
      // The location indicator is paired the same way: LOADING shows the animation and hides the
      // frame, and any other status, including that of a null resource, does the reverse.
      ResourceStatus jobDashboardResourceWrapperStatus = jobDashboardResourceWrapper != null ? jobDashboardResourceWrapper.getStatus() : null;
      jobDashboardResourceWrapperResourceStatusLOADING1 = jobDashboardResourceWrapperStatus != ResourceStatus.LOADING;
      jobDashboardResourceWrapperResourceStatusLOADING = jobDashboardResourceWrapperStatus == ResourceStatus.LOADING;
    }
    if ((dirtyFlags & 0x3000L) != 0) {
        // safeUnbox turns a null Boolean into false, so an unset visible hides the location icon.
        userHasProfileUnboxed = ViewDataBinding.safeUnbox(userHasProfile);
    }
    if ((dirtyFlags & 0x2040L) != 0) {
      BindingAdapters.setVisibleOrGone(this.banners, prefsResourceWrapperResourceStatusSUCCESS);
      // The loading state gets the preferences resource as it is, null included.
      this.loadingState.setState(prefsResourceWrapper);
    }
    // The listeners and the error message depend on no variable, so they are set only on a full
    // rebind, which the constructor triggers.
    if ((dirtyFlags & 0x2000L) != 0) {
      this.locationBannerContainer.setOnClickListener(mCallback6);
      this.loadingState.setMessage(getRoot().getResources().getString(StringIds.unlock_jobs_error_message));
      this.actionContainer.setOnClickListener(mCallback5);
      this.titleView.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x2002L) != 0) {
      BindingAdapters.setVisibleOrGone(this.emptyLocationBanner.getRoot(), jobDashboardFragmentSectionDashboardSectionLocation);
      BindingAdapters.setVisibleOrGone(this.completeProfileBanner.getRoot(), jobDashboardFragmentSectionDashboardSectionProfileCompletion);
      BindingAdapters.setVisibleOrGone(this.seekingPreferencesBanner.getRoot(), jobDashboardFragmentSectionDashboardSectionJobSeekingPreferences);
      BindingAdapters.setVisibleOrGone(this.abilityTestBanner.getRoot(), jobDashboardFragmentSectionDashboardSectionAbilityTest);
    }
    if ((dirtyFlags & 0x2800L) != 0) {
      // Each include's variable is refreshed only when its own bit or the full-rebind bit is set.
      this.emptyLocationBanner.setViewModel(refreshCallbackModel);
    }
    if ((dirtyFlags & 0x2004L) != 0) {
      this.completeProfileBanner.setItem(filterSingleChoiceModel);
    }
    if ((dirtyFlags & 0x2008L) != 0) {
      this.seekingPreferencesBanner.setItem(filterLoadModel);
    }
    if ((dirtyFlags & 0x2200L) != 0) {
      this.abilityTestBanner.setItem(dismissDialogModel);
    }
    if ((dirtyFlags & 0x2100L) != 0) {
      this.loadingState.setCallback(imageTextTaggedSingleClickListener);
    }
    if ((dirtyFlags & 0x2400L) != 0) {
      BindingAdapters.setVisibleOrGone(this.locationFrame, jobDashboardResourceWrapperResourceStatusLOADING1);
      BindingAdapters.setVisibleOrGone(this.locationAnimation, jobDashboardResourceWrapperResourceStatusLOADING);
    }
    if ((dirtyFlags & 0x3000L) != 0) {
      BindingAdapters.setVisibleOrGone(this.locationIcon, userHasProfileUnboxed);
    }
    if ((dirtyFlags & 0x2080L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleLabel, subtitleText);
    }
    if ((dirtyFlags & 0x2010L) != 0) {
      BindingAdapters.setVisibleOrGone(this.seekingIcon, numbersResourceWrapperResourceStatusLOADING);
      BindingAdapters.setVisibleOrGone(this.seekingAnimation, numbersResourceWrapperResourceStatusLOADING1);
    }
    if ((dirtyFlags & 0x2020L) != 0) {
      TextViewBindingAdapter.setText(this.titleLabel, titleText);
    }
    // The includes run last so that they apply the values pushed into them above within this same
    // pass.
    executeBindingsOn(emptyLocationBanner);
    executeBindingsOn(completeProfileBanner);
    executeBindingsOn(seekingPreferencesBanner);
    executeBindingsOn(abilityTestBanner);
    executeBindingsOn(loadingState);
  }

  private JobDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The views are taken from slots that match the static tables: 11 banners, 23 icon, 0 root, 20
    // scroll view, 19 container, 21 recycler, 22 subtitle view, 13 title view, in the base
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.ImageView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.core.widget.NestedScrollView) bindings[20]
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[13]
        );
    // Each tag is reset to null once its view has been captured.
    this.banners.setTag(null);
    this.root.setTag(null);
    this.locationBannerContainer = (android.widget.LinearLayout) bindings[1];
    this.locationBannerContainer.setTag(null);
    this.bannerLayout = (android.widget.LinearLayout) bindings[10];
    this.bannerLayout.setTag(null);
    this.emptyLocationBanner = (CardInfoBindingBase) bindings[14];
    // setContainedBinding links the include to this binding as its parent.
    setContainedBinding(this.emptyLocationBanner);
    this.completeProfileBanner = (ImageTextTaggedBase) bindings[15];
    setContainedBinding(this.completeProfileBanner);
    this.seekingPreferencesBanner = (ImageTextBase) bindings[16];
    setContainedBinding(this.seekingPreferencesBanner);
    this.abilityTestBanner = (ItemBinding) bindings[17];
    setContainedBinding(this.abilityTestBanner);
    this.loadingFrame = (android.widget.FrameLayout) bindings[12];
    this.loadingFrame.setTag(null);
    this.loadingState = (StatefulItemBaseBinding) bindings[18];
    setContainedBinding(this.loadingState);
    this.locationFrame = (android.widget.FrameLayout) bindings[2];
    this.locationFrame.setTag(null);
    this.locationIcon = (android.widget.ImageView) bindings[3];
    this.locationIcon.setTag(null);
    this.locationAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[4];
    this.locationAnimation.setTag(null);
    this.subtitleLabel = (android.widget.TextView) bindings[5];
    this.subtitleLabel.setTag(null);
    this.actionContainer = (android.widget.LinearLayout) bindings[6];
    this.actionContainer.setTag(null);
    this.seekingIcon = (android.widget.ImageView) bindings[7];
    this.seekingIcon.setTag(null);
    this.seekingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[8];
    this.seekingAnimation.setTag(null);
    this.titleLabel = (android.widget.TextView) bindings[9];
    this.titleLabel.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback5 = new PositionClickListener(this, 2);
    this.mCallback4 = new PositionClickListener(this, 3);
    this.mCallback6 = new PositionClickListener(this, 1);
    // This must run after every field is assigned: it sets the full-rebind bit and invalidates the
    // includes, and unassigned include fields would still be null there.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0 and no observable fields are tracked, so a field change never
    // triggers a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false without any change.
        boolean variableSet = true;
        if (BR.testModel == variableId) {
            setTestModel((DismissCallback) variable);
        }
        else if (BR.profileResource == variableId) {
            setProfileResource((Resource) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((SpannableString) variable);
        }
        else if (BR.section == variableId) {
            setSection((DashboardSection) variable);
        }
        else if (BR.abilityModel == variableId) {
            setAbilityModel((SelectionCallback) variable);
        }
        else if (BR.seekingModel == variableId) {
            setSeekingModel((LoadCallback) variable);
        }
        else if (BR.preferencesResource == variableId) {
            setPreferencesResource((Resource) variable);
        }
        else if (BR.locationItem == variableId) {
            setLocationItem((SingleActionListener) variable);
        }
        else if (BR.listModel == variableId) {
            setListModel((RefreshCallback) variable);
        }
        else if (BR.actionModel == variableId) {
            setDashboardHandler((SectionActionListener) variable);
        }
        else if (BR.resource == variableId) {
            setResource((Resource) variable);
        }
        else if (BR.subtitleText == variableId) {
            setSubtitleText((SpannableString) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
