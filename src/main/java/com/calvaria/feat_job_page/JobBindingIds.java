/*
 * Numbers each binding variable name of the job page with an int from 1 to 22, in alphabetical
 * order of the names, with no gaps or repeats. Names such as jobPage, minRating, contractType and
 * workplace match the binding setters JobActivity calls.
 */
package com.calvaria.feat_job_page;

/**
 * Data binding variable ids of the job page bindings; 0 is left for all properties.
 */
public final class JobBindingIds {
    public static final int actionHandler = 1;
    public static final int companyName = 2;
    public static final int contractType = 3;
    public static final int description = 4;
    public static final int descriptionText = 5;
    public static final int isRemote = 6;
    public static final int isSaved = 7;
    public static final int jobCategory = 8;
    public static final int jobLevel = 9;
    public static final int jobLocation = 10;
    public static final int jobMission = 11;
    public static final int jobPage = 12;
    public static final int locationText = 13;
    public static final int maxRating = 14;
    public static final int minRating = 15;
    public static final int organization = 16;
    public static final int organizationLogo = 17;
    public static final int requirementsText = 18;
    public static final int salary = 19;
    public static final int salaryText = 20;
    public static final int title = 21;
    public static final int workplace = 22;
}
