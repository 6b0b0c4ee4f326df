/*
 * Holds the UI kit's colour resource ids as constants, each equal to the R.color entry of the same
 * name, so other code names them through this class. Of these, DrawableBitmaps.getStatusColor uses
 * c, e, i and b, chosen by a completion percentage.
 */
package com.calvaria.ui;

/**
 * Colour resource ids of the UI kit.
 */
public final class ColorIds {

    /**
     * getStatusColor's colour for a completion of 100 or more.
     */
    public static final int b = R.color.b;
    /**
     * getStatusColor's colour below 34, negatives included; a completion of 20 lands here.
     */
    public static final int c = R.color.c;
    public static final int d = R.color.d;
    /**
     * Used for completions from 34 through 66; a completion of 50 lands here.
     */
    public static final int e = R.color.e;
    public static final int f = R.color.f;
    public static final int g = R.color.g;
    /**
     * Used for completions from 67 through 99.
     */
    public static final int i = R.color.i;
    public static final int n = R.color.n;
    public static final int o = R.color.o;
    public static final int p = R.color.p;
    public static final int q = R.color.q;
    public static final int r = R.color.r;
    public static final int secondaryText = R.color.secondaryText;
    public static final int regularText = R.color.regularText;
    public static final int progressInactive = R.color.progressInactive;
    public static final int progressActive = R.color.progressActive;
    public static final int premiumText = R.color.premiumText;
    public static final int levelDefault = R.color.levelDefault;
    public static final int level90 = R.color.level90;
    public static final int level80 = R.color.level80;
    public static final int level70 = R.color.level70;
    public static final int level60 = R.color.level60;
    public static final int level50 = R.color.level50;
    public static final int level40 = R.color.level40;
    public static final int level30 = R.color.level30;
    public static final int level20 = R.color.level20;
    public static final int inactiveTint = R.color.inactiveTint;
    public static final int imageBorder = R.color.imageBorder;
    public static final int highlight = R.color.highlight;
    public static final int gradualProgressInitial = R.color.gradualProgressInitial;
    public static final int alertOn = R.color.alertOn;
    public static final int alertOff = R.color.alertOff;
    public static final int activeTint = R.color.activeTint;

    private ColorIds() {
    }
}
