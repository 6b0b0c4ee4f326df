package com.calvaria.lib_push_scheduler.di;

import android.content.Context;

import com.calvaria.lib_push_scheduler.PushScheduler;
import com.calvaria.lib_push_scheduler.AlarmPushScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class PushSchedulerModule {
    /**
     * Rejects a null context, then returns a new AlarmPushScheduler on every call; no instance is
     * cached here.
     */
    public final PushScheduler providePushScheduler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new AlarmPushScheduler(context);
    }
}
