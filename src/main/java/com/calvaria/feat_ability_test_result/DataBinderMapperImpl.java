/*
 * Turns a layout id and an inflated root view into the matching binding for the two ability test
 * result layouts. A layout id is first mapped to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag string picks and checks the binding class.
 * The two nested lookup tables convert the other way, from tag string to layout id and from
 * binding variable id to name. collectDependencies adds the base adapters mapper so its bindings
 * are found too.
 */
package com.calvaria.feat_ability_test_result;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_ability_test_result.binding.AbilityScoreBindingImpl;
import com.calvaria.feat_ability_test_result.binding.AbilityTestResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the ability test result layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYABILITYTESTRESULT = 1;

  private static final int LAYOUT_RESULTITEM = 2;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * a layout this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AbilityTestResultLayouts.resultPageLayout, LAYOUT_ACTIVITYABILITYTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AbilityTestResultLayouts.resultItemLayout, LAYOUT_RESULTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: resultItemLayout maps to 2, and the view must carry the tag "layout/result_item_0"
    // to get an AbilityScoreBindingImpl; any other tag throws IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYABILITYTESTRESULT:
          if ("layout/activity_ability_test_result_0".equals(tag)) {
            return new AbilityTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ability_test_result is invalid. Received: " + tag);
        case LAYOUT_RESULTITEM:
          if ("layout/result_item_0".equals(tag)) {
            return new AbilityScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item is invalid. Received: " + tag);
      }
    }
    // Null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and every path that does not throw returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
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
    // Unknown tags give 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so each table is built only when a lookup
   * first needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.attempt, "attempt");
      sKeys.put(BR.expanded, "expanded");
      sKeys.put(BR.feedbackModal, "feedbackModal");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.isComplete, "isComplete");
      sKeys.put(BR.loading, "loading");
      sKeys.put(BR.progressModel, "progressModel");
      sKeys.put(BR.retryAction, "retryAction");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.titleSpan, "titleSpan");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_ability_test_result_0", AbilityTestResultLayouts.resultPageLayout);
      sKeys.put("layout/result_item_0", AbilityTestResultLayouts.resultItemLayout);
    }
  }
}
