/*
 * Adapts an OkHttp client to Picasso's Downloader interface. Each load call turns Picasso's
 * network policy flags into an OkHttp cache control, runs the request synchronously, and wraps the
 * body stream in a Picasso Response. HTTP failure codes become IOExceptions, and shutdown only
 * logs.
 */
package com.wellebex.winner.tools;

import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkHttpDownloader implements Downloader {
    OkHttpClient client = null;

    /**
     * Create new downloader that uses the given OkHttpClient to fetch images.
     *
     * @param client
     */
    public OkHttpDownloader(
            OkHttpClient client) {
        this.client = client;

    }

    @Override
    public final Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl.Builder cacheControl = new CacheControl.Builder();
        // A policy of 0 sends no cache directives. Offline-only limits the request to the cache;
        // otherwise, not reading the disk cache adds no-cache, and not writing it adds no-store.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl.onlyIfCached();
            } else {
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    cacheControl.noCache();
                }

                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    cacheControl.noStore();
                }
            }
        }

        Request.Builder builder =
                new Request.Builder().cacheControl(cacheControl.build()).url(uri.toString());

        Request request = builder.build();
        Response packedResponse;
        okhttp3.Response response = client.newCall(request).execute();
        // A non-2xx status closes the body before throwing. For example, a 404 becomes an
        // IOException whose message starts with "404".
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException(response.code() + " " + response.message());
        }

        // The stream is handed over unread, so whoever reads the Response must close it. The
        // cached flag is true when OkHttp returned a cache response, and the length is -1 when the
        // size is unknown.
        packedResponse =
                new Response(response.body().byteStream(), response.cacheResponse() != null,
                        response.body().contentLength());

        return packedResponse;
    }

    @Override
    public final void shutdown() {
        // Only logs; the client, its cache and its connections stay open.
        Log.e("tag", "picasso downloader shutdown");
    }
}
