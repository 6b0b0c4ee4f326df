/*
 * Abstract base for a binding with a nullable text and a nullable Boolean flag. It declares no
 * views, and subclasses implement both setters and store the values in mText and mFlag.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextStatusBaseBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Nullable
    protected java.lang.String mText;
    @Nullable
    protected java.lang.Boolean mFlag;

    protected TextStatusBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(@Nullable java.lang.String text);
    public abstract void setFlag(@Nullable java.lang.Boolean flag);
}
