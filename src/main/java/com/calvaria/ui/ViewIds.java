/*
 * Gathers the view ids that the UI kit's layouts and menus assign, each copied from the generated
 * R class. Code can then pass one of these constants to findViewById or use it to match a menu
 * item.
 */
package com.calvaria.ui;

/**
 * View ids of the UI kit's layouts and menus.
 */
public final class ViewIds {

    /**
     * An id names a view only within the hierarchy it is looked up in. The same id, such as title,
     * can sit in several layouts, and each lookup finds the view in whichever hierarchy is
     * searched.
     */
    public static final int actionsRow = R.id.actionsRow;
    public static final int animationView = R.id.animationView;
    public static final int avatarView = R.id.avatarView;
    public static final int back_arrow = R.id.back_arrow;
    public static final int badge = R.id.badge;
    public static final int badgeView = R.id.badgeView;
    public static final int caption = R.id.caption;
    public static final int cardFrame = R.id.cardFrame;
    public static final int clear = R.id.clear;
    public static final int container = R.id.container;
    public static final int countView = R.id.countView;
    public static final int dateView = R.id.dateView;
    /**
     * Ids of this kind also identify menu items, so a menu item selection callback can compare the
     * selected item's id against them.
     */
    public static final int deleteId = R.id.deleteId;
    public static final int descriptionView = R.id.descriptionView;
    public static final int disableAlertId = R.id.disableAlertId;
    public static final int enableAlertId = R.id.enableAlertId;
    public static final int endBarrier = R.id.endBarrier;
    public static final int footerRow = R.id.footerRow;
    public static final int guideline = R.id.guideline;
    public static final int headerRow = R.id.headerRow;
    public static final int heading = R.id.heading;
    public static final int hourPicker = R.id.hourPicker;
    public static final int icon = R.id.icon;
    public static final int iconView = R.id.iconView;
    public static final int image = R.id.image;
    public static final int imageFrame = R.id.imageFrame;
    public static final int infoImage = R.id.infoImage;
    public static final int infoSubtitle = R.id.infoSubtitle;
    public static final int infoTitle = R.id.infoTitle;
    public static final int itemContainer = R.id.itemContainer;
    public static final int itemImage = R.id.itemImage;
    public static final int label = R.id.label;
    public static final int mediaFrame = R.id.mediaFrame;
    public static final int message = R.id.message;
    public static final int messageText = R.id.messageText;
    public static final int minutePicker = R.id.minutePicker;
    public static final int n0 = R.id.n0;
    public static final int priceView = R.id.priceView;
    public static final int removeSearchId = R.id.removeSearchId;
    public static final int rowIcon = R.id.rowIcon;
    public static final int rowImage = R.id.rowImage;
    public static final int rowLayout = R.id.rowLayout;
    public static final int rowTitle = R.id.rowTitle;
    public static final int s = R.id.s;
    public static final int startBarrier = R.id.startBarrier;
    public static final int statusView = R.id.statusView;
    public static final int subtitle = R.id.subtitle;
    public static final int t = R.id.t;
    /**
     * title, titleText and titleView are three separate ids. A view declared with one is not found
     * by looking up another.
     */
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int titleView = R.id.titleView;
    public static final int u = R.id.u;

    /**
     * Holds constants only, so it cannot be instantiated.
     */
    private ViewIds() {
    }
}
