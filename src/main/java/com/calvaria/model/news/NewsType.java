package com.calvaria.model.news;

/**
 * Constant names are lowercase and must stay as they are.
 */
public enum NewsType {
    text,
    attachment,
    picture,
    link,
    share,
    event,
    eventreminder,
    eventshare,
    albumitem,
    albumcreate,
    albumupload,
    job,
    other;
}
