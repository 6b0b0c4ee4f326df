/*
 * Integer ids that name this feature's data-binding variables as numbers, with _all at 0 and each
 * other name one higher than the name sorted just before it, so inserting a name would renumber
 * every name after it.
 */
package com.calvaria.feat_course_search;

/**
 * Binding variable ids of this feature's layouts.
 */
public final class BR {
    public static final int _all = 0;
    public static final int a = 1;
    public static final int b = 2;
    public static final int clickHandler = 3;
    public static final int course = 4;
    public static final int courseLevel = 5;
    public static final int g = 6;
    public static final int i = 7;
    public static final int j = 8;
    public static final int k = 9;
    public static final int n = 10;
    public static final int pageNumber = 11;
    public static final int searchResults = 12;
    public static final int selectable_item_layout = 13;
    public static final int selected = 14;
    public static final int text = 15;
    public static final int viewModel = 16;
}
