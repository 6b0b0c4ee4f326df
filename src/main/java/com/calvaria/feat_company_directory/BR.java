/*
 * Holds sixteen int constants: _all is 0 and the other variable names are numbered 1 to 15 in
 * alphabetical order. Code that matches a variable by its id compares against these values, so
 * each one stays distinct.
 */
package com.calvaria.feat_company_directory;

/**
 * Data-binding variable ids of this module, as the binding classes and their callers name them.
 */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int category = 2;
    public static final int company = 3;
    public static final int count = 4;
    public static final int description = 5;
    public static final int followed = 6;
    public static final int handler = 7;
    public static final int info = 8;
    public static final int notified = 9;
    public static final int placeholderRes = 10;
    public static final int presenter = 11;
    public static final int resultCount = 12;
    public static final int searchQuery = 13;
    public static final int tagline = 14;
    public static final int text = 15;
}
