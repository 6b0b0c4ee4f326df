/*
 * Lets the data binding runtime turn an inflated view into its generated binding class for this
 * module's single bound layout. A layout id is first mapped to a small local code through LAYOUTS.
 * The root view's tag is then checked against the expected tag string, and only a match yields a
 * FeedbackModalBindingImpl. getLayoutId runs the other way, from tag to layout id, and
 * collectDependencies returns the mappers of the other modules alongside this one.
 */
package com.calvaria.feat_feedback_modal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_feedback_modal.databinding.FeedbackModalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local code for the one known layout. It must be above 0, because LAYOUTS.get returns 0 for
     * any id it does not hold.
     */
    private static final int LAYOUT_FEEDBACKBOTTOMSHEETLAYOUT = 1;
    private static final SparseIntArray LAYOUTS;
    static {
        LAYOUTS = new SparseIntArray(1);
        LAYOUTS.put(FeedbackLayouts.FEEDBACK_BOTTOM_SHEET_LAYOUT, LAYOUT_FEEDBACKBOTTOMSHEETLAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 22 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvaria.analytics.DataBinderMapperImpl());
        result.add(new com.calvaria.core.DataBinderMapperImpl());
        result.add(new com.calvaria.globetrotter.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_braze.DataBinderMapperImpl());
        result.add(new com.calvaria.lib_fcm.DataBinderMapperImpl());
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
        int localizedLayoutId = LAYOUTS.get(layoutId);
        // Unknown layout ids give 0 here and fall through to return null, signalling that this
        // mapper has no binding for them.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root carries no tag is treated as an error rather than as an
            // unknown layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FEEDBACKBOTTOMSHEETLAYOUT: {
                    // The tag is compared exactly, so any other tag on this layout's root throws
                    // IllegalArgumentException instead of returning null.
                    if ("layout/feedback_bottom_sheet_layout_0".equals(tag)) {
                        return new FeedbackModalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_bottom_sheet_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null before any tag is read from views[0].
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUTS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No layout of this module is listed for the multi-root case, so even a correctly
            // tagged first view ends in null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same result as a null tag.
        Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    private static class TagLayoutMap {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);
        static {
            tagToLayoutId.put("layout/feedback_bottom_sheet_layout_0", FeedbackLayouts.FEEDBACK_BOTTOM_SHEET_LAYOUT);
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known and maps to "_all"; SparseArray.get gives null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
