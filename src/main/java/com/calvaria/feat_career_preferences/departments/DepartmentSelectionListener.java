package com.calvaria.feat_career_preferences.departments;

import com.calvaria.model.eligibility.Department;

/**
 * Click on a department row.
 */
public interface DepartmentSelectionListener {
    void onDepartmentSelected(Department department);
}
