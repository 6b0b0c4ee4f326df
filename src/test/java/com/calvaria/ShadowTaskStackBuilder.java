package com.calvaria;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Bundle;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's TaskStackBuilder starts its back stack as the platform's startActivities does, which the
 * host records like any other start (its own path, startActivitiesAsUser, reaches no recorder): the
 * links that open a screen over its parent (LinkRedirector) show their starts to the tests.
 */
@Implements(TaskStackBuilder.class)
public class ShadowTaskStackBuilder {
    @RealObject
    private TaskStackBuilder realBuilder;

    @Implementation
    protected int startActivities(Bundle options, UserHandle userHandle) {
        Context source = ReflectionHelpers.getField(realBuilder, "mSourceContext");
        source.startActivities(realBuilder.getIntents(), options);
        return 0; // ActivityManager.START_SUCCESS
    }
}
