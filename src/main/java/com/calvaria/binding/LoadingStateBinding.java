/*
 * Abstract binding base for a loading-state layout whose only variable is a retry state, which a
 * subclass reads; no setter is declared here.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.utils.custom.view.state.RetryState;

public abstract class LoadingStateBinding extends ViewDataBinding {
    @Nullable
    protected RetryState mRetryState;

    protected LoadingStateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
