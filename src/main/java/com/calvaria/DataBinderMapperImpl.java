/*
 * Maps this module's layout resources to the view-binding classes that wrap them, for the androidx
 * data binding library. A static sparse table turns each R.layout id into a small index from 1 to
 * 47. The single-view getDataBinder uses that index to pick a switch case, checks the root view's
 * tag and builds the matching binding. getLayoutId goes the other way, from a tag string back to
 * the R.layout id through a hash map built on first use. collectDependencies lists the other
 * modules' mappers, so that layouts this table does not know can be resolved by them.
 */
package com.calvaria;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.binding.AlbumsScreenBinding;
import com.calvaria.binding.NewMessageBinding;
import com.calvaria.binding.FragmentPushNotificationSettingsBindingImpl;
import com.calvaria.binding.ItemStatusBinding;
import com.calvaria.binding.SettingsTabsBinding;
import com.calvaria.binding.PhotoPickerBinding;
import com.calvaria.binding.AttachmentItemBinding;
import com.calvaria.binding.NewsFeedPostBinding;
import com.calvaria.binding.JobAlertNotificationItemLayoutBindingImpl;
import com.calvaria.binding.SectionHeaderBinding;
import com.calvaria.binding.FilterFragmentBinding;
import com.calvaria.binding.ActivityEmbedBinding;
import com.calvaria.binding.ItemLikeBinding;
import com.calvaria.binding.ItemGroupChatBinding;
import com.calvaria.binding.CommentFragmentBinding;
import com.calvaria.binding.NetworkFilterBindingImpl;
import com.calvaria.binding.ProgressStateBindingImpl;
import com.calvaria.binding.LoadingStateBindingImpl;
import com.calvaria.binding.ConnectionItemBindingImpl;
import com.calvaria.binding.ConnectionsFragmentBinding;
import com.calvaria.binding.CommentItemBindingImpl;
import com.calvaria.binding.FollowerItemBindingImpl;
import com.calvaria.binding.ActivityConversationBindingImpl;
import com.calvaria.binding.ConnectionRowBindingImpl;
import com.calvaria.binding.WelcomeHeaderBinding;
import com.calvaria.binding.ProfileAvatarBinding;
import com.calvaria.binding.EventEditBinding;
import com.calvaria.binding.NotificationButtonsBinding;
import com.calvaria.binding.ProfileCardBindingImpl;
import com.calvaria.binding.FilterItemBindingImpl;
import com.calvaria.binding.ActivityEventFeedInputBinding;
import com.calvaria.binding.ListWithToolbarBindingImpl;
import com.calvaria.binding.ButtonsCardBindingImpl;
import com.calvaria.binding.ColoredIconBindingImpl;
import com.calvaria.binding.ParticipantsBindingImpl;
import com.calvaria.binding.ReplyCardBindingImpl;
import com.calvaria.binding.AttachmentsBindingImpl;
import com.calvaria.binding.HomeBindingImpl;
import com.calvaria.binding.ActionCardBindingImpl;
import com.calvaria.binding.MessageItemBinding;
import com.calvaria.binding.MessageSentItemLayoutBindingImpl;
import com.calvaria.binding.FragmentMailNotificationSettingsBindingImpl;
import com.calvaria.binding.ActivityInputBinding;
import com.calvaria.binding.ToolbarLoadingBinding;
import com.calvaria.binding.RecyclerRefreshLoadingBinding;
import com.calvaria.binding.TextStatusBinding;
import com.calvaria.binding.AlbumsListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance state: both lookup tables are static and filled during class initialization, so
 * every instance answers the same way. The tables and the switch must be kept in step by hand. A
 * layout added here needs a new index in layoutResToIndex, a matching switch case, and its tag in
 * LayoutTagLookup; otherwise getDataBinder or getLayoutId silently returns null or 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the switch case numbers 1 to 47, each used once.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so the order of the put
   * calls below does not matter. The capacity of 47 equals the number of entries, so the array
   * should not need to grow while the static block runs.
   */
  private static final SparseIntArray layoutResToIndex = new SparseIntArray(47);

  static {
    // Index 1 starts the range; 0 is never stored because get returns 0 for a missing key, and
    // getDataBinder treats 0 as "not my layout".
    layoutResToIndex.put(com.calvaria.R.layout.activity_album_details, 1);

    layoutResToIndex.put(com.calvaria.R.layout.activity_album_list, 2);

    layoutResToIndex.put(com.calvaria.R.layout.activity_choose_school_filter, 3);

    layoutResToIndex.put(com.calvaria.R.layout.activity_comment, 4);

    layoutResToIndex.put(com.calvaria.R.layout.activity_connections, 5);

    layoutResToIndex.put(com.calvaria.R.layout.activity_conversation, 6);

    layoutResToIndex.put(com.calvaria.R.layout.activity_edit, 7);

    layoutResToIndex.put(com.calvaria.R.layout.activity_event_feed_input, 8);

    layoutResToIndex.put(com.calvaria.R.layout.activity_followers, 9);

    layoutResToIndex.put(com.calvaria.R.layout.activity_group_details, 10);

    layoutResToIndex.put(com.calvaria.R.layout.activity_home, 11);

    layoutResToIndex.put(com.calvaria.R.layout.activity_input, 12);

    layoutResToIndex.put(com.calvaria.R.layout.activity_likes, 13);

    layoutResToIndex.put(com.calvaria.R.layout.activity_new_message, 14);

    layoutResToIndex.put(com.calvaria.R.layout.activity_notification_settings, 15);

    layoutResToIndex.put(com.calvaria.R.layout.activity_post, 16);

    layoutResToIndex.put(com.calvaria.R.layout.activity_share_calvaria, 17);

    layoutResToIndex.put(com.calvaria.R.layout.change_visibility_dialog_layout, 18);

    layoutResToIndex.put(com.calvaria.R.layout.comment_details_item, 19);

    layoutResToIndex.put(com.calvaria.R.layout.connection_item, 20);

    layoutResToIndex.put(com.calvaria.R.layout.deactivate_emails_dialog_layout, 21);

    layoutResToIndex.put(com.calvaria.R.layout.dialog_login_after_invite, 22);

    layoutResToIndex.put(com.calvaria.R.layout.dialog_pending_connection_after_invite, 23);

    layoutResToIndex.put(com.calvaria.R.layout.dialog_sign_up_after_invite, 24);

    layoutResToIndex.put(com.calvaria.R.layout.fragment_mail_notification_settings, 25);

    layoutResToIndex.put(com.calvaria.R.layout.fragment_main_feed, 26);

    layoutResToIndex.put(com.calvaria.R.layout.fragment_push_notification_settings, 27);

    layoutResToIndex.put(com.calvaria.R.layout.input_image_item, 28);

    layoutResToIndex.put(com.calvaria.R.layout.job_alert_notification_item_layout, 29);

    layoutResToIndex.put(com.calvaria.R.layout.like_item_layout, 30);

    layoutResToIndex.put(com.calvaria.R.layout.loading_more_item_layout, 31);

    layoutResToIndex.put(com.calvaria.R.layout.loading_profiles_item, 32);

    layoutResToIndex.put(com.calvaria.R.layout.main_feed_header, 33);

    layoutResToIndex.put(com.calvaria.R.layout.mention_search_item, 34);

    layoutResToIndex.put(com.calvaria.R.layout.message_attachment_item_layout, 35);

    layoutResToIndex.put(com.calvaria.R.layout.message_attachments_layout, 36);

    layoutResToIndex.put(com.calvaria.R.layout.message_received_item_layout, 37);

    layoutResToIndex.put(com.calvaria.R.layout.message_sent_item_layout, 38);

    layoutResToIndex.put(com.calvaria.R.layout.message_timestamp_date_layout, 39);

    layoutResToIndex.put(com.calvaria.R.layout.more_comments_layout, 40);

    layoutResToIndex.put(com.calvaria.R.layout.new_message_attachment_item, 41);

    layoutResToIndex.put(com.calvaria.R.layout.notification_badge, 42);

    layoutResToIndex.put(com.calvaria.R.layout.participant_item_layout, 43);

    layoutResToIndex.put(com.calvaria.R.layout.post_system_actions_bottom_sheet_layout, 44);

    layoutResToIndex.put(com.calvaria.R.layout.profile_acc_item_layout, 45);

    layoutResToIndex.put(com.calvaria.R.layout.profile_item_layout, 46);

    // 47 is the highest index and equals the table size and the last switch case. A new layout
    // would take 48 and need its own case, or lookups for it would fall through the switch and
    // return null.
    layoutResToIndex.put(com.calvaria.R.layout.school_filter_item_layout, 47);
  }

  /**
   * Returns a new list holding one new mapper for each dependency module. A caller that merges
   * mappers can then ask each of them in turn for layouts and tags that this class does not cover.
   * The list is built again on every call, with new instances each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 94 equals the number of add calls below, so the backing array holds every
    // entry without growing. Adding or removing a module without changing this number still works;
    // it only affects the starting size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(94);
    // The base adapters mapper from the data binding library itself comes first, ahead of the
    // app's own feature and library modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_ability_test.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_ability_test_landing_page.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_ability_test_result.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_about.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_account_deactivation.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_account_settings.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_advice.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_albums.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_braze_links.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_career_preferences.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_company_directory.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_course_dashboard.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_course_page.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_course_search.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_dev_settings.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_dialog_restricted_connection_request.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_events.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_home.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_in_app_feedback.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_inbox.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_job_application.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_job_dashboard.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_job_page.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_job_searches.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_member_directory.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_member_invite.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_member_profile.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_member_profile_completion_flow.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_member_profile_edition.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_member_registration_funnel.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_newsfeed.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_notification_center.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_organization_profile.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_password_recovery.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_post_job_application.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_post_registration_application.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_post_registration_save_job.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_profile_views.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_saved_job_search_alert.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_share_job.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_sign_up.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_suggested_jobs.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_terms_conditions.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_web_view.DataBinderMapperImpl());
    result.add(new com.calvaria.feat_welcome.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.homedrawer.DataBinderMapperImpl());
    result.add(new com.calvaria.jobsearch.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_attachment_manager.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fdl.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_media_video.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_ability_test.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_advice.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_albums.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_auth.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_courses.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_events.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_inbox.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_job_alerts.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_jobs.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_news.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_notifications.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_organizations.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_password.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_phoenix.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_search.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_user.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_push_scheduler.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_video_player.DataBinderMapperImpl());
    result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    result.add(new com.calvaria.logout.DataBinderMapperImpl());
    result.add(new com.calvaria.model.DataBinderMapperImpl());
    result.add(new com.calvaria.networking.DataBinderMapperImpl());
    result.add(new com.calvaria.networkmembers.DataBinderMapperImpl());
    result.add(new com.calvaria.preferences.DataBinderMapperImpl());
    result.add(new com.calvaria.realm.DataBinderMapperImpl());
    result.add(new com.calvaria.runnel.DataBinderMapperImpl());
    result.add(new com.calvaria.suggestions.DataBinderMapperImpl());
    result.add(new com.calvaria.tracking.DataBinderMapperImpl());
    result.add(new com.calvaria.ui.DataBinderMapperImpl());
    result.add(new com.calvaria.utils.DataBinderMapperImpl());
    // The last two entries come from a package root other than the one the rest share; each of
    // these classes is constructed directly, so each must be on the classpath at compile time.
    result.add(new com.dallavio.lib_network_settings.DataBinderMapperImpl());
    result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    // The caller gets a mutable ArrayList; changes it makes do not affect later calls, since each
    // call builds a fresh list.
    return result;
  }

  /**
   * Resolves a layout id to a binding for one inflated root view. Three outcomes are possible:
   * null when the layout is not in this module's table, an exception when the view's tag is null
   * or does not match the one tag expected for that layout, or a new binding object built from
   * bindingComponent and view. For example, layoutId = R.layout.activity_home maps to index 11,
   * the tag must equal "layout/activity_home_0", and the result is a HomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout id from another
    // module or an unknown value gives 0 here instead of throwing.
    int localizedLayoutId = layoutResToIndex.get(layoutId);
    // Only a positive index belongs to this module. For 0 the method skips all checks and returns
    // null, so a caller holding several mappers can try the next one without an error.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other modules
      // never reach the null check below.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this is
      // treated as an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with a single fixed string, build the
      // binding on a match, or throw naming the layout and the tag received. There is no default
      // branch; since the table holds only indexes 1 to 47 and each has a case, a positive index
      // always reaches one of them.
      switch(localizedLayoutId) {
        case  1: {
          // The string is on the left of equals, so a tag of any other type, such as an Integer,
          // compares false and leads to the exception instead of a ClassCastException.
          if ("layout/activity_album_details_0".equals(tag)) {
            return new AlbumsScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_details is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_album_list_0".equals(tag)) {
            // Index 2, activity_album_list, is bound by AlbumsListBinding, while index 1,
            // activity_album_details, gets AlbumsScreenBinding; the two album layouts use
            // different binding classes.
            return new AlbumsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_choose_school_filter_0".equals(tag)) {
            // activity_choose_school_filter is bound by FilterFragmentBinding, not by a class
            // named after the layout. The related school_filter_item_layout at index 47 uses
            // FilterItemBindingImpl.
            return new FilterFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_school_filter is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new CommentFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_connections_0".equals(tag)) {
            return new ConnectionsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_connections is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_edit_0".equals(tag)) {
            return new EventEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_event_feed_input_0".equals(tag)) {
            return new ActivityEventFeedInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_feed_input is invalid. Received: " + tag);
        }
        // Binding class names here often differ from layout names. activity_followers is wrapped
        // by ListWithToolbarBindingImpl, so searching for the layout name alone will not find the
        // class that holds its views.
        case  9: {
          if ("layout/activity_followers_0".equals(tag)) {
            return new ListWithToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_followers is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_group_details_0".equals(tag)) {
            return new ParticipantsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_details is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.activity_home gives index 11 from the sparse table, the root tag
        // "layout/activity_home_0" passes the check below, and a HomeBindingImpl is returned. The
        // same layout with the tag "layout/activity_input_0" would throw, even though that tag is
        // valid for index 12.
        case  11: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_input_0".equals(tag)) {
            return new ActivityInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_input is invalid. Received: " + tag);
        }
        // activity_likes is bound by ToolbarLoadingBinding; the tag check still uses the layout
        // name, not the class name.
        case  13: {
          if ("layout/activity_likes_0".equals(tag)) {
            return new ToolbarLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_likes is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_new_message_0".equals(tag)) {
            return new NewMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message is invalid. Received: " + tag);
        }
        // activity_notification_settings gets SettingsTabsBinding, while the two fragment settings
        // layouts at indexes 25 and 27 get classes named after their own layouts.
        case  15: {
          if ("layout/activity_notification_settings_0".equals(tag)) {
            return new SettingsTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_post_0".equals(tag)) {
            return new NewsFeedPostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_share_calvaria_0".equals(tag)) {
            return new ActivityEmbedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_calvaria is invalid. Received: " + tag);
        }
        // change_visibility_dialog_layout is bound by NetworkFilterBindingImpl; the binding's name
        // gives no hint of this layout.
        case  18: {
          if ("layout/change_visibility_dialog_layout_0".equals(tag)) {
            return new NetworkFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_visibility_dialog_layout is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/comment_details_item_0".equals(tag)) {
            return new CommentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_details_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/connection_item_0".equals(tag)) {
            return new ConnectionRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for connection_item is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/deactivate_emails_dialog_layout_0".equals(tag)) {
            return new NotificationButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for deactivate_emails_dialog_layout is invalid. Received: " + tag);
        }
        // Indexes 22, 23 and 24 are three dialog layouts bound by ButtonsCardBindingImpl,
        // ReplyCardBindingImpl and ActionCardBindingImpl, each a separate class even though the
        // layouts are named alike.
        case  22: {
          if ("layout/dialog_login_after_invite_0".equals(tag)) {
            return new ButtonsCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_after_invite is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/dialog_pending_connection_after_invite_0".equals(tag)) {
            return new ReplyCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pending_connection_after_invite is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/dialog_sign_up_after_invite_0".equals(tag)) {
            return new ActionCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_up_after_invite is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_mail_notification_settings_0".equals(tag)) {
            return new FragmentMailNotificationSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_notification_settings is invalid. Received: " + tag);
        }
        // fragment_main_feed is wrapped by RecyclerRefreshLoadingBinding, and main_feed_header at
        // index 33 by WelcomeHeaderBinding.
        case  26: {
          if ("layout/fragment_main_feed_0".equals(tag)) {
            return new RecyclerRefreshLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_feed is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_push_notification_settings_0".equals(tag)) {
            return new FragmentPushNotificationSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_notification_settings is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/input_image_item_0".equals(tag)) {
            return new PhotoPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for input_image_item is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/job_alert_notification_item_layout_0".equals(tag)) {
            return new JobAlertNotificationItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for job_alert_notification_item_layout is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/like_item_layout_0".equals(tag)) {
            return new ItemLikeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for like_item_layout is invalid. Received: " + tag);
        }
        // Indexes 31 and 32 are two loading-row layouts, bound by ProgressStateBindingImpl and
        // LoadingStateBindingImpl.
        case  31: {
          if ("layout/loading_more_item_layout_0".equals(tag)) {
            return new ProgressStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_more_item_layout is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/loading_profiles_item_0".equals(tag)) {
            return new LoadingStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_profiles_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/main_feed_header_0".equals(tag)) {
            return new WelcomeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_feed_header is invalid. Received: " + tag);
        }
        // mention_search_item is bound by ProfileCardBindingImpl; the two profile layouts at 45
        // and 46 use FollowerItemBindingImpl and ProfileAvatarBinding.
        case  34: {
          if ("layout/mention_search_item_0".equals(tag)) {
            return new ProfileCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mention_search_item is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/message_attachment_item_layout_0".equals(tag)) {
            return new ColoredIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_attachment_item_layout is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/message_attachments_layout_0".equals(tag)) {
            return new AttachmentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_attachments_layout is invalid. Received: " + tag);
        }
        // Received and sent message rows get different classes: MessageItemBinding here and
        // MessageSentItemLayoutBindingImpl at index 38.
        case  37: {
          if ("layout/message_received_item_layout_0".equals(tag)) {
            return new MessageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_received_item_layout is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/message_sent_item_layout_0".equals(tag)) {
            return new MessageSentItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_sent_item_layout is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/message_timestamp_date_layout_0".equals(tag)) {
            return new TextStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_timestamp_date_layout is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/more_comments_layout_0".equals(tag)) {
            return new ItemStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for more_comments_layout is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/new_message_attachment_item_0".equals(tag)) {
            return new AttachmentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_message_attachment_item is invalid. Received: " + tag);
        }
        // notification_badge is bound by SectionHeaderBinding.
        case  42: {
          if ("layout/notification_badge_0".equals(tag)) {
            return new SectionHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_badge is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/participant_item_layout_0".equals(tag)) {
            return new ItemGroupChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for participant_item_layout is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/post_system_actions_bottom_sheet_layout_0".equals(tag)) {
            // Layout post_system_actions_bottom_sheet_layout is bound with
            // ConnectionItemBindingImpl, while connection_item in case 20 uses
            // ConnectionRowBindingImpl.
            return new ConnectionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for post_system_actions_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/profile_acc_item_layout_0".equals(tag)) {
            return new FollowerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_acc_item_layout is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/profile_item_layout_0".equals(tag)) {
            return new ProfileAvatarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_layout is invalid. Received: " + tag);
        }
        // Last case, matching the highest index stored in layoutResToIndex.
        case  47: {
          if ("layout/school_filter_item_layout_0".equals(tag)) {
            return new FilterItemBindingImpl(bindingComponent, view);
          }
          // The message puts the received tag after the layout name, which shows whether a view
          // was inflated from another layout or tagged by something else.
          throw new IllegalArgumentException("The tag for school_filter_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, meaning the layout is not in this module's table; every
    // positive index either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. Null or an empty array gives
   * null. For a layout in this table the first view must carry a tag, or it throws. Every path
   * that does not throw returns null, so none of the 47 layouts here get a binding through this
   * method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule as the single-view overload applies.
    int localizedLayoutId = layoutResToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for layouts outside this table and for known layouts whose first view has a
    // tag.
    return null;
  }

  /**
   * The app module's bindings notify their variables by literal id and this module has no BR
   * class of names, so no id is resolved here; the merged mapper asks the module mappers instead.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, including 0 and negative values, so a caller must look to
    // other mappers for any name.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string, such as "layout/activity_likes_0", to its
   * R.layout id. Together with getDataBinder this gives a round trip: that tag yields
   * R.layout.activity_likes, which the sparse table maps to index 13 and a ToolbarLoadingBinding.
   * An unknown or null tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early so that a null tag is never passed to the map lookup.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers LayoutTagLookup's class initialization, which fills the map;
    // before that, no memory is spent on it. The JVM runs that initialization once, even if
    // several threads reach this line together.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // get returns null for an unknown tag; checking it before unboxing avoids a
    // NullPointerException, and 0 matches the "not found" value used by the sparse table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout map in its own nested class so that it is built only when getLayoutId
   * first needs it, not when the outer mapper loads. It is the inverse of the tag checks in the
   * switch: each string here must equal the one compared in the case for the same layout, or
   * getLayoutId and getDataBinder would disagree.
   */
  private static class LayoutTagLookup {
    /**
     * HashMap rounds the capacity of 47 up to a table of 64 with a resize threshold of 48 at the
     * default 0.75 load factor, so the 47 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(47);

    static {
      // Keys use the form "layout/" + layout name + "_0", the same string compared in the matching
      // switch case; here it maps to the R.layout id that gives index 1.
      tagToLayoutId.put("layout/activity_album_details_0", com.calvaria.R.layout.activity_album_details);

      tagToLayoutId.put("layout/activity_album_list_0", com.calvaria.R.layout.activity_album_list);

      tagToLayoutId.put("layout/activity_choose_school_filter_0", com.calvaria.R.layout.activity_choose_school_filter);

      tagToLayoutId.put("layout/activity_comment_0", com.calvaria.R.layout.activity_comment);

      tagToLayoutId.put("layout/activity_connections_0", com.calvaria.R.layout.activity_connections);

      tagToLayoutId.put("layout/activity_conversation_0", com.calvaria.R.layout.activity_conversation);

      tagToLayoutId.put("layout/activity_edit_0", com.calvaria.R.layout.activity_edit);

      tagToLayoutId.put("layout/activity_event_feed_input_0", com.calvaria.R.layout.activity_event_feed_input);

      tagToLayoutId.put("layout/activity_followers_0", com.calvaria.R.layout.activity_followers);

      tagToLayoutId.put("layout/activity_group_details_0", com.calvaria.R.layout.activity_group_details);

      tagToLayoutId.put("layout/activity_home_0", com.calvaria.R.layout.activity_home);

      tagToLayoutId.put("layout/activity_input_0", com.calvaria.R.layout.activity_input);

      tagToLayoutId.put("layout/activity_likes_0", com.calvaria.R.layout.activity_likes);

      tagToLayoutId.put("layout/activity_new_message_0", com.calvaria.R.layout.activity_new_message);

      tagToLayoutId.put("layout/activity_notification_settings_0", com.calvaria.R.layout.activity_notification_settings);

      tagToLayoutId.put("layout/activity_post_0", com.calvaria.R.layout.activity_post);

      tagToLayoutId.put("layout/activity_share_calvaria_0", com.calvaria.R.layout.activity_share_calvaria);

      tagToLayoutId.put("layout/change_visibility_dialog_layout_0", com.calvaria.R.layout.change_visibility_dialog_layout);

      tagToLayoutId.put("layout/comment_details_item_0", com.calvaria.R.layout.comment_details_item);

      tagToLayoutId.put("layout/connection_item_0", com.calvaria.R.layout.connection_item);

      tagToLayoutId.put("layout/deactivate_emails_dialog_layout_0", com.calvaria.R.layout.deactivate_emails_dialog_layout);

      tagToLayoutId.put("layout/dialog_login_after_invite_0", com.calvaria.R.layout.dialog_login_after_invite);

      tagToLayoutId.put("layout/dialog_pending_connection_after_invite_0", com.calvaria.R.layout.dialog_pending_connection_after_invite);

      tagToLayoutId.put("layout/dialog_sign_up_after_invite_0", com.calvaria.R.layout.dialog_sign_up_after_invite);

      tagToLayoutId.put("layout/fragment_mail_notification_settings_0", com.calvaria.R.layout.fragment_mail_notification_settings);

      tagToLayoutId.put("layout/fragment_main_feed_0", com.calvaria.R.layout.fragment_main_feed);

      tagToLayoutId.put("layout/fragment_push_notification_settings_0", com.calvaria.R.layout.fragment_push_notification_settings);

      tagToLayoutId.put("layout/input_image_item_0", com.calvaria.R.layout.input_image_item);

      tagToLayoutId.put("layout/job_alert_notification_item_layout_0", com.calvaria.R.layout.job_alert_notification_item_layout);

      tagToLayoutId.put("layout/like_item_layout_0", com.calvaria.R.layout.like_item_layout);

      tagToLayoutId.put("layout/loading_more_item_layout_0", com.calvaria.R.layout.loading_more_item_layout);

      tagToLayoutId.put("layout/loading_profiles_item_0", com.calvaria.R.layout.loading_profiles_item);

      tagToLayoutId.put("layout/main_feed_header_0", com.calvaria.R.layout.main_feed_header);

      tagToLayoutId.put("layout/mention_search_item_0", com.calvaria.R.layout.mention_search_item);

      tagToLayoutId.put("layout/message_attachment_item_layout_0", com.calvaria.R.layout.message_attachment_item_layout);

      tagToLayoutId.put("layout/message_attachments_layout_0", com.calvaria.R.layout.message_attachments_layout);

      tagToLayoutId.put("layout/message_received_item_layout_0", com.calvaria.R.layout.message_received_item_layout);

      tagToLayoutId.put("layout/message_sent_item_layout_0", com.calvaria.R.layout.message_sent_item_layout);

      tagToLayoutId.put("layout/message_timestamp_date_layout_0", com.calvaria.R.layout.message_timestamp_date_layout);

      tagToLayoutId.put("layout/more_comments_layout_0", com.calvaria.R.layout.more_comments_layout);

      tagToLayoutId.put("layout/new_message_attachment_item_0", com.calvaria.R.layout.new_message_attachment_item);

      tagToLayoutId.put("layout/notification_badge_0", com.calvaria.R.layout.notification_badge);

      tagToLayoutId.put("layout/participant_item_layout_0", com.calvaria.R.layout.participant_item_layout);

      tagToLayoutId.put("layout/post_system_actions_bottom_sheet_layout_0", com.calvaria.R.layout.post_system_actions_bottom_sheet_layout);

      tagToLayoutId.put("layout/profile_acc_item_layout_0", com.calvaria.R.layout.profile_acc_item_layout);

      tagToLayoutId.put("layout/profile_item_layout_0", com.calvaria.R.layout.profile_item_layout);

      // The final entry completes the 47 tags, one for each layout in layoutResToIndex; a layout
      // left out here would make getLayoutId return 0 for its tag.
      tagToLayoutId.put("layout/school_filter_item_layout_0", com.calvaria.R.layout.school_filter_item_layout);
    }
  }
}
