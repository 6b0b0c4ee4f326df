/*
 * Holds one event as mapped from JSON by the SerializedName keys: counters, texts, dates kept as
 * API strings, flags, and a nested Place, Link, Attendee and CandidateAttendance. It travels
 * between components as a Parcelable, where writeToParcel and CREATOR share one field order and
 * each nested object is preceded by an int that marks whether it is present. The date helpers
 * parse the raw start and end strings with one fixed pattern and fall back to the raw text, or to
 * false, when parsing fails. isFullyLoaded is the only field with a setter.
 */
package com.calvaria.model.attendee;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.calvaria.model.event.CandidateAttendance;
import com.calvaria.model.link.Link;
import com.calvaria.model.location.Place;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * An event of a company or school: dates, place, counters and the member's attendance.
 */
public final class Event implements Parcelable {
    /**
     * Assigned once in the static block below, which runs before any Event can be unparcelled.
     */
    public static final Parcelable.Creator<Event> CREATOR;
    @SerializedName("going_count")
    private int goingCount;
    @SerializedName("maybe_going_count")
    private int maybeGoingCount;
    @SerializedName("invited_count")
    private int invitedCount;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("is_own_event")
    private boolean isOwnEvent;
    @SerializedName("id")
    private long id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("logo")
    private String logo;
    @SerializedName("location")
    private Place location;
    @SerializedName("link")
    private Link link;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("attendee")
    private Attendee attendee;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("candidate_attendance")
    private CandidateAttendance candidateAttendance;
    @SerializedName("is_past")
    private boolean isPast;
    @SerializedName("price")
    private String price;
    @SerializedName("is_fully_loaded")
    private boolean isFullyLoaded;
    @SerializedName("attending_count")
    private int attendingCount;
    @SerializedName("not_going_count")
    private int notGoingCount;

    static {
        final class EventCreator implements Parcelable.Creator<Event> {
            @Override
            public final Event createFromParcel(Parcel parcel) {
                // Reads the 22 fields in writeToParcel's order. Each boolean arrives as an int
                // where non-zero means true. Each nested object is created only when the int
                // before it is non-zero, and otherwise stays null.
                Event result = new Event(parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? Place.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0 ? Link.CREATOR.createFromParcel(parcel) : null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0 ? Attendee.CREATOR.createFromParcel(parcel) : null,
                        parcel.readString(),
                        parcel.readInt() != 0 ? CandidateAttendance.CREATOR.createFromParcel(parcel) : null,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt());
                return result;
            }

            @Override
            public final Event[] newArray(int size) {
                return new Event[size];
            }
        }
        CREATOR = new EventCreator();
    }

