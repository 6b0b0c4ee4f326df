/*
 * Declares the binding for a list screen: it exposes the RecyclerView and holds an attachment
 * listener and the member details, and a subclass implements the setters that store them and
 * schedule view updates.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MemberProfileListBinding extends ViewDataBinding {

    // Fields
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	protected com.calvaria.feat_member_profile_edition.edit.AttachmentActionListener listener;
	protected com.calvaria.model.profile3.MemberDetails items;

	/**
	 * viewCount goes to ViewDataBinding as the observed-field count.
	 */
	protected MemberProfileListBinding(Object componentRef, View root, int viewCount
			, androidx.recyclerview.widget.RecyclerView recyclerView
			) {
		super(componentRef, root, viewCount);
		this.recyclerView = recyclerView;
	}

	// Getter and Setters
	public com.calvaria.model.profile3.MemberDetails getItems() {
		return this.items;
	}
	public abstract void setListener(@Nullable com.calvaria.feat_member_profile_edition.edit.AttachmentActionListener Listener);
	public abstract void setItems(@Nullable com.calvaria.model.profile3.MemberDetails Items);
}
