/*
 * Button actions that the date picker layout calls to confirm or cancel the choice.
 */
package com.calvaria.ui.dialog;

public interface DatePickerListener {
    void onConfirm();

    void cancel();
}
