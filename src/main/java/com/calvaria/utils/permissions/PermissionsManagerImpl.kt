/*
 * Checks runtime permissions against the stored context and asks the system for missing ones
 * through the activity, always with the same request code. Single-permission requests are decided
 * in order: a held permission runs onGranted; after an earlier refusal the permission_required
 * message is shown instead of a prompt; otherwise the system prompt is requested.
 */
package com.calvaria.utils.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calvaria.R
import com.calvaria.utils.toast.ToastFactory
import com.google.android.material.snackbar.Snackbar

class PermissionsManagerImpl(
    private val context: Context,
    private val toaster: ToastFactory
) : PermissionsManager {

    override fun requestPermission(
        activity: Activity,
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onPending: () -> Unit
    ) {
        when {
            isGranted(permission) -> onGranted()
            // This is true when the member refused before without blocking further prompts, so the
            // message replaces the prompt.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> {
                toaster.createLongToastFromResource(R.string.permission_required).show()
                onDenied()
            }
            else -> {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
                // This runs right after the prompt is requested, before the member answers.
                onPending()
            }
        }
    }

    override fun requestPermission(activity: Activity, view: View, permission: String, onGranted: () -> Unit) {
        when {
            isGranted(permission) -> onGranted()
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ->
                Snackbar.make(view, R.string.permission_required, Snackbar.LENGTH_LONG).show()
            else -> ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
        }
    }

    override fun requestPermissions(activity: Activity, permissions: ArrayList<String>, onGranted: () -> Unit) {
        // Only the missing permissions are requested: with CAMERA held and READ_EXTERNAL_STORAGE
        // not, the prompt asks for storage alone and onGranted does not run. An empty list counts
        // as all held and runs onGranted at once.
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    override fun requestCameraPermission(activity: Activity, onGranted: () -> Unit) {
        // The denial and pending outcomes are ignored.
        requestPermission(activity, Manifest.permission.CAMERA, onGranted, {}, {})
    }

    override fun requestStoragePermission(activity: Activity, onGranted: () -> Unit) {
        requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, onGranted, {}, {})
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        private const val REQUEST_CODE = 4242
    }
}
