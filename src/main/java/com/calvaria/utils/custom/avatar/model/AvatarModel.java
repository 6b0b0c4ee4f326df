package com.calvaria.utils.custom.avatar.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * What an avatar row shows: the name, a title line and a badge count.
 */
public final class AvatarModel {
    private final ObservableField<String> firstName = new ObservableField<>("");
    private final ObservableField<String> lastName = new ObservableField<>("");
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableInt badgeCount = new ObservableInt(0);

    public final ObservableField<String> getFirstName() {
        return firstName;
    }

    public final ObservableField<String> getLastName() {
        return lastName;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final ObservableInt getBadgeCount() {
        return badgeCount;
    }
}
