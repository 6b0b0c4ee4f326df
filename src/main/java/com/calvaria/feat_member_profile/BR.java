/*
 * Gives each data binding variable of the member profile layouts a fixed int id, in alphabetical
 * order of name.
 */
package com.calvaria.feat_member_profile;

/**
 * Binding variable ids of this module's layouts; bindings switch on them in setVariable and
 * pass them to notifyPropertyChanged.
 */
public final class BR {
    /**
     * In data binding, id 0 stands for every property at once; the named variables start at 1.
     */
    public static final int _all = 0;
    /**
     * Ids run from 1 to 48 with no gaps, sorted by name, so adding a variable shifts every id
     * after it; code must use these names and never the numbers.
     */
    public static final int badge = 1;
    public static final int basics = 2;
    public static final int bio = 3;
    public static final int canEdit = 4;
    public static final int clickHandler = 5;
    public static final int contact = 6;
    public static final int detail = 7;
    public static final int displayName = 8;
    public static final int editable = 9;
    public static final int enabled = 10;
    public static final int expandState = 11;
    public static final int expanded = 12;
    public static final int expansion = 13;
    public static final int handler = 14;
    public static final int hasAvatar = 15;
    public static final int headline = 16;
    public static final int hidden = 17;
    public static final int hint = 18;
    public static final int isFollowed = 19;
    /**
     * isOwner, user, isFollowed, handler and expandState are the variables that ExperienceAdapter
     * sets on each experience row.
     */
    public static final int isOwner = 20;
    public static final int item = 21;
    /**
     * leftParams and rightParams carry the two weighted layout params that LanguageAdapter builds
     * for the level bar; item and subtitle are the other two it sets.
     */
    public static final int leftParams = 22;
    public static final int level = 23;
    public static final int listItem = 24;
    public static final int listener = 25;
    public static final int media = 26;
    public static final int myProfileState = 27;
    public static final int name = 28;
    public static final int presenter = 29;
    public static final int profile = 30;
    public static final int rating = 31;
    public static final int rightParams = 32;
    public static final int secondaryDetail = 33;
    public static final int selectedIndex = 34;
    public static final int showActions = 35;
    public static final int showBadge = 36;
    public static final int skillItem = 37;
    public static final int spannedText = 38;
    public static final int status = 39;
    public static final int step = 40;
    public static final int subtitle = 41;
    public static final int subtitleText = 42;
    public static final int summary = 43;
    public static final int title = 44;
    public static final int titleText = 45;
    public static final int user = 46;
    public static final int viewState = 47;
    public static final int visible = 48;
}
