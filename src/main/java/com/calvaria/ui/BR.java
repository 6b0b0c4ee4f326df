package com.calvaria.ui;

/**
 * Binding variable ids of the UI kit's layouts; the same names hold the same values as in
 * BindingVariables.
 */
public final class BR {

    public static final int avatarUrl = 2;
    public static final int detailModel = 6;
    public static final int name = 17;
    public static final int pickerListener = 18;
    public static final int viewModel = 29;
    public static final int listener = 202;
    public static final int item = 356;

    private BR() {
    }
}
