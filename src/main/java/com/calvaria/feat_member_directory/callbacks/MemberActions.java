/*
 * Declares six parameterless callbacks, named for refresh, paging, search, sort, filter and member
 * selection.
 */
package com.calvaria.feat_member_directory.callbacks;

public interface MemberActions {
    void onRefresh();

    void onLoadMore();

    void onSearch();

    void onSortChanged();

    void onFilterChanged();

    void onMemberSelected();
}
