/*
 * Progress states for a LoadingResource; INACTIVE is its default.
 */
package com.calvaria.model.state2;

public enum LoadingStatus {

    INACTIVE,
    LOADING,
    SUCCESS,
    ERROR
}
