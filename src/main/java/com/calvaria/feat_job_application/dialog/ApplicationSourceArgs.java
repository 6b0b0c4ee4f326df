/*
 * Stores an ApplicationSource in a Bundle by its enum name under "source" and reads it back,
 * defaulting to JOB_PAGE.
 */
package com.calvaria.feat_job_application.dialog;

import android.os.Bundle;

public final class ApplicationSourceArgs {
    public static final ApplicationSource readSource(Bundle bundle) {
        String name;
        ApplicationSource source;
        try {
            if (bundle == null) {
                name = null;
            } else {
                name = bundle.getString("source", "");
            }
            if (name == null) {
                name = "";
            }
            // A null bundle, a missing key or an unknown name makes valueOf throw, so the catch
            // returns JOB_PAGE; "JOB_APPLICATION_PAGE" maps back to itself.
            source = ApplicationSource.valueOf(name);
        } catch (Exception e) {
            source = ApplicationSource.JOB_PAGE;
        }
        return source;
    }

    public static final void writeSource(Bundle bundle, ApplicationSource applicationSource) {
        bundle.putString("source", applicationSource.name());
    }
}
