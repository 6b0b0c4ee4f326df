package com.calvaria.feat_company_directory.callbacks;

/**
 * Lifecycle hooks for a directory screen's loading, with one callback for each outcome.
 */
public interface DirectoryCallbacks {
    void onStart();

    void onStop();

    void onRefresh();

    void onLoaded();

    void onEmpty();

    void onError();
}
