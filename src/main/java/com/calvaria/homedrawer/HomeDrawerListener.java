package com.calvaria.homedrawer;

import com.calvaria.model.profile.PremiumSchool;

/**
 * The home drawer's entries: the member's profile, schools and account, the app's settings and
 * pages, and logout.
 */
public interface HomeDrawerListener {

    void openDevSettings();

    void openSchoolScreen(PremiumSchool school);

    void openAccountSettings();

    void openNotificationSettings();

    void openMyProfile();

    void openTermsConditions();

    void openInAppFeedback();

    void checkForUpdate();

    void openNotificationCenter();

    void contactSupport();

    void logout();

    void openPrivacyPolicy();

    void shareApp();

    void openContactScreen();
}
