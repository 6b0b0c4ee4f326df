/*
 * Declares factories for Toast objects built from text or string resources, in plain, long, error,
 * empty and success forms.
 */
package com.calvaria.utils.toast;

import android.widget.Toast;

public interface ToastFactory {
    Toast createToast(String message);
    Toast createToastFromResource(int resId);
    Toast createLongToast(String message);
    Toast createLongToastFromResource(int resId);
    Toast createErrorToast(String errorMessage);
    Toast createEmptyToast();
    Toast createSuccessToast(int resId);
}
