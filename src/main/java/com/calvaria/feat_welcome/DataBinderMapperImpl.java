/*
 * Resolves this module's six data-binding layouts to their binding classes and back. getDataBinder
 * turns a layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against the matching layout/<name>_0 string and builds the binding. getLayoutId
 * maps such a tag back to the resource id through InnerLayoutIdLookup. The two tables, the switch
 * cases and the tag strings must list the same six layouts, or a layout resolves on one path and
 * not the other. collectDependencies hands back the mappers of the other modules, and
 * convertBrIdToString names this module's variable ids.
 */
package com.calvaria.feat_welcome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_welcome.databinding.ActivityWelcomeBinding;
import com.calvaria.feat_welcome.databinding.SplashLayoutBinding;
import com.calvaria.feat_welcome.databinding.WelcomeIntroPage1Binding;
import com.calvaria.feat_welcome.databinding.WelcomeIntroPage2Binding;
import com.calvaria.feat_welcome.databinding.WelcomeIntroPage3Binding;
import com.calvaria.feat_welcome.databinding.WelcomeMemberInvitePageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapperImpl
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  //region Fields
  private static final int LAYOUT_ACTIVITYWELCOME = 1;
  private static final int LAYOUT_SPLASHLAYOUT = 2;
  private static final int LAYOUT_WELCOMEINTROPAGE1 = 3;
  private static final int LAYOUT_WELCOMEINTROPAGE2 = 4;
  private static final int LAYOUT_WELCOMEINTROPAGE3 = 5;
  private static final int LAYOUT_WELCOMEMEMBERINVITEPAGE = 6;
  /**
   * Keyed by layout resource id with values 1 to 6 and filled in the static initializer; an id
   * never put reads back as SparseIntArray's default 0, which getDataBinder treats as a layout
   * outside this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);
  //endregion

  //region Public methods
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the 23 mappers added below, one per module, starting with the
    // library's base adapters mapper.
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

  /**
   * Builds the binding for a single root view. Example: R.layout.splash_layout looks up to 2, the
   * LAYOUT_SPLASHLAYOUT case requires the tag layout/splash_layout_0 and returns a new
   * SplashLayoutBinding; the same layout with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not one of this module's layouts, so the method skips to returning null
    // without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHLAYOUT: {
          if("layout/splash_layout_0".equals(tag)) {
            return new SplashLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEINTROPAGE1: {
          if("layout/welcome_intro_page_1_0".equals(tag)) {
            return new WelcomeIntroPage1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for welcome_intro_page_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEINTROPAGE2: {
          if("layout/welcome_intro_page_2_0".equals(tag)) {
            return new WelcomeIntroPage2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for welcome_intro_page_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEINTROPAGE3: {
          if("layout/welcome_intro_page_3_0".equals(tag)) {
            return new WelcomeIntroPage3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for welcome_intro_page_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEMEMBERINVITEPAGE: {
          if("layout/welcome_member_invite_page_0".equals(tag)) {
            return new WelcomeMemberInvitePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for welcome_member_invite_page is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for ids outside this module, because every value stored in the lookup has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array and for every layout id, but for
   * a layout of this module it still throws when the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder: the tag layout/welcome_intro_page_2_0 gives
   * R.layout.welcome_intro_page_2, while null or any unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  //endregion

  //region Inner classes
  private static class InnerLayoutIdLookup {
    /**
     * Because this is a nested class, Java initializes the map the first time getLayoutId reads
     * it, not when the mapper class loads.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);
      static {
        sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
        sKeys.put("layout/splash_layout_0", R.layout.splash_layout);
        sKeys.put("layout/welcome_intro_page_1_0", R.layout.welcome_intro_page_1);
        sKeys.put("layout/welcome_intro_page_2_0", R.layout.welcome_intro_page_2);
        sKeys.put("layout/welcome_intro_page_3_0", R.layout.welcome_intro_page_3);
        sKeys.put("layout/welcome_member_invite_page_0", R.layout.welcome_member_invite_page);
      }
    }
  //endregion

  //region Static initializer
    static {
        // Each put pairs a resource id with the case constant that the switch in getDataBinder
        // expects; class initialization runs this before any method can read the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_layout, LAYOUT_SPLASHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_intro_page_1, LAYOUT_WELCOMEINTROPAGE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_intro_page_2, LAYOUT_WELCOMEINTROPAGE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_intro_page_3, LAYOUT_WELCOMEINTROPAGE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_member_invite_page, LAYOUT_WELCOMEMEMBERINVITEPAGE);
    }
  //endregion

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not registered below returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      // Id 0 is registered as _all next to the two ids from BR.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_welcome.BR.listener, "listener");
      sKeys.put(com.calvaria.feat_welcome.BR.item, "item");
    }
  }
}
