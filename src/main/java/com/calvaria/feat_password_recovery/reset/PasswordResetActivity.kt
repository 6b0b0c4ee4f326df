/*
 * Drives a password reset screen: two text fields are checked as the user types, and a submit
 * action sends the reset through the view model only when both checks pass. The length and match
 * rules live in PasswordResetViewModel, and the activity maps their results onto the error state
 * of the two input layouts. The reset token comes from the launching intent, either from an
 * explicit extra or from the last path segment of its data URI. On success the home screen is
 * started and this activity finishes, while the view model's visibility LiveData drives the bound
 * layout state.
 */
package com.calvaria.feat_password_recovery.reset

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.ActivityComponentFactory
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_about.AboutBottomSheet
import com.calvaria.feat_password_recovery.LayoutIds
import com.calvaria.feat_password_recovery.StringIds
import com.calvaria.feat_password_recovery.databinding.BaseResetBinding
import com.calvaria.feat_password_recovery.di.RecoveryComponent
import com.calvaria.utils.toast.ToastFactory
import javax.inject.Inject

class PasswordResetActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var toaster: ToastFactory
    @Inject lateinit var analyticsModule: AnalyticsLogger

    /**
     * Created on first access, so viewModelFactory must already have been injected by then;
     * reading the lateinit field earlier throws UninitializedPropertyAccessException.
     */
    private val viewModel : PasswordResetViewModel by lazy {
        ViewModelProviders.of(
            this, viewModelFactory
        )[PasswordResetViewModel::class.java]
    }

    /**
     * Built once per activity instance, so repeated taps reuse the same sheet and the isAdded
     * check in onLoginClicked can stop a second show.
     */
    private val aboutFeature: AboutBottomSheet by lazy {
        AboutBottomSheet.newInstance(AboutBottomSheet.AboutSource.RESET_PASSWORD)
    }

    /**
     * If the application's component is not a RecoveryComponent, the safe cast yields null and
     * nothing is injected, which leaves the lateinit fields unset.
     */
    override fun injectDependencies() {
        (application as ActivityComponentFactory).create(this).run {
            (this as? RecoveryComponent)?.injectResetActivity(this@PasswordResetActivity)
        }
    }

    /**
     * Shows or clears the length error on confirmPasswordLayout; when the password passes, an
     * empty message together with isErrorEnabled set to false hides the error.
     */
    fun validatePassword(password: String, binding: BaseResetBinding) {
        val isValid = viewModel.isPasswordLongEnough(password)
        val errorMsg = if (isValid) "" else getString(StringIds.INVALID_PASSWORD)

        binding.apply {
            confirmPasswordLayout.error = errorMsg
            confirmPasswordLayout.isErrorEnabled = !isValid
        }
    }

    /**
     * Puts the mismatch error on passwordLayout, and clears it when the view model reports that
     * the two strings match.
     */
    fun validateConfirmation(
        password: String, repeatPassword: String,
        binding: BaseResetBinding
    ) {
        val passwordsMatch =
            viewModel.doPasswordsMatch(password, repeatPassword)
        val errorMessage = if (passwordsMatch) "" else getString(StringIds.PASSWORDS_DO_NOT_MATCH)

        binding.apply {
            passwordLayout.error = errorMessage
            passwordLayout.isErrorEnabled = !passwordsMatch
        }
    }

    /**
     * Prefers an explicit token extra. Otherwise it uses the last path segment of the intent's
     * data URI, so a path ending in /reset/abc gives abc. It returns an empty string when neither
     * source is present or when the chosen one yields null.
     */
    fun getToken(): String {
        return if (intent.hasExtra("token")) {
            intent.getStringExtra("token") ?: ""
        } else if (intent.data != null) {
            intent.data!!.lastPathSegment ?: ""
        } else {
            ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsModule.logViewPasswordResetScreen()

        val binding = DataBindingUtil.setContentView<BaseResetBinding>(this, LayoutIds.ACTIVITY_PASSWORD_RESET)

        binding.setPresenter(object : PasswordResetNavigator {
            override fun onBackClicked() {
                Navigator.loginIntent(this@PasswordResetActivity).run {
                    startActivity(this)
                }
                finish()
            }

            override fun onLoginClicked() {
                if (aboutFeature.isAdded.not()) {
                    aboutFeature.show(supportFragmentManager, "about_bottom_sheet")
                }
            }

            // This performs the reset: it reads both fields, and if either check fails it shows
            // both errors and returns without calling the view model.
            override fun onResetSucceeded() {
                val confirmPasswordInput =
                    binding.confirmPasswordInput.text?.toString() ?: ""
                val passwordInput = binding.passwordInput.text?.toString() ?: ""

                val passwordValid = viewModel.isPasswordLongEnough(confirmPasswordInput)
                // Short-circuits, so the match check runs only for a password that already passes
                // the length rule.
                val passwordMatch =
                    passwordValid && viewModel.doPasswordsMatch(confirmPasswordInput, passwordInput)

                if (!passwordValid || !passwordMatch) {
                    validatePassword(confirmPasswordInput, binding)
                    validateConfirmation(confirmPasswordInput, passwordInput, binding)
                    return
                }

                // The lambda is the success callback: it opens home, passing true, then finishes
                // this activity so it is not left behind the new screen.
                viewModel.resetPassword(getToken(), confirmPasswordInput, passwordInput) {
                    Navigator.startHomeIntent(this@PasswordResetActivity, true).run {
                        startActivity(this)
                    }
                    this@PasswordResetActivity.finish()
                }
            }
        })

        binding.confirmPasswordInput.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString() ?: ""
                validatePassword(input, binding)
                val repeatInput = binding.passwordInput.text?.toString() ?: ""
                // Skips the match check while the other field is still empty, so typing the first
                // password does not flag a mismatch too early.
                if (repeatInput.isNotEmpty()) {
                    validateConfirmation(input, repeatInput, binding)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }
        })

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val passwordInputValue = binding.confirmPasswordInput.text?.toString() ?: ""
                val confirmPasswordInputValue = s?.toString() ?: ""
                // Keeps the same argument order as onResetSucceeded, with confirmPasswordInput's
                // text passed first.
                validateConfirmation(passwordInputValue, confirmPasswordInputValue, binding)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }
        })

        // Observed with the activity as lifecycle owner, so binding updates stop once the activity
        // is destroyed.
        viewModel.visibility.observe(this) { state ->
            binding.setState(state)
        }
    }

    override fun getScreenName() = "PasswordResetActivity"
}
