/*
 * Ids run from 1 to 20 without gaps and are assigned in alphabetical order of the names. Every id
 * differs from the others, which lets a binding tell its variables apart by number, so a new
 * variable needs a number that no other constant uses.
 */
package com.calvaria.feat_job_application;

/**
 * Data binding variable ids of the job application bindings; 0 is left for all properties.
 */
public final class BR {
    public static final int applicationUrl = 1;
    public static final int applied = 2;
    public static final int buttonState = 3;
    public static final int candidateCount = 4;
    public static final int checked = 5;
    public static final int companyName = 6;
    public static final int coverLetter = 7;
    public static final int item = 8;
    public static final int job = 9;
    public static final int jobApplication = 10;
    public static final int jobOffer = 11;
    public static final int jobTitle = 12;
    public static final int listener = 13;
    public static final int logoUri = 14;
    public static final int page = 15;
    public static final int profile = 16;
    public static final int state = 17;
    public static final int status = 18;
    public static final int viewModel = 19;
    public static final int websiteUri = 20;
}
