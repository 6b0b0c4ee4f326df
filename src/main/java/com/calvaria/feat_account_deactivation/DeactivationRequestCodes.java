package com.calvaria.feat_account_deactivation;

/**
 * Holds integer constants named for the deactivate and reactivate requests and for a request code
 * extra.
 */
public class DeactivationRequestCodes {

    public static final int deactivateRequest = 201;
    public static final int reactivateRequest = 202;

    public static final int requestCodeExtra = 362;
}
