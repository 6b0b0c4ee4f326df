/*
 * Declares the abstract data-binding class for a job detail screen. It holds final references to
 * the screen's views, from the app bar and two toolbars to text views, buttons, images and a
 * RecyclerView. It also holds protected fields for the values a layout binds against. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding and
 * stores each view it is given, so the views are fixed once built. Every protected field has an
 * abstract setter that a concrete subclass implements, and only the JobDetails held in
 * organization can be read back, through getOrganization.
 */
package com.calvaria.feat_job_page.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_page.JobViewCallbacks;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewState;
import com.calvaria.ui.custom.texts.ExpandableTextView;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Only views and variable slots live here; how a setter turns a value into view updates is left to
 * the implementing subclass, so callers should go through the setters rather than the protected
 * fields.
 */
public abstract class JobDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Guideline guideline;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ExpandableTextView description;

  public final LinearLayout contractLayout;

  public final TextView titleView;

  public final MaterialButton applyButton;

  public final ImageView headerImage;

  public final CoordinatorLayout coordinator;

  public final LinearLayout infoLayout;

  public final SimpleDraweeView logoView;

  public final NestedScrollView scrollView;

  public final Toolbar toolbar;

  public final ExpandableTextView expandableDescription;

  public final LinearLayout skillsLayout;

  public final MaterialButton shareButton;

  public final FrameLayout tabLayout;

  public final LinearLayout footerLayout;

  public final RecyclerView recyclerView;

  public final SimpleDraweeView heroImage;

  public final TextView companyNameView;

  public final TextView locationView;

  public final TextView salaryView;

  public final TextView dateView;

  public final Toolbar toolbarSecond;

  /**
   * Starts as null, like every variable field here, since none is initialised in this class.
   */
  protected JobViewCallbacks jobPage;

  /**
   * Typed JobDetails; the only variable field with a public getter, getOrganization.
   */
  protected JobDetails organization;

  protected String jobTitle;

  protected ViewState contractType;

  /**
   * minRating and maxRating are boxed Float, so null is a value distinct from zero wherever they
   * are read.
   */
  protected Float minRating;

  /**
   * descriptionText and requirementsText carry an ExpandableTextView.State, not a string.
   */
  protected ExpandableTextView.State descriptionText;

  protected Float maxRating;

  protected ViewState jobLevel;

  /**
   * isRemote and isSaved are boxed Boolean, so null is possible alongside true and false; their
   * setters are setRemote and setSaved.
   */
  protected Boolean isRemote;

  protected Organization jobCategory;

  protected String companyName;

  protected Resource workplace;

  protected SingleActionListener organizationLogo;

  protected Resource salary;

  protected String salaryText;

  protected ExpandableTextView.State requirementsText;

  protected Resource jobLocation;

  protected String locationText;

  protected Boolean isSaved;

  /**
   * View parameters are copied one-to-one into the fields of the same name. A subclass must pass
   * them in exactly this order, because several share a type, such as the TextViews, LinearLayouts
   * and Toolbars, and a swap would compile but bind the wrong view.
   */
  protected JobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Guideline guideline, CollapsingToolbarLayout collapsingToolbar,
      ExpandableTextView description, LinearLayout contractLayout, TextView titleView,
      MaterialButton applyButton, ImageView headerImage, CoordinatorLayout coordinator,
      LinearLayout infoLayout, SimpleDraweeView logoView, NestedScrollView scrollView,
      Toolbar toolbar, ExpandableTextView expandableDescription, LinearLayout skillsLayout,
      MaterialButton shareButton, FrameLayout tabLayout, LinearLayout footerLayout,
      RecyclerView recyclerView, SimpleDraweeView heroImage, TextView companyNameView,
      TextView locationView, TextView salaryView, TextView dateView, Toolbar toolbarSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.guideline = guideline;
    this.collapsingToolbar = collapsingToolbar;
    this.description = description;
    this.contractLayout = contractLayout;
    this.titleView = titleView;
    this.applyButton = applyButton;
    this.headerImage = headerImage;
    this.coordinator = coordinator;
    this.infoLayout = infoLayout;
    this.logoView = logoView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.expandableDescription = expandableDescription;
    this.skillsLayout = skillsLayout;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.heroImage = heroImage;
    this.companyNameView = companyNameView;
    this.locationView = locationView;
    this.salaryView = salaryView;
    this.dateView = dateView;
    this.toolbarSecond = toolbarSecond;
  }

  public abstract void setJobPage(JobViewCallbacks jobPage);

  public abstract void setOrganization(JobDetails organization);

  public JobDetails getOrganization() {
    return organization;
  }

  public abstract void setJobTitle(String jobTitle);

  public abstract void setContractType(ViewState contractType);

  public abstract void setMinRating(Float minRating);

  public abstract void setDescriptionText(ExpandableTextView.State descriptionText);

  public abstract void setMaxRating(Float maxRating);

  public abstract void setJobLevel(ViewState jobLevel);

  public abstract void setRemote(Boolean isRemote);

  public abstract void setJobCategory(Organization jobCategory);

  public abstract void setCompanyName(String companyName);

  public abstract void setWorkplace(Resource workplace);

  public abstract void setOrganizationLogo(SingleActionListener organizationLogo);

  public abstract void setSalary(Resource salary);

  public abstract void setSalaryText(String salaryText);

  public abstract void setRequirementsText(ExpandableTextView.State requirementsText);

  public abstract void setJobLocation(Resource jobLocation);

  public abstract void setLocationText(String locationText);

  public abstract void setSaved(Boolean isSaved);
}
