/*
 * Applies one SortOrder choice to a SortOptionAdapter. It sets the selection before invoking
 * onSortSelected, so the callback sees the adapter already updated. It then redraws every row to
 * clear the previous choice's mark.
 */
package com.calvaria.feat_course_search.filters.adapters;

import com.calvaria.model.course.search.SortOrder;
import com.calvaria.ui.callbacks.basic.ActionCallback;

public final class SortOptionClickListener implements ActionCallback {

    final SortOptionAdapter adapter;
    final SortOrder sortOrder;

    SortOptionClickListener(SortOptionAdapter adapter, SortOrder sortOrder) {
        this.adapter = adapter;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onAction() {
        adapter.selected = sortOrder;
        adapter.onSortSelected.invoke(sortOrder);
        adapter.notifyDataSetChanged();
    }
}
