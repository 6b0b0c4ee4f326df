/*
 * Keeps seven lists of eligibility reference data in static fields behind one shared instance, so
 * every caller sees the same lists for the life of the process. Each list starts empty, a setter
 * stores a copy of the list it receives, and each getter returns the stored list itself.
 */
package com.calvaria.model.referencedata;

import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.DurationRange;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.eligibility.Language;
import com.calvaria.model.eligibility.Nationality;
import com.calvaria.model.eligibility.Sector;
import com.calvaria.model.eligibility.WorkPermit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Each setter keeps the first list it is given; later calls are ignored while the stored list is non-empty.
public final class ReferenceDataCache {
    /**
     * This is the only instance, since the constructor is private; all state is static, so every
     * method works on the same lists.
     */
    public static final ReferenceDataCache instance;
    private static List<Department> departments;
    private static List<DurationRange> durationRanges;
    private static List<JobType> jobTypes;
    private static List<Language> languages;
    private static List<Nationality> nationalities;
    private static List<Sector> sectors;
    private static List<WorkPermit> workPermits;

    static {
        // The lists start empty, so the first call to each setter is always accepted.
        instance = new ReferenceDataCache();
        departments = new ArrayList();
        jobTypes = new ArrayList();
        sectors = new ArrayList();
        languages = new ArrayList();
        nationalities = new ArrayList();
        workPermits = new ArrayList();
        durationRanges = new ArrayList();
    }

    private ReferenceDataCache() {
    }

    public List<Department> getDepartments() {
        // Returns the stored list, not a copy; a caller that adds to it or clears it changes what
        // every other caller sees, and clearing it lets the next setDepartments call replace it.
        return departments;
    }

    public final List<DurationRange> getDurationRanges() {
        return durationRanges;
    }

    public List<JobType> getJobTypes() {
        return jobTypes;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public final List<Nationality> getNationalities() {
        return nationalities;
    }

    public List<Sector> getSectors() {
        return sectors;
    }

    public final List<WorkPermit> getWorkPermits() {
        return workPermits;
    }

    public final void setDepartments(List<Department> list) {
        Intrinsics.checkNotNullParameter(list, "departments");
        // Checking for emptiness rather than keeping a flag means a first call with an empty list
        // stores an empty copy and leaves the slot open for the next call.
        if (departments.isEmpty()) {
            // Copying means later changes to the caller's list do not reach the cache.
            departments = new ArrayList(list);
        }
    }

    public final void setDurationRanges(List<DurationRange> list) {
        Intrinsics.checkNotNullParameter(list, "durationRanges");
        if (durationRanges.isEmpty()) {
            durationRanges = new ArrayList(list);
        }
    }

    public final void setJobTypes(List<JobType> list) {
        Intrinsics.checkNotNullParameter(list, "jobTypes");
        if (jobTypes.isEmpty()) {
            jobTypes = new ArrayList(list);
        }
    }

    public final void setLanguages(List<Language> list) {
        Intrinsics.checkNotNullParameter(list, "languages");
        if (languages.isEmpty()) {
            languages = new ArrayList(list);
        }
    }

    public final void setNationalities(List<Nationality> list) {
        Intrinsics.checkNotNullParameter(list, "nationalities");
        if (nationalities.isEmpty()) {
            nationalities = new ArrayList(list);
        }
    }

    public final void setSectors(List<Sector> list) {
        Intrinsics.checkNotNullParameter(list, "sectors");
        if (sectors.isEmpty()) {
            sectors = new ArrayList(list);
        }
    }

    public final void setWorkPermits(List<WorkPermit> list) {
        Intrinsics.checkNotNullParameter(list, "workPermits");
        if (workPermits.isEmpty()) {
            workPermits = new ArrayList(list);
        }
    }
}
