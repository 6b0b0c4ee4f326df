/*
 * Callbacks for a home tab being selected or selected again.
 */
package com.calvaria.home;

public interface HomeTabListener {
    void onTabSelected();

    void onTabReselected();
}
