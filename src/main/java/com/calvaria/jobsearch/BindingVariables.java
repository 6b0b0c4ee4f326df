/*
 * Integer ids for the job search bindings' variables, numbered from 1 in alphabetical order of
 * name: badgeCount is 1 and visible is 34.
 */
package com.calvaria.jobsearch;

/**
 * Data binding variable ids of the job search bindings (setVariable and notifyPropertyChanged); 0 is left for all properties.
 */
public final class BindingVariables {
    /**
     * Each variable is chosen by number alone, so every value must stay distinct. Inserting a name
     * in alphabetical order would shift the numbers of all names after it.
     */
    public static final int badgeCount = 1;
    public static final int cardState = 2;
    public static final int countState = 3;
    public static final int department = 4;
    public static final int emptyState = 5;
    public static final int errorState = 6;
    public static final int expanded = 7;
    public static final int filter = 8;
    public static final int filterOptions = 9;
    public static final int filterRange = 10;
    public static final int filterSet = 11;
    public static final int first = 12;
    public static final int handler = 13;
    public static final int header = 14;
    public static final int item = 15;
    public static final int keyword = 16;
    public static final int limit = 17;
    public static final int listener = 18;
    public static final int loadState = 19;
    public static final int location = 20;
    public static final int query = 21;
    public static final int result = 22;
    public static final int resultActions = 23;
    public static final int resultsPage = 24;
    public static final int second = 25;
    public static final int selected = 26;
    public static final int summary = 27;
    public static final int tab = 28;
    public static final int text = 29;
    public static final int title = 30;
    public static final int uiState = 31;
    public static final int viewModel = 32;
    public static final int viewState = 33;
    /**
     * Highest id here: 34 names, numbered 1 to 34 with no gaps.
     */
    public static final int visible = 34;
}
