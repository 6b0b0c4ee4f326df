/*
 * Tells the data binding runtime how to build the drawer's binding class from an inflated layout,
 * and lists the binding mappers of the modules this one depends on. A layout resource id is first
 * translated to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the view's tag is
 * checked against the expected layout tag before a DrawerItemBindingImpl is created. getLayoutId
 * runs the reverse lookup from tag to resource id, and convertBrIdToString names binding variable
 * ids.
 */
package com.calvaria.homedrawer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.homedrawer.databinding.DrawerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local number for the one layout; it must be above zero because the lookup returns 0 for
   * unknown layouts.
   */
  private static final int TAG_LAYOUT_HOMEDRAWERLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static  {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_drawer_layout, TAG_LAYOUT_HOMEDRAWERLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 equals the number of mappers added below.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(22);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.analytics.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.core.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.linkedin.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.logout.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.model.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.networking.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.preferences.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.runnel.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.tracking.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.ui.DataBinderMapperImpl());
    dependencies.add(new com.calvaria.utils.DataBinderMapperImpl());
    dependencies.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a layout id not in the table, so the check below skips
    // layouts this module does not own and those calls get null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  TAG_LAYOUT_HOMEDRAWERLAYOUT: {
          // Only the exact tag registered in InnerLayoutIdLookup is accepted; any other non-null
          // tag throws instead of returning null.
          if("layout/home_drawer_layout_0".equals(tag)) {
            return new DrawerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_drawer_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returns null for every input; the only other outcome is an exception when a known layout's
    // first view carries no tag.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag yields 0 rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the tag map is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/home_drawer_layout_0", R.layout.home_drawer_layout);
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
         * Nine entries: ids 1 through 8, plus 202 for the listener variable that DrawerPresenter
         * sets.
         */
        static final android.util.SparseArray<String> brIdNames = new android.util.SparseArray<String>(9);

        static {
            brIdNames.put(1, "album");
            brIdNames.put(2, "badgeCount");
            brIdNames.put(3, "count");
            brIdNames.put(4, "favorite");
            brIdNames.put(5, "premium");
            brIdNames.put(6, "status");
            brIdNames.put(7, "subtitle");
            brIdNames.put(8, "visible");
            brIdNames.put(202, "listener");
        }
    }
}
