/*
 * Shows and edits the user's e-mail notification settings. A view model from the activity's
 * ViewModelProvider publishes a NotificationSettings value through LiveData, and bindSettings
 * copies its mail flags and job alert list into the data-binding variables and the
 * JobAlertsAdapter. Toggles from the layout reach one NotificationToggleListener set on the
 * binding: most forward the checked value to a view model setter, and the argument-less On/Off
 * pairs only set binding variables. Toggling a job alert row runs refreshAction, which recomputes
 * the quiet-hours flag and marks the view model dirty. The binding field stays null until
 * onCreateView assigns it.
 */
package com.calvaria.settings.notifications.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.R;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.FragmentInjectorBase;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.binding.FragmentMailNotificationSettingsBinding;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobalert.JobAlertType;
import com.calvaria.model.notification.MailNotificationSettings;
import com.calvaria.model.notification.NotificationSettings;
import com.calvaria.settings.notifications.NotificationSettingsViewModel;
import com.calvaria.utils.SpanUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/**
 * Screen where the user chooses which e-mail notifications they receive.
 */
public final class NotificationSettingsFragment extends FragmentInjectorBase {
  /**
   * Assigned from outside by NotificationSettingsInjector; ViewModelLoader passes it to
   * ViewModelProviders, so it must be set before the view model is first requested.
   */
  public ViewModelFactory viewModelFactory;
  /**
   * Also injected from outside; the deactivate handler calls it without a null check, so it must
   * be set before that toggle is used.
   */
  public AnalyticsLogger analyticsModule;

  /**
   * Built through the marker constructor with null; callers create fragments through
   * companion.newInstance().
   */
  public static final Companion companion =
          new Companion(null);

  /**
   * Resolved on the first getValue(), which calls requireActivity(), so it can only be read once
   * the fragment is attached; later reads return the cached instance.
   */
  private final Lazy<NotificationSettingsViewModel> viewModel
      = LazyKt.lazy(new ViewModelLoader());

  /**
   * Each row toggle goes through getRefreshAction() at event time, which updates the quiet-hours
   * flag and marks the settings dirty.
   */
  private final JobAlertsAdapter adapter = new JobAlertsAdapter(new JobAlertsAdapter.ItemListener() {
        @Override
        public void onItemToggled() {
            NotificationSettingsFragment.this.getRefreshAction().invoke();
        }
    });



  /**
   * Null until onCreateView inflates the layout; nearly every use re-reads it and null-checks it
   * first.
   */
  private FragmentMailNotificationSettingsBinding binding;


  /**
   * Declared after adapter, but the adapter's listener only reads it when a row is toggled, which
   * is after construction has finished.
   */
  private final Function0<Unit> refreshAction = new RefreshAction();


  public NotificationSettingsFragment() {
  }

