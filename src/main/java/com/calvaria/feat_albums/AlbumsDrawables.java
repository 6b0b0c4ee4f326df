/*
 * Holds one int constant, named as a drawable resource id.
 */
package com.calvaria.feat_albums;

public final class AlbumsDrawables {

  public static final int albumsDrawable = 2131231170;

}
