/*
 * Builds and shows popup menus anchored to a view, starting from a menu resource. showMenu
 * inflates the resource, overrides titles and hides items by id, then sends clicks through a
 * MenuItemClickListener that holds id-to-callback pairs. showSearchMenu and showSavedSearchMenu
 * only build those lists and delegate to showMenu. The class holds no state, so the single
 * INSTANCE can be shared.
 */
package com.calvaria.ui.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.ui.MenuIds;
import com.calvaria.ui.StringRes;
import com.calvaria.ui.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows popup menus with custom titles, hidden items and click callbacks.
 */
public final class MenuHelper {
    /**
     * This is the only instance; the private constructor below prevents any other.
     */
    public static final MenuHelper INSTANCE = new MenuHelper();

    private MenuHelper() {
        // no-op
    }

    // Default-argument bridge: bit 0x20 of the mask replaces itemsToHide with an empty list
    public static void showMenu$default(MenuHelper helper, Context context, int menuRes, List titles, View anchorView,
                                        List callbacks, List itemsToHide, int mask, Object marker) {
        // No other mask bit changes an argument; for example, with mask 0 the given itemsToHide
        // passes through unchanged.
        helper.showMenu(context, menuRes, titles, anchorView, callbacks,
                (mask & 0x20) != 0 ? kotlin.collections.CollectionsKt.emptyList() : itemsToHide);
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted appcompat APIs, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    public final void showMenu(Context context,
                         int menuRes,
                         List<Pair<Integer, Integer>> titles,
                         View anchorView,
                         List<? extends Pair<Integer, ? extends Function0<Unit>>> callbacks,
                         List<Integer> itemsToHide) {

        MenuBuilder menuBuilder = new MenuBuilder(context);
        MenuInflater inflater = new MenuInflater(context);
        // The items must exist in the MenuBuilder before their titles and visibility can be
        // changed below.
        inflater.inflate(menuRes, menuBuilder);

        // Each pair is (item id, string resource id). Every id must be in the inflated menu,
        // because findItem returns null for an unknown id and setTitle then throws a
        // NullPointerException.
        for (Pair<Integer, Integer> pair : titles) {
            menuBuilder.findItem(pair.getFirst())
                    .setTitle(pair.getSecond());
        }

        // Hidden ids have the same precondition. Listing the same id twice just hides that item
        // again.
        for (Integer toHide : itemsToHide) {
            menuBuilder.findItem(toHide)
                    .setVisible(false);
        }

        MenuPopupHelper popupHelper = new MenuPopupHelper(context, menuBuilder, anchorView);
        // Makes item icons show in the popup.
        popupHelper.setForceShowIcon(true);

        // The callback is attached before show, so the first click is already routed. A click on
        // an id with no callback pair is reported as unhandled.
        menuBuilder.setCallback(new MenuItemClickListener(callbacks));
        popupHelper.show();
    }

    /**
     * Shows a one-item menu. The remove-search entry gets its label and runs removeSearch when
     * chosen, and nothing is hidden.
     */
    public final void showSearchMenu(Context context, View anchorView, Function0<Unit> removeSearch) {
        List<Pair<Integer, Integer>> searchMenuTitles = kotlin.collections.CollectionsKt.listOf(
                new Pair<>(ViewIds.removeSearchId, StringRes.removeSearchLabel));
        List<Pair<Integer, Function0<Unit>>> callbacks = kotlin.collections.CollectionsKt.listOf(
                new Pair<>(ViewIds.removeSearchId, removeSearch));

        showMenu(context,
                MenuIds.searchMenu,
                searchMenuTitles,
                anchorView,
                callbacks,
                kotlin.collections.CollectionsKt.<Integer>emptyList());
    }

    /**
     * Shows the menu for a saved search
     *
     * @param context context
     * @param anchorView anchor view
     * @param savedSearch saved search
     * @param toggleSavedSearchAlert toggle alert callback
     * @param deleteSavedSearch delete callback
     */
    public final void showSavedSearchMenu(Context context,
                               View anchorView,
                               JobAlert savedSearch,
                               Function0<Unit> toggleSavedSearchAlert,
                               Function0<Unit> deleteSavedSearch) {
        // Prepare the titles
        List<Pair<Integer, Integer>> titles = new ArrayList<Pair<Integer, Integer>>();
        // Both toggle entries get titles here, even though one of them is always hidden below.
        titles.add(new Pair<Integer, Integer>(ViewIds.disableAlertId, StringRes.disableAlertLabel));
        titles.add(new Pair<Integer, Integer>(ViewIds.enableAlertId, StringRes.enableAlertLabel));
        titles.add(new Pair<Integer, Integer>(ViewIds.deleteId, StringRes.deleteLabel));

        // Prepare the callbacks
        List<Pair<Integer, Function0<Unit>>> callbacks = new ArrayList<Pair<Integer, Function0<Unit>>>();
        // Both toggle ids map to the same callback, so whichever toggle entry is visible runs it.
        callbacks.add(new Pair<Integer, Function0<Unit>>(ViewIds.disableAlertId, toggleSavedSearchAlert));
        callbacks.add(new Pair<Integer, Function0<Unit>>(ViewIds.enableAlertId, toggleSavedSearchAlert));
        callbacks.add(new Pair<Integer, Function0<Unit>>(ViewIds.deleteId, deleteSavedSearch));

        // Prepare the items to hide
        List<Integer> itemsToHide = new ArrayList<Integer>();
        // The alert counts as off only when email and push are both disabled, and then the disable
        // entry is hidden. Example: email off and push on counts as on, so enableAlertId is hidden
        // and the disable entry stays.
        int hiddenToggle = (!savedSearch.getEmailEnabled() && !savedSearch.hasPushEnabled())
                ? ViewIds.disableAlertId
                : ViewIds.enableAlertId;
        itemsToHide.add(hiddenToggle);

        showMenu(context,
                MenuIds.savedSearchMenu,
                titles,
                anchorView,
                callbacks,
                itemsToHide);
    }
}
