package com.calvaria.networking.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a file by its path on the API host, streamed so a large file is not held in memory.
 */
public interface FileDownloadService {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String path);
}
