/*
 * Declares the binding for the home screen's drawer layout. The app bar, bottom navigation, tabs,
 * view pager, floating button and nested drawer binding are all received through the constructor.
 * Six variables are stored in protected fields by subclass setters, which also schedule a rebind:
 * the selected tab, action listener, profile summary, resource, filter callback and title. Only
 * the tab has a public getter.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeActionsListener;
import com.calvaria.homedrawer.databinding.DrawerItemBinding;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.custom.view_pager.NonScrollingViewPager;
import com.calvaria.ui.image.SingleActionListener;

public abstract class HomeBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNav;
    public final FloatingActionButton fab;
    /**
     * Unlike the other fields this is a nested binding, so its pending state and bind pass are
     * separate from this one's.
     */
    public final DrawerItemBinding drawerBinding;
    public final DrawerLayout drawerLayout;
    public final SimpleDraweeView avatar;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final NonScrollingViewPager viewPager;

    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, BottomNavigationView bottomNav, FloatingActionButton fab, DrawerItemBinding drawerBinding, DrawerLayout drawerLayout, SimpleDraweeView avatar, TabLayout tabLayout, TextView titleText, Toolbar toolbar, NonScrollingViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottomNav = bottomNav;
        this.fab = fab;
        this.drawerBinding = drawerBinding;
        this.drawerLayout = drawerLayout;
        this.avatar = avatar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setTab(HomeActivity.Tab tab);

    /**
     * Returns whatever was last passed to setTab, or null before any call.
     */
    public HomeActivity.Tab getTab() {
        return tab;
    }

    protected HomeActivity.Tab tab;

    public abstract void setActions(HomeActionsListener actions);

    protected HomeActionsListener actions;

    public abstract void setSummary(Profile summary);

    protected Profile summary;

    /**
     * The subclass reads its status to choose between the loading view and the main screen.
     */
    public abstract void setResource(Resource resource);

    protected Resource resource;

    public abstract void setFilter(SingleActionListener filter);

    protected SingleActionListener filter;

    public abstract void setTitle(String title);

    protected String title;
}
