package com.calvaria.rxbus.event.album

import com.calvaria.model.album.AlbumItem

/** Opens the viewer on one item of an album; position is where the viewer starts. */
class AlbumItemEvent(val position: Int = 0, val albumItem: AlbumItem)
