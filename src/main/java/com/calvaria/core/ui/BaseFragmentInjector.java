package com.calvaria.core.ui;

import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Sets BaseFragment's toast factory, which the components pass as an error handler or a toaster.
 */
public final class BaseFragmentInjector {

    private BaseFragmentInjector() {
    }

    public static void injectErrorHandler(BaseFragment instance, ToastFactory toaster) {
        BaseInjector.injectUserManager(instance, toaster);
    }

    public static void injectToaster(BaseFragment instance, ToastFactory toaster) {
        BaseInjector.injectUserManager(instance, toaster);
    }
}
