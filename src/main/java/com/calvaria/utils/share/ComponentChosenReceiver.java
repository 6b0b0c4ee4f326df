/*
 * Receives the broadcast that the system share chooser sends once the user picks a target, and
 * logs the chosen component, its package name and the app label it resolves through the package
 * manager. ShareIntents.createShareChooser builds the PendingIntent that points at this receiver.
 * Nothing here changes state or replies, so its only effect is log output. Any failure, checked
 * ones included, is rethrown unchanged through rethrow.
 */
package com.calvaria.utils.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ComponentChosenReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle extras;
            ComponentName componentName;
            // The extra is read as a plain Object because only the instanceof check below decides
            // whether it is a ComponentName; a null intent or a missing extras bundle both give
            // null.
            Object chosenComponent = intent == null || (extras = intent.getExtras()) == null ? null :
                extras.get(Intent.EXTRA_CHOSEN_COMPONENT);
            Log.d("ComponentChosenReceiver", "chosen component " + chosenComponent);
            Log.d("ComponentChosenReceiver", "chosen component is " +
                (chosenComponent == null ? null : chosenComponent.getClass().getCanonicalName()));
            // Anything that is not a ComponentName, null included, skips every package lookup
            // below.
            if (chosenComponent instanceof ComponentName) {
                componentName = (ComponentName) chosenComponent;
            } else {
                componentName = null;
            }
            if (componentName != null) {
                String packageName = componentName.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
                Log.d("ComponentChosenReceiver", Intrinsics.stringPlus("package name: ", packageName));

                // getApplicationInfo throws NameNotFoundException for a package that is not
                // installed; the catch below passes it on through rethrow instead of swallowing
                // it.
                ApplicationInfo applicationInfo = context == null || context.getPackageManager() == null ? null :
                    context.getPackageManager().getApplicationInfo(packageName, 0);
                Log.d("ComponentChosenReceiver", Intrinsics.stringPlus("app name : ",
                    applicationInfo == null ? null :
                        context.getPackageManager() == null ? null :
                            context.getPackageManager().getApplicationLabel(applicationInfo)));
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this outer throw only satisfies Java's rule that
            // the block must visibly end.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the type parameter T lets a checked exception escape without being declared;
        // erasure makes the cast do nothing at run time, so the same object and stack trace are
        // thrown.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
