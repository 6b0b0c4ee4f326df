/*
 * Maps the advice module's layouts to their data binding classes and turns binding ids back into
 * property names for androidx data binding. A static table gives each of five layout resource ids
 * an index from 1 to 5. getDataBinder(View) reads that index, checks the root view's tag against
 * the expected layout tag string and builds the matching binding class. getLayoutId does the
 * reverse lookup from a tag to a layout id, and convertBrIdToString does the same for BR ids.
 * collectDependencies lists the mappers of the other modules, for the data binding runtime to
 * consult as well.
 */
package com.calvaria.feat_advice;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_advice.binding.AdviceDetailBinding;
import com.calvaria.feat_advice.binding.AdviceDetailsBindingImpl;
import com.calvaria.feat_advice.binding.AdvicePreviewItemBindingImpl;
import com.calvaria.feat_advice.binding.AdviceSearchBindingImpl;
import com.calvaria.feat_advice.binding.AdviceStateBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    // Layout resource id -> index of the binding class to create
    private static final SparseIntArray viewIds = new SparseIntArray(5);

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 24 matches the number of mappers added below.
        ArrayList<androidx.databinding.DataBinderMapper> arrayList = new ArrayList<>(24);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.analytics.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.core.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_image_picker.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_in_app_update.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_install_referrer.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_network_advice.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_remote_config.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_save_job_manager.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_ui_strings.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.lib_video_player.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.linkedin.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.logout.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.model.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.networking.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.preferences.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.runnel.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.tracking.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.ui.DataBinderMapperImpl());
        arrayList.add(new com.calvaria.utils.DataBinderMapperImpl());
        arrayList.add(new com.dallavio.lib_networking_libraries.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it doesn't hold. A layout that isn't in the table
        // therefore gives 0, and this mapper returns null so that another mapper can handle it.
        int bindingIndex = viewIds.get(layoutId);
        if (bindingIndex <= 0) {
            return null;
        }
        // Comparing the tag string catches a view that was inflated from a different layout file
        // than layoutId says.
        Object tag = view.getTag();
        if (tag != null) {
            // For example, a layoutId of Layouts.advice_preview_item gives index 3. The tag must
            // then equal layout/advice_preview_item_0, and an AdvicePreviewItemBindingImpl is
            // returned. Any other non-null tag throws.
            if (bindingIndex == 1) {
                if ("layout/activity_advice_0".equals(tag)) {
                    return new AdviceDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
            } else if (bindingIndex == 2) {
                if ("layout/activity_advice_search_0".equals(tag)) {
                    return new AdviceSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_advice_search is invalid. Received: " + tag);
            } else if (bindingIndex == 3) {
                if ("layout/advice_preview_item_0".equals(tag)) {
                    return new AdvicePreviewItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for advice_preview_item is invalid. Received: " + tag);
            } else if (bindingIndex == 4) {
                if ("layout/advice_section_item_0".equals(tag)) {
                    return new AdviceStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for advice_section_item is invalid. Received: " + tag);
            } else if (bindingIndex != 5) {
                return null;
            } else {
                if ("layout/fragment_advices_0".equals(tag)) {
                    return new AdviceDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_advices is invalid. Received: " + tag);
            }
        } else {
            // A view with no tag can't be matched to a binding class, so a known layout with a
            // null tag is treated as an error instead of returning null.
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // For the multi-view variant, this mapper only checks that the first view of a known
        // layout carries a tag. It returns null in every case where it doesn't throw.
        if (views != null && views.length != 0 && viewIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id;
        // A null tag, or one that isn't in the table, gives 0, the same "not found" value that
        // getDataBinder gets from its SparseIntArray. For example, "layout/fragment_advices_0"
        // returns Layouts.fragment_advices.
        if (tag == null || (id = LayoutIdLookup.tagToId.get(tag)) == null) {
            return 0;
        }
        return id.intValue();
    }

    static {
        // These indices must match the branches in getDataBinder. Changing one without the other
        // returns the wrong binding class or null.
        viewIds.put(Layouts.activity_advice, 1);
        viewIds.put(Layouts.activity_advice_search, 2);
        viewIds.put(Layouts.advice_preview_item, 3);
        viewIds.put(Layouts.advice_section_item, 4);
        viewIds.put(Layouts.fragment_advices, 5);
    }

    /**
     * Holds the reverse of the tag check in getDataBinder, so its keys must be the same tag
     * strings that are compared there.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> tagToId = new HashMap<>(5);

        static {
            tagToId.put("layout/activity_advice_0", Integer.valueOf(Layouts.activity_advice));
            tagToId.put("layout/activity_advice_search_0", Integer.valueOf(Layouts.activity_advice_search));
            tagToId.put("layout/advice_preview_item_0", Integer.valueOf(Layouts.advice_preview_item));
            tagToId.put("layout/advice_section_item_0", Integer.valueOf(Layouts.advice_section_item));
            tagToId.put("layout/fragment_advices_0", Integer.valueOf(Layouts.fragment_advices));
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that isn't registered below.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * The initial capacity of 22 fits the 22 entries put below, including id 0.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(22);

    static {
      // Id 0 is data binding's BR._all entry, which signals that every property changed.
      sKeys.put(0, "_all");
      sKeys.put(com.calvaria.feat_advice.BR.advice, "advice");
      sKeys.put(com.calvaria.feat_advice.BR.adviceCategory, "adviceCategory");
      sKeys.put(com.calvaria.feat_advice.BR.adviceLoadState, "adviceLoadState");
      sKeys.put(com.calvaria.feat_advice.BR.category, "category");
      sKeys.put(com.calvaria.feat_advice.BR.detailsLoadState, "detailsLoadState");
      sKeys.put(com.calvaria.feat_advice.BR.detailsViewModel, "detailsViewModel");
      sKeys.put(com.calvaria.feat_advice.BR.footerAlpha, "footerAlpha");
      sKeys.put(com.calvaria.feat_advice.BR.handler, "handler");
      sKeys.put(com.calvaria.feat_advice.BR.headerAlpha, "headerAlpha");
      sKeys.put(com.calvaria.feat_advice.BR.item, "item");
      sKeys.put(com.calvaria.feat_advice.BR.listener, "listener");
      sKeys.put(com.calvaria.feat_advice.BR.resource, "resource");
      sKeys.put(com.calvaria.feat_advice.BR.retryHandler, "retryHandler");
      sKeys.put(com.calvaria.feat_advice.BR.searchFilter, "searchFilter");
      sKeys.put(com.calvaria.feat_advice.BR.searchLoadState, "searchLoadState");
      sKeys.put(com.calvaria.feat_advice.BR.searchPage, "searchPage");
      sKeys.put(com.calvaria.feat_advice.BR.searchState, "searchState");
      sKeys.put(com.calvaria.feat_advice.BR.searchText, "searchText");
      sKeys.put(com.calvaria.feat_advice.BR.secondaryResource, "secondaryResource");
      sKeys.put(com.calvaria.feat_advice.BR.state, "state");
      sKeys.put(com.calvaria.feat_advice.BR.viewModel, "viewModel");
    }
  }
}
