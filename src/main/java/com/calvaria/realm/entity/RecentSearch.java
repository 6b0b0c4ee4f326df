/*
 * Persists one recent job search as a Realm object and converts it to and from JobSearchBundle.
 * copyFrom flattens a bundle into plain fields plus RealmLists of Department and JobType entities,
 * and toModel rebuilds a fresh bundle from those fields. copyFrom never writes the timestamp,
 * which is set through the constructor or updateTimestamp. Reads go through the realmGet$
 * accessors and writes through the setters rather than the fields.
 */
package com.calvaria.realm.entity;

import com.calvaria.model.location.Place;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class RecentSearch extends RealmObject {
    private String addressDisplay;
    private RealmList<Department> departments;
    private RealmList<JobType> jobTypes;
    private String keyword;
    private String label;
    private String organizationFilterName;
    private String placeId;
    /**
     * Holds the organization filter's organization id as written by copyFrom; toModel passes it
     * back into the organization filter and derives that filter's boolean flag from whether it is
     * nonzero.
     */
    private long radius;
    private long timestamp;

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public RecentSearch(String keyword, String addressDisplay, String placeId, RealmList departments, RealmList jobTypes, long radius, String organizationFilterName, String label, long timestamp, int mask, DefaultConstructorMarker marker) {
        // The no-argument constructor passes mask 511, which sets all nine bits (1+2+4+...+256),
        // so every field starts as an empty string, a new empty RealmList or 0.
        this((mask & 1) != 0 ? "" : keyword, (mask & 2) != 0 ? "" : addressDisplay, (mask & 4) != 0 ? "" : placeId, (mask & 8) != 0 ? new RealmList() : departments, (mask & 16) != 0 ? new RealmList() : jobTypes, (mask & 32) != 0 ? 0 : radius, (mask & 64) != 0 ? "" : organizationFilterName, (mask & 128) != 0 ? "" : label, (mask & 256) != 0 ? 0 : timestamp);
    }

    /**
     * Changes only the timestamp, which copyFrom leaves untouched.
     */
    public final void updateTimestamp(long timestamp) {
        setTimestamp(timestamp);
    }

    /**
     * Rebuilds the search bundle from the stored fields; every list is copied element by element,
     * so the result holds none of the stored RealmList objects.
     */
    public final JobSearchBundle toModel() {
        // Starts from a bundle built with its constructor defaults, then fills its job search,
        // filters and organization filter in place through the getters.
        JobSearchBundle jobSearchBundle = new JobSearchBundle(null, null, null, 7, null);
        JobSearch jobSearch = jobSearchBundle.getJobSearch();
        jobSearch.setKeyword(realmGet$keyword());
        // The location keeps only the stored display address and place id; the other Place
        // arguments are left to that constructor's defaults.
        jobSearch.setLocation(new Place(realmGet$addressDisplay(), realmGet$placeId(), null, null, null, null, null, null, null, 508, null));
        RealmList departments = realmGet$departments();
        // collectionSizeOrDefault sizes the list from the source collection, falling back to 10.
        ArrayList departmentModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(departments, 10));
        Iterator it = departments.iterator();
        while (it.hasNext()) {
            Department department = (Department) it.next();
            // Each stored Department becomes a model with the same id and name; the model's
            // remaining arguments are a false flag and constructor defaults.
            departmentModels.add(new com.calvaria.model.eligibility.Department(department.getDepartmentId(), null, department.getDepartmentName(), false, 10, null));
        }
        jobSearch.setDepartments(departmentModels);
        JobSearchFilters jobSearchFilters = jobSearchBundle.getJobSearchFilters();
        RealmList jobTypes = realmGet$jobTypes();
        Collection jobTypeModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(jobTypes, 10));
        Iterator jobTypeIterator = jobTypes.iterator();
        while (jobTypeIterator.hasNext()) {
            JobType jobType = (JobType) jobTypeIterator.next();
            jobTypeModels.add(new com.calvaria.model.eligibility.JobType(jobType.getJobTypeId(), null, jobType.getJobTypeName(), false, 10, null));
        }
        // The job-type copies are wrapped in a second ArrayList before being set, so the filters
        // receive a fresh list.
        jobSearchFilters.setSelectedJobTypes(new ArrayList(jobTypeModels));
        // A radius of 0 yields a filter whose flag is false; any other value, such as 42, yields
        // true and passes 42 through unchanged.
        jobSearchBundle.setJobSearchOrganizationFilter(new JobSearchOrganizationFilter(realmGet$radius() != 0, realmGet$radius(), realmGet$organizationFilterName()));
        return jobSearchBundle;
    }

    /**
     * Appends the bundle's departments and job types to the current RealmLists without clearing
     * them, so calling it twice on one object stores each entry twice.
     */
    public final void copyFrom(JobSearchBundle recentSearch) {
        Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");
        setKeyword(recentSearch.getJobSearch().getKeyword());
        Place location = recentSearch.getJobSearch().getLocation();
        // The bundle's location must be non-null; its name and place id become addressDisplay and
        // placeId, the pair toModel turns back into a Place.
        setAddressDisplay(location.getName());
        setPlaceId(location.getPlaceId());
        Iterator it = recentSearch.getJobSearch().getDepartments().iterator();
        while (it.hasNext()) {
            com.calvaria.model.eligibility.Department department = (com.calvaria.model.eligibility.Department) it.next();
            // For a managed object, this add and every setter here need an open Realm write
            // transaction.
            realmGet$departments().add(new Department(department.getId(), department.getName()));
        }
        Iterator jobTypeIterator = recentSearch.getJobSearchFilters().getSelectedJobTypes().iterator();
        while (jobTypeIterator.hasNext()) {
            com.calvaria.model.eligibility.JobType jobType = (com.calvaria.model.eligibility.JobType) jobTypeIterator.next();
            realmGet$jobTypes().add(new JobType(jobType.getId(), jobType.getName()));
        }
        // The organization id lands in the radius field; see that field.
        setRadius(recentSearch.getJobSearchOrganizationFilter().getOrganizationId());
        setOrganizationFilterName(recentSearch.getJobSearchOrganizationFilter().getOrganizationName());
        // label comes from the bundle's display title and is what getLabelValue returns.
        setLabel(recentSearch.getDisplayTitle());
    }

    public final String getLabelValue() {
        return realmGet$label();
    }

    public final long getTimestampValue() {
        return realmGet$timestamp();
    }

    /**
     * Rejects null strings and lists via checkNotNullParameter before any setter runs; radius and
     * timestamp are primitives and accept any value, including 0.
     */
    public RecentSearch(String keyword, String addressDisplay, String placeId, RealmList<Department> departments, RealmList<JobType> jobTypes, long radius, String organizationFilterName, String label, long timestamp) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(addressDisplay, "addressDisplay");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(departments, "departments");
        Intrinsics.checkNotNullParameter(jobTypes, "jobTypes");
        Intrinsics.checkNotNullParameter(organizationFilterName, "organizationFilterName");
        Intrinsics.checkNotNullParameter(label, "label");
        setKeyword(keyword);
        setAddressDisplay(addressDisplay);
        setPlaceId(placeId);
        setDepartments(departments);
        setJobTypes(jobTypes);
        setRadius(radius);
        setOrganizationFilterName(organizationFilterName);
        setLabel(label);
        setTimestamp(timestamp);
    }

    public RecentSearch() {
        // Realm needs a public no-argument constructor to instantiate objects it reads back; the
        // mask constructor supplies the resulting defaults.
        this(null, null, null, null, null, 0, null, null, 0, 511, null);
    }

    public void setRadius(long radius) {
        this.radius = radius;
    }

    public void setOrganizationFilterName(String organizationFilterName) {
        this.organizationFilterName = organizationFilterName;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String realmGet$organizationFilterName() {
        return this.organizationFilterName;
    }

    public long realmGet$timestamp() {
        return this.timestamp;
    }

    public long realmGet$radius() {
        return this.radius;
    }

    public String realmGet$keyword() {
        return this.keyword;
    }

    public String realmGet$placeId() {
        return this.placeId;
    }

    public RealmList realmGet$jobTypes() {
        return this.jobTypes;
    }

    public String realmGet$label() {
        return this.label;
    }

    public RealmList realmGet$departments() {
        return this.departments;
    }

    public String realmGet$addressDisplay() {
        return this.addressDisplay;
    }

    public void setAddressDisplay(String addressDisplay) {
        this.addressDisplay = addressDisplay;
    }

    public void setDepartments(RealmList departments) {
        this.departments = departments;
    }

    public void setJobTypes(RealmList jobTypes) {
        this.jobTypes = jobTypes;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
