/*
 * Numbers 0 to 60 in one sequence: _all first, then the upper-case names, then the rest in
 * alphabetical order, so every id is distinct. Several names also appear in BR in this package
 * with other values, e.g. firstName is 4 there and 17 here, so a binding has to use the same table
 * that its setVariable switches on.
 */
package com.calvaria.feat_member_profile_edition;

/**
 * Binding variable ids of this module's layouts; bindings switch on them in setVariable and
 * pass them to notifyPropertyChanged.
 */
public final class BindingIds {
    /**
     * _all stands for every property at once when it is passed to notifyPropertyChanged.
     */
    public static final int _all = 0;
    public static final int CLICK_HANDLER = 1;
    public static final int ITEM = 2;
    public static final int LISTENER = 3;
    public static final int STATE_MODEL = 4;
    public static final int VIEW_MODEL = 5;
    public static final int adapter = 6;
    public static final int attachmentManager = 7;
    public static final int avatarUri = 8;
    public static final int callback = 9;
    public static final int companyName = 10;
    /**
     * editable, editing, isEditable, enabled and enabledState are separate ids, not aliases of one
     * another.
     */
    public static final int editable = 11;
    public static final int editing = 12;
    public static final int emailText = 13;
    public static final int enabled = 14;
    public static final int enabledState = 15;
    public static final int errorState = 16;
    public static final int firstName = 17;
    public static final int flag = 18;
    public static final int hasPhoto = 19;
    public static final int headline = 20;
    public static final int isEditable = 21;
    public static final int isLoading = 22;
    public static final int isPublic = 23;
    public static final int isVisible = 24;
    public static final int item = 25;
    public static final int items = 26;
    public static final int lastName = 27;
    public static final int lastNameStatus = 28;
    public static final int listener = 29;
    public static final int locationState = 30;
    public static final int maxCount = 31;
    public static final int member = 32;
    public static final int memberProfile = 33;
    /**
     * model, profile and listener share their names with BR but take 34, 40 and 29 here, against
     * 6, 7 and 5 there.
     */
    public static final int model = 34;
    public static final int name = 35;
    public static final int nameStatus = 36;
    public static final int pendingCallback = 37;
    public static final int pendingStateModel = 38;
    public static final int photoUri = 39;
    public static final int profile = 40;
    public static final int profileState = 41;
    public static final int progress = 42;
    public static final int saveStatus = 43;
    public static final int section = 44;
    public static final int skillCategory = 45;
    public static final int skillList = 46;
    public static final int skills = 47;
    public static final int skillsItem = 48;
    public static final int skillsState = 49;
    public static final int state = 50;
    public static final int stateModel = 51;
    public static final int status = 52;
    public static final int subtitle = 53;
    public static final int summaryText = 54;
    public static final int text = 55;
    public static final int title = 56;
    public static final int titleText = 57;
    public static final int user = 58;
    public static final int validation = 59;
    /**
     * viewModel (60) and VIEW_MODEL (5) differ only in case, yet they are different ids.
     */
    public static final int viewModel = 60;
}
