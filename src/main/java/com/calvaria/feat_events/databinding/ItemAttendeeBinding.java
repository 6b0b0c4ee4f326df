/*
 * Declares the typed handle for an attendee row. The avatar view is a public final field. The
 * click handler and the Profile sit in protected fields, set through the abstract setters;
 * setAttendee stores into mAttendeeModel.
 */
package com.calvaria.feat_events.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAttendeeBinding extends ViewDataBinding {
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    protected com.calvaria.feat_events.attendees.AttendeeClickListener mHandler;
    protected com.calvaria.model.profile.Profile mAttendeeModel;

    protected ItemAttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
    public abstract void setHandler(com.calvaria.feat_events.attendees.AttendeeClickListener Handler);
    public abstract void setAttendee(com.calvaria.model.profile.Profile Attendee);
}
