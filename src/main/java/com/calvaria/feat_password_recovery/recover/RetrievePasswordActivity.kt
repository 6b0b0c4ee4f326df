/*
 * Lets the user request a password reset for an email address. The layout's EmailCallback
 * validates the typed address, shows or clears an inline error, and asks RecoverViewModel to send
 * the request only when the address is valid; the ViewModel's state LiveData drives the layout's
 * visibility state. On completion the field is cleared and a confirmation dialog is shown, or
 * deferred to onPostResume when fragment state is already saved. The typed email survives
 * recreation through the saved Bundle, falling back to an intent extra.
 */
package com.calvaria.feat_password_recovery.recover

import android.os.Bundle
import android.util.Patterns
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.injection.ActivityComponentFactory
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_about.AboutBottomSheet
import com.calvaria.feat_password_recovery.LayoutIds
import com.calvaria.feat_password_recovery.R
import com.calvaria.feat_password_recovery.databinding.RecoverPasswordBinding
import com.calvaria.feat_password_recovery.di.RecoveryComponent
import com.calvaria.model.state2.ViewVisibility
import com.calvaria.ui.image.ActionListener
import javax.inject.Inject

class RetrievePasswordActivity : BaseActivity() {

    @Inject
    lateinit var analyticsModule: AnalyticsLogger
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned once in onCreate and read with !! elsewhere, so nothing may touch it before
     * setContentView runs.
     */
    var binding: RecoverPasswordBinding? = null
        private set

    val viewModel: RecoverViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(RecoverViewModel::class.java) }
    private val aboutSheet: AboutBottomSheet by lazy { AboutBottomSheet.newInstance(AboutBottomSheet.AboutSource.RECOVER_PASSWORD) }
    private var pendingRecoverDialog = false


    /**
     * Injection happens only when the application's factory returns a RecoveryComponent; any other
     * result skips it.
     */
    override fun injectDependencies() {
        ((application as ActivityComponentFactory).create(this) as? RecoveryComponent)?.injectRecoverActivity(this)
    }

    override fun getScreenName(): String = "RetrievePasswordActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<RecoverPasswordBinding>(this, LayoutIds.ACTIVITY_RETRIEVE_PASSWORD)

        analyticsModule.logScreenView("view_recover_password", null, null, null)

        binding!!.setUiState(object: ActionListener {
            override fun onPrimaryClick() {
                this@RetrievePasswordActivity.finish()
            }

            override fun onSecondaryClick() {
                // The isAdded check keeps a repeated tap from adding the same bottom sheet a
                // second time.
                if (!aboutSheet.isAdded) {
                    aboutSheet.show(supportFragmentManager, ABOUT_BOTTOM_SHEET_TAG)
                }
            }
        })

        // The saved state wins over the intent extra, which wins over an empty string, so after
        // rotation the user's typed text replaces whatever the extra held.
        val email = savedInstanceState?.getString(KEY_EMAIL)
                ?: intent.getStringExtra("email") ?: ""
        binding!!.email = email
        
        binding!!.setViewModel(object : EmailCallback {
            override fun onEmailEntered(email: String) {
                // Error text and isErrorEnabled are both driven by this one flag, so a valid entry
                // clears a previous error as well.
                val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                binding!!.emailLayout.error = if (isValidEmail) { null } else { getString(R.string.invalid_email) }
                binding!!.emailLayout.isErrorEnabled = isValidEmail.not()

                if (isValidEmail) {
                    viewModel.requestPasswordReset(email) {
                        binding!!.email = ""
                        // Showing a DialogFragment after state is saved throws
                        // IllegalStateException, so the dialog is deferred through
                        // pendingRecoverDialog and shown from onPostResume instead.
                        if (isDestroyed || supportFragmentManager.isStateSaved) {
                            pendingRecoverDialog = true
                        } else {
                            showRecoverDialog()
                        }
                    }
                }
            }
        })
        viewModel.state.observe(this, Observer { onRecoverResult(it) })
    }

    override fun onPostResume() {
        super.onPostResume()
        // The flag is cleared before showing, so each completed request produces the dialog once.
        if (pendingRecoverDialog) {
            pendingRecoverDialog = false
            showRecoverDialog()
        }
    }

    private fun showRecoverDialog() {
        // Confirming the dialog closes this activity.
        RecoverDialogFragment.Companion.newInstance({ this@RetrievePasswordActivity.finish() })
                .show(supportFragmentManager, RECOVER_DIALOG)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Whatever the binding currently holds is saved, including the empty string left after a
        // successful request.
        binding?.apply {
            outState.putString(KEY_EMAIL, email)
        }
    }

    private fun onRecoverResult(state: ViewVisibility?) {
        // Null states are ignored, leaving the last applied state on screen.
        state?.apply { binding!!.setState(this) }
    }

    companion object {
        const val RECOVER_DIALOG = "retrieve_password_dialog"
        const val KEY_EMAIL = "email"
        private const val ABOUT_BOTTOM_SHEET_TAG = "about_bottom_sheet"
    }

}
