package com.calvaria.jobsearch.keyword;

/**
 * Clear button of the keyword search field.
 */
public interface OnCancelListener {
    void onCancel();
}
