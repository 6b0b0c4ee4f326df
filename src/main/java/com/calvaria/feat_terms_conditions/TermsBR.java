/*
 * Maps each terms binding variable name to an int id from 0 to 8, numbered in alphabetical order
 * of the names.
 */
package com.calvaria.feat_terms_conditions;

/**
 * Binding variable ids of the terms layouts.
 */
public final class TermsBR {
    public static final int _all = 0;
    public static final int checked = 1;
    public static final int highlighted = 2;
    public static final int listener = 3;
    public static final int showDetails = 4;
    public static final int termsText = 5;
    public static final int text = 6;
    public static final int title = 7;
    public static final int visibility = 8;
}
