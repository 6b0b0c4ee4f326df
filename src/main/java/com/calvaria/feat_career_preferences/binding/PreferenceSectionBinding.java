/*
 * Abstract base for a section header bound to a location. It exposes the icon, container and label
 * views as fields and keeps the bound location in a protected field that the implementing class
 * writes and binds.
 */
package com.calvaria.feat_career_preferences.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.location.Location;

public abstract class PreferenceSectionBinding extends ViewDataBinding {

	protected Location mItem;

	public final ImageView icon;
	public final ConstraintLayout container;
	public final TextView label;

	protected PreferenceSectionBinding(Object _bindingComponent, View _root, int localFieldCount
		, ImageView icon
		, ConstraintLayout container
		, TextView label
		) {
		super(_bindingComponent, _root, localFieldCount);
		this.icon = icon;
		this.container = container;
		this.label = label;
	}

	public abstract void setItem(Location item);
}
