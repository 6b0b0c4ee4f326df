package com.calvaria.lib_network_jobs.search;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a search for a given list of jobs, by their ids.
 */
public final class JobListSearchBody {
    @SerializedName("filters")
    private final Filters filters;

    public JobListSearchBody(Filters filters) {
        this.filters = filters;
    }
}
