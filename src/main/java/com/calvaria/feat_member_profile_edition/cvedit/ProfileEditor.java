package com.calvaria.feat_member_profile_edition.cvedit;

/**
 * Actions of the CV editor screen.
 */
public interface ProfileEditor {
    void toggleHint();

    void toggleSelectAll();

    void clearCv();

    void pickCv();

    void clearAllCvs();

    void removeCv();

    void openCv();

    void openCvFile();
}
