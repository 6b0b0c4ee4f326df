/*
 * Holds one company card read from JSON through the SerializedName keys and exposes it only
 * through getters, with no setters, so values are fixed at construction. The no-argument
 * constructor routes through the mask constructor with every bit set, giving a fully defaulted
 * instance that Gson can then fill field by field, so a key missing from the JSON keeps its
 * default.
 */
package com.calvaria.model.company;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A company card with its cover, as the dashboard shows it.
 */
public final class CompanyPreview {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("cover")
    private String cover;
    @SerializedName("location")
    private String location;
    @SerializedName("job_count")
    private int jobCount;
    /**
     * Follow state as received at creation; nothing in this class changes it afterwards.
     */
    @SerializedName("is_followed")
    private boolean isFollowed;

    public CompanyPreview(long id, String name, String avatar, String cover, String location, int jobCount, boolean isFollowed) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.cover = cover;
        this.location = location;
        this.jobCount = jobCount;
        this.isFollowed = isFollowed;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public CompanyPreview(long id, String name, String avatar, String cover, String location, int jobCount, boolean isFollowed, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask selects parameter n, counting from 0: for example mask 0x21 replaces id
        // with 0L and jobCount with 0 and keeps the other five arguments.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : avatar,
                (mask & 8) != 0 ? "" : cover,
                (mask & 0x10) != 0 ? "" : location,
                (mask & 0x20) != 0 ? 0 : jobCount,
                (mask & 0x40) != 0 ? false : isFollowed);
    }

    public CompanyPreview() {
        // Mask 0x7f sets all seven bits, so every argument here is discarded and the strings
        // become empty rather than null.
        this(0L, null, null, null, null, 0, false, 0x7f, null);
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getLocation() {
        return this.location;
    }

    public final int getJobCount() {
        return this.jobCount;
    }

    public final boolean isFollowed() {
        return this.isFollowed;
    }
}
