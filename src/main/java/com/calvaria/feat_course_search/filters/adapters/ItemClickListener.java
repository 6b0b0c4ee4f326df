/*
 * Toggles one LearningFilter in a SelectableItemAdapter's selection when its row is clicked,
 * matching by code, then reports the new selection and redraws that row.
 */
package com.calvaria.feat_course_search.filters.adapters;

import com.calvaria.model.course.LearningFilter;
import com.calvaria.ui.callbacks.basic.ActionCallback;

import java.util.Objects;

public final class ItemClickListener implements ActionCallback {

    final SelectableItemAdapter adapter;
    final LearningFilter filter;

    ItemClickListener(SelectableItemAdapter adapter, LearningFilter filter) {
        this.adapter = adapter;
        this.filter = filter;
    }

    @Override
    public void onAction() {
        int updateIndex = -1;
        //Item in list
        for (int index = 0; index < adapter.items.size(); index++) {
            LearningFilter item = adapter.items.get(index);
            if (Objects.equals(item.getCode(), filter.getCode())) {
                updateIndex = index;
                //Already selected
                LearningFilter itemInSelection = adapter.selection.stream()
                        .filter(it -> Objects.equals(it.getCode(), filter.getCode()))
                        .findFirst().orElse(null);
                if (itemInSelection == null) {
                    adapter.selection.add(filter);
                } else {
                    adapter.selection.remove(filter);
                }
                break;
            }
        }

        if (updateIndex > -1) {
            adapter.onSelectionChanged.invoke(adapter.selection);
            adapter.notifyItemChanged(updateIndex);
        }

    }
}
