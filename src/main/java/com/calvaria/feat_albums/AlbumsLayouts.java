/*
 * Holds int layout ids that DataBinderMapperImpl maps to binding indices and tag strings.
 */
package com.calvaria.feat_albums;

public final class AlbumsLayouts {

  public static final int activityAlbumLayout = 2131558437;

  public static final int activityAlbumsLayout = 2131558440;

  public static final int albumDetailsItemLayout = 2131558514;

  public static final int albumsItemLayout = 2131558516;

}
