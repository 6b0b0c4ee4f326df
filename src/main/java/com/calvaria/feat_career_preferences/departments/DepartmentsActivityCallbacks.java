package com.calvaria.feat_career_preferences.departments;

/**
 * Cancel and confirm actions of the departments screen.
 */
public interface DepartmentsActivityCallbacks {
    void onCancel();

    void onConfirm();
}
