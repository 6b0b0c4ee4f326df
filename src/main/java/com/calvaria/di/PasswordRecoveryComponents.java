/*
 * Holds an optional shared password recovery component and returns one for the two password
 * recovery activities; any other activity is rejected.
 */
package com.calvaria.di;

import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.injection.ComponentMarker;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_password_recovery.di.RecoveryComponent;
import com.calvaria.feat_password_recovery.di.RecoveryComponentImpl;
import com.calvaria.feat_password_recovery.recover.RetrievePasswordActivity;
import com.calvaria.feat_password_recovery.reset.PasswordResetActivity;
import kotlin.UninitializedPropertyAccessException;

public final class PasswordRecoveryComponents {

    public static final PasswordRecoveryComponents INSTANCE = new PasswordRecoveryComponents();
    /**
     * Public and mutable. Nothing in this class writes it, so it stays null until some caller
     * assigns it.
     */
    public static RecoveryComponent passwordRecoveryComponent;

    private PasswordRecoveryComponents() {
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null.
     */
    public RecoveryComponent getPasswordRecoveryComponent() {
        if (passwordRecoveryComponent != null) {
            return passwordRecoveryComponent;
        } else {
            throw new UninitializedPropertyAccessException(
                    "lateinit property passwordRecoveryComponent has not been initialized");
        }
    }

    /**
     * Find/Create the component for a given Activity.
     * When no component has been set, a new one is built from the application's core component
     * without being stored.
     */
    public ComponentMarker componentFor(BaseActivity activity) {
        if (activity instanceof RetrievePasswordActivity || activity instanceof PasswordResetActivity) {
            if (passwordRecoveryComponent != null) {
                return getPasswordRecoveryComponent();
            }
            // The activity serves as the context, and the core component located from its
            // application context goes into the appModule slot.
            return RecoveryComponentImpl.builder()
                    .context(activity)
                    .appModule(CoreComponentLocator.INSTANCE.locate(activity.getApplicationContext()))
                    .build();
        }

        // Any other activity, including null, ends here with an IllegalArgumentException.
        throw new IllegalArgumentException("ApplicationComponent can't be found for " + activity);
    }
}
