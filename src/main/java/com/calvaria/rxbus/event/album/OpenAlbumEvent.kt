/*
 * Bus event holding one album, told apart from AlbumEvent only by class.
 */
package com.calvaria.rxbus.event.album

import com.calvaria.model.album.Album

class OpenAlbumEvent(val album: Album)
