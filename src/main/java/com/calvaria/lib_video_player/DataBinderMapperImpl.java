/*
 * Answers the data binding framework's lookups for the video player module. It has no layouts, so
 * binder lookups yield null and layout lookups yield 0. Only variable id 0 has a name. The base
 * adapters mapper is listed as a dependency so the framework consults it too.
 */
package com.calvaria.lib_video_player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns 0 for every id and the tag checks never throw.
   */
  private static final SparseIntArray emptyTags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
    if(emptyTags.get(layoutResId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutResId) {
    // Checked first so views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagId = emptyTags.get(layoutResId);
    if(tagId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag leaves tmpVal null, which maps to 0 rather than failing on unboxing.
    Integer tmpVal = NameIdHolder.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class NameIdHolder {
    final static HashMap<String, Integer> ids;
    static {
      ids = new HashMap<String, Integer>(0);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For id 0 this gives "_all". Any other id, such as 5, is absent and gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
