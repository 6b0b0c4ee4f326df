package com.calvaria.model.company;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A company of a search result, as a follow button needs it.
 */
public final class CompanyItem {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;

    public CompanyItem(long id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public CompanyItem(long id, String name, String avatar, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : avatar);
    }

    public CompanyItem() {
        this(0L, null, null, 0x7, null);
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
}
