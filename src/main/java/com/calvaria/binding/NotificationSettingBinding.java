/*
 * Abstract binding base that holds a NotificationSettingsHandler in settingItem for subclasses.
 * Its setter is abstract, so storing the handler and any view updates are left to subclasses.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NotificationSettingBinding extends ViewDataBinding {

    protected com.calvaria.settings.notifications.callbacks.NotificationSettingsHandler settingItem;

    protected NotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNotificationItem(com.calvaria.settings.notifications.callbacks.NotificationSettingsHandler NotificationItem);


}
