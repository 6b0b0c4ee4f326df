/*
 * Tells a view whether to show or hide, with a message to display, and is created through the
 * shared factory. hide and showEmpty both carry an empty message, while show stores the text it is
 * given.
 */
package com.calvaria.model.state2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewVisibility {

    @NotNull
    private final ViewVisibilityStatus status;

    @NotNull
    private final String message;

    public static final ViewVisibilityFactory factory = new ViewVisibilityFactory(null);

    public ViewVisibility(@NotNull ViewVisibilityStatus status, @NotNull String message) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final ViewVisibilityStatus getStatus() {
        return this.status;
    }

    public static final class ViewVisibilityFactory {

        private ViewVisibilityFactory() {

        }

        public /* synthetic */ ViewVisibilityFactory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ViewVisibility hide() {
            // A hidden view carries an empty message, so getMessage never returns null.
            return new ViewVisibility(ViewVisibilityStatus.HIDE, "");
        }

        @NotNull
        public final ViewVisibility show(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new ViewVisibility(ViewVisibilityStatus.SHOW, message);
        }

        @NotNull
        public final ViewVisibility showEmpty() {
            // Delegates to show, so the message check and the SHOW status are set in one place.
            return show("");
        }
    }

    public enum ViewVisibilityStatus {
        SHOW,
        HIDE
    }

}
