/*
 * Declares the update flow operations the presenter implements: starting a check, handling the
 * update dialog's activity result, and reacting to install status. DefaultImpls supplies static
 * helpers that fill omitted arguments from a bit mask before calling the real method. The
 * presenter uses one when replaying a download already in progress.
 */
package com.calvaria.lib_in_app_update;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public interface UpdateFlowCallbacks {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void checkForUpdate(AppCompatActivity activity, boolean isManual);

    void handleInstallStatus(int status, long bytesDownloaded, long totalBytesToDownload, int errorCode);

    final class DefaultImpls {
        /**
         * Bit 2 of mask marks isManual as omitted, making it false; a non-null handler means a super
         * call, which is rejected.
         */
        public static void checkForUpdate(UpdateFlowCallbacks updateFlowCallbacks, AppCompatActivity activity, boolean isManual, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkForUpdate");
            }
            if ((mask & 2) != 0) {
                isManual = false;
            }
            updateFlowCallbacks.checkForUpdate(activity, isManual);
        }

        /**
         * Mask bits 2, 4 and 8 mark bytesDownloaded, totalBytesToDownload and errorCode as
         * omitted, and each omitted argument is replaced by -1; status has no default. For
         * example, mask 8 with errorCode 0 passes errorCode -1.
         */
        public static void handleInstallStatus(UpdateFlowCallbacks updateFlowCallbacks, int status, long bytesDownloaded, long totalBytesToDownload, int errorCode, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleInstallStatus");
            }
            if ((mask & 2) != 0) {
                bytesDownloaded = -1;
            }
            if ((mask & 4) != 0) {
                totalBytesToDownload = -1;
            }
            if ((mask & 8) != 0) {
                errorCode = -1;
            }
            updateFlowCallbacks.handleInstallStatus(status, bytesDownloaded, totalBytesToDownload, errorCode);
        }
    }
}
