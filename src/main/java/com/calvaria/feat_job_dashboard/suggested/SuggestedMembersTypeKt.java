/*
 * Builds a per-type key by prefixing the enum name, e.g. members_all gives
 * dashboard_suggested_members_all.
 */
package com.calvaria.feat_job_dashboard.suggested;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestedMembersTypeKt {
    public static final String getSuggestedKey(SuggestedMembersType $this$suggestedKey) {
        Intrinsics.checkNotNullParameter($this$suggestedKey, "<this>");
        return Intrinsics.stringPlus("dashboard_suggested_", $this$suggestedKey.name());
    }
}
