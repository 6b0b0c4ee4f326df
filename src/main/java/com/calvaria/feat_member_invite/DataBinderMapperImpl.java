/*
 * Resolves this module's three data-bound layouts to their binding classes. A layout resource id
 * is first mapped through LAYOUT_IDS to a local index from 1 to 3, then the root view's tag is
 * checked against the one tag string expected for that index before the matching binding class is
 * built. getLayoutId goes the other way, from a tag string to a layout id, and convertBrIdToString
 * turns a binding-variable id into its name. collectDependencies lists the mappers of the other
 * modules for layouts this one does not handle.
 */
package com.calvaria.feat_member_invite;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_invite.binding.DialogInviteContactsBindingImpl;
import com.calvaria.feat_member_invite.binding.MemberCardBindingImpl;
import com.calvaria.feat_member_invite.binding.MemberItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index of 1 to 3; SparseIntArray.get gives 0 for any id
   * not put here.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    LAYOUT_IDS.put(LayoutIds.dialogInviteContacts, 1);
    LAYOUT_IDS.put(LayoutIds.inviteMemberCard, 2);
    LAYOUT_IDS.put(LayoutIds.memberDirectoryInviteMember, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 23 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fdl.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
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
    // An unknown layout id gives 0, skips the tag check and ends at the null return, which signals
    // that this mapper does not handle the layout.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; for example index 2 with tag
      // "layout/invite_member_card_layout_0" builds MemberCardBindingImpl, while any other tag
      // throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/dialog_invite_contacts_0".equals(tag)) {
            return new DialogInviteContactsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_contacts is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/invite_member_card_layout_0".equals(tag)) {
            return new MemberCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invite_member_card_layout is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/member_directory_invite_member_item_0".equals(tag)) {
            return new MemberItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for member_directory_invite_member_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in LAYOUT_IDS, since every index stored there has a
    // case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only the first view's tag is checked, and no binding is built afterwards, so every call that
    // does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Tag-to-layout-id lookup using the same three tag strings that getDataBinder compares
    // against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_invite_contacts_0", LayoutIds.dialogInviteContacts);
      sKeys.put("layout/invite_member_card_layout_0", LayoutIds.inviteMemberCard);
      sKeys.put("layout/member_directory_invite_member_item_0", LayoutIds.memberDirectoryInviteMember);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than the three registered below.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      // Id 0 is named _all; the other two names come from BindingVariables, so they stay in step
      // with those ids.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_member_invite.BindingVariables.contacts, "contacts");
      sKeys.put(com.calvaria.feat_member_invite.BindingVariables.card, "card");
    }
  }
}
