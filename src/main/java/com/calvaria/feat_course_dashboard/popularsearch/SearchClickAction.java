/*
 * An action with no arguments that a popular search row runs to open its search.
 */
package com.calvaria.feat_course_dashboard.popularsearch;

public interface SearchClickAction {

    void perform();
}
