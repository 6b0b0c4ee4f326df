/*
 * Wraps an operation's outcome as a status, a message, optional data and two flags. One flag tells
 * the UI whether to offer tap-to-retry, and the other whether the failure came with no network
 * connection. Success and loading rely on the constructor's mask defaults for both flags. The two
 * error methods ask NetworkUtils about connectivity, through a Context or a ConnectivityManager,
 * and store the negated answer as noInternet. The static bridges fill an omitted message from
 * AppUtils' status text and an omitted retry flag with true.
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
import org.jetbrains.annotations.Nullable;

public final class Resource<T> {

    @NotNull
    private final ResourceStatus status;
    @NotNull
    private final String message;
    @Nullable
    private final T data;
    /**
     * Set by the error callers, defaulting to true in the bridges. Success and loading states also
     * end up true through mask 24.
     */
    private final boolean touchToRetry;
    /**
     * True when an error factory found no network connection at the moment the error was built.
     */
    private final boolean noInternet;

    public static final ResourceFactory factory = new ResourceFactory(null);

    public Resource(@NotNull ResourceStatus status, @NotNull String message, @Nullable T data, boolean touchToRetry, boolean noInternet) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
        this.data = data;
        this.touchToRetry = touchToRetry;
        this.noInternet = noInternet;
    }

    @SuppressWarnings("unchecked")
    public /* synthetic */ Resource(ResourceStatus status, String message, Object data, boolean touchToRetry, boolean noInternet, int mask, DefaultConstructorMarker marker) {
        // Only bits 8 and 16 are honoured: bit 8 forces touchToRetry to true and bit 16 forces
        // noInternet to false. Status, message and data always pass through unchanged.
        this(status, message, (T) data, (mask & 8) != 0 ? true : touchToRetry, (mask & 0x10) != 0 ? false : noInternet);
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    public final boolean isNoInternet() {
        return this.noInternet;
    }

    @NotNull
    public final ResourceStatus getStatus() {
        return this.status;
    }

    public final boolean isTouchToRetry() {
        return this.touchToRetry;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resource<?>)) {
            return false;
        }
        Resource resource = (Resource) other;
        if (this.status != resource.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, resource.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, resource.data)) {
            return false;
        }
        if (this.touchToRetry != resource.touchToRetry) {
            return false;
        }
        return this.noInternet == resource.noInternet;
    }

    public int hashCode() {
        // Accumulates status, message, data and both flags with multiplier 31, each boolean
        // counting as 1 or 0, matching the fields equals compares.
        int hashCode = ((this.status.hashCode() * 31) + this.message.hashCode()) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t == null ? 0 : t.hashCode())) * 31;
        int touchToRetryHash = this.touchToRetry ? 1 : 0;
        int i = (hashCode2 + touchToRetryHash) * 31;
        return i + (this.noInternet ? 1 : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Resource(status=");
        sb.append(this.status);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", touchToRetry=");
        sb.append(this.touchToRetry);
        sb.append(", noInternet=");
        sb.append(this.noInternet);
        sb.append(')');
        return sb.toString();
    }

    public static final class ResourceFactory {

        private ResourceFactory() {

        }

        public /* synthetic */ ResourceFactory(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument bridges: each set bit in mask selects the default for that argument.
        public static Resource error$default(ResourceFactory receiver, Context context, String message, boolean touchToRetry, int mask, Object marker) {
            // Bit 2 replaces the message with AppUtils' online status text for the context, and
            // bit 4 sets touchToRetry to true. For example, mask 6 yields an error with the
            // default text that offers retry.
            return receiver.error(context, (mask & 2) != 0 ? AppUtils.INSTANCE.getOnlineStatusText(context) : message, (mask & 4) != 0 ? true : touchToRetry);
        }

        public static Resource errorFromNetwork$default(ResourceFactory receiver, Resources resources, ConnectivityManager connectivityManager, String message, boolean touchToRetry, int mask, Object marker) {
            // The bits sit one place higher than in error because this method has one extra
            // argument. Bit 4 defaults the message to the connectivity status text and bit 8
            // defaults touchToRetry to true.
            return receiver.errorFromNetwork(resources, connectivityManager, (mask & 4) != 0 ? AppUtils.INSTANCE.getConnectivityStatusText(resources, connectivityManager) : message, (mask & 8) != 0 ? true : touchToRetry);
        }

        public static Resource loading$default(ResourceFactory receiver, String message, int mask, Object marker) {
            return receiver.loading((mask & 1) != 0 ? "" : message);
        }

        @NotNull
        public final <T> Resource<T> success(@Nullable T data) {
            // Mask 24 is bits 8 and 16, so the passed false for touchToRetry becomes true and
            // noInternet stays false. The message is empty.
            return new Resource<>(ResourceStatus.SUCCESS, "", data, false, false, 24, null);
        }

        @NotNull
        public final <T> Resource<T> error(@NotNull Context context, @NotNull String message, boolean touchToRetry) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(message, "message");
            // noInternet is the negation of NetworkUtils' connection check for the context, taken
            // when the error is built.
            return new Resource<>(ResourceStatus.ERROR, message, null, touchToRetry, !NetworkUtils.INSTANCE.isNetworkConnected(context));
        }

        @NotNull
        public final <T> Resource<T> errorFromNetwork(@NotNull Resources resources, @NotNull ConnectivityManager connectivityManager, @NotNull String message, boolean touchToRetry) {
            Intrinsics.checkNotNullParameter(resources, "resources");
            Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
            Intrinsics.checkNotNullParameter(message, "message");
            // Works like error, but the connection check uses the given ConnectivityManager, so a
            // caller without a Context can still set noInternet.
            return new Resource<>(ResourceStatus.ERROR, message, null, touchToRetry, !NetworkUtils.INSTANCE.isManagerConnected(connectivityManager));
        }

        @NotNull
        public final <T> Resource<T> loading(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            // Mask 24 again: a loading resource reports touchToRetry true and noInternet false,
            // with null data.
            return new Resource<>(ResourceStatus.LOADING, message, null, false, false, 24, null);
        }
    }
}
