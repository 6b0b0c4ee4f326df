package com.calvaria.lib_network_jobs.search;

/**
 * How a job is applied to, as a search filter sends it: in the app, or on the company's website.
 * Constant names are lowercase as the API expects them.
 */
public enum ApplicationMethod {
    calvaria,
    website
}
