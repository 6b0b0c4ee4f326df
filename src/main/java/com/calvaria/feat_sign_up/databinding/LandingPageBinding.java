/*
 * Abstract binding base for the landing page layout. It exposes eight views as public final fields
 * and declares two nullable variables, a visibility state and a callbacks object, whose setters
 * the concrete binding implements.
 */
package com.calvaria.feat_sign_up.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LandingPageBinding extends ViewDataBinding
{
	public final ImageView logoView;

	public final MaterialButton primaryButton;

	public final MaterialButton secondaryButton;

	public final MaterialButton tertiaryButton;

	public final ImageView bannerImage;

	public final TextView titleText;

	public final ImageView footerImage;

	public final Toolbar toolbar;

	protected LandingPageBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView logoView, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, ImageView bannerImage, TextView titleText, ImageView footerImage, Toolbar toolbar) {
		super(dataBindingComponent, root, localFieldCount);
		this.logoView = logoView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.tertiaryButton = tertiaryButton;
		this.bannerImage = bannerImage;
		this.titleText = titleText;
		this.footerImage = footerImage;
		this.toolbar = toolbar;
	}

	/**
	 * Read by executeBindings, where its status decides button alpha, clickability and which
	 * banner views show.
	 */
	@Nullable
	protected com.calvaria.model.state2.ViewVisibility visibilityState;
	public abstract void setVisibilityState(@Nullable com.calvaria.model.state2.ViewVisibility visibilityState);

	/**
	 * Read when a view is tapped; while it is null, taps do nothing.
	 */
	@Nullable
	protected com.calvaria.feat_sign_up.landing_page.LandingPageCallbacks landingPageActions;
	public abstract void setLandingPageActions(@Nullable com.calvaria.feat_sign_up.landing_page.LandingPageCallbacks landingPageActions);
}
