package com.calvaria.realm.entity;

import com.calvaria.model.place.Place;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;

import i.b0.n_2;
import i.g0.d.g_2;
import i.g0.d.j_2;

import io.realm.internal.p_2;
import io.realm.l1;
import io.realm.s0;
import io.realm.y0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class RecentSearch extends y0 implements l1 {
    private String addressDisplay;
    private s0<Department> departments;
    private s0<JobType> jobTypes;
    private String keyword;
    private String label;
    private String organizationFilterName;
    private String placeId;
    private long radius;
    private long timestamp;

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public RecentSearch(String keyword, String addressDisplay, String placeId, s0 departments, s0 jobTypes, long radius, String organizationFilterName, String label, long timestamp, int mask, g_2 marker) {
        this((mask & 1) != 0 ? "" : keyword, (mask & 2) != 0 ? "" : addressDisplay, (mask & 4) != 0 ? "" : placeId, (mask & 8) != 0 ? new s0() : departments, (mask & 16) != 0 ? new s0() : jobTypes, (mask & 32) != 0 ? 0 : radius, (mask & 64) != 0 ? "" : organizationFilterName, (mask & 128) != 0 ? "" : label, (mask & 256) != 0 ? 0 : timestamp);
        if (this instanceof p_2) {
            ((p_2) this).i();
        }
    }

    public final void updateTimestamp(long timestamp) {
        setTimestamp(timestamp);
    }

    /**
     * Rebuilds the search bundle from the stored fields; every list is copied element by element,
     * so the result holds none of the stored s0 objects.
     */
    public final JobSearchBundle toModel() {
        JobSearchBundle jobSearchBundle = new JobSearchBundle(null, null, null, 7, null);
        JobSearch jobSearch = jobSearchBundle.getJobSearch();
        jobSearch.setKeyword(g());
        // Only the address display and place id are stored, so every other Place argument is left
        // to its default.
        jobSearch.setLocation(new Place(o(), null, null, null, h(), null, null, null, null, 494, null));
        s0 departments = l();
        // n_2.l sizes the list from the source collection, falling back to 10.
        ArrayList arrayList = new ArrayList(n_2.l(departments, 10));
        Iterator it = departments.iterator();
        while (it.hasNext()) {
            Department department = (Department) it.next();
            // Only id and name are kept; the remaining constructor arguments take defaults.
            arrayList.add(new com.calvaria.model.category.Department(department.getDepartmentId(), null, department.getDepartmentName(), false, 10, null));
        }
        jobSearch.setDepartments(arrayList);
        JobSearchFilters jobSearchFilters = jobSearchBundle.getJobSearchFilters();
        s0 jobTypes = j();
        Collection arrayList2 = new ArrayList(n_2.l(jobTypes, 10));
        Iterator it2 = jobTypes.iterator();
        while (it2.hasNext()) {
            JobType jobType = (JobType) it2.next();
            arrayList2.add(new com.calvaria.model.category.JobType(jobType.getJobTypeId(), null, jobType.getJobTypeName(), false, 10, null));
        }
        jobSearchFilters.setSelectedJobTypes(new ArrayList(arrayList2));
        // The organization id is stored in radius; a value of 0 means the filter is off.
        jobSearchBundle.setJobSearchOrganizationFilter(new JobSearchOrganizationFilter(f() != 0, f(), a()));
        return jobSearchBundle;
    }

    /**
     * Departments and job types are appended to the existing lists, so calling this twice on one
     * object duplicates them. The timestamp is not touched here.
     */
    public final void copyFrom(JobSearchBundle recentSearch) {
        j_2.e(recentSearch, "recentSearch");
        setKeyword(recentSearch.getJobSearch().getKeyword());
        Place location = recentSearch.getJobSearch().getLocation();
        setAddressDisplay(location.getAddressDisplay());
        setPlaceId(location.getPlaceId());
        Iterator it = recentSearch.getJobSearch().getDepartments().iterator();
        while (it.hasNext()) {
            com.calvaria.model.category.Department department = (com.calvaria.model.category.Department) it.next();
            l().add(new Department(department.getId(), department.getName()));
        }
        Iterator it2 = recentSearch.getJobSearchFilters().getSelectedJobTypes().iterator();
        while (it2.hasNext()) {
            com.calvaria.model.category.JobType jobType = (com.calvaria.model.category.JobType) it2.next();
            j().add(new JobType(jobType.getId(), jobType.getName()));
        }
        // The organization id goes into radius, which toModel reads back as the filter id.
        setRadius(recentSearch.getJobSearchOrganizationFilter().getOrganizationId());
        setOrganizationFilterName(recentSearch.getJobSearchOrganizationFilter().getOrganizationName());
        setLabel(recentSearch.getDisplayTitle());
    }

    public final String getLabelValue() {
        return k();
    }

    public final long getTimestampValue() {
        return d();
    }

    public RecentSearch(String keyword, String addressDisplay, String placeId, s0<Department> departments, s0<JobType> jobTypes, long radius, String organizationFilterName, String label, long timestamp) {
        // Every reference argument is null-checked; radius and timestamp are primitives and need
        // no check.
        j_2.e(keyword, "keyword");
        j_2.e(addressDisplay, "addressDisplay");
        j_2.e(placeId, "placeId");
        j_2.e(departments, "departments");
        j_2.e(jobTypes, "jobTypes");
        j_2.e(organizationFilterName, "organizationFilterName");
        j_2.e(label, "label");
        if (this instanceof p_2) {
            ((p_2) this).i();
        }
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
        // Mask 511 sets all nine bits, so every null is replaced by its default before the null
        // checks run.
        this(null, null, null, null, null, 0, null, null, 0, 511, null);
        if (this instanceof p_2) {
            ((p_2) this).i();
        }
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

    @Override
    public String a() {
        return this.organizationFilterName;
    }

    @Override
    public long d() {
        return this.timestamp;
    }

    @Override
    public long f() {
        return this.radius;
    }

    @Override
    public String g() {
        return this.keyword;
    }

    @Override
    public String h() {
        return this.placeId;
    }

    @Override
    public s0 j() {
        return this.jobTypes;
    }

    @Override
    public String k() {
        return this.label;
    }

    @Override
    public s0 l() {
        return this.departments;
    }

    @Override
    public String o() {
        return this.addressDisplay;
    }

    public void setAddressDisplay(String addressDisplay) {
        this.addressDisplay = addressDisplay;
    }

    public void setDepartments(s0 departments) {
        this.departments = departments;
    }

    public void setJobTypes(s0 jobTypes) {
        this.jobTypes = jobTypes;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
