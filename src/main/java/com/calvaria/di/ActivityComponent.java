/*
 * Declares which screens and helpers can receive injected dependencies, with one inject overload
 * per target type. A Builder collects a CoreComponent, an AppModule and a Context, then build
 * returns the component. Overloads are chosen by the argument's static type, so each class to
 * inject needs its own method here.
 */
package com.calvaria.di;

import android.content.Context;

import com.calvaria.comment.CommentActivity;
import com.calvaria.connections.ConnectionsActivity;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.edit.EditActivity;
import com.calvaria.filter.school.ChooseSchoolActivity;
import com.calvaria.followers.FollowersActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.inbox.conversation.ConversationActivity;
import com.calvaria.inbox.groupchat.GroupDetailsActivity;
import com.calvaria.inbox.newmessage.NewMessageActivity;
import com.calvaria.input.InputActivity;
import com.calvaria.input.event_feed.EventFeedInputActivity;
import com.calvaria.likes.LikesActivity;
import com.calvaria.mainfeed.MainFeedFragment;
import com.calvaria.post.PostActivity;
import com.calvaria.settings.notifications.NotificationSettingsActivity;
import com.calvaria.sharehosco.ShareCalvariaActivity;
import com.calvaria.tracking.AppOpenedTrackingManager;

public interface ActivityComponent {

    void inject(CommentActivity activity);

    void inject(LikesActivity activity);

    void inject(PostActivity activity);

    void inject(MainFeedFragment fragment);

    void inject(ConnectionsActivity activity);

    void inject(FollowersActivity activity);

    void inject(EventFeedInputActivity activity);

    /**
     * Two different classes share the name NotificationSettingsFragment, one under callbacks and
     * one under jobalerts. Both are written with full package names so the two overloads stay
     * distinct.
     */
    void inject(com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment fragment);

    void inject(ShareCalvariaActivity shareCalvariaActivity);

    /**
     * Injection targets are not only screens: this tracking manager is one too.
     */
    void inject(AppOpenedTrackingManager appOpenedTrackingManager);

    void inject(ChooseSchoolActivity chooseSchoolActivity);

    void inject(InputActivity inputActivity);

    void inject(HomeActivity homeActivity);

    void inject(EditActivity editActivity);

    void inject(NewMessageActivity newMessageActivity);

    void inject(ConversationActivity conversationActivity);

    void inject(com.calvaria.inbox.groupchat.GroupDetailsActivity activity);

    void inject(com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment fragment);

    void inject(NotificationSettingsActivity activity);

    void inject(com.calvaria.feat_member_directory.MemberDirectoryFragment fragment);

    /**
     * Each setter returns the Builder, so coreComponent, appModule and context can be chained
     * before build yields the ActivityComponent.
     */
    interface Builder {
        Builder coreComponent(CoreComponent coreComponent);

        ActivityComponent build();

        Builder appModule(AppModule appModule);

        Builder context(Context context);
    }
}
