/*
 * Maps this inbox module's layouts to their binding classes for the data binding runtime. A layout
 * resource id is first translated to a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag must then match that layout's expected tag string before the binding is built.
 * getLayoutId runs the other way, from tag to resource id, and collectDependencies lists the
 * mappers of the modules this one depends on.
 */
package com.calvaria.feat_inbox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_inbox.databinding.ActivityInboxBindingImpl;
import com.calvaria.feat_inbox.databinding.ConversationItemLayoutBindingImpl;
import com.calvaria.feat_inbox.databinding.InboxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, so the 0 that SparseIntArray returns for an unknown key can mean the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYINBOX = 1;

  private static final int LAYOUT_CONVERSATIONITEMLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTINBOX = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(InboxLayoutResources.ACTIVITY_INBOX, LAYOUT_ACTIVITYINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(InboxLayoutResources.CONVERSATION_ITEM_LAYOUT, LAYOUT_CONVERSATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(InboxLayoutResources.FRAGMENT_INBOX, LAYOUT_FRAGMENTINBOX);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_inbox.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    result.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    result.add(new com.calvaria.logout.DataBinderMapperImpl());
    result.add(new com.calvaria.model.DataBinderMapperImpl());
    result.add(new com.calvaria.networking.DataBinderMapperImpl());
    result.add(new com.calvaria.preferences.DataBinderMapperImpl());
    result.add(new com.calvaria.runnel.DataBinderMapperImpl());
    result.add(new com.calvaria.tracking.DataBinderMapperImpl());
    result.add(new com.calvaria.ui.DataBinderMapperImpl());
    result.add(new com.calvaria.utils.DataBinderMapperImpl());
    result.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, FRAGMENT_INBOX looks up to 3 and, with the tag layout/fragment_inbox_0, yields
    // an InboxBindingImpl; a layout id from another module looks up to 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout on an untagged view is treated as an error rather than a miss, so it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINBOX: {
          // The tag must equal the expected string exactly; a tagged view with any other tag
          // throws IllegalArgumentException naming the tag it received.
          if("layout/activity_inbox_0".equals(tag)) {
            return new ActivityInboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONITEMLAYOUT: {
          if("layout/conversation_item_layout_0".equals(tag)) {
            return new ConversationItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for conversation_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOX: {
          if("layout/fragment_inbox_0".equals(tag)) {
            return new InboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and an untagged first view throws;
    // every other path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which is not one of the layout ids stored in sKeys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested class defers building it until getLayoutId first reads sKeys, by
   * ordinary Java class initialization.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_inbox_0", InboxLayoutResources.ACTIVITY_INBOX);
      sKeys.put("layout/conversation_item_layout_0", InboxLayoutResources.CONVERSATION_ITEM_LAYOUT);
      sKeys.put("layout/fragment_inbox_0", InboxLayoutResources.FRAGMENT_INBOX);
    }
  }

    /**
     * Names of this module's binding variable ids, for the messages of the data binding runtime.
     * An id that is not listed gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdLookup.brIdNames.get(localId);
    }

    private static class BrIdLookup {

        /**
         * Keys run from 1 to 15 plus 202, sixteen entries in all, matching the initial capacity.
         */
        static final android.util.SparseArray<String> brIdNames = new android.util.SparseArray<String>(16);

        static {
            brIdNames.put(1, "conversation");
            brIdNames.put(2, "flag");
            brIdNames.put(3, "handler");
            brIdNames.put(4, "isEmpty");
            brIdNames.put(5, "lastMessage");
            brIdNames.put(6, "onLoadMoreListener");
            brIdNames.put(7, "onRetryListener");
            brIdNames.put(8, "query");
            brIdNames.put(9, "resource");
            brIdNames.put(10, "sender");
            brIdNames.put(11, "status");
            brIdNames.put(12, "subtitle");
            brIdNames.put(13, "title");
            brIdNames.put(14, "unreadCount");
            brIdNames.put(15, "user");
            brIdNames.put(202, "listener");
        }
    }
}
