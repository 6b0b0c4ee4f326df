/*
 * Gathers one job's analytics fields under Gson JSON keys, with a type string that defaults to
 * "Job". A caller starts from the no-argument constructor. Then applyJob copies details from a
 * JobPreview, applySearchTrackingData adds the search and listing UUIDs, and setRank records the
 * position. These three write disjoint fields, so they may run in any order and none undoes
 * another. equals, hashCode and toString cover all sixteen fields, so two events match only when
 * every field agrees.
 */
package com.calvaria.runnel.dto;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.job.StatusCode;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JobEvent extends TrackingEvent {
    @SerializedName("application_count")
    private int applicationCount;

    @SerializedName("city_name")
    private String cityName;

    @SerializedName("company")
    private long company;

    @SerializedName("country")
    private String country;

    /**
     * Holds the department keys as one bracketed string made by List.toString, not as a JSON
     * array.
     */
    @SerializedName("departments")
    private String departments;

    @SerializedName("id")
    private long id;

    @SerializedName("is_external")
    private boolean isExternal;

    @SerializedName("listed_uuid")
    private String listedUuid;

    @SerializedName("owner")
    private long owner;

    /**
     * Has no setter here; it keeps the constructor value, which is 1 when defaulted.
     */
    @SerializedName("page")
    private int page;

    /**
     * Stays 0 until setRank is called.
     */
    @SerializedName("rank")
    private int rank;

    @SerializedName("searched_uuid")
    private String searchedUuid;

    /**
     * Defaults to StatusCode.open until applyJob replaces it with the preview's status code.
     */
    @SerializedName("status")
    private StatusCode status;

    @SerializedName("title")
    private String title;

    /**
     * A plain String rather than EventType, so the default is the constant's name, "Job".
     */
    @SerializedName("type")
    private final String type;

    /**
     * Same format as departments: for keys a and b it holds "[a, b]", and with no types it holds
     * "[]".
     */
    @SerializedName("types")
    private String types;

    /**
     * 65535 sets all sixteen low bits, so every argument is replaced: type "Job", null UUIDs,
     * empty strings, zero numbers, false, StatusCode.open and page 1.
     */
    public JobEvent() {
        this(null, null, null, 0, null, null, 0L, 0L, false, null, null, 0L, null, null, 0, 0, 65535, null);
    }

    /**
     * Overwrites eleven fields from the preview and leaves type, both UUIDs, rank and page as they
     * were.
     */
    public final void applyJob(JobPreview jobPreview) {
        this.applicationCount = jobPreview.getApplicationCount();
        this.country = jobPreview.getLocation().getCountry();
        this.cityName = jobPreview.getLocation().getCityName();
        this.id = jobPreview.getJobId();
        this.isExternal = jobPreview.isExternal();
        Iterable<JobType> typeIterable = jobPreview.getTypes();
        // The list is presized to the iterable's size when that size is known, and to 10
        // otherwise.
        Collection typeKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(typeIterable, 10));
        for (JobType jobType : typeIterable) {
            typeKeys.add(jobType.getKey());
        }
        // Two keys a and b give "[a, b]", and an empty type list gives "[]". The string is never
        // null after this call.
        this.types = typeKeys.toString();
        Iterable<Department> departmentIterable = jobPreview.getDepartments();
        Collection departmentKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(departmentIterable, 10));
        for (Department department : departmentIterable) {
            departmentKeys.add(department.getKey());
        }
        this.departments = departmentKeys.toString();
        this.company = jobPreview.getCompany().getId();
        this.title = jobPreview.getTitle();
        this.status = jobPreview.getStatus().getCode();
        this.owner = jobPreview.getOwner().getId();
    }

    /**
     * Only the two UUID fields change, so rank, page and the applyJob fields are kept.
     */
    public final void applySearchTrackingData(JobSearchTrackingData jobSearchTrackingData) {
        this.searchedUuid = jobSearchTrackingData.getJobSearchedUuid();
        this.listedUuid = jobSearchTrackingData.getJobListedUuid();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JobEvent)) {
            return false;
        }
        JobEvent jobEvent = (JobEvent) other;
        if (!Intrinsics.areEqual(this.type, jobEvent.type)) {
            return false;
        }
        String searchedUuid = this.searchedUuid;
        // Strings are compared null-safely. The status enum is compared by identity, which is
        // enough because each constant exists once.
        return Intrinsics.areEqual(searchedUuid, jobEvent.searchedUuid) && Intrinsics.areEqual(this.listedUuid, jobEvent.listedUuid) && this.applicationCount == jobEvent.applicationCount && Intrinsics.areEqual(this.country, jobEvent.country) && Intrinsics.areEqual(this.cityName, jobEvent.cityName) && this.id == jobEvent.id && this.owner == jobEvent.owner && this.isExternal == jobEvent.isExternal && Intrinsics.areEqual(this.types, jobEvent.types) && Intrinsics.areEqual(this.departments, jobEvent.departments) && this.company == jobEvent.company && Intrinsics.areEqual(this.title, jobEvent.title) && this.status == jobEvent.status && this.rank == jobEvent.rank && this.page == jobEvent.page;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int hashCode() {
        // Null UUIDs add 0 here. The other string fields and status are dereferenced directly, so
        // they must be non-null whenever hashCode runs; the defaults of "" and open meet this.
        int hashCode = ((this.type.hashCode() * 31) + (this.searchedUuid == null ? 0 : this.searchedUuid.hashCode())) * 31;
        String listedUuid = this.listedUuid;
        int hashCode2 = (((((((((((hashCode + (listedUuid != null ? listedUuid.hashCode() : 0)) * 31) + Integer.hashCode(this.applicationCount)) * 31) + this.country.hashCode()) * 31) + this.cityName.hashCode()) * 31) + Long.hashCode(this.id)) * 31) + Long.hashCode(this.owner)) * 31;
        boolean isExternal = this.isExternal;
        // isExternal adds 1 when true and 0 when false. rank and page are added as raw ints.
        return ((((((((((((((hashCode2 + (isExternal ? 1 : 0)) * 31) + this.types.hashCode()) * 31) + this.departments.hashCode()) * 31) + Long.hashCode(this.company)) * 31) + this.title.hashCode()) * 31) + this.status.hashCode()) * 31) + this.rank) * 31) + this.page;
    }

    @Override
    public String toString() {
        return "Job(type=" + this.type + ", searchedUuid=" + this.searchedUuid + ", listedUuid=" + this.listedUuid + ", applicationCount=" + this.applicationCount + ", country=" + this.country + ", cityName=" + this.cityName + ", id=" + this.id + ", owner=" + this.owner + ", isExternal=" + this.isExternal + ", types=" + this.types + ", departments=" + this.departments + ", company=" + this.company + ", title=" + this.title + ", status=" + this.status + ", rank=" + this.rank + ", page=" + this.page + ")";
    }

    /**
     * Stores every argument as given, with no null checks, so a caller passing null strings must
     * avoid hashCode.
     */
    public JobEvent(String type, String searchedUuid, String listedUuid, int applicationCount, String country, String cityName, long id, long owner, boolean isExternal, String types, String departments, long company, String title, StatusCode status, int rank, int page) {
        super();
        this.type = type;
        this.searchedUuid = searchedUuid;
        this.listedUuid = listedUuid;
        this.applicationCount = applicationCount;
        this.country = country;
        this.cityName = cityName;
        this.id = id;
        this.owner = owner;
        this.isExternal = isExternal;
        this.types = types;
        this.departments = departments;
        this.company = company;
        this.title = title;
        this.status = status;
        this.rank = rank;
        this.page = page;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public JobEvent(String type, String searchedUuid, String listedUuid, int applicationCount, String country, String cityName, long id, long owner, boolean isExternal, String types, String departments, long company, String title, StatusCode status, int rank, int page, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8192 alone keeps every argument except status, which becomes
        // StatusCode.open. Mask 32768 alone forces page to 1.
        this((mask & 1) != 0 ? EventType.Job.name() : type, (mask & 2) != 0 ? null : searchedUuid, (mask & 4) != 0 ? null : listedUuid, (mask & 8) != 0 ? 0 : applicationCount, (mask & 16) != 0 ? "" : country, (mask & 32) != 0 ? "" : cityName, (mask & 64) != 0 ? 0L : id, (mask & 128) != 0 ? 0L : owner, (mask & 256) != 0 ? false : isExternal, (mask & 512) != 0 ? "" : types, (mask & 1024) != 0 ? "" : departments, (mask & 2048) != 0 ? 0L : company, (mask & 4096) != 0 ? "" : title, (mask & 8192) != 0 ? StatusCode.open : status, (mask & 16384) != 0 ? 0 : rank, (mask & 32768) != 0 ? 1 : page);
    }
}
