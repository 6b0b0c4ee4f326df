/*
 * Re-exports three layout ids of the saved searches list under their resource names; two of them
 * repeat values also held in LayoutIds.
 */
package com.calvaria.feat_job_searches;

/**
 * Layouts of the saved searches list.
 */
public final class Layouts {
    public static final int fragment_saved_searches = com.calvaria.R.layout.fragment_saved_searches;
    public static final int saved_search_item_layout = com.calvaria.R.layout.saved_search_item_layout;
    public static final int saved_searches_info_layout = com.calvaria.R.layout.saved_searches_info_layout;
}
