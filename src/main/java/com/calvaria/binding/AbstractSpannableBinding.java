/*
 * Base binding that carries four bound values (plain text, a subtitle, a boolean flag and a
 * SpannableString) and holds no view references of its own. Subclasses implement the setters, and
 * only the subtitle can be read back.
 */
package com.calvaria.binding;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSpannableBinding extends ViewDataBinding {
    protected SpannableString mSpannedText;
    protected String mSubtitle;
    protected String mText;
    protected Boolean mFlag;

    protected AbstractSpannableBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(String Text);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setSubtitle(String Subtitle);

    public abstract void setFlag(Boolean Flag);

    public abstract void setSpannedText(SpannableString SpannedText);
}
