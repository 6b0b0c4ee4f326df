/*
 * Holds one int constant, named as a string resource id.
 */
package com.calvaria.feat_albums;

public final class AlbumsStrings {

  public static final int albumsString = 2131886953;

}
