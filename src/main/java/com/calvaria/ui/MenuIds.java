package com.calvaria.ui;

/**
 * Menu resource ids of the UI kit's popup menus.
 */
public final class MenuIds {

    public static final int searchMenu = R.menu.search_menu;
    public static final int savedSearchMenu = R.menu.saved_search_menu;

    private MenuIds() {
    }
}
