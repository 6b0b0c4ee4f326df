/*
 * Gathers the UI kit's string resource ids as constants, each copied from the generated R class.
 * Code can then reach these strings through one class.
 */
package com.calvaria.ui;

/**
 * String resource ids of the UI kit.
 */
public final class StringRes {

    /**
     * Each value is an id to pass to getString or setText, not the text itself. The value comes
     * from the R class, so it follows that class whenever resources are regenerated.
     */
    public static final int unitLabelSingle = R.string.unitLabelSingle;
    public static final int unitLabel = R.string.unitLabel;
    public static final int online = R.string.online;
    public static final int maxLabelSingle = R.string.maxLabelSingle;
    public static final int maxLabel = R.string.maxLabel;
    public static final int campus = R.string.campus;
    public static final int statusPending = R.string.statusPending;
    public static final int statusConnected = R.string.statusConnected;
    public static final int statusConnect = R.string.statusConnect;
    public static final int removeSearchLabel = R.string.removeSearchLabel;
    public static final int now = R.string.now;
    public static final int notAvailable = R.string.notAvailable;
    public static final int noConnection = R.string.noConnection;
    public static final int jobCompanyFormat = R.string.jobCompanyFormat;
    public static final int genericError = R.string.genericError;
    public static final int enableAlertLabel = R.string.enableAlertLabel;
    public static final int disableAlertLabel = R.string.disableAlertLabel;
    public static final int deleteLabel = R.string.deleteLabel;
    public static final int categorySkills = R.string.categorySkills;
    public static final int categoryNetwork = R.string.categoryNetwork;
    public static final int categoryJobs = R.string.categoryJobs;
    public static final int categoryAll = R.string.categoryAll;
    public static final int alertOn = R.string.alertOn;
    public static final int alertOff = R.string.alertOff;
    /**
     * These two names are short but are still ordinary string ids, read like the rest.
     */
    public static final int S = R.string.S;
    public static final int L = R.string.L;

    /**
     * The private constructor keeps the class from being instantiated, since it holds only
     * constants.
     */
    private StringRes() {
    }
}
