/*
 * Abstract data-binding base that exposes three views of a dialog layout (a message text, an image
 * and a confirm button) as public final fields, set once by a concrete subclass constructor; it
 * declares no binding variables.
 */
package com.calvaria.feat_sign_up.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public abstract class EmailInUseBinding extends ViewDataBinding
{
	public final TextView messageText;

	public final SimpleDraweeView avatarImage;

	public final MaterialButton confirmButton;

	protected EmailInUseBinding(Object dataBindingComponent, View root, int localFieldCount, TextView messageText, SimpleDraweeView avatarImage, MaterialButton confirmButton) {
		super(dataBindingComponent, root, localFieldCount);
		this.messageText = messageText;
		this.avatarImage = avatarImage;
		this.confirmButton = confirmButton;
	}

}
