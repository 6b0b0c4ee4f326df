package com.calvaria.realm.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;

public class Department extends RealmObject {
    private String departmentId;
    private String departmentName;

    // Default-argument constructor: each set bit in mask replaces the matching argument with "".
    public Department(String departmentId, String departmentName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : departmentId, (mask & 2) != 0 ? "" : departmentName);
    }

    public final String getDepartmentId() {
        // Reads through the accessor b() rather than the field directly.
        return b();
    }

    public final String getDepartmentName() {
        return c();
    }

    public Department(String departmentId, String departmentName) {
        // Both arguments are checked by Intrinsics.e before any field is set.
        Intrinsics.checkNotNullParameter(departmentId, "departmentId");
        Intrinsics.checkNotNullParameter(departmentName, "departmentName");
        setDepartmentId(departmentId);
        setDepartmentName(departmentName);
    }

    public Department() {
        // Mask 3 swaps both nulls for "", so the null checks in the two-argument constructor pass.
        this(null, null, 3, null);
    }

    public String b() {
        return this.departmentId;
    }

    public String c() {
        return this.departmentName;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
