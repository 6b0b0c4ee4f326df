/*
 * Turns the search alert and jobs Resources into view visibility, sets the title and subtitle
 * text, and routes three click sources to the bound listeners. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits under the instance lock, then updates only the views whose inputs changed. Clicks go
 * through ItemClickListener objects that call back into onItemClick with a fixed source id, so the
 * listener fields are read at click time rather than bound.
 */
package com.calvaria.feat_saved_job_search_alert.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_saved_job_search_alert.BR;
import com.calvaria.feat_saved_job_search_alert.R;
import com.calvaria.feat_saved_job_search_alert.SearchAlertListener;
import com.calvaria.feat_saved_job_search_alert.binding.callback.ItemClickListener;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;

public class SavedJobSearchAlertBindingImpl extends SavedJobSearchAlertBinding implements ItemClickListener.SearchAlertEventHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids to slots 9 to 11 of the bindings array; mapBindings fills the remaining slots
   * of the 12 with the other bound views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.alert_list, 10);
    sViewsWithIds.put(R.id.result_list, 11);
  }
  /**
   * Each mboundViewN holds bindings[N] for a bound view that has no public field: 2 and 7 take
   * text, 3, 4, 5 and 8 have their visibility bound, and 5 and 8 also take click listeners.
   */
  private final ConstraintLayout mboundView0;
  private final TextView mboundView2;
  private final FrameLayout mboundView3;
  private final LinearLayout mboundView4;
  private final LinearLayout mboundView5;
  private final TextView mboundView7;
  private final MaterialButton mboundView8;
  // callback
  private final View.OnClickListener mcallback3;
  // callback
  private final View.OnClickListener mcallback4;
  // callback
  private final View.OnClickListener mcallback2;
  /**
   * Bit layout: 0x1 actionHandler, 0x2 searchAlertResource, 0x4 subtitle, 0x8 titleText, 0x10
   * jobsResource, 0x20 retryListener, 0x40 searchAlert, 0x80 everything. The starting value of -1
   * marks everything pending until invalidateAll in the constructor narrows it to 0x80.
   */
  private long mDirtyFlags = -1L;

  public SavedJobSearchAlertBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated view tree once and returns the 12-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SavedJobSearchAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 10, 11, 6, 1 and 9 go to the base class's public view fields, in the order its
    // constructor declares.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing each tag removes the marker that mapBindings used to locate the view.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
    this.mboundView8.setTag(null);
    this.scrollView.setTag(null);
    this.closeButton.setTag(null);
    // Tags the root with this binding so the binding can be retrieved from the view later.
    setRootTag(root);
    // listeners
    mcallback3 = new ItemClickListener(this, 2);
    // The second argument is the source id that onItemClick switches on: 1 is the close button, 2
    // is mboundView5 and 3 is mboundView8, as wired in executeBindings.
    mcallback4 = new ItemClickListener(this, 3);
    mcallback2 = new ItemClickListener(this, 1);
    // Marks everything dirty, so the first executeBindings sets all text, visibility and click
    // listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings consumes the flags; any setter call makes it true again.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is part of every input mask executeBindings tests (0x84, 0x88, 0x92, 0x80), so this
      // alone forces every view to update.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public void setSearchAlertResource(Resource SearchAlertResource) {
    this.searchAlertResource = SearchAlertResource;
    synchronized(this) {
      // Bits 0x2, 0x10 and 0x80 form mask 0x92, so changing either Resource re-derives all five
      // visibilities together.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.searchAlertResource);
    super.requestRebind();
  }
  @Override
  public void setJobsResource(Resource JobsResource) {
    this.jobsResource = JobsResource;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.jobsResource);
    super.requestRebind();
  }
  @Override
  public void setSearchAlert(JobAlert SearchAlert) {
    this.searchAlert = SearchAlert;
    synchronized(this) {
      // Bits 0x1, 0x20 and 0x40 are never tested in executeBindings: searchAlert and the two
      // listeners are read from their fields when a click arrives.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.searchAlert);
    super.requestRebind();
  }
  @Override
  public void setTitleText(SpannableString TitleText) {
    this.titleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.titleText);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }
  @Override
  public void setRetryListener(SingleActionListener RetryListener) {
    this.retryListener = RetryListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.retryListener);
    super.requestRebind();
  }
  @Override
  public void setActionHandler(SearchAlertListener ActionHandler) {
    this.actionHandler = ActionHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.actionHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshotting and clearing under the lock means a setter that runs during binding sets fresh
    // bits for another pass instead of losing its change.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Resource searchAlertResource = this.searchAlertResource;
    String subtitle = this.subtitle;
    SpannableString titleText = this.titleText;
    Resource jobsResource = this.jobsResource;
    // Statuses are read only when 0x92 is set. Bits from 0x1000 up are local to this pass and
    // record which branch each search alert test took, so the jobs status is consulted only where
    // it can change the result.
    long statusDirty = dirtyFlags & 0x92L;
    ResourceStatus jobsResourceStatus = null;
    ResourceStatus searchAlertResourceStatus;
    boolean searchAlertResourceError;
    boolean searchAlertResourceLoading;
    boolean searchAlertResourceNotSuccess;
    boolean searchAlertResourceSuccess;
    if (statusDirty != 0L) {
      // A null searchAlertResource yields a null status, which is not error, not loading and not
      // success, so it counts as not successful.
      if (searchAlertResource != null) {
        searchAlertResourceStatus = searchAlertResource.getStatus();
      } else {
        searchAlertResourceStatus = null;
      }
      searchAlertResourceError = searchAlertResourceStatus == ResourceStatus.ERROR;
      searchAlertResourceLoading = searchAlertResourceStatus == ResourceStatus.LOADING;
      searchAlertResourceNotSuccess = searchAlertResourceStatus != ResourceStatus.SUCCESS;
      searchAlertResourceSuccess = searchAlertResourceStatus == ResourceStatus.SUCCESS;
      if (statusDirty != 0L) {
        // Branch bits: 0x2000 and 0x1000 mean error or not, 0x80000 and 0x40000 mean loading or
        // not, 0x8000 and 0x4000 mean not-success or success, and 0x20000 and 0x10000 mean success
        // or not.
        if (searchAlertResourceError) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
      if ((dirtyFlags & 0x92L) != 0L) {
        if (searchAlertResourceLoading) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
      if ((dirtyFlags & 0x92L) != 0L) {
        if (searchAlertResourceNotSuccess) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }
      }
      if ((dirtyFlags & 0x92L) != 0L) {
        if (searchAlertResourceSuccess) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }
      }
    } else {
      searchAlertResourceStatus = null;
      searchAlertResourceSuccess = false;
      searchAlertResourceNotSuccess = false;
      searchAlertResourceError = false;
      searchAlertResourceLoading = false;
    }
    boolean anyLoading;
    boolean allSuccess;
    boolean anyNotSuccess;
    boolean anyError;
    // 0x65000 is the union of the four branches where the jobs status still matters: search alert
    // not error, not loading, success (0x4000) and success (0x20000).
    if ((dirtyFlags & 0x65000L) != 0L) {
      if (jobsResource != null) {
        jobsResourceStatus = jobsResource.getStatus();
      }
      // Each value here is the jobs half of a short-circuited combined test. anyLoading and
      // anyError apply only when the search alert is not loading or not errored; allSuccess and
      // anyNotSuccess apply only when it succeeded.
      anyLoading = (dirtyFlags & 0x40000L) != 0L && jobsResourceStatus == ResourceStatus.LOADING;
      allSuccess = (dirtyFlags & 0x20000L) != 0L && jobsResourceStatus == ResourceStatus.SUCCESS;
      anyNotSuccess = (dirtyFlags & 0x4000L) != 0L ? jobsResourceStatus != ResourceStatus.SUCCESS : false;
      if ((dirtyFlags & 0x1000L) != 0L) {
        anyError = jobsResourceStatus == ResourceStatus.ERROR;
      } else {
        anyError = false;
      }
    } else {
      anyLoading = false;
      allSuccess = false;
      anyNotSuccess = false;
      anyError = false;
    }
    long combinedDirty = dirtyFlags & 0x92L;
    // Folds in the search alert half: anyError means either errored, anyNotSuccess means either
    // not successful, anyLoading means either loading, and allSuccess means both successful.
    if (combinedDirty != 0L) {
      if (searchAlertResourceError) {
        anyError = true;
      }
      if (searchAlertResourceNotSuccess) {
        anyNotSuccess = true;
      }
      if (!searchAlertResourceSuccess) {
        allSuccess = false;
      }
      if (searchAlertResourceLoading) {
        anyLoading = true;
      }
      if (combinedDirty != 0L) {
        if (anyLoading) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
    } else {
      anyLoading = false;
      allSuccess = false;
      anyNotSuccess = false;
      anyError = false;
    }
    // First part of the loading-visibility test: something is loading (0x200) and the search alert
    // has not errored.
    boolean loadingWithoutSearchAlertError = (dirtyFlags & 0x200L) != 0L && searchAlertResourceStatus != ResourceStatus.ERROR;
    long loadingDirty = dirtyFlags & 0x92L;
    if (loadingDirty != 0L) {
      if (!anyLoading) {
        loadingWithoutSearchAlertError = false;
      }
      if (loadingDirty != 0L) {
        if (loadingWithoutSearchAlertError) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
    } else {
      loadingWithoutSearchAlertError = false;
    }
    // True only when the 0x800 branch was taken and the jobs status is not ERROR. The status is
    // re-read because jobsResourceStatus stays null when the 0x65000 branch was skipped.
    boolean jobsResourceNotError = (dirtyFlags & 0x800L) == 0L || (jobsResource != null ? jobsResource.getStatus() : jobsResourceStatus) == ResourceStatus.ERROR ? false : true;
    long visibilityDirty = 0x92L & dirtyFlags;
    // Example: search alert SUCCESS and jobs LOADING give anyLoading and anyNotSuccess true,
    // allSuccess and anyError false, and loadingVisible true. If jobs is ERROR instead,
    // loadingVisible is false and anyError is true.
    boolean loadingVisible = visibilityDirty != 0L && loadingWithoutSearchAlertError ? jobsResourceNotError : false;

    if ((dirtyFlags & 0x84L) != 0) {
      // Mask 0x84 covers a subtitle change or invalidate-all.
      TextViewBindingAdapter.setText(this.mboundView2, subtitle);
    }
    if (visibilityDirty != 0) {
      // mboundView8 and scrollView share allSuccess, so they appear together only when both
      // Resources are SUCCESS.
      BindingAdapters.setVisibleOrGone(this.mboundView3, anyNotSuccess);
      BindingAdapters.setVisibleOrGone(this.mboundView4, loadingVisible);
      BindingAdapters.setVisibleOrGone(this.mboundView5, anyError);
      BindingAdapters.setVisibleOrGone(this.mboundView8, allSuccess);
      BindingAdapters.setVisibleOrGone(this.scrollView, allSuccess);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Click listeners are attached only on invalidate-all, since the callback objects never
      // change after construction.
      this.mboundView5.setOnClickListener(mcallback3);
      this.mboundView8.setOnClickListener(mcallback4);
      this.closeButton.setOnClickListener(mcallback2);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      // Mask 0x88 covers a titleText change or invalidate-all.
      TextViewBindingAdapter.setText(this.mboundView7, titleText);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    final boolean hasListener;
    final SearchAlertListener alertHandler;
    final SingleActionListener retryListener;
    final JobAlert alert;
    switch(sourceId) {
      case 1: {
        alertHandler = actionHandler;
        hasListener = (alertHandler != null);
        if(hasListener) {
          alertHandler.onAlertsClicked();
        }
        break;
      }
      case 2: {
        retryListener = this.retryListener;
        hasListener = (retryListener != null);
        if(hasListener) {
          retryListener.onTap();
        }
        break;
      }
      case 3: {
        alertHandler = actionHandler;
        // searchAlert may be null here, and it is passed on unchanged.
        alert = searchAlert;
        hasListener = (alertHandler != null);
        if(hasListener) {
          alertHandler.onAlertClicked(alert);
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.searchAlertResource == variableId) {
            setSearchAlertResource((Resource) variable);
        }
        else if (BR.jobsResource == variableId) {
            setJobsResource((Resource) variable);
        }
        else if (BR.searchAlert == variableId) {
            setSearchAlert((JobAlert) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((SpannableString) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.retryListener == variableId) {
            setRetryListener((SingleActionListener) variable);
        }
        else if (BR.actionHandler == variableId) {
            setActionHandler((SearchAlertListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
