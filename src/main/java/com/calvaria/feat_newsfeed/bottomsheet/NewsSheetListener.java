/*
 * The three callbacks a post sheet passes to its host before it closes.
 */
package com.calvaria.feat_newsfeed.bottomsheet;

public interface NewsSheetListener {

    void onPrimaryAction();

    void onSecondaryAction();

    void onDismiss();
}
