package com.calvaria.utils.permissions;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action once the app holds a runtime permission, and asks for the permission otherwise.
 */
public interface PermissionsManager {

    /**
     * onGranted runs at once when the permission is held. Otherwise the system prompt is shown and
     * onPending runs; when the member has already refused once, the reason is shown and onDenied
     * runs.
     */
    void requestPermission(Activity activity, String permission, Function0<Unit> onGranted, Function0<Unit> onDenied, Function0<Unit> onPending);

    /** As above, with the reason shown in a snackbar on the view. */
    void requestPermission(Activity activity, View view, String permission, Function0<Unit> onGranted);

    /** onGranted runs when every one of the permissions is held; the others are asked for. */
    void requestPermissions(Activity activity, ArrayList<String> permissions, Function0<Unit> onGranted);

    void requestCameraPermission(Activity activity, Function0<Unit> onGranted);

    void requestStoragePermission(Activity activity, Function0<Unit> onGranted);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bits 8 and 16 of mask leave onDenied and onPending at their default, doing nothing. */
        public static void requestPermission$default(PermissionsManager manager, Activity activity, String permission, Function0<Unit> onGranted, Function0<Unit> onDenied, Function0<Unit> onPending, int mask, Object marker) {
            Function0<Unit> nothing = () -> Unit.INSTANCE;
            manager.requestPermission(activity, permission, onGranted, (mask & 8) != 0 ? nothing : onDenied, (mask & 16) != 0 ? nothing : onPending);
        }
    }
}
