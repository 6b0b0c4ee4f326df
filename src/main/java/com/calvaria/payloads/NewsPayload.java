/*
 * Builds request bodies for news posts, edits and comments as string-keyed maps, and wraps image
 * files as multipart form parts.
 */
package com.calvaria.payloads;

import com.calvaria.model.news.ConnectionKind;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class NewsPayload {

    public final static NewsPayload instance = new NewsPayload();

    private NewsPayload() {}

    public final HashMap<String, Object> newsPostBody(String content, ConnectionKind newsVisibility) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        // Visibility is sent as the enum constant's name; a null visibility throws
        // NullPointerException here.
        map.put("visibility", newsVisibility.name());
        return map;
    }

    /**
     * Produces the same keys and values as newsPostBody.
     */
    public final HashMap<String, Object> newsEditBody(String content, ConnectionKind newsVisibility) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("visibility", newsVisibility.name());
        return map;
    }

    public final HashMap<String, Object> commentBody(String comment) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", comment);
        return map;
    }

    public final MultipartBody.Part pictureFormPart(String name, File file) {
        // The part uses the given field name and the file's own name as the uploaded filename.
        return MultipartBody.Part.createFormData(name, file.getName(), pictureRequestBody(file));
    }

    public final RequestBody pictureRequestBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }


}
