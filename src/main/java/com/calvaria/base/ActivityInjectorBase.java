/*
 * Gives each listed activity subclass one shared injectDependencies(): it asks
 * CalvariaComponentResolver for the component tied to this activity and calls that component's
 * inject overload for the concrete type. An activity that extends this base but is missing from
 * the chain throws IllegalArgumentException. A new subclass therefore needs both a branch here and
 * a matching inject method on the component.
 */
package com.calvaria.base;

import com.calvaria.comment.CommentActivity;
import com.calvaria.connections.ConnectionsActivity;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.di.CalvariaComponentResolver;
import com.calvaria.edit.EditActivity;
import com.calvaria.filter.school.ChooseSchoolActivity;
import com.calvaria.followers.FollowersActivity;
import com.calvaria.inbox.conversation.ConversationActivity;
import com.calvaria.inbox.newmessage.NewMessageActivity;
import com.calvaria.input.InputActivity;
import com.calvaria.input.event_feed.EventFeedInputActivity;
import com.calvaria.likes.LikesActivity;
import com.calvaria.post.PostActivity;
import com.calvaria.settings.notifications.NotificationSettingsActivity;
import com.calvaria.sharehosco.ShareCalvariaActivity;

/**
 * Dispatches injectDependencies() to the component overload matching the runtime subclass, since injection
 * methods are resolved by static type.
 */
public abstract class ActivityInjectorBase extends BaseActivity {

    @Override
    public void injectDependencies() {
        // The checks run top to bottom and stop at the first match, so if one listed class ever
        // extends another, the subclass must be tested first; otherwise it would be handed to its
        // parent's overload.
        if (this instanceof NotificationSettingsActivity) {
            // The resolver is called inside each branch, so an unmatched class fails before any
            // component lookup happens.
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((NotificationSettingsActivity) this);
        } else if (this instanceof FollowersActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((FollowersActivity) this);
        } else if (this instanceof ConnectionsActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((ConnectionsActivity) this);
        } else if (this instanceof ChooseSchoolActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((ChooseSchoolActivity) this);
        } else if (this instanceof EditActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((EditActivity) this);
        } else if (this instanceof CommentActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((CommentActivity) this);
        } else if (this instanceof EventFeedInputActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((EventFeedInputActivity) this);
        } else if (this instanceof InputActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((InputActivity) this);
        } else if (this instanceof ShareCalvariaActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((ShareCalvariaActivity) this);
        } else if (this instanceof ConversationActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((ConversationActivity) this);
        } else if (this instanceof NewMessageActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((NewMessageActivity) this);
        } else if (this instanceof LikesActivity) {
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((LikesActivity) this);
        } else if (this instanceof PostActivity) {
            // Last known type; any other runtime class falls through to the throw, so injection
            // fails at once instead of leaving dependencies unset.
            CalvariaComponentResolver.INSTANCE.getComponent(this).inject((PostActivity) this);
        } else throw new IllegalArgumentException("No inject method found");
    }
}
