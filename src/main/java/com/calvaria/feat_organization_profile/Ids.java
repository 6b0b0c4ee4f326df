/*
 * Names for the view ids of this module's layouts. Each constant copies the matching R.id value,
 * so code that looks views up through this class stays in step with the resource ids. A renamed
 * view id needs a change only on the right-hand side.
 */
package com.calvaria.feat_organization_profile;

/**
 * View ids of this module's layouts, as the bindings find them.
 */
public final class Ids {
    public static final int app_bar_layout = R.id.app_bar_layout;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int collapsing_toolbar_layout = R.id.collapsing_toolbar_layout;
    public static final int content_container = R.id.content_container;
    public static final int coordinator_layout = R.id.coordinator_layout;
    /**
     * The list ids extraList, mainList, primaryList, secondaryList, sectionsList and list_recycler
     * are all distinct, and each matches only the view that declares it.
     */
    public static final int extraList = R.id.extraList;
    public static final int frameContainer = R.id.frameContainer;
    public static final int headerText = R.id.headerText;
    public static final int header_layout = R.id.header_layout;
    public static final int list_recycler = R.id.list_recycler;
    public static final int mainList = R.id.mainList;
    /**
     * mapView and map_view are two distinct ids; a layout's map is found only under the spelling
     * that layout uses.
     */
    public static final int mapView = R.id.mapView;
    public static final int map_view = R.id.map_view;
    /**
     * Each organization_* id refers to a separate view in the header layouts.
     */
    public static final int organization_off_right = R.id.organization_off_right;
    public static final int organization_role_view = R.id.organization_role_view;
    public static final int organization_title_view = R.id.organization_title_view;
    public static final int primaryList = R.id.primaryList;
    public static final int secondaryList = R.id.secondaryList;
    public static final int sectionsList = R.id.sectionsList;
    public static final int subheaderText = R.id.subheaderText;
    public static final int tab_layout = R.id.tab_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int webView = R.id.webView;
}
