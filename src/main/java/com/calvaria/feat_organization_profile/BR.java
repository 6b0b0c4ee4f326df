package com.calvaria.feat_organization_profile;

/**
 * Data-binding variable ids of this module, as the binding classes and their callers name them.
 */
public class BR {
    public static final int _all = 0;
    public static final int actionHandler = 1;
    public static final int addHandler = 2;
    public static final int admins = 3;
    public static final int averageRating = 4;
    public static final int block = 5;
    public static final int callback = 6;
    public static final int callbacks = 7;
    public static final int company = 8;
    public static final int contact = 9;
    public static final int count = 10;
    public static final int coverPhoto = 11;
    public static final int description = 12;
    public static final int editListener = 13;
    public static final int employee = 14;
    public static final int firstName = 15;
    public static final int flag = 16;
    public static final int followersResource = 17;
    public static final int following = 18;
    public static final int handler = 19;
    public static final int item = 20;
    public static final int job = 21;
    public static final int jobsCount = 22;
    public static final int label = 23;
    public static final int lastName = 24;
    public static final int links = 25;
    public static final int listener = 26;
    public static final int loadState = 27;
    public static final int loadingState = 28;
    public static final int memberCount = 29;
    public static final int members = 30;
    public static final int membersCallback = 31;
    public static final int membersCount = 32;
    public static final int membersResource = 33;
    public static final int model = 34;
    public static final int organization = 35;
    public static final int organizationData = 36;
    public static final int pageSize = 37;
    public static final int phone = 38;
    public static final int profile = 39;
    public static final int resource = 40;
    public static final int resourceState = 41;
    public static final int reviewCount = 42;
    public static final int sectionCount = 43;
    public static final int selectedTab = 44;
    public static final int showFollow = 45;
    public static final int sortCount = 46;
    public static final int sortOption = 47;
    public static final int status = 48;
    public static final int subtitle = 49;
    public static final int text = 50;
    public static final int title = 51;
    public static final int viewModel = 52;
    public static final int viewModelCover = 53;
}
