package com.calvaria.realm.entity;

import i.g0.d.g_2;
import i.g0.d.j_2;

import io.realm.internal.p_2;
import io.realm.j1;
import io.realm.y0;

public class Department extends y0 implements j1 {
    private String departmentId;
    private String departmentName;

    // Default-argument constructor: each set bit in mask replaces the matching argument with "".
    public Department(String departmentId, String departmentName, int mask, g_2 marker) {
        this((mask & 1) != 0 ? "" : departmentId, (mask & 2) != 0 ? "" : departmentName);
        if (this instanceof p_2) {
            ((p_2) this).i();
        }
    }

    public final String getDepartmentId() {
        // Reads through the accessor b() rather than the field directly.
        return b();
    }

    public final String getDepartmentName() {
        return c();
    }

    public Department(String departmentId, String departmentName) {
        // Both arguments are checked by j_2.e before any field is set.
        j_2.e(departmentId, "departmentId");
        j_2.e(departmentName, "departmentName");
        if (this instanceof p_2) {
            ((p_2) this).i();
        }
        setDepartmentId(departmentId);
        setDepartmentName(departmentName);
    }

    public Department() {
        // Mask 3 swaps both nulls for "", so the null checks in the two-argument constructor pass.
        this(null, null, 3, null);
        if (this instanceof p_2) {
            ((p_2) this).i();
        }
    }

    @Override
    public String b() {
        return this.departmentId;
    }

    @Override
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
