package com.calvaria.core2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * What the loading-more item shows: the visibilities of its action row, header and spinner, the
 * header's background colour and the title, and what a click on the action row runs.
 */
public class ItemViewModel {
    private final ObservableInt handlingProgress = new ObservableInt();
    private final ObservableInt subtitle = new ObservableInt();
    private final ObservableInt showMore = new ObservableInt();
    private final ObservableInt handlingFeeds = new ObservableInt();
    private final ObservableField<String> title = new ObservableField<>();
    private final Runnable action;

    public ItemViewModel(Runnable action) {
        this.action = action;
    }

    public final ObservableInt getHandlingProgress() {
        return handlingProgress;
    }

    public final ObservableInt getSubtitle() {
        return subtitle;
    }

    public final ObservableInt getShowMore() {
        return showMore;
    }

    public final ObservableInt getHandlingFeeds() {
        return handlingFeeds;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public void onClick(View view) {
        action.run();
    }
}
