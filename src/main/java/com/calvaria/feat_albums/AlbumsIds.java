/*
 * Holds two int constants, named as album card and title ids.
 */
package com.calvaria.feat_albums;

public final class AlbumsIds {

  public static final int albumCardId = 2131361907;

  public static final int albumTitleId = 2131363403;

}
