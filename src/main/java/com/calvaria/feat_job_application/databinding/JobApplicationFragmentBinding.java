/*
 * Holds the views of the job application screen and the bindable values shown in them, as an
 * abstract data binding class built on ViewDataBinding. A concrete subclass passes every view into
 * the constructor once, so each view field is fixed for the life of the binding. The same subclass
 * implements each abstract setter to decide how a value is stored and applied to the views. Data
 * comes in through those setters, from a job application, job details, profile and view model, and
 * the getters only read back the protected fields. Every setter accepts null, and every bindable
 * field stays null until its setter is called, so getters can return null.
 */
package com.calvaria.feat_job_application.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import com.calvaria.feat_job_application.JobApplicationView;
import com.calvaria.model.job.JobApplication;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ViewVisibility;

/**
 * Views are public and final, so callers reach them directly and can never swap one out after
 * construction.
 */
public abstract class JobApplicationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleDraweeView companyLogo;

  @NonNull
  public final EditText coverLetterInput;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final SimpleDraweeView profileAvatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable state starts null and changes only through the subclass's setter implementations.
   */
  @Bindable
  protected JobApplication mJobApplication;

  @Bindable
  protected String mApplicationUrl;

  @Bindable
  protected Uri mWebsiteUri;

  @Bindable
  protected String mCompanyName;

  @Bindable
  protected Uri mLogoUri;

  /**
   * Boxed Boolean, so it can be null as well as true or false; readers must handle null before
   * unboxing.
   */
  @Bindable
  protected Boolean mApplied;

  /**
   * Integer, not int, so an unset count is null rather than zero.
   */
  @Bindable
  protected Integer mCandidateCount;

  @Bindable
  protected JobDetails mStatus;

  @Bindable
  protected String mJobTitle;

  @Bindable
  protected ViewVisibility mJobOffer;

  @Bindable
  protected Profile mProfile;

  @Bindable
  protected JobApplicationView mViewModel;

  /**
   * The local field count goes to ViewDataBinding, which sizes its tracking of observed fields
   * from it; each view argument is assigned to the field of the same name, so callers must pass
   * them in exactly this order.
   */
  protected JobApplicationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView questionList, Barrier contentBarrier, ImageView backButton, ImageView shareButton,
      RecyclerView attachmentList, ImageView infoIcon, ImageView statusIcon, NestedScrollView scrollView,
      SimpleDraweeView companyLogo, EditText coverLetterInput, LinearLayout footerLayout,
      MaterialButton applyButton, SimpleDraweeView profileAvatar, TextView titleText, TextView subtitleText,
      TextView dateText, TextView locationText, TextView salaryText, TextView statusText,
      TextView descriptionText, Toolbar toolbar) {
    // The superclass is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.questionList = questionList;
    this.contentBarrier = contentBarrier;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.attachmentList = attachmentList;
    this.infoIcon = infoIcon;
    this.statusIcon = statusIcon;
    this.scrollView = scrollView;
    this.companyLogo = companyLogo;
    this.coverLetterInput = coverLetterInput;
    this.footerLayout = footerLayout;
    this.applyButton = applyButton;
    this.profileAvatar = profileAvatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.locationText = locationText;
    this.salaryText = salaryText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the concrete subclass decides how a new value reaches the views; the getter
   * below only returns the stored field.
   */
  public abstract void setJobApplication(@Nullable JobApplication jobApplication);

  public JobApplication getJobApplication() {
    return mJobApplication;
  }

  public abstract void setApplicationUrl(@Nullable String applicationUrl);

  public String getApplicationUrl() {
    return mApplicationUrl;
  }

  public abstract void setWebsiteUri(@Nullable Uri websiteUri);

  public Uri getWebsiteUri() {
    return mWebsiteUri;
  }

  public abstract void setCompanyName(@Nullable String companyName);

  public String getCompanyName() {
    return mCompanyName;
  }

  public abstract void setLogoUri(@Nullable Uri logoUri);

  public Uri getLogoUri() {
    return mLogoUri;
  }

  public abstract void setApplied(@Nullable Boolean applied);

  public Boolean getApplied() {
    return mApplied;
  }

  /**
   * No getter pairs with this setter, nor with the job offer, profile or view model setters; those
   * values are read only through the protected fields.
   */
  public abstract void setCandidateCount(@Nullable Integer candidateCount);

  public abstract void setStatus(@Nullable JobDetails status);

  public JobDetails getStatus() {
    return mStatus;
  }

  public abstract void setJobTitle(@Nullable String jobTitle);

  public String getJobTitle() {
    return mJobTitle;
  }

  public abstract void setJobOffer(@Nullable ViewVisibility jobOffer);

  public abstract void setProfile(@Nullable Profile profile);

  public abstract void setViewModel(@Nullable JobApplicationView viewModel);
}
