/*
 * Holds one row's display state as observable fields that bind fills from a Participant, and posts
 * a ProfileEvent for that participant on RxBus when onProfileClick runs.
 */
package com.calvaria.inbox.groupchat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.calvaria.model.message.Participant;
import com.calvaria.rxbus.RxBus;
import com.calvaria.rxbus.event.feed.ProfileEvent;

import org.jetbrains.annotations.NotNull;

public final class ParticipantItemViewModel {
    private final ObservableField<String> fullName = new ObservableField<>("");
    private final ObservableField<String> avatarUrl = new ObservableField<>("");
    private final ObservableField<String> subtitle = new ObservableField<>("");
    private final ObservableInt subtitleVisibility = new ObservableInt(View.GONE);
    /**
     * Starts as a placeholder, so onProfileClick has a participant to convert even before bind.
     */
    private Participant participant = new Participant(null, 0, null, null, null, null, 63, null);

    public final ObservableField<String> getAvatarUrl() {
        return avatarUrl;
    }

    public final ObservableField<String> getFullName() {
        return fullName;
    }

    public final ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public final ObservableInt getSubtitleVisibility() {
        return subtitleVisibility;
    }


    public final void onProfileClick(@NotNull View view) {
        // The event carries the participant last passed to bind, converted with toProfile.
        RxBus.INSTANCE.getBus().post(new ProfileEvent(participant.toProfile()));
    }

    public final void bind(@NonNull Participant participant) {
        this.participant = participant;
        avatarUrl.set(participant.getAvatar());
        fullName.set(participant.getName());
        subtitle.set(participant.getTitle());
        // An empty title hides the subtitle: a title of "" gives View.GONE, and any other text
        // gives View.VISIBLE.
        subtitleVisibility.set(participant.getTitle().length() == 0 ? View.GONE : View.VISIBLE);
    }
}
