/*
 * Resolves this module's layouts to their data-binding classes. A layout id is first mapped
 * through layoutIds to a local index from 1 to 4. getDataBinder then requires the root view's tag
 * to equal the expected tag string and builds the matching BindingImpl. A missing or mismatched
 * tag throws, and layouts not in the table return null. getLayoutId maps a tag string back to its
 * layout id, and convertBrIdToString maps BR ids to their names. collectDependencies returns the
 * mappers of the other modules, which the data-binding runtime consults alongside this one.
 */
package com.calvaria.feat_albums;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_albums.databinding.AlbumItemBindingImpl;
import com.calvaria.feat_albums.databinding.AlbumDetailsBindingImpl;
import com.calvaria.feat_albums.databinding.AlbumsActivityBindingImpl;
import com.calvaria.feat_albums.databinding.AlbumsContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  // Maps each layout resource to its local binding index
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    // Indices must match the case labels in getDataBinder; for example, activityAlbumLayout maps
    // to 1, which builds AlbumsContentBindingImpl.
    layoutIds.put(AlbumsLayouts.activityAlbumLayout, 1);
    layoutIds.put(AlbumsLayouts.activityAlbumsLayout, 2);
    layoutIds.put(AlbumsLayouts.albumDetailsItemLayout, 3);
    layoutIds.put(AlbumsLayouts.albumsItemLayout, 4);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Initial capacity 23 equals the number of mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvaria.analytics.DataBinderMapperImpl());
    result.add(new com.calvaria.core.DataBinderMapperImpl());
    result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
    result.add(new com.calvaria.lib_network_albums.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for absent keys, which is why indices start at 1 and any
    // unknown layout falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the view was inflated from, so a view without one cannot
      // be bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; a view from activity_album carrying any other tag throws
          // instead of being bound to the wrong class.
          if ("layout/activity_album_0".equals(tag)) {
            return new AlbumsContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_albums_0".equals(tag)) {
            return new AlbumsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_albums is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/album_details_item_layout_0".equals(tag)) {
            return new AlbumDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_details_item_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/albums_item_0".equals(tag)) {
            return new AlbumItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for albums_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // For a view array, only the first view's tag is checked for a known layout; the method
    // returns null or throws, and never builds a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised on first access, so its map is built only when
    // getLayoutId first runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_album_0", AlbumsLayouts.activityAlbumLayout);
      sKeys.put("layout/activity_albums_0", AlbumsLayouts.activityAlbumsLayout);
      sKeys.put("layout/album_details_item_layout_0", AlbumsLayouts.albumDetailsItemLayout);
      sKeys.put("layout/albums_item_0", AlbumsLayouts.albumsItemLayout);
    }
  }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids not registered in InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<>(6);

        static {
            // Six entries, matching the initial capacity of sKeys.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.album, "album");
            sKeys.put(BR.albumDetails, "albumDetails");
            sKeys.put(BR.callback, "callback");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.loadState, "loadState");
        }
    }
}
