/*
 * Bus event carrying one album; subscribers receive it by its class.
 */
package com.calvaria.rxbus.event.album

import com.calvaria.model.album.Album

class AlbumEvent(val album: Album)
