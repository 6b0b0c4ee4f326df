/*
 * Pairs a LoadingStatus with optional data of any type, in an immutable value that compares,
 * hashes and prints by both fields. Instances are normally made through the NONE factory. Its
 * loading and error methods carry null data, and success carries the given result. The no-argument
 * constructor yields an inactive resource with null data.
 */
package com.calvaria.model.state2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingResource<T> {

    @NotNull
    private final LoadingStatus status;

    @Nullable
    private final T data;

    public static final LoadingResourceFactory NONE = new LoadingResourceFactory(null);

    public LoadingResource(@NotNull LoadingStatus status, @Nullable T data) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public /* synthetic */ LoadingResource(LoadingStatus status, Object data, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults status to INACTIVE and bit 2 defaults data to null. The cast to T is
        // unchecked because this constructor receives data as Object.
        this((mask & 1) != 0 ? LoadingStatus.INACTIVE : status, (T) ((mask & 2) != 0 ? null : data));
    }

    public LoadingResource() {
        // Mask 3 sets both bits, giving status INACTIVE and null data.
        this(null, null, 3, null);
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    @NotNull
    public final LoadingStatus getStatus() {
        return this.status;
    }


    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingResource<?>)) {
            return false;
        }
        // The cast uses the raw type, so two resources with the same status and equal data match
        // whatever T each was declared with.
        LoadingResource loadingResource = (LoadingResource) other;
        if (this.status != loadingResource.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, loadingResource.data)) {
            return false;
        }
        return true;
    }


    public int hashCode() {
        int statusHash = this.status.hashCode() * 31;
        T t = this.data;
        // Null data contributes 0, consistent with equals, which treats two null data fields as
        // equal.
        return statusHash + (t == null ? 0 : t.hashCode());
    }


    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LoadingResource(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }

    public static final class LoadingResourceFactory {

        @NotNull
        public final <T> LoadingResource<T> loading() {
            // Mask 2 forces data to null; error below does the same.
            return new LoadingResource<>(LoadingStatus.LOADING, null, 2, null);
        }

        @NotNull
        public final <T> LoadingResource<T> error() {
            return new LoadingResource<>(LoadingStatus.ERROR, null, 2, null);
        }

        @NotNull
        public final <T> LoadingResource<T> success(@Nullable T result) {
            return new LoadingResource<>(LoadingStatus.SUCCESS, result);
        }

        private LoadingResourceFactory() {

        }

        public /* synthetic */ LoadingResourceFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
