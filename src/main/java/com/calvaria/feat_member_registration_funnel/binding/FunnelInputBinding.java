/*
 * Declares the bindable parts of a language row: an autocomplete input, a seek bar, an icon, a
 * text input layout and a label inside a container, plus a language value and a removal listener.
 * Both setters are abstract. FunnelInputBindingImpl turns the language's option name and rating
 * into the input text, the seek bar position and the label.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FunnelInputBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final com.calvaria.ui.custom.texts.TextInputInstantAutocompleteTextView inputText;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayout;
    @NonNull
    public final TextView label;
    /**
     * The language being edited; in the implementation its rating drives both the seek bar and the
     * label.
     */
    protected com.calvaria.model.profile3.Language mProgress;
    protected com.calvaria.feat_member_registration_funnel.languages.RemoveLanguageListener mOptions;

    protected FunnelInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container, com.calvaria.ui.custom.texts.TextInputInstantAutocompleteTextView inputText
            , AppCompatSeekBar seekBar, ImageView iconView, com.google.android.material.textfield.TextInputLayout textInputLayout
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.inputText = inputText;
        this.seekBar = seekBar;
        this.iconView = iconView;
        this.textInputLayout = textInputLayout;
        this.label = label;
    }

    /**
     * Registers the callback that runs when the row's remove control is tapped.
     */
    public abstract void setOptions(@Nullable com.calvaria.feat_member_registration_funnel.languages.RemoveLanguageListener Options);

    public abstract void setProgress(@Nullable com.calvaria.model.profile3.Language Progress);
}
