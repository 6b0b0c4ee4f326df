/*
 * Provides a developer settings screen backed by preferences. It shows and edits the API host and
 * two TTL values, and shows the FCM token and the device id. Preset callbacks only change the host
 * held in the binding. onQaSelected persists that host and logs out to the splash screen, so the
 * next session uses it. onSaveClicked clears all preferences and also logs out. Another callback
 * applies the language chosen in a radio group and reopens home. The FCM token is fetched
 * asynchronously and shown as the label text when the task completes.
 */
package com.calvaria.feat_dev_settings

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.View
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_dev_settings.binding.AbstractDevSettingsBinding
import com.calvaria.feat_dev_settings.injection.DevSettingsComponentImpl
import com.calvaria.logout.LogoutManager
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.utils.share.ShareIntents
import com.calvaria.utils.toast.ToastFactory
import androidx.databinding.DataBindingUtil
import com.lokalise.sdk.Lokalise
import javax.inject.Inject

class DevSettingsActivity : BaseActivity() {

    @Inject
    lateinit var preferencesManager: BasePreferencesManager

    @Inject
    lateinit var logoutManager: LogoutManager

    @Inject
    lateinit var toaster: ToastFactory

    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    override fun injectDependencies() {
        DevSettingsComponentImpl.builder()
            .context(this)
            .coreComponent(CoreComponentLocator.locate(applicationContext))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<AbstractDevSettingsBinding>(this, LayoutIds.layoutId)

        setSupportActionBar(binding.toolbar)
        val activity = this
        binding.toolbar.setNavigationOnClickListener { v: View -> onNavigationClicked(v) }

        // inputText is the editable host. It is saved only when onQaSelected runs.
        binding.inputText = preferencesManager.accountPreferences.apiHost
        // emailInput holds the token TTL and urlInput holds the refresh token TTL. The AllCaps
        // filters below force anything typed into them to upper case.
        binding.emailInput.setText(preferencesManager.miscPreferences.tokenTtl)
        binding.urlInput.setText(preferencesManager.miscPreferences.refreshTokenTtl)

        binding.statusText.movementMethod = LinkMovementMethod.getInstance()

        binding.emailInput.filters += InputFilter.AllCaps()
        binding.urlInput.filters += InputFilter.AllCaps()

        binding.setListener(object : DevSettingsListener {

            // Copies the given token to the clipboard under the label "FCM token", confirms with a
            // toast, and logs it.
            override fun onUrlChanged(token: String) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("FCM token", token)
                clipboard.setPrimaryClip(clip)
                toaster.createErrorToast("Copied to clipboard \uD83D\uDC4C")
                getLogger().debug("FCM token: $token")
            }

            // Offers the token through a share chooser.
            override fun onEmailChanged(token: String) {
                activity.startActivity(ShareIntents.INSTANCE.createShareChooser(activity, token, "My FCM token"))
            }

            // Stores the text of both fields as the two TTL values. A field with no text yields
            // null.
            override fun onResetClicked() {
                preferencesManager.miscPreferences
                    .setTokenTtl(binding.emailInput.text?.toString())
                preferencesManager.miscPreferences
                    .setRefreshTokenTtl(binding.urlInput.text?.toString())
                toaster.createErrorToast("done ✔\uFE0F")
            }

            // Clears every preference first, then logs out. The completion callback marks
            // analytics as logged out and returns to the splash screen.
            override fun onSaveClicked() {
                preferencesManager.resetAll()
                logoutManager.logout(activity) {
                    analyticsModule.setIsLoggedIn(false)
                    logoutManager.navigateToSplash(activity)
                }
            }

            // Each of these preset callbacks only replaces the host shown in the binding. Nothing
            // is persisted until onQaSelected.
            override fun onLogoutClicked() {
                binding.inputText = "test5.example"
            }

            override fun onClearCache() {
                binding.inputText = "test1.example"
            }

            override fun onProductionSelected() {
                binding.inputText = "test2.example"
            }

            override fun onNotificationsClicked() {
                // Maps the checked radio button to a locale code. If nothing matches, for example
                // when no button is checked, the code falls back to "en".
                val checkedRadioButtonId = binding.radioGroup.checkedRadioButtonId
                val lang: String =
                    if (checkedRadioButtonId == ViewIds.languageFrench) {
                        "fr"
                    } else if (checkedRadioButtonId == ViewIds.languageSpanish) {
                        "es"
                    } else if (checkedRadioButtonId == ViewIds.languageItalian) {
                        "it"
                    } else {
                        "en"
                    }
                Lokalise.setLocale(lang)

                // Home is started with isDev set, after the locale is changed, so it opens in the
                // chosen language.
                activity.startActivity(Navigator.homeIntent(activity, isDev = true))
            }

            override fun onFlagsClicked() {
                binding.inputText = "test4.example"
            }

            override fun onLocalSelected() {
                binding.inputText = "test3.example"
            }

            override fun onStagingSelected() {
                binding.inputText = "live.example"
            }

            override fun onQaSelected() {
                // A null host is saved as an empty string. The logout that follows forces a fresh
                // start against the new host.
                preferencesManager.accountPreferences.setApiHost(binding.inputText ?: "")

                logoutManager.logout(activity) {
                    analyticsModule.setIsLoggedIn(false)
                    logoutManager.navigateToSplash(activity)
                }
            }
        })

        // The token arrives asynchronously, and the completion listener writes it into the
        // binding.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { onTokenReceived(binding, it) }

        // The device id from preferences is shown as the hint text.
        binding.setHintText(preferencesManager.devicePreferences.id.toString())
    }

    override fun getScreenName(): String = "DevSettingsActivity"

    /**
     * The toolbar navigation button only closes this screen.
     */
    private fun onNavigationClicked(view: View) {
        finish()
    }

    private fun onTokenReceived(binding: AbstractDevSettingsBinding, task: Task<String>) {
        binding.setLabelText(task.result)
    }
}
