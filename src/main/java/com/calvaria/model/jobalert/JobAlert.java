/*
 * Holds a saved job alert that Gson maps from JSON through the serialized field names and that
 * Android passes between components as a Parcelable. JobAlert carries an id, a label, an email
 * flag, three push flags, a type string and a nested Filters object. Filters keeps its selections
 * as raw key lists and resolves them against ReferenceDataCache into display objects when asked.
 * getFilterLabels turns the filters into ordered short labels, and displayTitle and subtitle split
 * those labels into a heading and a pipe-joined remainder. Each writeToParcel and its CREATOR must
 * handle fields in the same order, including the nested Filters, Owner and Place entries.
 */
package com.calvaria.model.jobalert;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvaria.model.eligibility.Department;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.eligibility.Language;
import com.calvaria.model.eligibility.Sector;
import com.calvaria.model.location.Place;
import com.calvaria.model.referencedata.ReferenceDataCache;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class JobAlert implements Parcelable {

  @SerializedName("id")
  private long alertId;
  @SerializedName("label")
  private String title;
  @SerializedName("filters")
  private Filters filters;
  @SerializedName("alert")
  private boolean emailEnabled;
  /**
   * Push state arrives under three JSON keys; hasPushEnabled treats any one of them being true as
   * push being on, and setPushEnabled keeps all three in step.
   */
  @SerializedName("pushAlert")
  private boolean pushAlert;
  @SerializedName("push_notification")
  private boolean pushNotification;
  @SerializedName("push_alert")
  private boolean legacyPushAlert;
  @SerializedName("type")
  private String type;

  /**
   * Title, filters and type must be non-null because hashCode, getFilterLabels and getType
   * dereference them without checks.
   */
  public JobAlert(
      long alertId,
      String title,
      Filters jobAlertFilters,
      boolean emailEnabled,
      boolean pushAlert,
      boolean pushNotification,
      boolean _pushAlert,
      String _type) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(jobAlertFilters, "jobAlertFilters");
    Intrinsics.checkNotNullParameter(_type, "_type");
    this.alertId = alertId;
    this.title = title;
    this.filters = jobAlertFilters;
    this.emailEnabled = emailEnabled;
    this.pushAlert = pushAlert;
    this.pushNotification = pushNotification;
    this.legacyPushAlert = _pushAlert;
    this.type = _type;
  }

  public JobAlert() {
    // Mask 255 has all eight low bits set, so every argument is replaced by its default: id 0,
    // empty title and type, all flags false, and a Filters built entirely from its own defaults.
    this(0, null, null, false, false, false, false, null, 255, null);
  }

  /**
   * Uses every label after the first, since displayTitle shows the first; for labels ["nurse",
   * "Lyon", "ICU, +2"] the result is "Lyon | ICU, +2", and with one or zero labels it is empty.
   */
  public final String subtitle() {
    return this.getFilterLabels().size() < 2 ? "" : CollectionsKt.joinToString(CollectionsKt.drop(this.getFilterLabels(), 1), " | ", "", "", -1, "...", null);
  }

  public final String displayTitle() {
    // The stored title is shown only when no filter yields a label; with a keyword "nurse" the
    // heading is "nurse" whatever the title says.
    return !this.getFilterLabels().isEmpty() ? CollectionsKt.first(this.getFilterLabels()) : this.title;
  }

  public final boolean getEmailEnabled() {
    return this.emailEnabled;
  }

  public final long getAlertId() {
    return this.alertId;
  }

  public final Filters getFilters() {
    return this.filters;
  }

  public final boolean hasPushEnabled() {
    return this.pushAlert || this.pushNotification || this.legacyPushAlert;
  }

  public final String getTitle() {
    return this.title;
  }

  /**
   * Labels are added in a fixed order: first keyword, first location name, department summary, job
   * type summary, owner name. Each call builds a fresh list and re-resolves departments and job
   * types against the current cache, so displayTitle and subtitle each repeat that work.
   */
  public final List<String> getFilterLabels() {
    ArrayList<String> labels = new ArrayList<>();
    if (!StringsKt.isBlank(this.filters.getFirstKeyword())) {
      labels.add(this.filters.getFirstKeyword());
    }
    Place location = CollectionsKt.firstOrNull(this.filters.getLocations());
    // The null checks cover both an empty location list and a location without a name before the
    // blank test runs.
    if ((location == null ? null : location.getName()) != null && !StringsKt.isBlank(location.getName())) {
      labels.add(CollectionsKt.first((this.filters.getLocations())).getName());
    }
    if (!this.filters.departmentSelections().isEmpty()) {
      labels.add(this.filters.departmentsSummary());
    }
    if (!this.filters.jobTypeSelections().isEmpty()) {
      labels.add(this.filters.jobTypesSummary());
    }
    // getOwner returns an owner with id 0 when the owner list is empty, so this check leaves that
    // placeholder out of the labels.
    if (this.filters.getOwner().getOwnerId() != 0) {
      labels.add(this.filters.getOwner().getOwnerName());
    }
    return labels;
  }

  public final JobAlertType getType() {
    JobAlertType alertType;
    try {
      // Hyphens become underscores to match the enum constant names, so "job-saved-search" maps to
      // job_saved_search and "status" to status; valueOf is case-sensitive, so "Status" takes the
      // fallback.
      alertType = JobAlertType.valueOf(StringsKt.replace(this.type, "-", "_", false));
    } catch (Exception e) {
      // Unknown or missing type values fall back to a saved search
      alertType = JobAlertType.job_saved_search;
    }
    return alertType;
  }

  public final void setEmailEnabled(boolean enabled) {
    this.emailEnabled = enabled;
  }

  /**
   * All three flags are written so that disabling really clears push: leaving any one of them true
   * would keep hasPushEnabled returning true.
   */
  public final void setPushEnabled(boolean enabled) {
    this.pushAlert = enabled;
    this.pushNotification = enabled;
    this.legacyPushAlert = enabled;
  }

  public static final Creator<JobAlert> CREATOR = new Creator<JobAlert>() {
    @Override
    public JobAlert createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Reads in exactly the order writeToParcel writes: id, title, the inline Filters, then four
      // 1/0 ints decoded as booleans, then the type.
      return new JobAlert(
          parcel.readLong(),
          parcel.readString(),
          Filters.CREATOR.createFromParcel(parcel),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readString());
    }

    @Override
    public JobAlert[] newArray(int i) {
      return new JobAlert[i];
    }
  };

  // Each set bit in mask replaces the matching argument with its default value
  public JobAlert(long alertId, String title, Filters filters, boolean emailEnabled, boolean pushAlert, boolean pushNotification, boolean legacyPushAlert, String type, int mask, DefaultConstructorMarker marker) {
    // Bits map to arguments in order: 1 id, 2 title, 4 filters, 8 email, 16 pushAlert, 32
    // pushNotification, 64 legacy push flag, 128 type. For example, mask 6 keeps the given id and
    // flags but uses an empty title and a default Filters.
    this((mask & 1) != 0 ? 0L : alertId, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? new Filters(null, null, null, null, null, null, null, null, null, null, 1023, null) : filters, (mask & 8) != 0 ? false : emailEnabled, (mask & 16) != 0 ? false : pushAlert, (mask & 32)!= 0 ? false : pushNotification, (mask & 64)== 0 ? legacyPushAlert : false, (mask & 128)== 0 ? type : "");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof JobAlert)) {
      return false;
    }
    JobAlert jobAlert = (JobAlert) other;
    if (this.alertId != jobAlert.alertId) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, jobAlert.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.filters, jobAlert.filters)) {
      return false;
    }
    if (this.emailEnabled != jobAlert.emailEnabled) {
      return false;
    }
    if (this.pushAlert != jobAlert.pushAlert) {
      return false;
    }
    if (this.pushNotification != jobAlert.pushNotification) {
      return false;
    }
    if (this.legacyPushAlert != jobAlert.legacyPushAlert) {
      return false;
    }
    if (!Intrinsics.areEqual(this.type, jobAlert.type)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same fields that equals compares, with a multiplier of 31 and booleans counted
    // as 1 or 0, so equal alerts always hash alike.
    int result = (((Long.hashCode(this.alertId) * 31 + this.title.hashCode()) * 31) + this.filters.hashCode()) * 31;
    result = (result + (this.emailEnabled ? 1 : 0)) * 31;
    result = (result + (this.pushAlert ? 1 : 0)) * 31;
    result = (result + (this.pushNotification ? 1 : 0)) * 31;
    result = (result + (this.legacyPushAlert ? 1 : 0)) * 31;
    return result + this.type.hashCode();
  }

  @Override
  public String toString() {
    return "JobAlert(id=" + this.alertId + ", title=" + this.title + ", jobAlertFilters=" + this.filters + ", emailEnabled=" + this.emailEnabled + ", pushAlert=" + this.pushAlert + ", pushNotification=" + this.pushNotification + ", _pushAlert=" + this.legacyPushAlert + ", _type=" + this.type + ')';
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeLong(this.alertId);
    out.writeString(this.title);
    // Filters writes itself inline at this position, which is where CREATOR reads it back through
    // Filters.CREATOR.
    this.filters.writeToParcel(out, flags);
    out.writeInt(this.emailEnabled ? 1 : 0);
    out.writeInt(this.pushAlert ? 1 : 0);
    out.writeInt(this.pushNotification ? 1 : 0);
    out.writeInt(this.legacyPushAlert ? 1 : 0);
    out.writeString(this.type);
  }

  /**
   * Stores filter selections as raw string keys or ids; the selection methods turn them into
   * Department, JobType, Sector and Language objects by looking them up in ReferenceDataCache.
   */
  public static final class Filters implements Parcelable {

    @SerializedName("keywords")
    private final ArrayList<String> keywords;
    @SerializedName("departments")
    private final ArrayList<String> departments;
    @SerializedName("jobTypes")
    private final ArrayList<String> jobTypes;
    @SerializedName("sectors")
    private final ArrayList<String> sectors;
    @SerializedName("languages")
    private final ArrayList<String> languages;
    @SerializedName("sort")
    private final String sortBy;
    @SerializedName("owner")
    private final ArrayList<Owner> owner;
    @SerializedName("locations")
    private final ArrayList<Place> locations;
    @SerializedName("jobApplicationMethods")
    private final ArrayList<String> jobApplicationMethods;
    @SerializedName("mySchoolJobsOnly")
    private Boolean mySchoolJobsOnly;

    public Filters(
        ArrayList<String> keywords,
        ArrayList<String> departments,
        ArrayList<String> jobTypes,
        ArrayList<String> sectors,
        ArrayList<String> languages,
        String sortBy,
        ArrayList<Owner> owner,
        ArrayList<Place> locations,
        ArrayList<String> jobApplicationMethods,
        Boolean mySchoolJobsOnly) {
      Intrinsics.checkNotNullParameter(keywords, "keywords");
      Intrinsics.checkNotNullParameter(departments, "_departments");
      Intrinsics.checkNotNullParameter(jobTypes, "_jobTypes");
      Intrinsics.checkNotNullParameter(sectors, "_sectors");
      Intrinsics.checkNotNullParameter(languages, "_languages");
      Intrinsics.checkNotNullParameter(sortBy, "_sortBy");
      Intrinsics.checkNotNullParameter(owner, "_owner");
      Intrinsics.checkNotNullParameter(locations, "locations");
      Intrinsics.checkNotNullParameter(jobApplicationMethods, "jobApplicationMethods");
      this.keywords = keywords;
      this.departments = departments;
      this.jobTypes = jobTypes;
      this.sectors = sectors;
      this.languages = languages;
      this.sortBy = sortBy;
      this.owner = owner;
      this.locations = locations;
      this.jobApplicationMethods = jobApplicationMethods;
      this.mySchoolJobsOnly = mySchoolJobsOnly;
    }

    public Filters() {
      // Mask 1023 sets all ten low bits, giving empty lists, an empty sortBy and a null
      // mySchoolJobsOnly.
      this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * Shows the first resolved department name plus a count of the rest; with Cardiology, ICU and
     * ER selected the result is "Cardiology, +2", and with none it is empty.
     */
    public final String departmentsSummary() {
      String summary = "";
      if (!this.departmentSelections().isEmpty()) {
        summary = Intrinsics.stringPlus("", CollectionsKt.first(this.departmentSelections()).getName());
      }
      // departmentSelections is rebuilt from the cache on each of these calls rather than held in
      // a local.
      return this.departmentSelections().size() > 1 ? summary + ", +" + (this.departmentSelections().size() - 1) : summary;
    }

    public final boolean isCalvariaApplicationOnly() {
      // True only when exactly one method is listed and it equals "calvaria".
      return this.jobApplicationMethods.size() == 1 && Intrinsics.areEqual(CollectionsKt.getOrNull(this.jobApplicationMethods, 0), "calvaria");
    }

    /**
     * Built the same way as departmentsSummary; two job types such as Full time and Locum give
     * "Full time, +1".
     */
    public final String jobTypesSummary() {
      String summary = "";
      if (!this.jobTypeSelections().isEmpty()) {
        summary = Intrinsics.stringPlus("", CollectionsKt.first(this.jobTypeSelections()).getName());
      }
      return this.jobTypeSelections().size() > 1 ? summary + ", +" + (this.jobTypeSelections().size() - 1) : summary;
    }

    /**
     * Returns an empty string for an empty keyword list, which getFilterLabels then skips as
     * blank.
     */
    public final String getFirstKeyword() {
      String first = CollectionsKt.firstOrNull(this.keywords);
      if (first == null) {
        first = "";
      }

      return first;
    }

    public final ArrayList<String> getKeywords() {
      return this.keywords;
    }

    public final ArrayList<String> getDepartments() {
      return this.departments;
    }

    public final ArrayList<String> getJobTypes() {
      return this.jobTypes;
    }

    public final ArrayList<String> getLanguages() {
      return this.languages;
    }

    public final ArrayList<String> getSectors() {
      return this.sectors;
    }

    /**
     * Walks the cache rather than the stored keys, so results follow cache order, keys missing
     * from the cache are dropped, and each cache entry appears at most once even if its key is
     * stored twice. Each match is passed through copyDefault before it is added.
     */
    public final ArrayList<Language> languageSelections() {
      ArrayList selections = new ArrayList();
      for (Language language : ReferenceDataCache.instance.getLanguages()) {
        if (this.getLanguages().contains(language.getKey())) {
          selections.add(Language.copyDefault(language, null, null, null, false, 15, null));
        }
      }
      return selections;
    }

    public final ArrayList<Sector> sectorSelections() {
      ArrayList selections = new ArrayList();
      for (Sector sector : ReferenceDataCache.instance.getSectors()) {
        // Sectors are matched by id, while languages, departments and job types are matched by
        // key.
        if (this.getSectors().contains(sector.getId())) {
          selections.add(Sector.copyDefault(sector, null, null, null, false, 15, null));
        }
      }
      return selections;
    }

    /**
     * Same lookup as languageSelections, returning an empty list when no stored key is present in
     * the cache.
     */
    public final ArrayList<Department> departmentSelections() {
      ArrayList<Department> departments = new ArrayList();
      List<Department> depetments = ReferenceDataCache.instance.getDepartments();
      for (Department department : depetments) {
        if (this.getDepartments().contains(department.getKey())) {
          departments.add(Department.copyDefault(department, null, null, null, false, 15, null));
        }
      }
      return departments;
    }

    public final ArrayList<JobType> jobTypeSelections() {
      ArrayList jobTypes = new ArrayList();
      for (JobType jobType : ReferenceDataCache.instance.getJobTypes()) {
        if (this.getJobTypes().contains(jobType.getKey())) {
          jobTypes.add(JobType.copyDefault(jobType, null, null, null, false, 15, null));
        }
      }
      return jobTypes;
    }

    public final ArrayList<Place> getLocations() {
      return this.locations;
    }

    public final Boolean getMySchoolJobsOnly() {
      return this.mySchoolJobsOnly;
    }

    /**
     * Only the first owner entry is used; an empty list yields an owner with id 0 and an empty
     * name.
     */
    public final Owner getOwner() {
      Owner owner = CollectionsKt.firstOrNull(this.owner);
      return owner == null ? new Owner(0, null, 3, null) : owner;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public Filters(
        ArrayList keywords,
        ArrayList departments,
        ArrayList jobTypes,
        ArrayList sectors,
        ArrayList languages,
        String sortBy,
        ArrayList owner,
        ArrayList locations,
        ArrayList jobApplicationMethods,
        Boolean mySchoolJobsOnly,
        int mask,
        DefaultConstructorMarker marker) {
      // Bits map to arguments in order, from 1 for keywords up to 512 for mySchoolJobsOnly; a set
      // bit gives a new empty list, an empty sortBy, or null for the last flag.
      this((mask & 1) != 0 ? new ArrayList() : keywords, (mask & 2) != 0 ? new ArrayList() : departments, (mask & 4) != 0 ? new ArrayList() : jobTypes, (mask & 8) != 0 ? new ArrayList() : sectors, (mask & 16) != 0 ? new ArrayList() : languages, (mask & 32) != 0 ? "" : sortBy, (mask & 64)!=0 ? new ArrayList() : owner, (mask & 128) != 0 ? new ArrayList() : locations, (mask & 256) != 0 ? new ArrayList() : jobApplicationMethods, (mask & 512) != 0 ? null : mySchoolJobsOnly);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Filters)) {
        return false;
      }
      Filters filters = (Filters) other;
      if (!Intrinsics.areEqual(this.keywords, filters.keywords)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.departments, filters.departments)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.jobTypes, filters.jobTypes)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.sectors, filters.sectors)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.languages, filters.languages)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.sortBy, filters.sortBy)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.owner, filters.owner)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.locations, filters.locations)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.jobApplicationMethods, filters.jobApplicationMethods)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.mySchoolJobsOnly, filters.mySchoolJobsOnly)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the nine non-null fields with a multiplier of 31, matching the fields equals
      // compares.
      int hashCode = ((((((((((((((((this.keywords.hashCode() * 31) + this.departments.hashCode()) * 31) + this.jobTypes.hashCode()) * 31) + this.sectors.hashCode()) * 31) + this.languages.hashCode()) * 31) + this.sortBy.hashCode()) * 31) + this.owner.hashCode()) * 31) + this.locations.hashCode()) * 31) + this.jobApplicationMethods.hashCode()) * 31;
      Boolean mySchoolJobsOnly = this.mySchoolJobsOnly;
      // A null mySchoolJobsOnly contributes 0, so null hashes differently from true but is not
      // guaranteed to differ from false.
      return hashCode + (mySchoolJobsOnly == null ? 0 : mySchoolJobsOnly.hashCode());
    }

    @Override
    public String toString() {
      return "Filters(keywords=" + this.keywords + ", _departments=" + this.departments + ", _jobTypes=" + this.jobTypes + ", _sectors=" + this.sectors + ", _languages=" + this.languages + ", _sortBy=" + this.sortBy + ", _owner=" + this.owner + ", locations=" + this.locations + ", jobApplicationMethods=" + this.jobApplicationMethods + ", mySchoolJobsOnly=" + this.mySchoolJobsOnly + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // String lists are written through writeStringList, and createStringArrayList reads them
      // back in the same order.
      out.writeStringList(this.keywords);
      out.writeStringList(this.departments);
      out.writeStringList(this.jobTypes);
      out.writeStringList(this.sectors);
      out.writeStringList(this.languages);
      out.writeString(this.sortBy);
      ArrayList<Owner> owners = this.owner;
      // Owners and locations are written as a count followed by each element, because CREATOR
      // needs the count to know how many entries to read.
      out.writeInt(owners.size());
      for (Owner owner : owners) {
        owner.writeToParcel(out, flags);
      }
      ArrayList<Place> locationList = this.locations;
      out.writeInt(locationList.size());
      for (Place location : locationList) {
        location.writeToParcel(out, flags);
      }
      out.writeStringList(this.jobApplicationMethods);
      // Presence flag first, then the value
      if (this.mySchoolJobsOnly == null) {
        out.writeInt(0);
      }else {
        out.writeInt(1);
        out.writeInt(this.mySchoolJobsOnly.booleanValue() ? 1 : 0);
      }

    }

    public static final Creator<Filters> CREATOR = new Creator<Filters>() {
      @Override
      public Filters createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The read order must match writeToParcel exactly, since parcel fields carry no names.
        ArrayList<String> keywords = parcel.createStringArrayList();
        ArrayList<String> departments = parcel.createStringArrayList();
        ArrayList<String> jobTypes = parcel.createStringArrayList();
        ArrayList<String> sectors = parcel.createStringArrayList();
        ArrayList<String> languages = parcel.createStringArrayList();
        String sortBy = parcel.readString();
        int ownerCount = parcel.readInt();
        ArrayList<Owner> owners = new ArrayList(ownerCount);
        int i = 0;
        // Reads exactly the number of owners that was written; the location loop below works the
        // same way.
        while (i != ownerCount) {
          owners.add(Owner.CREATOR.createFromParcel(parcel));
          i++;
        }
        int locationCount = parcel.readInt();
        ArrayList locations = new ArrayList(locationCount);
        int k = 0;
        while (k != locationCount) {
          locations.add(Place.CREATOR.createFromParcel(parcel));
          k++;
        }
        ArrayList<String> jobApplicationMethods = parcel.createStringArrayList();
        // The first int is the presence flag: 0 gives null without reading further, while 1
        // followed by 0 gives false.
        Boolean mySchoolOnly = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        return new Filters(keywords, departments, jobTypes, sectors, languages, sortBy, owners, locations, jobApplicationMethods, mySchoolOnly);
      }

      @Override
      public Filters[] newArray(int i) {
        return new Filters[i];
      }
    };
  }

  /**
   * Holds the id and name of a filter owner; an id of 0 marks the placeholder that getOwner
   * returns.
   */
  public static final class Owner implements Parcelable {
    @SerializedName("id")
    private final long ownerId;
    @SerializedName("name")
    private final String ownerName;

    public Owner(long ownerId, String ownerName) {
      Intrinsics.checkNotNullParameter(ownerName, "name");
      this.ownerId = ownerId;
      this.ownerName = ownerName;
    }

    public final long getOwnerId() {
      return ownerId;
    }

    public final String getOwnerName() {
      return ownerName;
    }

    public static final Creator<Owner> CREATOR = new Creator<Owner>() {
      @Override
      public Owner createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads the id and then the name, the order writeToParcel uses.
        return new Owner(parcel.readLong(), parcel.readString());
      }

      @Override
      public Owner[] newArray(int i) {
        return new Owner[i];
      }
    };

    // Each set bit in mask replaces the matching argument with its default value
    public Owner(long ownerId, String ownerName, int mask, DefaultConstructorMarker marker) {
      // Bit 1 sets the id to 0 and bit 2 sets the name to an empty string, so mask 3, as used by
      // the no-argument constructor, gives the placeholder owner.
      this((mask & 1) != 0 ? 0L : ownerId,(mask & 2) != 0 ? "" : ownerName);
    }

    public Owner() {
      this(0, null, 3, null);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Owner)) {
        return false;
      }
      Owner owner = (Owner) other;
      if (this.ownerId != owner.ownerId) {
        return false;
      }
      if (!Intrinsics.areEqual(this.ownerName, owner.ownerName)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same two fields that equals compares, so equal owners always share a hash.
      return (Long.hashCode(this.ownerId) * 31) + this.ownerName.hashCode();
    }

    @Override
    public String toString() {
      return "Owner(id=" + this.ownerId + ", name=" + this.ownerName + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeLong(this.ownerId);
      out.writeString(this.ownerName);
    }
  }
}
