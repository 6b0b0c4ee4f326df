/*
 * Abstract binding base for the register screen. It exposes two icons, a tab layout, an app bar
 * and a view pager, and declares a visibility state and a RegisterDialogListener variable whose
 * setters the concrete binding implements.
 */
package com.calvaria.feat_sign_up.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class SignUpBinding extends ViewDataBinding
{
	public final ImageView leftIcon;

	public final ImageView rightIcon;

	public final TabLayout tabLayout;

	public final AppBarLayout appBar;

	public final ViewPager viewPager;

	/**
	 * The parameter named tabs is stored as appBar.
	 */
	protected SignUpBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, TabLayout tabLayout, AppBarLayout tabs, ViewPager viewPager) {
		super(dataBindingComponent, root, localFieldCount);
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.tabLayout = tabLayout;
		this.appBar = tabs;
		this.viewPager = viewPager;
	}

	@Nullable
	protected com.calvaria.model.state2.ViewVisibility visibilityState;
	public abstract void setVisibilityState(@Nullable com.calvaria.model.state2.ViewVisibility visibilityState);

	@Nullable
	protected com.calvaria.feat_sign_up.register.RegisterDialogListener registerActions;
	public abstract void setRegisterActions(@Nullable com.calvaria.feat_sign_up.register.RegisterDialogListener registerActions);
}
