/*
 * Three outcomes a Resource can report: success, loading or error.
 */
package com.calvaria.model.state2;

public enum ResourceStatus {
    SUCCESS,
    LOADING,
    ERROR
}
