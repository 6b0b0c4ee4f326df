/*
 * Implements LogoutManager. logout and logoutAndNavigate both run clearSession, logout after an
 * optional analytics event. Then logout runs the caller's callback and logoutAndNavigate restarts
 * the app at its launch screen. navigateToSplash restarts without clearing anything.
 */
package com.calvaria.logout

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.login.LoginManager
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.linkedin.LinkedInManager
import com.calvaria.preferences.BasePreferencesManager

class LogoutManagerImpl(
    private val analyticsModule: AnalyticsLogger,
    private val preferencesManager: BasePreferencesManager,
    private val fbLoginManager: LoginManager,
    private val linkedInManager: LinkedInManager
) : LogoutManager {

    override fun logout(activity: Activity, trackLogout: Boolean, onLoggedOut: () -> Unit) {
        if (trackLogout) {
            // Sent before clearSession runs, while the session is still in place.
            analyticsModule.logLogOut()
        }
        clearSession()
        onLoggedOut()
    }

    override fun logoutAndNavigate(context: Context) {
        clearSession()
        context.startActivity(splashIntent(context))
    }

    override fun navigateToSplash(activity: Activity) {
        activity.startActivity(splashIntent(activity))
        activity.finish()
    }

    // Stores built as transient (tokens, session, member data) are cleared; the others stay.
    private fun clearSession() {
        fbLoginManager.logOut()
        linkedInManager.logout()
        preferencesManager.clearTransient()
    }

    private fun splashIntent(context: Context): Intent {
        // Falls back to a bare ACTION_MAIN intent for this package when the package has no launch
        // entry.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK removes the old task's
        // activities, so back does not return to them.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
