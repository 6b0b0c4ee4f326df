/*
 * Declares two argument-less callbacks, onStart and onStop, for implementers.
 */
package com.calvaria.feat_advice.search;

public interface AdviceSearchCallback {
    void onStart();
    void onStop();
}
