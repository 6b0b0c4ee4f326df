/*
 * Declares the binding for one related-employee row. The avatar, name and role views are public
 * final fields, and abstract setters supply the employee shown and the row's click listener.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.related_employees.RelatedEmployeesAdapter;
import com.calvaria.model.profile3.Member;

/**
 * The employee and listener are kept in protected fields for the implementation to read. The
 * constructor receives the three views already found in the inflated row.
 */
abstract public class RelatedEmployeeBinding extends ViewDataBinding {
	protected Member mEmployee;
	protected RelatedEmployeesAdapter.MemberClickListener mListener;
	public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
	public final android.widget.TextView nameTextView;
	public final android.widget.TextView roleTextView;
	protected RelatedEmployeeBinding(Object bindingComponent, View root, int localFieldCount
		 ,com.facebook.drawee.view.SimpleDraweeView avatarImage
		 ,android.widget.TextView nameTextView
		 ,android.widget.TextView roleTextView
		) {
			super(bindingComponent, root, localFieldCount);
				this.avatarImage = avatarImage;
				this.nameTextView = nameTextView;
				this.roleTextView = roleTextView;
	}
	public abstract void setListener (RelatedEmployeesAdapter.MemberClickListener listener);
	public abstract void setEmployee (Member employee);

}
