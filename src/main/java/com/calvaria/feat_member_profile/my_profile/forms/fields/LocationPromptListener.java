/*
 * The one action the prompt layout binds to; LocationPromptFragment implements it by dismissing
 * itself.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

public interface LocationPromptListener {
    void onClose();
}
