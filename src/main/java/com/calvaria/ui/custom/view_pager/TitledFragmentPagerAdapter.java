/*
 * Holds a list of fragments and a parallel list of titles, both filled by addFragment, and serves
 * them to a ViewPager by position. It also tracks the fragment actually attached at each position
 * with a weak reference, added in instantiateItem and dropped in destroyItem. getFragmentAt reads
 * that map, so it returns only pages that are currently attached and still reachable.
 */
package com.calvaria.ui.custom.view_pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Pager adapter of {@link Fragment}s with titles that keeps weak references to the instantiated fragments
 */
public final class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by page position; a weak reference does not keep a fragment alive after the pager and
     * FragmentManager release it.
     */
    private final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();

    /**
     * fragments and fragmentTitles share indexes: addFragment appends to both, so position n's
     * title is the one passed with fragment n.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private final ArrayList<String> fragmentTitles = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
        return fragment;
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list alone, which stays equal to the title count as
        // long as addFragment is the only way entries are added.
        return this.fragments.size();
    }

    @Override
    public String getPageTitle(int position) {
        String title = this.fragmentTitles.get(position);
        Intrinsics.checkNotNullExpressionValue(title, "fragmentTitles[position]");
        return title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Dropping the reference first means getFragmentAt returns null for a position once its
        // page is destroyed.
        this.fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // The superclass may return a fragment the FragmentManager already holds instead of the
        // one from getItem, so the reference stored below points to the instance really shown.
        Object instantiateItem = super.instantiateItem(container, position);
        Intrinsics.checkNotNullExpressionValue(instantiateItem, "super.instantiateItem(container, position)");
        // A non-fragment result is stored as a reference to null, which getFragmentAt reports as
        // absent.
        this.fragmentRefs.put(position, new WeakReference<>(instantiateItem instanceof Fragment ? (Fragment) instantiateItem : null));
        return instantiateItem;
    }

    public final Fragment getFragmentAt(int position) {
        WeakReference<Fragment> weakReference = this.fragmentRefs.get(position);
        // Returns null for a position never instantiated, already destroyed, or whose fragment has
        // been garbage collected.
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public final void addFragment(Fragment fragment, String title) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(title, "title");
        // The adapter is not notified here; adding pages after it is attached to a pager needs
        // notifyDataSetChanged, or the ViewPager's count check fails.
        this.fragments.add(fragment);
        this.fragmentTitles.add(title);
    }

    /**
     * Fragments are created and attached through the given FragmentManager.
     */
    public TitledFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }
}
