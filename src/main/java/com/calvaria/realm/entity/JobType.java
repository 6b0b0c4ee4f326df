package com.calvaria.realm.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;

public class JobType extends RealmObject {
    private String jobTypeId;
    private String jobTypeName;

    // Default-argument constructor: each set bit in mask replaces the matching argument with "".
    public JobType(String jobTypeId, String jobTypeName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : jobTypeId, (mask & 2) != 0 ? "" : jobTypeName);
    }

    public final String getJobTypeId() {
        // Reads through the accessor realmGet$jobTypeId() rather than the field directly.
        return realmGet$jobTypeId();
    }

    public final String getJobTypeName() {
        return realmGet$jobTypeName();
    }

    public JobType(String jobTypeId, String jobTypeName) {
        // Both arguments are checked by checkNotNullParameter before any field is set.
        Intrinsics.checkNotNullParameter(jobTypeId, "jobTypeId");
        Intrinsics.checkNotNullParameter(jobTypeName, "jobTypeName");
        setJobTypeId(jobTypeId);
        setJobTypeName(jobTypeName);
    }

    public JobType() {
        // Mask 3 swaps both nulls for "", so the null checks in the two-argument constructor pass.
        this(null, null, 3, null);
    }

    public String realmGet$jobTypeId() {
        return this.jobTypeId;
    }

    public String realmGet$jobTypeName() {
        return this.jobTypeName;
    }

    public void setJobTypeId(String jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }
}
