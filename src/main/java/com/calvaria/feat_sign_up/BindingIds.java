package com.calvaria.feat_sign_up;

/**
 * Binding variable ids of the sign-in and sign-up forms; they share one numbering with BR.
 */
public final class BindingIds {
    public static final int email = 2;
    public static final int firstName = 3;
    public static final int firstNameError = 4;
    public static final int lastName = 5;
    public static final int lastNameError = 6;
    public static final int newsletterOptIn = 7;
    public static final int password = 8;
    public static final int status = 9;
    public static final int termsAccepted = 10;
    public static final int viewModel = 11;
}
