/*
 * Gathers the styleable attribute arrays of the UI kit's custom views, with the index of each
 * attribute inside its array, for reading a view's XML attributes.
 */
package com.calvaria.ui;

/**
 * Styleable attribute arrays and indexes of the UI kit's custom views.
 */
public final class StyleableIds {

    /**
     * Each int[] field is the array passed to obtainStyledAttributes. The int fields after it are
     * positions in that same array, so an index is only valid with the array declared just before
     * it.
     */
    public static final int[] WhiteToolbarWithClear = R.styleable.WhiteToolbarWithClear;
    public static final int WhiteToolbarWithClear_title = R.styleable.WhiteToolbarWithClear_title;
    public static final int WhiteToolbarWithClear_titleResId = R.styleable.WhiteToolbarWithClear_titleResId;

    public static final int[] ProgressView = R.styleable.ProgressView;
    public static final int ProgressView_total = R.styleable.ProgressView_total;
    public static final int ProgressView_activeColor = R.styleable.ProgressView_activeColor;
    public static final int ProgressView_inactiveColor = R.styleable.ProgressView_inactiveColor;

    public static final int[] L = R.styleable.L;
    public static final int M = R.styleable.L_M;

    public static final int[] w0 = R.styleable.w0;
    public static final int x0 = R.styleable.w0_x0;

    public static final int[] y0 = R.styleable.y0;
    public static final int z0 = R.styleable.y0_z0;
    public static final int A0 = R.styleable.y0_A0;

    public static final int[] c0 = R.styleable.c0;
    public static final int d0 = R.styleable.c0_d0;
    public static final int e0 = R.styleable.c0_e0;
    public static final int f0 = R.styleable.c0_f0;

    /**
     * Holds constants only, so it cannot be instantiated.
     */
    private StyleableIds() {
    }
}
