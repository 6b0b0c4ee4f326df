/*
 * Defines the onboarding checklist as a fixed series of steps, each holding a title and subtitle
 * string resource, its category, whether it has an info dialog and whether it is done. Steps are
 * declared in category blocks of jobs (6), skills (5), network (5) and all (6), so values()
 * returns them grouped in that order. Each block starts with a sign-up step that is already done,
 * followed by a profile-completion step with an info dialog. The two boolean flags have setters,
 * and because each constant exists once per process, a change made through one reference is seen
 * by every user of that step.
 */
package com.calvaria.model.onboarding;

import com.calvaria.model.R;

public enum OnboardingStep {
    // jobs
    SIGN_UP_JOBS(
        R.string.onboarding_info_jobs_1,
        R.string.onboarding_info_jobs_1,
        OnboardingCategory.jobs,
        false,
        true
    ),
    /**
     * Profile-completion steps share one title, differ only by subtitle and category, and are
     * created with the info dialog flag set.
     */
    PROFILE_COMPLETION_JOBS(
        R.string.profile_completion,
        R.string.onboarding_info_jobs_2,
        OnboardingCategory.jobs,
        true,
        false
    ),
    JOB_SEEKING_PREFERENCES(
        R.string.onboarding_title_job_seeking_preferences,
        R.string.onboarding_info_jobs_3,
        OnboardingCategory.jobs,
        false,
        false
    ),
    /**
     * COMPANIES_JOBS and FOLLOW_COMPANIES_ALL carry the same title, subtitle and flags,
     * distinguished only by category.
     */
    COMPANIES_JOBS(
        R.string.onboarding_title_follow_companies,
        R.string.onboarding_info_jobs_4,
        OnboardingCategory.jobs,
        true,
        false
    ),
    JOB_ALERT(
        R.string.onboarding_title_job_alert,
        R.string.onboarding_info_jobs_6,
        OnboardingCategory.jobs,
        false,
        false
    ),
    APPLY(
        R.string.onboarding_title_apply,
        R.string.onboarding_info_jobs_5,
        OnboardingCategory.jobs,
        false,
        false
    ),
    // skills
    SIGN_UP_SKILLS(
        R.string.onboarding_info_jobs_1,
        R.string.onboarding_info_jobs_1,
        OnboardingCategory.skills,
        false,
        true
    ),
    PROFILE_COMPLETION_SKILLS(
        R.string.profile_completion,
        R.string.onboarding_info_skills_1,
        OnboardingCategory.skills,
        true,
        false
    ),
    READ_ARTICLE(
        R.string.onboarding_title_read_article,
        R.string.onboarding_info_skills_2,
        OnboardingCategory.skills,
        false,
        false
    ),
    DISCOVER_COURSES(
        R.string.onboarding_title_discover_courses,
        R.string.onboarding_info_skills_5,
        OnboardingCategory.skills,
        false,
        false
    ),
    ENROLL_COURSE(
        R.string.onboarding_title_enroll_course,
        R.string.onboarding_info_skills_6,
        OnboardingCategory.skills,
        false,
        false
    ),
    // network
    SIGN_UP_NETWORK(
        R.string.onboarding_info_jobs_1,
        R.string.onboarding_info_jobs_1,
        OnboardingCategory.network,
        false,
        true
    ),
    PROFILE_COMPLETION_NETWORK(
        R.string.profile_completion,
        R.string.onboarding_info_network_1,
        OnboardingCategory.network,
        true,
        false
    ),
    NEWSFEED(
        R.string.onboarding_title_newsfeed,
        R.string.onboarding_info_network_3,
        OnboardingCategory.network,
        false,
        false
    ),
    FOLLOW_COMPANIES_NETWORK(
        R.string.onboarding_title_follow_companies,
        R.string.onboarding_info_network_follow_companies,
        OnboardingCategory.network,
        true,
        false
    ),
    CONNECT_MEMBERS(
            R.string.onboarding_title_connect_members,
            R.string.onboarding_info_network_2,
            OnboardingCategory.network,
            true,
            false
    ),
    // all
    SIGN_UP_ALL(
            R.string.onboarding_info_jobs_1,
            R.string.onboarding_info_jobs_1,
            OnboardingCategory.all,
            false,
            true
        ),
    PROFILE_COMPLETION_ALL(
            R.string.profile_completion,
            R.string.onboarding_info_all_1,
            OnboardingCategory.all,
            true,
            false
    ),
    DISCOVER_JOBS(
        R.string.onboarding_title_discover_jobs,
        R.string.onboarding_info_all_4,
        OnboardingCategory.all,
        false,
        false
    ),
    FOLLOW_COMPANIES_ALL(
        R.string.onboarding_title_follow_companies,
        R.string.onboarding_info_jobs_4,
        OnboardingCategory.all,
        true,
        false
    ),
    /**
     * Matches CONNECT_MEMBERS in every argument except category, as READ_ARTICLE_ALL below does
     * for READ_ARTICLE.
     */
    CONNECT_MEMBERS_ALL(
            R.string.onboarding_title_connect_members,
            R.string.onboarding_info_network_2,
            OnboardingCategory.all,
            true,
            false
        ),
    READ_ARTICLE_ALL(
            R.string.onboarding_title_read_article,
            R.string.onboarding_info_skills_2,
            OnboardingCategory.all,
            false,
            false
    );

    /**
     * The fourth argument, dialogAll, is stored as hasInfoDialog; the argument order is title,
     * subtitle, category, info dialog, done.
     */
    OnboardingStep(int titleResId, int subtitleResId, OnboardingCategory matchingOption, boolean dialogAll, boolean done ) {
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.matchingOption = matchingOption;
        this.hasInfoDialog = dialogAll;
        this.done = done;
    }

    private final int titleResId;

    public int getTitleResId() {
        return this.titleResId;
    }

    private final int subtitleResId;

    public int getSubtitleResId() {
        return this.subtitleResId;
    }

    private final OnboardingCategory matchingOption;

    public OnboardingCategory getMatchingOption() {
        return this.matchingOption;
    }

    /**
     * Changes the flag on the single shared constant, not on a copy.
     */
    public void setHasInfoDialog(boolean hasInfoDialog) {
        this.hasInfoDialog = hasInfoDialog;
    }

    public boolean getHasInfoDialog() {
        return this.hasInfoDialog;
    }

    /**
     * Like setHasInfoDialog, this mutates the shared instance, so a step marked done stays so
     * until it is set back or the enum is loaded again in a new process.
     */
    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean getDone() {
        return this.done;
    }

    private boolean hasInfoDialog;

    private boolean done;
}
