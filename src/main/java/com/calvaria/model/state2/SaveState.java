/*
 * Represents the progress of a save as a SaveStatus plus a message, created through the shared
 * factory. The error methods split a failure into NO_INTERNET_ERROR or UNKNOWN_ERROR by asking
 * NetworkUtils whether a connection exists, through either a Context or a ConnectivityManager. The
 * default-argument bridges supply an empty message, or for the network variant, AppUtils'
 * connectivity status text.
 */
package com.calvaria.model.state2;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.calvaria.utils.AppUtils;
import com.calvaria.utils.NetworkUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SaveState {

    @NotNull
    private final SaveStatus status;
    @NotNull
    private final String message;

    public static final SaveStateFactory factory = new SaveStateFactory(null);

    public SaveState(@NotNull SaveStatus state, @NotNull String message) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = state;
        this.message = message;
    }

    @NotNull
    public final SaveStatus getStatus() {
        return this.status;
    }

    public /* synthetic */ SaveState(SaveStatus state, String message, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults the status to INACTIVE and bit 2 defaults the message to an empty string.
        // A mask of 3 would give an inactive state with no text.
        this((mask & 1) != 0 ? SaveStatus.INACTIVE : state, (mask & 2) != 0 ? "" : message);
    }

    public static final class SaveStateFactory {

        // Default-argument bridges: each set bit in mask selects the default for that argument.
        public static SaveState error$default(SaveStateFactory receiver, Context context, String message, int mask, Object marker) {
            // Unlike the network variant, an omitted message here becomes an empty string rather
            // than status text.
            return receiver.error(context, (mask & 2) != 0 ? "" : message);
        }

        public static SaveState errorFromNetwork$default(SaveStateFactory receiver, Resources resources, ConnectivityManager connectivityManager, String message, int mask, Object marker) {
            // Bit 4 selects the third argument, the message, and fills it from AppUtils using the
            // same resources and manager.
            return receiver.errorFromNetwork(resources, connectivityManager, (mask & 4) != 0 ? AppUtils.INSTANCE.getConnectivityStatusText(resources, connectivityManager) : message);
        }

        public static SaveState saving$default(SaveStateFactory receiver, String message, int mask, Object marker) {
            return receiver.saving((mask & 1) != 0 ? "" : message);
        }

        @NotNull
        public final SaveState inactive() {
            // Mask 2 sets the message to an empty string while keeping the INACTIVE status passed
            // in.
            return new SaveState(SaveStatus.INACTIVE, null, 2, null);
        }

        @NotNull
        public final SaveState saving(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new SaveState(SaveStatus.SAVING, message);
        }

        @NotNull
        public final SaveState error(@NotNull Context context, @NotNull String message) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(message, "message");
            // A connected device yields UNKNOWN_ERROR and a disconnected one NO_INTERNET_ERROR.
            // The message is stored either way.
            return new SaveState(NetworkUtils.INSTANCE.isNetworkConnected(context) ? SaveStatus.UNKNOWN_ERROR : SaveStatus.NO_INTERNET_ERROR, message);
        }

        private SaveStateFactory() {

        }

        public /* synthetic */ SaveStateFactory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final SaveState errorFromNetwork(@NotNull Resources resources, @NotNull ConnectivityManager connectivityManager, @NotNull String message) {
            Intrinsics.checkNotNullParameter(resources, "resources");
            Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
            Intrinsics.checkNotNullParameter(message, "message");
            // Makes the same split as error, but reads connectivity from the given manager, so no
            // Context is needed.
            return new SaveState(NetworkUtils.INSTANCE.isManagerConnected(connectivityManager) ? SaveStatus.UNKNOWN_ERROR : SaveStatus.NO_INTERNET_ERROR, message);
        }
    }

    /**
     * INACTIVE is the bridge constructor's default. The two error values separate a missing
     * connection from any other failure.
     */
    public enum SaveStatus {
        INACTIVE,
        SAVING,
        NO_INTERNET_ERROR,
        UNKNOWN_ERROR;

    }
}
