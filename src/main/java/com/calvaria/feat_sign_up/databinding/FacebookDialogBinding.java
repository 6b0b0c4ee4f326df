/*
 * Abstract binding base that exposes one icon view and declares a nullable ConfirmEmailListener
 * variable; each concrete subclass must implement the setter for that variable.
 */
package com.calvaria.feat_sign_up.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FacebookDialogBinding extends ViewDataBinding
{
	public final ImageView iconView;

	protected FacebookDialogBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView icon) {
		super(dataBindingComponent, root, localFieldCount);
		this.iconView = icon;
	}

	@Nullable
	protected com.calvaria.feat_sign_up.dialogs.ConfirmEmailListener facebookActions;
	public abstract void setFacebookActions(@Nullable com.calvaria.feat_sign_up.dialogs.ConfirmEmailListener facebookActions);
}
