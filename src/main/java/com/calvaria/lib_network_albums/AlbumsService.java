package com.calvaria.lib_network_albums;

import e.e.b.o_2;

import g.b.e_2;

import n.b0.f_2;
import n.b0.s;
import n.b0.t;

/**
 * Retrofit endpoints under /api/{api_version}; both return the raw JSON response.
 */
public interface AlbumsService {
    @f_2("/api/{api_version}/albums/{id}")
    e_2<o_2> getAlbum(@s("api_version") String apiVersion, @s("id") long id);

    @f_2("/api/{api_version}/albums")
    e_2<o_2> getAlbums(@s("api_version") String apiVersion, @t("ownerId") long ownerId);

    // Fills in the default API version when bit 0 of the mask is set.
    final class AlbumsServiceDefaults {
        public static e_2<o_2> getAlbum$default(AlbumsService albumsService, String version, long id, int defaultMask, Object handler) {
            if (handler != null) {
                // A non-null handler is rejected, so callers must pass null.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAlbum");
            }
            // With mask 1 the version becomes "1.15" and any passed value is ignored; with mask 0
            // a null version is passed as is.
            if ((defaultMask & 1) != 0) {
                version = "1.15";
            }
            return albumsService.getAlbum(version, id);
        }

        public static e_2<o_2> getAlbums$default(AlbumsService albumsService, String version, long ownerId, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAlbums");
            }
            if ((defaultMask & 1) != 0) {
                version = "1.15";
            }
            return albumsService.getAlbums(version, ownerId);
        }
    }

}
