package com.calvaria.realm.entity;

import i.g0.d.g_2;
import i.g0.d.j_2;

import io.realm.internal.p_2;
import io.realm.n1;
import io.realm.y0;

public class JobType extends y0 implements n1 {
    private String jobTypeId;
    private String jobTypeName;

    // Default-argument constructor: each set bit in mask replaces the matching argument with "".
    public JobType(String jobTypeId, String jobTypeName, int mask, g_2 marker) {
        this((mask & 1) != 0 ? "" : jobTypeId, (mask & 2) != 0 ? "" : jobTypeName);
        if (this instanceof p_2) {
            ((p_2) this).i();
        }
    }

    public final String getJobTypeId() {
        // Reads through the accessor e() rather than the field directly.
        return e();
    }

    public final String getJobTypeName() {
        return m();
    }

    public JobType(String jobTypeId, String jobTypeName) {
        // Both arguments are checked by j_2.e before any field is set.
        j_2.e(jobTypeId, "jobTypeId");
        j_2.e(jobTypeName, "jobTypeName");
        if (this instanceof p_2) {
            ((p_2) this).i();
        }
        setJobTypeId(jobTypeId);
        setJobTypeName(jobTypeName);
    }

    public JobType() {
        // Mask 3 swaps both nulls for "", so the null checks in the two-argument constructor pass.
        this(null, null, 3, null);
        if (this instanceof p_2) {
            ((p_2) this).i();
        }
    }

    @Override
    public String e() {
        return this.jobTypeId;
    }

    @Override
    public String m() {
        return this.jobTypeName;
    }

    public void setJobTypeId(String jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }
}
