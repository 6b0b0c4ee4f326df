/*
 * Lists seven job status codes, and Status parcels one by its constant name.
 */
package com.calvaria.model.job;

public enum StatusCode {
    open,
    closed,
    expired,
    draft,
    rejected,
    deleted,
    pending
}
