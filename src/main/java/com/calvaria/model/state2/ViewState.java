package com.calvaria.model.state2;

/**
 * Whether a section of a screen is shown or hidden.
 */
public final class ViewState {
    private final Visibility visibility;

    public ViewState(Visibility visibility) {
        this.visibility = visibility;
    }

    public final Visibility getVisibility() {
        return this.visibility;
    }

    public enum Visibility {
        SHOW,
        HIDE
    }
}
