/*
 * Declares the base binding for a tabbed screen inside a CoordinatorLayout with an app bar,
 * toolbar, TabLayout and ViewPager. It also holds two bindable variables: a Resource whose status
 * the subclass uses to show or hide the tabs, and a SingleActionListener. SettingsTabsBinding
 * implements the setters, storing each value, marking it dirty and requesting a rebind.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class TabsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    protected Resource mSettingsState;
    /**
     * Both variables are protected so the subclass's executeBindings can read the latest values;
     * either may be null.
     */
    @Bindable
    protected SingleActionListener mTabsState;

    /**
     * The views arrive already resolved by the subclass's mapBindings call and are stored once in
     * final fields.
     */
    protected TabsLayoutBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , androidx.viewpager.widget.ViewPager viewPager
            , com.google.android.material.tabs.TabLayout tabLayout
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setSettingsState(@Nullable Resource SettingsState);

    public abstract void setTabsState(@Nullable SingleActionListener TabsState);
}
