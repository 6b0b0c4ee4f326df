package com.calvaria.feat_job_searches;

/**
 * Data binding variable ids of the job searches bindings; 0 is left for all properties.
 */
public final class SearchBindings {
    public static final int count = 1;
    public static final int countFull = 2;
    public static final int result = 3;
    public static final int resultFull = 4;
    public static final int searchItem = 5;
    public static final int uiState = 6;
    public static final int uiStateFull = 7;
}
