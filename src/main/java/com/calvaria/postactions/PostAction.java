/*
 * Kinds of post action carried, together with the News item, in a NewsTypeEvent.
 */
package com.calvaria.postactions;

public enum PostAction {
    EDIT,
    DELETE,
    FOLLOW,
    UNFOLLOW,
    SHARE_ON_CALVARIA,
}