    /**
     * Stores every argument as given, nulls included; defaults apply only through the mask
     * constructor.
     */
    public Event(int goingCount, int maybeGoingCount, int invitedCount, String name, String description, String imageUrl, boolean isOwnEvent, long id, String slug, String logo, Place location, Link link, String startDate, String endDate, Attendee attendee, String timezone, CandidateAttendance candidateAttendance, boolean isPast, String price, boolean isFullyLoaded, int attendingCount, int notGoingCount) {
        this.goingCount = goingCount;
        this.maybeGoingCount = maybeGoingCount;
        this.invitedCount = invitedCount;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.isOwnEvent = isOwnEvent;
        this.id = id;
        this.slug = slug;
        this.logo = logo;
        this.location = location;
        this.link = link;
        this.startDate = startDate;
        this.endDate = endDate;
        this.attendee = attendee;
        this.timezone = timezone;
        this.candidateAttendance = candidateAttendance;
        this.isPast = isPast;
        this.price = price;
        this.isFullyLoaded = isFullyLoaded;
        this.attendingCount = attendingCount;
        this.notGoingCount = notGoingCount;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Event(int goingCount, int maybeGoingCount, int invitedCount, String name, String description, String imageUrl, boolean isOwnEvent, long id, String slug, String logo, Place location, Link link, String startDate, String endDate, Attendee attendee, String timezone, CandidateAttendance candidateAttendance, boolean isPast, String price, boolean isFullyLoaded, int attendingCount, int notGoingCount, int mask, DefaultConstructorMarker marker) {
        // Mask bits follow the parameter order, from 0x1 to 0x200000. Strings default to "", but
        // location and link default to a new Place and a new Link, while attendee and
        // candidateAttendance default to null. Mask 0x4400, for example, gives a null attendee and
        // an empty Place.
        this((mask & 1) != 0 ? 0 : goingCount,
                (mask & 2) != 0 ? 0 : maybeGoingCount,
                (mask & 4) != 0 ? 0 : invitedCount,
                (mask & 8) != 0 ? "" : name,
                (mask & 0x10) != 0 ? "" : description,
                (mask & 0x20) != 0 ? "" : imageUrl,
                (mask & 0x40) != 0 ? false : isOwnEvent,
                (mask & 0x80) != 0 ? 0L : id,
                (mask & 0x100) != 0 ? "" : slug,
                (mask & 0x200) != 0 ? "" : logo,
                (mask & 0x400) != 0 ? new Place() : location,
                (mask & 0x800) != 0 ? new Link() : link,
                (mask & 0x1000) != 0 ? "" : startDate,
                (mask & 0x2000) != 0 ? "" : endDate,
                (mask & 0x4000) != 0 ? null : attendee,
                (mask & 0x8000) != 0 ? "" : timezone,
                (mask & 0x10000) != 0 ? null : candidateAttendance,
                (mask & 0x20000) != 0 ? false : isPast,
                (mask & 0x40000) != 0 ? "" : price,
                (mask & 0x80000) != 0 ? false : isFullyLoaded,
                (mask & 0x100000) != 0 ? 0 : attendingCount,
                (mask & 0x200000) != 0 ? 0 : notGoingCount);
    }

    public Event() {
        // 0x3fffff sets all 22 bits, so every argument is replaced by its default.
        this(0, 0, 0, null, null, null, false, 0L, null, null, null, null, null, null, null, null, null, false, null, false, 0, 0, 0x3fffff, null);
    }

    public final int getGoingCount() {
        return this.goingCount;
    }

    public final int getMaybeGoingCount() {
        return this.maybeGoingCount;
    }

    public final int getInvitedCount() {
        return this.invitedCount;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * The cover image spans the width of the screen.
     */
    public final int getImageWidth(Context context) {
        // Reads the current display width in pixels from the context's resources, so the value
        // changes with the screen and its orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The cover image keeps a 16:9 ratio to its width.
     */
    public final int getImageHeight(Context context) {
        // Integer math truncates: a width of 1080 px gives 1080 * 9 / 16 = 607, down from 607.5.
        return getImageWidth(context) * 9 / 16;
    }

    public final boolean isOwnEvent() {
        return this.isOwnEvent;
    }

    public final long getId() {
        return this.id;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final Place getLocation() {
        return this.location;
    }

    public final Link getLink() {
        return this.link;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final Attendee getAttendee() {
        return this.attendee;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final CandidateAttendance getCandidateAttendance() {
        return this.candidateAttendance;
    }

    public final boolean isPast() {
        return this.isPast;
    }

    public final String getPrice() {
        return this.price;
    }

    public final boolean isFullyLoaded() {
        return this.isFullyLoaded;
    }

    /**
     * Lets a caller flip the loaded flag; every other field is fixed once the object is built.
     */
    public final void setFullyLoaded(boolean isFullyLoaded) {
        this.isFullyLoaded = isFullyLoaded;
    }

    public final int getAttendingCount() {
        return this.attendingCount;
    }

    public final int getNotGoingCount() {
        return this.notGoingCount;
    }

    /**
     * The pattern has no zone or offset part, so parse reads the time in the default time zone;
     * the timezone field plays no part in it.
     */
    private static final String API_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    // The start date as the API sends it, for DateHelper to format in the device's locale.
    public final String getLocalizedStartDate() {
        return this.startDate == null ? "" : this.startDate;
    }

    /**
     * Never returns null; a missing end date becomes "".
     */
    public final String getLocalizedEndDate() {
        return this.endDate == null ? "" : this.endDate;
    }

    // The start date as "12 Mar 2021"; the raw value when it does not parse.
    public final String formatStartDate() {
        // Month names follow the device locale. A start date that does not match the pattern, such
        // as "12/03/2021", is returned as it stands, and a null one as "".
        Date date = parse(this.startDate);
        return date == null ? getLocalizedStartDate() : new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date);
    }

    // Past by the API's flag, or by an end (else start) date before now.
    public final boolean hasAlreadyHappened() {
        // The API's flag wins, so no date is read once it is set.
        if (this.isPast) {
            return true;
        }
        // A blank end date falls back to the start date. With an end of "" and a start of
        // "2020-01-05T10:00:00", the start is tested against now.
        Date end = parse(this.endDate != null && !StringsKt.isBlank(this.endDate) ? this.endDate : this.startDate);
        // A date that is missing or does not parse yields false, so such an event counts as
        // upcoming unless isPast is set.
        return end != null && end.before(new Date());
    }

    /**
     * Shared by formatStartDate and hasAlreadyHappened. Returns null for null, blank or
     * unparseable text instead of throwing.
     */
    private static Date parse(String value) {
        if (value == null || StringsKt.isBlank(value)) {
            return null;
        }
        try {
            // A new formatter is made on each call, so no formatter state is shared between
            // threads. Locale.US makes digits and the 'T' literal read the same on every device.
            // parse(String) may stop before the end of the text, so trailing text such as an
            // offset is ignored.
            return new SimpleDateFormat(API_DATE_PATTERN, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order below is the read order in CREATOR, so moving or adding a field needs
        // the same change in both.
        out.writeInt(this.goingCount);
        out.writeInt(this.maybeGoingCount);
        out.writeInt(this.invitedCount);
        out.writeString(this.name);
        out.writeString(this.description);
        out.writeString(this.imageUrl);
        // Booleans go out as 1 or 0 and are read back by a non-zero test.
        out.writeInt(this.isOwnEvent ? 1 : 0);
        out.writeLong(this.id);
        out.writeString(this.slug);
        out.writeString(this.logo);
        // Writes 0 for a missing location, or 1 followed by its own fields, so the reader knows
        // whether to call Place.CREATOR.
        if (this.location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.location.writeToParcel(out, flags);
        }
        if (this.link == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.link.writeToParcel(out, flags);
        }
        out.writeString(this.startDate);
        out.writeString(this.endDate);
        // attendee and candidateAttendance use the same 0 or 1 marker as location and link.
        if (this.attendee == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.attendee.writeToParcel(out, flags);
        }
        out.writeString(this.timezone);
        if (this.candidateAttendance == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.candidateAttendance.writeToParcel(out, flags);
        }
        out.writeInt(this.isPast ? 1 : 0);
        out.writeString(this.price);
        out.writeInt(this.isFullyLoaded ? 1 : 0);
        out.writeInt(this.attendingCount);
        out.writeInt(this.notGoingCount);
    }
}
