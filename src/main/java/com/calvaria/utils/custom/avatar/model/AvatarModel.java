package com.calvaria.utils.custom.avatar.model;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * What an avatar row shows (the row's binding loads the picture from firstName, shows title and
 * lastName as its two lines and shows the second line only while badgeCount is not zero) and what
 * a click on the row runs.
 */
public final class AvatarModel {
    private final ObservableField<String> firstName = new ObservableField<>("");
    private final ObservableField<String> lastName = new ObservableField<>("");
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableInt badgeCount = new ObservableInt(0);
    private final Runnable action;

    public AvatarModel(Runnable action) {
        this.action = action;
    }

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

    public final void onClick(View view) {
        action.run();
    }
}
