/*
 * Four screen events: an updated post item, a refresh request, a back click and a profile click.
 */
package com.calvaria.post;

import com.calvaria.model.post.PostItem;
import com.calvaria.model.profile.Profile;

public interface PostCallbacks {
    void onNewsUpdated(PostItem item);

    void onRefresh();

    void onBackClick();

    void onProfileClick(Profile profile);
}
