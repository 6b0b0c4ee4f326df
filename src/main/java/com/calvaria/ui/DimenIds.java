package com.calvaria.ui;

/**
 * Quantity string ids of the UI kit's binding adapters.
 */
public final class DimenIds {

    /**
     * The job count that follows a job search label.
     */
    public static final int jobSearchCount = R.plurals.job_search_count;

    private DimenIds() {
    }
}
