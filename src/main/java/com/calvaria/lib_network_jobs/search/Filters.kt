package com.calvaria.lib_network_jobs.search

import com.google.gson.annotations.SerializedName
import com.calvaria.model.job.DateMode
import java.util.Locale

/**
 * Filter parameters for a job search by ids.
 *
 * @param jobIds List of job IDs to filter.
 * @param sortBy How to sort the result list. Defaults to the Custom order.
 */
data class Filters(
    @SerializedName("jobIds")
    val jobIds: List<Long>,

    @SerializedName("sort")
    val sortBy: String = DateMode.Custom.name.lowercase(Locale.getDefault())
)
