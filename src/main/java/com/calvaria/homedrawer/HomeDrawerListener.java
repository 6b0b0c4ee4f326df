package com.calvaria.homedrawer;

import com.calvaria.model.profile.PremiumSchool;

/**
 * The home drawer's entries: the member's profile, schools and account, the app's settings and
 * pages, and logout.
 */
public interface HomeDrawerListener {

    void openProfileScreen();

    void openSchoolScreen(PremiumSchool school);

    void openJobsScreen();

    void openAccountScreen();

    void openSettingsScreen();

    void openNotificationSettings();

    void openAccountSettings();

    void openLanguageSettings();

    void openFeedbackScreen();

    void openPremiumScreen();

    void logout();

    void openHelpScreen();

    void openAboutScreen();

    void openContactScreen();
}
