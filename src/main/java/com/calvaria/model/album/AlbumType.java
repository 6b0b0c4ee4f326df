/*
 * Album kinds, parcelled by name; Album's defaults choose other.
 */
package com.calvaria.model.album;

public enum AlbumType {
   home_video,
   home_picture,
   profile,
   event,
   other;

}
