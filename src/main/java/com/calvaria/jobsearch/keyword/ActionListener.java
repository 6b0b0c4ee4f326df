package com.calvaria.jobsearch.keyword;

/**
 * Click on a recent search row; the row's adapter knows which search it is.
 */
public interface ActionListener {
    void onAction();
}
