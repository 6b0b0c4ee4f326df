/*
 * Holds one integer id per binding variable name. Ids 1 to 29 follow name order but leave out 2, 6
 * and 18, which BR holds under names that sort into those gaps; listener at 202 and item at 356
 * stand apart. BR repeats name, viewModel, listener and item with equal values, so the two classes
 * have to change together. Every value here is distinct.
 */
package com.calvaria.ui;

/**
 * Binding variable ids of the UI kit's layouts, as passed to setVariable and
 * notifyPropertyChanged. 0 stands for all properties.
 */
public final class BindingVariables {

    public static final int _all = 0;
    public static final int actionListener = 1;
    public static final int callback = 3;
    public static final int caption = 4;
    public static final int count = 5;
    public static final int enabled = 7;
    public static final int flag = 8;
    public static final int handler = 9;
    public static final int heading = 10;
    public static final int headline = 11;
    public static final int hidden = 12;
    public static final int job = 13;
    public static final int label = 14;
    public static final int message = 15;
    public static final int model = 16;
    public static final int name = 17;
    public static final int position = 19;
    public static final int presenter = 20;
    public static final int primaryLabel = 21;
    public static final int selected = 22;
    public static final int spannedName = 23;
    public static final int state = 24;
    public static final int style = 25;
    public static final int subtitle = 26;
    public static final int tertiaryLabel = 27;
    public static final int text = 28;
    public static final int viewModel = 29;
    public static final int listener = 202;
    public static final int item = 356;

    private BindingVariables() {
    }
}
