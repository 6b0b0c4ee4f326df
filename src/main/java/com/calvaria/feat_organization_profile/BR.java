/*
 * Integer ids for the data-binding variables of this module. The names are in sorted order and
 * numbered without gaps from 0 to 54, which gives 55 ids. A binding's setVariable call is routed
 * by one of these ids, so each id must stay unique. Adding a variable means adding a name and
 * giving it a number no other name uses.
 */
package com.calvaria.feat_organization_profile;

/**
 * Data-binding variable ids of this module, as the binding classes and their callers name them.
 */
public class BR {
    /**
     * Id 0 is reserved for the data-binding library's "all properties" signal: a change notified
     * with it makes bindings refresh every variable, not just one.
     */
    public static final int _all = 0;
    public static final int actionHandler = 1;
    public static final int addHandler = 2;
    public static final int admins = 3;
    public static final int album = 4;
    public static final int averageRating = 5;
    public static final int block = 6;
    public static final int callback = 7;
    public static final int callbacks = 8;
    public static final int company = 9;
    public static final int contact = 10;
    public static final int count = 11;
    public static final int coverPhoto = 12;
    public static final int description = 13;
    public static final int editListener = 14;
    public static final int employee = 15;
    public static final int firstName = 16;
    public static final int flag = 17;
    public static final int followersResource = 18;
    public static final int following = 19;
    public static final int handler = 20;
    public static final int item = 21;
    public static final int job = 22;
    public static final int jobsCount = 23;
    public static final int label = 24;
    public static final int lastName = 25;
    public static final int links = 26;
    public static final int listener = 27;
    public static final int loadState = 28;
    public static final int loadingState = 29;
    /**
     * memberCount and membersCount are separate variables with separate ids, and so are loadState
     * and loadingState; a binding receives only the one it declares.
     */
    public static final int memberCount = 30;
    public static final int members = 31;
    public static final int membersCallback = 32;
    public static final int membersCount = 33;
    public static final int membersResource = 34;
    public static final int model = 35;
    public static final int organization = 36;
    public static final int organizationData = 37;
    public static final int pageSize = 38;
    public static final int phone = 39;
    public static final int profile = 40;
    public static final int resource = 41;
    public static final int resourceState = 42;
    public static final int reviewCount = 43;
    public static final int sectionCount = 44;
    public static final int selectedTab = 45;
    public static final int showFollow = 46;
    public static final int sortCount = 47;
    public static final int sortOption = 48;
    /**
     * status and resourceState also have separate ids, even though both may hold load state.
     */
    public static final int status = 49;
    public static final int subtitle = 50;
    public static final int text = 51;
    public static final int title = 52;
    public static final int viewModel = 53;
    public static final int viewModelCover = 54;
}
