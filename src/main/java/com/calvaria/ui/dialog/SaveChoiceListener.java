/*
 * The two answers the save confirmation layout sends back when a button is pressed.
 */
package com.calvaria.ui.dialog;

public interface SaveChoiceListener {

    void onSave();

    void onDoNotSave();

}
