/*
 * Three album item kinds; AlbumItem defaults to picture and branches on news.
 */
package com.calvaria.model.album;

public enum AlbumItemType {
    picture,
    news,
    other
}
