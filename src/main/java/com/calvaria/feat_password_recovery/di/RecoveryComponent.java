/*
 * Declares the injector for the two password recovery activities and the Factory that builds it.
 * Give the Factory a Context and a CoreComponent before calling build, then call the inject method
 * that matches the activity.
 */
package com.calvaria.feat_password_recovery.di;

import android.content.Context;

import com.calvaria.core.injection.ComponentMarker;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_password_recovery.recover.RetrievePasswordActivity;
import com.calvaria.feat_password_recovery.reset.PasswordResetActivity;

/**
 * Injects the password recovery activities.
 */
public interface RecoveryComponent extends ComponentMarker {

    interface Factory {
        RecoveryComponent build();
        RecoveryComponent.Factory context(Context context);
        RecoveryComponent.Factory appModule(CoreComponent appModule);
    }

    void injectRecoverActivity(RetrievePasswordActivity activity);
    void injectResetActivity(PasswordResetActivity activity);

}
