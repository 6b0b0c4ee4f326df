package com.calvaria.realm.entity;

import io.realm.RealmObject;

/**
 * A stored recent job search: the search, its label (the key the repository matches on) and when
 * it was made.
 */
public class JobSearchRealm extends RealmObject {
    private RecentSearch recentSearch;
    private String label;
    private long timestamp;

    public JobSearchRealm() {
        this.recentSearch = new RecentSearch();
        this.label = "";
    }

    public String getLabel() {
        return this.label;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    // The label is taken from the search, so queries by label find it.
    public void setRecentSearch(RecentSearch recentSearch) {
        this.recentSearch = recentSearch;
        this.label = recentSearch.getLabelValue();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        this.recentSearch.updateTimestamp(timestamp);
    }

    public RecentSearch toRecentSearch() {
        return this.recentSearch;
    }
}
