/*
 * Shows an About bottom sheet in which each action dismisses the sheet, logs an analytics event
 * tagged with the screen that opened it, and starts an activity. newInstance stores an AboutSource
 * name in the fragment arguments, and getSource reads it back for every analytics call.
 * onCreateView first injects the dependencies through the Dagger component and then inflates the
 * data-bound layout, wiring the title, the action handlers and the version tap listener. Tapping
 * the version item counts taps and, after more than five, shows a toast with the configured API
 * host.
 */
package com.calvaria.feat_about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.helpers.SupportEmailBuilder
import com.calvaria.feat_about.databinding.AbstractAboutBottomSheetBinding
import com.calvaria.feat_about.injection.DaggerAboutComponent
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.utils.AppUtils
import com.calvaria.utils.LegalLinks
import com.calvaria.utils.toast.ToastFactory
import java.util.Locale
import javax.inject.Inject

class AboutBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and used by the action handlers to build intents; reading it before
     * onCreateView has run throws because it is lateinit.
     */
    private lateinit var hostContext: Context

    @Inject
    lateinit var toaster: ToastFactory
    @Inject
    lateinit var preferencesManager: BasePreferencesManager
    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    /**
     * Shared by every tap on the version item and reset to 0 once the toast is shown, so the toast
     * appears on tap 6, then on tap 12, and so on.
     */
    var tapCount = 0

    private val tapListener = object : OnVersionTapListener {
        override fun onTap() {
            tapCount += 1
            if (tapCount > 5) {
                tapCount = 0
                // Reads the API host from the injected preferences, so injection in onCreateView
                // must already have happened.
                toaster.createErrorToast("Env : ${preferencesManager.accountPreferences.apiHost}, on release/prod")
            }
        }
    }

    fun getSource(): AboutSource {
        return try {
            // A missing argument, or a name that matches no constant, makes valueOf throw, and
            // both cases fall back to UNKNOWN.
            AboutSource.valueOf(arguments?.getString("source").orEmpty())
        } catch (e: Exception) {
            AboutSource.UNKNOWN
        }
    }

    companion object {
        fun newInstance(source: AboutSource): AboutBottomSheet {
            val bottomSheet = AboutBottomSheet()
            val arguments = Bundle()
            // Stores the enum name so that getSource can rebuild it with valueOf, which means
            // renaming a constant breaks sheets created with the old name.
            arguments.putString("source", source.name)
            bottomSheet.arguments = arguments
            return bottomSheet
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection has to come first because the tap listener and every action handler read the
        // injected toaster, preferences and analytics fields.
        DaggerAboutComponent.builder()
            .withContext(requireContext())
            .withCoreComponent(CoreComponentLocator.locate(requireActivity().applicationContext))
            .build()
            .inject(this)
        // If the fragment is not attached, no view is created.
        hostContext = context ?: return null

        val binding = DataBindingUtil.inflate<AbstractAboutBottomSheetBinding>(
            inflater,
            LayoutIds.aboutBottomSheetLayout,
            container,
            false
        )

        // Formats the aboutString resource with the version text and appends a parenthesized
        // suffix.
        val versionText = "${getString(StringIds.aboutString, "2.25.0")} (624)"
        binding.setTitle(versionText)


        binding.setActions(object : AboutActions {
            override fun onCloseClick() {
                dismiss()
                // After dismiss the fragment may already be detached, so this check keeps
                // requireContext from throwing.
                if (context != null) {
                    startActivity(Navigator.devSettingsIntent(requireContext()))
                }
            }

            override fun onFaqClick() {
                dismiss()
                // Only this event sends the source name lowercased with the default locale; the
                // other handlers send the constant name unchanged.
                analyticsModule.logShareTheApp(getSource().name.lowercase(Locale.getDefault()))
                startActivity(AppUtils.createShareAppChooser(hostContext))
            }

            override fun onContactClick() {
                dismiss()
                analyticsModule.logContactSupport(getSource().name)
                startActivity(SupportEmailBuilder.instance.buildSupportEmailIntent(hostContext, preferencesManager))
            }

            override fun onRateClick() {
                dismiss()
                analyticsModule.logOpenTermsConditions(getSource().name)
                startActivity(LegalLinks.INSTANCE.termsIntent)
            }

            override fun onShareClick() {
                dismiss()
                analyticsModule.logOpenPrivacyPolicy(getSource().name)
                startActivity(LegalLinks.INSTANCE.privacyIntent)
            }
        })
        binding.setAboutItem(tapListener)
        binding.setEnabled("prod" != "prod")
        return binding.getRoot()
    }

    enum class AboutSource {
        SIGN_IN,
        SIGN_UP,
        RECOVER_PASSWORD,
        TC_PRIVACY,
        RESET_PASSWORD,
        UNKNOWN
    }

    interface OnVersionTapListener {
        fun onTap()
    }
}
