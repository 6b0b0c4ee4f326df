package com.calvaria.model.post;

/**
 * An item of the feed that a post screen updates.
 */
public interface PostItem {
}
