/*
 * Assigns the activity's public toaster field, which getToaster otherwise reports as
 * uninitialized.
 */
package com.calvaria.core.video;

import com.calvaria.utils.toast.ToastFactory;

public final class FullScreenVideoActivityInjector {
    public static void injectToaster(FullScreenVideoActivity activity, ToastFactory instance) {
        activity.toaster = instance;
    }
}
