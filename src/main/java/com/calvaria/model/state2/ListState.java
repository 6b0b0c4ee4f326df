/*
 * Describes the state of a paged list as a status plus a message, normally built through the
 * shared factory instance. The factory methods map loading, stopped and error situations to a
 * ListStatus. The default-argument bridges let a caller omit the message, in which case the error
 * text comes from AppUtils.
 */
package com.calvaria.model.state2;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.calvaria.utils.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ListState {

    @NotNull
    private final ListStatus status;
    @NotNull
    private final String message;

    /**
     * Single shared factory whose constructor is private, so this instance is the way callers
     * reach the creation methods.
     */
    public static final ListStateFactory factory = new ListStateFactory(null);

    public ListState(@NotNull ListStatus status, @NotNull String message) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        this.status = status;
        this.message = message;
    }

    public /* synthetic */ ListState(ListStatus status, String message, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is checked: when it is set the message becomes an empty string, while status
        // is always taken as given.
        this(status, (mask & 2) != 0 ? "" : message);
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final ListStatus getStatus() {
        return this.status;
    }

    public static final class ListStateFactory {

        // Default-argument bridges: each set bit in mask selects the default for that argument.
        public static ListState stopped$default(ListStateFactory receiver, boolean no_more_items, int mask, Object marker) {
            // Bit 1 set means the flag was omitted, and it defaults to true.
            return receiver.stopped((mask & 1) != 0 ? true : no_more_items);
        }

        public static ListState error$default(ListStateFactory receiver, Context context, String message, int mask, Object marker) {
            // With bit 2 set, the message comes from AppUtils' online status text for the context,
            // so a caller can get an error state without supplying wording.
            return receiver.error(context, (mask & 2) != 0 ? AppUtils.INSTANCE.getOnlineStatusText(context) : message);
        }

        public static ListState errorFromNetwork$default(ListStateFactory receiver, Resources resources, ConnectivityManager connectivityManager, String message, int mask, Object marker) {
            // Bit 4 covers the third argument, the message, and substitutes AppUtils' connectivity
            // status text built from the resources and the connectivity manager.
            return receiver.errorFromNetwork(resources, connectivityManager, (mask & 4) != 0 ? AppUtils.INSTANCE.getConnectivityStatusText(resources, connectivityManager) : message);
        }

        @NotNull
        public final ListState stopped(boolean no_more_items) {
            return new ListState(no_more_items ? ListStatus.STOPPED : ListStatus.NO_MORE_ITEM, null, 2, null);
        }

        @NotNull
        public final ListState error(@NotNull Context context, @NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new ListState(ListStatus.ERROR, message);
        }

        private ListStateFactory() {

        }

        public /* synthetic */ ListStateFactory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ListState errorFromNetwork(@NotNull Resources resources, @NotNull ConnectivityManager connectivityManager, @NotNull String message) {

            Intrinsics.checkNotNullParameter(resources, "resources");

            Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");

            Intrinsics.checkNotNullParameter(message, "message");

            return new ListState(ListStatus.ERROR, message);
        }

        @NotNull
        public final ListState loading() {

            // Mask 2 leaves the message empty, so a loading state carries no text.
            return new ListState(ListStatus.LOADING, null, 2, null);
        }
    }
}
