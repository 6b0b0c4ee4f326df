/*
 * Holds the views and values shared by a language-level binding: a frame, a text input and a seek
 * bar as public final fields, plus progress, section, enabled and listener fields that subclass
 * setters fill and their binding pass reads.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_edition.languages.LanguageItemListener;
import com.calvaria.model.profile3.Language;
import com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView;

public abstract class SliderInputBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final TextInputAutoCompleteTextView autoCompleteInput;
    public final AppCompatSeekBar seekBar;
    protected Integer mProgress;
    protected Language mSection;
    protected Boolean mEnabled;
    protected LanguageItemListener mListener;

    public abstract void setEnabled(Boolean enabled);

    public abstract void setListener(LanguageItemListener listener);

    public abstract void setSection(Language section);

    public abstract void setProgress(Integer progress);

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * binding tracks.
     */
    protected SliderInputBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, TextInputAutoCompleteTextView autoCompleteInput, AppCompatSeekBar seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.autoCompleteInput = autoCompleteInput;
        this.seekBar = seekBar;
    }
}