  // Reflects the loaded settings in the binding and in the job alert list.
  private static final void bindSettings(NotificationSettingsFragment fragment, NotificationSettings settings) {
      // LiveData can deliver null while nothing has loaded yet; the binding is left unchanged
      // then.
      if (settings == null) {
          return;
      }
      MailNotificationSettings mail = settings.getMail();

      // Every setter is preceded by a fresh getBinding() and requireNonNull, so binding settings
      // before onCreateView throws NullPointerException instead of silently doing nothing.
      FragmentMailNotificationSettingsBinding binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      // Group flags are the OR of their members. Example: submitted=false, update=true,
      // expiration=false gives setReadReceipts(true), while the three setters below mirror the
      // single flags as false, true, false.
      binding.setReadReceipts(mail.isJobApplicationSubmitted() || mail.isJobApplicationUpdate() || mail.isJobApplicationExpiration());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setDailyDigest(mail.isJobApplicationSubmitted());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setWeeklySummary(mail.isJobApplicationUpdate());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setWeekendMute(mail.isJobApplicationExpiration());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setSound(mail.isWeeklyNewsletter());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setBadge(mail.isMessage());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      // Same rule for these five flags: any one of them true turns the group variable on.
      binding.setAutoplay(mail.isConnectionAccepted() || mail.isConnectionRequest() || mail.isNewstag() || mail.isShare() || mail.isComment());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setEmailMessages(mail.isConnectionAccepted());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setPushMessages(mail.isConnectionRequest());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setHighContrast(mail.isNewstag());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setDataSaver(mail.isShare());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setEmailMentions(mail.isComment());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      // OR of the four event flags; each flag is also copied on its own in the four setters below.
      binding.setShowPreview(mail.isEventInvitation() || mail.isEventUpdate() || mail.isEventCancel() || mail.isEventReminder());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setPushMentions(mail.isEventInvitation());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setSmsMessages(mail.isEventUpdate());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setPushJobAlerts(mail.isEventCancel());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setSmsAlerts(mail.isEventReminder());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      binding.setEmailDigest(settings.isUseSecondaryEmail());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      // true if any job alert is a saved search
      boolean hasSavedSearch = false;
      ArrayList<JobAlert> arrayList = settings.getJobAlerts();
      // For a non-null ArrayList the instanceof check always holds, so the loop runs only when the
      // list has elements; an empty list leaves the flag false.
      if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
          Iterator<JobAlert> it = arrayList.iterator();
          while (it.hasNext()) {
              if (it.next().getType() == JobAlertType.job_saved_search) {
                  hasSavedSearch = true;
                  break;
              }
          }
      }
      binding.setVibrate(hasSavedSearch);
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      // true if any job alert sends e-mails
      boolean anyEmailEnabled = false;
      ArrayList<JobAlert> items = settings.getJobAlerts();
      if (!(items instanceof Collection) || !items.isEmpty()) {
          Iterator<JobAlert> it = items.iterator();
          while (it.hasNext()) {
              if (it.next().getEmailEnabled()) {
                  anyEmailEnabled = true;
                  break;
              }
          }
      }
      binding.setQuietHours(anyEmailEnabled);
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      // Only the first alert of type status counts; with no such alert, or an empty list, dark
      // mode is set false.
      Iterator<JobAlert> iterator = settings.getJobAlerts().iterator();
      JobAlert statusAlert = null;
      while (iterator.hasNext()) {
          JobAlert next = iterator.next();
          if (next.getType() == JobAlertType.status) {
              statusAlert = next;
              break;
          }
      }
      binding.setDarkMode(statusAlert != null && statusAlert.getEmailEnabled());
      binding = fragment.getBinding();
      Objects.requireNonNull(binding);
      // set only when no mail setting and no job alert e-mail is active
      boolean pushMatches = true;
      // Example: no mail setting and alerts [e-mail off, e-mail off] keeps pushMatches true; one
      // e-mail-enabled alert, or any mail setting on, gives false.
      if (!settings.getMail().hasAnySetting()) {
          ArrayList<JobAlert> values = settings.getJobAlerts();
          boolean noneEnabled = true;
          if (!(values instanceof Collection) || !values.isEmpty()) {
              for (JobAlert jobAlert : values) {
                  if (jobAlert.getEmailEnabled()) {
                      noneEnabled = false;
                      break;
                  }
              }
          }
          if (!noneEnabled) {
              pushMatches = false;
          }
      } else {
          pushMatches = false;
      }
      binding.setPushMatches(pushMatches);
      // The adapter receives the alerts last; the toggle handlers and refreshAction later read
      // them back through adapter.getItems(), not through the LiveData value.
      fragment.adapter.setItems(settings.getJobAlerts());
  }

  /**
   * Every call goes through the Lazy, so the provider lookup happens once per fragment instance.
   */
  private final NotificationSettingsViewModel getViewModel() {
    return viewModel.getValue();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root view to container
    // itself.
    FragmentMailNotificationSettingsBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_mail_notification_settings, container, false);
    binding = inflate;
    Objects.requireNonNull(inflate);

    // SpanUtils applies the bold font to the custom_your_email_settings text inside the intro
    // string before it is handed to the binding.
    SpannableString introMessage = new SpannableString(getString(R.string.email_notification_settings_intro_1));
    SpanUtils spanUtils = SpanUtils.INSTANCE;
    Context context = getContext();
    SpanUtils.Font font = SpanUtils.Font.WORK_SANS_BOLD;
      String string = getString(R.string.custom_your_email_settings);
      spanUtils.setFont(context, introMessage, font, string);
      inflate.setDescription(introMessage);
      FragmentMailNotificationSettingsBinding binding = this.binding;
      Objects.requireNonNull(binding);
      // categoryList shows the adapter's job alert rows; nested scrolling on it is turned off
      // below.
      binding.categoryList.setAdapter(adapter);

      binding = this.binding;
      Objects.requireNonNull(binding);
      binding.categoryList.setNestedScrollingEnabled(false);

      binding = this.binding;
      Objects.requireNonNull(binding);
      // The handlers run at toggle time and re-read getBinding() and getViewModel(), so they
      // always act on the current binding and the shared view model.
      binding.setCategory(new NotificationToggleListener() {
          @Override
          public void onMasterOn() {
              FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
              Objects.requireNonNull(binding);
              binding.setMarketingOptIn(true);
          }

          @Override
          public void onCoachingChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setEmailJobRecommendations(checked);
          }

          @Override
          public void onNewsChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setPushApplications(checked);
          }

          @Override
          public void onRecommendationsChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setSmsApplications(checked);
          }

          @Override
          public void onEventsChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setSmsAllOptions(checked);
          }

          @Override
          public void onReminderChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setEmailAlertsEnabled(checked);
          }

          @Override
          public void onSectionOn() {
              FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
              Objects.requireNonNull(binding);
              binding.setTypingIndicator(true);
          }

          @Override
          public void onHeaderOn() {
              FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
              Objects.requireNonNull(binding);
              binding.setInAppBanner(true);
          }

          @Override
          public void onStatusChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setAllEmailOptions(checked);
          }

          @Override
          public void onSearchChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setEmailUpdates(checked);
          }

          @Override
          public void onSectionOff() {
              FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
              Objects.requireNonNull(binding);
              binding.setTypingIndicator(false);
          }

          @Override
          public void onMarketingChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setAllNotifications(checked);
          }

          // Checking enables all job alerts when none is enabled; unchecking clears them when any is enabled.
          @Override
          public void onGroupToggled(boolean checked) {
              // Example: checked=true with alerts [off, off] calls checkAll(), sets dark mode,
              // marks the settings dirty and returns. checked=true with [on, off] falls through,
              // and because the !checked block is skipped, nothing changes.
              if (checked) {
                  ArrayList<JobAlert> value = NotificationSettingsFragment.this.adapter.getItems();
                  boolean noneEnabled = true;
                  if (!(value instanceof Collection) || !value.isEmpty()) {
                      for (JobAlert jobAlert : value) {
                          if (jobAlert.getEmailEnabled()) {
                              noneEnabled = false;
                              break;
                          }
                      }
                  }
                  if (noneEnabled) {
                      NotificationSettingsFragment.this.adapter.checkAll();
                      FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
                      Objects.requireNonNull(binding);
                      binding.setDarkMode(true);
                      NotificationSettingsFragment.this.getViewModel().markDirty();
                      return;
                  }
              }
              if (!checked) {
                  ArrayList<JobAlert> value = NotificationSettingsFragment.this.adapter.getItems();
                  boolean anyEnabled = false;
                  if (!(value instanceof Collection) || !value.isEmpty()) {
                      for (JobAlert jobAlert : value) {
                          if (jobAlert.getEmailEnabled()) {
                              anyEnabled = true;
                              break;
                          }
                      }
                  }

                  // Unchecking while every alert is already off changes nothing, so markDirty is
                  // not called in that case.
                  if (anyEnabled) {
                      NotificationSettingsFragment.this.adapter.uncheckAll();
                      FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
                      Objects.requireNonNull(binding);
                      binding.setDarkMode(false);
                      NotificationSettingsFragment.this.getViewModel().markDirty();
                  }
              }

          }

          @Override
          public void onHeaderOff() {
              FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
              Objects.requireNonNull(binding);
              binding.setInAppBanner(false);
          }


          @Override
          public void onDigestChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setAllowSecondaryEmail(checked);
          }

          @Override
          public void onAlertChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setEmailJobAlerts(checked);
          }

          @Override
          public void onInterviewChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setPushMessages(checked);
          }

          @Override
          public void onFollowChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setEmailNewsletter(checked);
          }

          @Override
          public void onPushChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setPushAllOptions(checked);
          }

          @Override
          public void onWeeklyChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setPushNewsletter(checked);
          }

          @Override
          public void onTipsChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setPushJobRecommendations(checked);
          }

          @Override
          public void onSuggestionsChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setSmsMessages(checked);
          }

          @Override
          public void onInvitesChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setEmailPromotions(checked);
          }

          @Override
          public void onCompanyChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setEmailMessages(checked);
          }

          @Override
          public void onJobAlertsEmailChanged(boolean checked) {
              NotificationSettingsFragment.this.getViewModel().setEmailApplications(checked);
          }

          @Override
          public void onFooterOff() {
              FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
              Objects.requireNonNull(binding);
              binding.setReminders(false);
          }

          @Override
          public void onFooterOn() {
              FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
              Objects.requireNonNull(binding);
              binding.setReminders(true);
          }

          @Override
          public void onMasterOff() {
              FragmentMailNotificationSettingsBinding binding = NotificationSettingsFragment.this.getBinding();
              Objects.requireNonNull(binding);
              binding.setMarketingOptIn(false);
          }

          // Turning on asks for confirmation while any e-mail is still active;
          // turning off re-enables the job alerts when nothing is active.
          @Override
          public void onDeactivateChanged(boolean checked) {
              Log.d("MailNotif", "toggle deactivate : " + checked);
              // Reads the latest published settings; while that is null the toggle is only logged
              // and has no effect.
              NotificationSettings value = NotificationSettingsFragment.this.getViewModel().getSettingsLiveData().getValue();
              if (value != null) {
                  final NotificationSettingsFragment fragment = NotificationSettingsFragment.this;
                  if (checked) {
                      // Example: checked=true with any mail setting on shows the dialog. With no
                      // mail setting, it shows only if some alert has e-mail enabled. Otherwise
                      // control reaches the !checked test below, which is false, so nothing
                      // happens.
                      boolean showDialog = true;
                      if (!value.getMail().hasAnySetting()) {
                          ArrayList<JobAlert> jobAlerts = value.getJobAlerts();
                          boolean anyEnabled = false;
                          if (!(jobAlerts instanceof Collection) || !jobAlerts.isEmpty()) {
                              for (JobAlert jobAlert : jobAlerts) {
                                  if (jobAlert.getEmailEnabled()) {
                                      anyEnabled = true;
                                      break;
                                  }
                              }
                          }
                          showDialog = anyEnabled;
                      }

                      if (showDialog) {
                          fragment.getAnalyticsModule().logToggleDeactivateEmails(true);
                          // getFragmentManager() returns null when the fragment is not attached;
                          // the dialog is then skipped, although the toggle has already been
                          // logged.
                          FragmentManager fragmentManager = fragment.getFragmentManager();
                          if (fragmentManager == null) {
                              return;
                          }

                          // The first callback logs and calls setAllJobAlertsEnabled(true); the
                          // second only sets pushMatches back to false on the binding.
                          DeactivateEmailsDialog.Companion.newInstance(() -> {
                              fragment.getAnalyticsModule().logDeactivateEmails();
                              fragment.getViewModel().setAllJobAlertsEnabled(true);
                              return Unit.INSTANCE;
                          }, () -> {
                              FragmentMailNotificationSettingsBinding dialogBinding = fragment.getBinding();
                              Objects.requireNonNull(dialogBinding);
                              dialogBinding.setPushMatches(false);
                              return Unit.INSTANCE;
                          }).show(fragmentManager, "deactivate_emails_dialog");
                          return;
                      }
                  }

                  // Unchecking acts only when no mail setting is on and no alert has e-mail
                  // enabled; in any other state the settings are left as they are.
                  if (!checked && !value.getMail().hasAnySetting()) {
                      ArrayList<JobAlert> jobAlerts = value.getJobAlerts();
                      boolean noneEnabled = true;
                      if (!(jobAlerts instanceof Collection) || !jobAlerts.isEmpty()) {
                          for (JobAlert jobAlert : jobAlerts) {
                              if (jobAlert.getEmailEnabled()) {
                                  noneEnabled = false;
                                  break;
                              }
                          }
                      }

                      if (noneEnabled) {
                          fragment.getAnalyticsModule().logToggleDeactivateEmails(false);
                          fragment.getViewModel().setAllJobAlertsEnabled(false);
                      }
                  }

              }
          }
      });

      // The observer is tied to the fragment's view, so it is removed when the view is destroyed
      // and registered again with each new view.
      getViewModel().getSettingsLiveData().observe(getViewLifecycleOwner(), settings -> bindSettings(this, settings));
      // The in-app banner variable starts false on each new view; onHeaderOn and onHeaderOff
      // change it later.
      binding = this.binding;
      Objects.requireNonNull(binding);
      binding.setInAppBanner(false);

      ViewDataBinding viewDataBinding = this.binding;
      Objects.requireNonNull(viewDataBinding);
      return viewDataBinding.getRoot();
  }

  /**
   * Returns null until NotificationSettingsInjector has set the field.
   */
  public final AnalyticsLogger getAnalyticsModule() {
    return this.analyticsModule;
  }

  /**
   * Null before onCreateView; RefreshAction checks for that, while the other callers throw through
   * requireNonNull.
   */
  public final FragmentMailNotificationSettingsBinding getBinding() {
    return this.binding;
  }

  public final Function0<Unit> getRefreshAction() {
    return this.refreshAction;
  }

  /**
   * Read only by ViewModelLoader; null until the injector has run.
   */
  public final ViewModelFactory getViewModelFactory() {
    return this.viewModelFactory;
  }

  @Override
  public String getScreenName() {
    // A constant name, independent of the fragment's state or the settings shown.
    return "MainNotificationSettingsFragment";
  }

  @Override
  public boolean shouldTrackScreen() {
    return true;
  }

  /**
   * The factory behind the viewModel Lazy; it runs at most once, on the first getValue().
   */
  private final class ViewModelLoader extends Lambda<NotificationSettingsViewModel> implements Function0<NotificationSettingsViewModel> {
    ViewModelLoader() {
      super(0);
    }

    @Override
    public final NotificationSettingsViewModel invoke() {
      // Scoped to the activity, so fragments of the same activity asking for
      // NotificationSettingsViewModel get the same instance; the factory builds it on the first
      // lookup.
      ViewModel viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(NotificationSettingsViewModel.class);
      return (NotificationSettingsViewModel) viewModel;
    }
  }

  // Updates the binding after the job alert list changed and marks the settings as changed.
  private final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    RefreshAction() {
        super(0);
    }

    /**
     * With no view (binding null) only markDirty runs. Otherwise quiet hours is recomputed first;
     * for example, items [off, on, off] stop at the second row and set it true.
     */
    public final void refresh() {
      FragmentMailNotificationSettingsBinding currentBinding = getBinding();
      if (currentBinding != null) {
          ArrayList<JobAlert> items = NotificationSettingsFragment.this.adapter.getItems();
          boolean anyEnabled = false;
          if (!(items instanceof Collection) || !items.isEmpty()) {
              Iterator<JobAlert> it = items.iterator();

              while (it.hasNext()) {
                  if (it.next().getEmailEnabled()) {
                      anyEnabled = true;
                      break;
                  }
              }
          }
          currentBinding.setQuietHours(anyEnabled);
      }
      NotificationSettingsFragment.this.getViewModel().markDirty();
    }

    @Override
    public Unit invoke() {
      refresh();
      return Unit.INSTANCE;
    }
  }

  /**
   * Holds the static factory; newInstance takes no arguments and sets no Bundle.
   */
  public static final class Companion {
      private Companion() {
      }

      public final NotificationSettingsFragment newInstance() {
        return new NotificationSettingsFragment();
      }

      /**
       * The marker is ignored; the static companion field uses this constructor, passing null.
       */
      public Companion(DefaultConstructorMarker marker) {
          this();
      }
  }
}
