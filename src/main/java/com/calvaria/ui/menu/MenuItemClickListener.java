/*
 * Passes a selected menu item to the first callback pair whose id equals the item's id, runs that
 * callback and returns true. Later pairs with the same id never run, and an id with no match
 * returns false.
 */
package com.calvaria.ui.menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class MenuItemClickListener implements MenuBuilder.Callback {

    final List<Pair<Integer, Function0<Unit>>> callbacks;

    MenuItemClickListener(List<? extends Pair<Integer, ? extends Function0<Unit>>> callbacks) {
        // The unchecked cast only widens the wildcard type, so the same list object is stored, not
        // a copy.
        this.callbacks = (List<Pair<Integer, Function0<Unit>>>) (List) callbacks;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        for (Pair<Integer, Function0<Unit>> pair : callbacks) {
            if (item.getItemId() == (int) pair.getFirst()) {
                pair.getSecond().invoke();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
