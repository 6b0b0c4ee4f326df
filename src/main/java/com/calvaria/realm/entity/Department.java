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
        // Reads through the accessor realmGet$departmentId() rather than the field directly.
        return realmGet$departmentId();
    }

    public final String getDepartmentName() {
        return realmGet$departmentName();
    }

    public Department(String departmentId, String departmentName) {
        // Both arguments are checked by checkNotNullParameter before any field is set.
        Intrinsics.checkNotNullParameter(departmentId, "departmentId");
        Intrinsics.checkNotNullParameter(departmentName, "departmentName");
        setDepartmentId(departmentId);
        setDepartmentName(departmentName);
    }

    public Department() {
        // Mask 3 swaps both nulls for "", so the null checks in the two-argument constructor pass.
        this(null, null, 3, null);
    }

    public String realmGet$departmentId() {
        return this.departmentId;
    }

    public String realmGet$departmentName() {
        return this.departmentName;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
