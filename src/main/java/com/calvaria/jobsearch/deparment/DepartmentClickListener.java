package com.calvaria.jobsearch.deparment;

import com.calvaria.model.eligibility.Department;

/**
 * Click on a department row.
 */
public interface DepartmentClickListener {
    void onDepartmentClick(Department department);
}
