package com.calvaria.model.filter;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a filter dropdown, matched and shown by its name.
 */
public final class CalvariaFilter {
    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;

    public CalvariaFilter(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
