/*
 * Routes a tap on the loading-more footer to the adapter's listener as onLoadMoreClicked;
 * LoadingViewHolder creates one on each bind.
 */
package com.calvaria.feat_course_search.result;

import com.calvaria.ui.image.SingleActionListener;

public final class LoadMoreClickHandler implements SingleActionListener {
    final CourseSearchResultAdapter adapter;

    @Override
    public void onTap() {
        adapter.getListener().onLoadMoreClicked();
    }

    LoadMoreClickHandler(  CourseSearchResultAdapter courseSearchResultAdapter) {
        this.adapter = courseSearchResultAdapter;
    }
}
