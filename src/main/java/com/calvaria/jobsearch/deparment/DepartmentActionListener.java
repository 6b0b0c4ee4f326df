package com.calvaria.jobsearch.deparment;

/**
 * Close and confirm actions of the department screen.
 */
public interface DepartmentActionListener {
    void onClose();

    void onConfirm();
}
