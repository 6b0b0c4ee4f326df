/*
 * Declares the organization profile screen binding. It lists the views that code can reach, the
 * variables the layout binds, and abstract setters for a concrete binding to implement. Bound
 * values are kept in protected fields, so the implementation can read them when it rebinds.
 * Callers set them through the setters and can read the organization back through getOrganization.
 * The constructor receives view references already found in the inflated layout and stores each
 * one once.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.ProfileActions;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Has no rebinding logic of its own. A subclass supplies the setters and the pass that pushes
 * these values into the views.
 */
abstract public class ActivityOrganizationProfileBinding extends ViewDataBinding {
	/**
	 * Last values given to the setters; each is null until its setter is called.
	 */
	protected Resource mResourceState;
	protected String mTitle;
	protected Organization mOrganization;
	protected Float mAverageRating;
	protected Float mReviewCount;
	protected Boolean mShowFollow;
	protected SingleActionListener mUiState;
	protected ProfileActions mViewModel;
	/**
	 * View references are final and assigned in the constructor, so code can keep them for the
	 * lifetime of the binding.
	 */
	public final com.google.android.material.appbar.AppBarLayout appBarLayout;
	public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
	public final android.widget.ImageView logoImageView;
	public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton editFab;
	public final androidx.appcompat.widget.Toolbar toolbar;
	public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
	public final com.facebook.drawee.view.SimpleDraweeView coverImage;
	public final com.facebook.drawee.view.SimpleDraweeView backgroundImage;
	public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
	public final android.widget.TextView nameTextView;
	public final com.google.android.material.tabs.TabLayout tabLayout;
	public final androidx.appcompat.widget.Toolbar toolbarTop;
	public final androidx.viewpager2.widget.ViewPager2 viewPager;
	/**
	 * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
	 * remaining arguments are views, stored under the matching field names.
	 */
	protected ActivityOrganizationProfileBinding(Object bindingComponent, View root, int localFieldCount
		 ,com.google.android.material.appbar.AppBarLayout appBarLayout
		 ,com.facebook.drawee.view.SimpleDraweeView avatarImage
		 ,android.widget.ImageView logoImageView
		 ,com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton editFab
		 ,androidx.appcompat.widget.Toolbar toolbar
		 ,com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
		 ,com.facebook.drawee.view.SimpleDraweeView coverImage
		 ,com.facebook.drawee.view.SimpleDraweeView backgroundImage
		 ,androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
		 ,android.widget.TextView nameTextView
		 ,com.google.android.material.tabs.TabLayout tabLayout
		 ,androidx.appcompat.widget.Toolbar toolbarTop
		 ,androidx.viewpager2.widget.ViewPager2 viewPager
		) {
			super(bindingComponent, root, localFieldCount);
				this.appBarLayout = appBarLayout;
				this.avatarImage = avatarImage;
				this.logoImageView = logoImageView;
				this.editFab = editFab;
				this.toolbar = toolbar;
				this.collapsingToolbar = collapsingToolbar;
				this.coverImage = coverImage;
				this.backgroundImage = backgroundImage;
				this.coordinatorLayout = coordinatorLayout;
				this.nameTextView = nameTextView;
				this.tabLayout = tabLayout;
				this.toolbarTop = toolbarTop;
				this.viewPager = viewPager;
	}
	/**
	 * Returns the last organization given to setOrganization, or null before any call.
	 */
	public Organization getOrganization(){ return mOrganization; }
	public abstract void setViewModel (ProfileActions viewModel);
	public abstract void setOrganization (Organization organization);
	public abstract void setTitle (String title);
	public abstract void setResourceState (Resource resourceState);
	public abstract void setUiState (SingleActionListener uiState);
	public abstract void setShowFollow (Boolean showFollow);
	public abstract void setAverageRating (Float averageRating);
	public abstract void setReviewCount (Float reviewCount);

}
