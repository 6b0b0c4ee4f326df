/*
 * Binds a job preview into a detail card and routes the card's three clicks to SearchActions.
 * setPresenter and setDetailModel store a variable, set a dirty bit and request a rebind.
 * executeBindings later snapshots the bits, reads the JobPreview once and pushes texts, images,
 * drawables and visibility into the views held by DetailBinding. onItemClick reads the presenter
 * and the model at click time. Bit 0x1 marks the presenter, 0x2 the model and 0x4 a full rebind,
 * and dirtyFlags is shared by the setters and executeBindings under this object's monitor.
 */
package com.calvaria.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.job.Company;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.job.StatusCode;
import com.calvaria.model.location.Place;
import com.calvaria.ui.BR;
import com.calvaria.ui.R;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.callbacks.search.SearchActions;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

import java.util.ArrayList;

public class JobDetailBinding extends DetailBinding implements IndexClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen views are found by id and placed in slots 16 to 31 of the bindings array; slots 0 to
    // 15 hold the remaining views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subtitle, 16);
    sViewsWithIds.put(R.id.validUntilText, 17);
    sViewsWithIds.put(R.id.typeImage, 18);
    sViewsWithIds.put(R.id.eligibilityBadge, 19);
    sViewsWithIds.put(R.id.areaImage, 20);
    sViewsWithIds.put(R.id.areaBadge, 21);
    sViewsWithIds.put(R.id.areaIcon, 22);
    sViewsWithIds.put(R.id.locationText, 23);
    sViewsWithIds.put(R.id.locationIcon, 24);
    sViewsWithIds.put(R.id.locationBadge, 25);
    sViewsWithIds.put(R.id.badges, 26);
    sViewsWithIds.put(R.id.validityGuide, 27);
    sViewsWithIds.put(R.id.bottomGuide, 28);
    sViewsWithIds.put(R.id.topGuide, 29);
    sViewsWithIds.put(R.id.dateRow, 30);
    sViewsWithIds.put(R.id.divider, 31);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Click callbacks by index: 1 is the container, 2 the frame and 3 the closeButton.
   */
  private final View.OnClickListener clickCallbackThree;
  private final View.OnClickListener clickCallbackOne;
  private final View.OnClickListener clickCallbackTwo;

  @Override
  public void setPresenter(SearchActions presenter) {
    // Bit 0x1 is not tested in executeBindings, because the presenter is read only when a click
    // arrives.
    this.mPresenter = presenter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // The presenter is announced under BR.listener, the same id that setVariable maps to
    // setPresenter.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setDetailModel(JobPreview detailModel) {
    this.mDetailModel = detailModel;
    synchronized(this) {
      // 0x2 falls inside mask 0x6, so the next pass rebinds every view fed by the model.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.detailModel);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, means a binding pass is owed.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both masks tested by executeBindings, so on its own it forces every
        // model-driven view and click listener to be rebound. That is why earlier bits can be
        // replaced rather than kept.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceViewId, android.view.View callbackArg_0) {
    switch(sourceViewId) {
      case 1:
      {
        // localize variables for thread safety
        SearchActions searchViewModel = mPresenter;
        // The model is read at click time and passed through even when null; only a null presenter
        // suppresses the call.
        com.calvaria.model.job.JobPreview detailModel = this.mDetailModel;
        // searchViewModel != null
        boolean searchViewModelJavaLangObjectNull = false;

        searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
        if (searchViewModelJavaLangObjectNull) {
          searchViewModel.onResultAdded(detailModel);
        }
        break;
      }
      case 2:
      {
        // localize variables for thread safety
        SearchActions searchViewModel = mPresenter;
        // searchViewModel != null
        boolean searchViewModelJavaLangObjectNull = false;

        searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
        if (searchViewModelJavaLangObjectNull) {
          // A frame click clears the search and carries no model.
          searchViewModel.onSearchCleared();
        }
        break;
      }
      case 3:
      {
        // localize variables for thread safety
        SearchActions searchViewModel = mPresenter;
        com.calvaria.model.job.JobPreview detailModel = this.mDetailModel;
        // searchViewModel != null
        boolean searchViewModelJavaLangObjectNull = false;

        searchViewModelJavaLangObjectNull = (searchViewModel) != (null);
        if (searchViewModelJavaLangObjectNull) {
          // A closeButton click removes this job as a result.
          searchViewModel.onResultRemoved(detailModel);
        }
        break;
      }
    }
  }
  // Binding Implementation
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter called during this pass sets its bit
      // again for the next pass instead of having it wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.calvaria.model.job.JobPreview detailModel = this.mDetailModel;
    long detailModelDirty = dirtyFlags & 0x6L;
    boolean detailModelIsPostedDateValid;
    boolean statusCodeNotOpen;
    String typeName;
    Drawable checkMarkDrawable;
    String statusName;
    String locationText;
    String detailModelAvatar;
    String companyName;
    String detailModelCoverPublicPath;
    boolean detailModelCalvariaApplication;
    String detailModelTitle;
    String detailModelPostedDate;
    boolean statusCodeOpen;
    boolean detailModelNotHasApplication;
    Drawable bookmarkDrawable;
    boolean detailModelHasApplication;

    if (detailModelDirty != 0) {
        JobPreview.Status detailModelStatus;
        ArrayList<JobType> detailModelTypes;
        Place detailModelLocation;
        boolean detailModelIsSavedJob;
        Company detailModelCompany;
        // Each getter is called once here, so the views below all get one consistent snapshot of
        // the model.
        if (detailModel != null) {
          detailModelStatus = detailModel.getStatus();
          detailModelTypes = detailModel.getTypes();
          detailModelLocation = detailModel.getLocation();
          detailModelIsPostedDateValid = detailModel.isPostedDateValid();
          detailModelIsSavedJob = detailModel.isSavedJob();
          detailModelAvatar = detailModel.getAvatar();
          detailModelCompany = detailModel.getCompany();
          detailModelHasApplication = detailModel.hasApplication();
          detailModelCoverPublicPath = detailModel.getCoverPublicPath();
          detailModelCalvariaApplication = detailModel.isPlatformApplication();
          detailModelTitle = detailModel.getTitle();
          detailModelPostedDate = detailModel.getPostedDate();
        } else {
          // A null model gives false for every flag and null for every value, so texts clear and
          // loadImage receives null.
          detailModelIsPostedDateValid = false;
          detailModelIsSavedJob = false;
          detailModelHasApplication = false;
          detailModelCalvariaApplication = false;
          detailModelStatus = null;
          detailModelTypes = null;
          detailModelLocation = null;
          detailModelAvatar = null;
          detailModelCompany = null;
          detailModelCoverPublicPath = null;
          detailModelTitle = null;
          detailModelPostedDate = null;
        }
        if (detailModelDirty != 0) {
          if (detailModelIsSavedJob) {
              dirtyFlags |= 0x10L | 0x40L;
          }
          else {
              dirtyFlags |= 0x8L | 0x20L;
          }
        }

        StatusCode statusCode;
        // Status, location, company and type are each null-checked on their own, since the model
        // can hold a null part.
        if (detailModelStatus != null) {
          statusCode = detailModelStatus.getCode();
          statusName = detailModelStatus.getName();
        } else {
          statusCode = null;
          statusName = null;
        }
        JobType firstType;
        if (detailModelTypes != null && !detailModelTypes.isEmpty()) {
          // Only the first job type is shown; an empty list shows no type.
          firstType = detailModelTypes.get(0);
        } else {
          firstType = null;
        }
        if (detailModelLocation != null) {
          locationText = detailModelLocation.getName();
        } else {
          locationText = null;
        }
        // Drawables are resolved with closeButton's context through AppCompatResources, which can
        // inflate vector resources on older platform versions. A saved job shows the bookmark
        // background with a check mark; an unsaved job shows not_bookmarked with close.
        bookmarkDrawable = AppCompatResources.getDrawable(closeButton.getContext(),
            detailModelIsSavedJob ? R.drawable.bookmark : R.drawable.not_bookmarked);
        checkMarkDrawable = AppCompatResources.getDrawable(closeButton.getContext(),
            detailModelIsSavedJob ? R.drawable.check_mark : R.drawable.close);
        // closeButton is shown only when the job has no application.
        detailModelNotHasApplication = !detailModelHasApplication;
        if (detailModelCompany != null) {
          companyName = detailModelCompany.getName();
        } else {
          companyName = null;
        }
        // A missing status gives a null statusCode, so statusCodeNotOpen is true: row1 shows and
        // dateText is gone. Example: code open shows dateText and hides row1, and any other code
        // does the opposite.
        statusCodeOpen = statusCode == StatusCode.open;
        statusCodeNotOpen = statusCode != StatusCode.open;
        if (firstType != null) {
          typeName = firstType.getName();
        } else {
          typeName = null;
        }
    } else {
        detailModelCalvariaApplication = false;
        statusCodeNotOpen = false;
        statusCodeOpen = false;
        detailModelHasApplication = false;
        detailModelCoverPublicPath = null;
        detailModelTitle = null;
        typeName = null;
        detailModelPostedDate = null;
        detailModelIsPostedDateValid = false;
        bookmarkDrawable = null;
        detailModelNotHasApplication = false;
        checkMarkDrawable = null;
        detailModelAvatar = null;
        statusName = null;
        companyName = null;
        locationText = null;
    }

    // Every view fed by the model is rebound together whenever the model changes or a full rebind
    // is requested.
    if((dirtyFlags & 0x6L) != 0) {
        // title is filled from the whole model by setJobCompany and is shown only when the job has
        // an application.
        BindingAdapters.setJobCompany(this.title, detailModel);
        BindingAdapters.setVisibleOrGone(this.title, detailModelHasApplication);
        BindingAdapters.loadImage(this.image, detailModelCoverPublicPath);
        BindingAdapters.setVisibleOrGone(this.row1, statusCodeNotOpen);
        // row2 shows only when isPlatformApplication is true.
        BindingAdapters.setVisibleOrGone(this.row2, detailModelCalvariaApplication);
        TextViewBindingAdapter.setText(this.subtitle, detailModelTitle);
        TextViewBindingAdapter.setText(this.caption, typeName);
        // row6 shows only when isPostedDateValid is true, while dateText visibility follows the
        // open status instead.
        BindingAdapters.setVisibleOrGone(this.row6, detailModelIsPostedDateValid);
        BindingAdapters.setPostedDate(this.dateText, detailModelPostedDate);
        BindingAdapters.setVisibleOrGone(this.dateText, statusCodeOpen);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.closeButton, bookmarkDrawable);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeButton, checkMarkDrawable);
        BindingAdapters.setVisibleOrGone(this.closeButton, detailModelNotHasApplication);
        BindingAdapters.loadImage(this.avatar, detailModelAvatar);
        // As the code stands, nameText shows the status name, ratingText the company name and
        // priceText the location name.
        TextViewBindingAdapter.setText(this.nameText, statusName);
        TextViewBindingAdapter.setText(this.ratingText, companyName);
        TextViewBindingAdapter.setText(this.priceText, locationText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Listeners are attached only on a full rebind, since they do not depend on the variables.
        this.container.setOnClickListener(this.clickCallbackOne);
        this.frame.setOnClickListener(this.clickCallbackTwo);
        this.closeButton.setOnClickListener(this.clickCallbackThree);
    }
  }
  // dirty flag
  private  long dirtyFlags = -1L;
  public JobDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 32 is the size of the bindings array, covering slots 0 to 31.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private JobDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type that DetailBinding's constructor expects, in its parameter
    // order. If a layout change moves a view to another slot or type, these casts break.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
        , (com.google.android.flexbox.FlexboxLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[28]
        , (androidx.constraintlayout.widget.Guideline) bindings[29]
        , (androidx.constraintlayout.widget.Guideline) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.ImageView) bindings[18]
        , (com.google.android.material.textview.MaterialTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageButton) bindings[14]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.TextView) bindings[17]
        );
    // Each bound view's tag is set to null once the view is held in a field.
    this.title.setTag(null);
    this.image.setTag(null);
    this.row1.setTag(null);
    this.row2.setTag(null);
    this.container.setTag(null);
    this.subtitle.setTag(null);
    this.caption.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.row6.setTag(null);
    this.frame.setTag(null);
    this.dateText.setTag(null);
    this.closeButton.setTag(null);
    this.avatar.setTag(null);
    this.nameText.setTag(null);
    this.ratingText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // listeners
    clickCallbackThree = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 3);
    clickCallbackOne = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 1);
    clickCallbackTwo = new com.calvaria.ui.listeners.indexed.IndexClickListener(this, 2);
    // Runs last so the click callbacks already exist when the full-rebind branch attaches them.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field change ever arrives.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a BR id to its setter: BR.listener sets the presenter, BR.detailModel sets the
        // model, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setPresenter((SearchActions) variable);
        } else if (BR.detailModel == variableId) {
            setDetailModel((JobPreview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
