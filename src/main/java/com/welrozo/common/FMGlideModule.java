/*
 * Configures Glide's network stack and provides static helpers that load resources, URIs and URLs
 * into an ImageView. registerComponents points Glide's GlideUrl loading at an OkHttp client, and
 * both the authorized request and its retry use that client. loadUrlWithAuth, which loadUrl calls,
 * lazily fetches the shared AuthStateManager and sends http(s) URLs with an Authorization header.
 * If that load fails, it posts a second load without headers.
 */
package com.welrozo.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrozo.auth.AuthStateManager;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Module for setting custom default Glide configuration
 */
public class FMGlideModule extends AppGlideModule {
    private static AuthStateManager auth;

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // OkHttp client configuration
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts are 60 seconds, so a slow image server fails only after a full minute
        // per phase.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        // Use our configuration for OkHttp
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private static void initAuth(Context context) {
        // Only the first call fetches the instance; later calls ignore the Context passed in.
        if (FMGlideModule.auth == null) {
            FMGlideModule.auth = AuthStateManager.getInstance(context);
        }
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                  .load(resId)
                  .into(imageView);
    }

    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                  .load(uri)
                  .into(imageView);
    }

    public static void loadUrlWithAuth(
            final Context context,
            final String url,
            @DrawableRes final int placeholder,
            final ImageView imageView
    ) {
        initAuth(context);

        // A prefix check, so http and https URLs both take the authorized path; other strings go
        // to Glide unchanged and without headers. A null url throws here.
        if (url.startsWith("http")) {
            LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader("Authorization", auth.getAuthState().getAccessToken())
                    .build();

            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a Looper thread, where the retry is later posted.
            final Handler handler = new Handler();

            // The token is read once, when this request is built.
            GlideUrl request = new GlideUrl(url, headers);
            Glide.with(context)

                      .load(request)
                      .placeholder(placeholder)
                      .listener(new RequestListener<Drawable>() {
                          // Uses an empty header set and no listener, so a failure of this retry
                          // is not retried again.
                          private static void retryLoad(String url, Context context, int placeholder, ImageView target) {
                              GlideUrl request = new GlideUrl(url, new LazyHeaders.Builder()
                                      .build());
                              Glide.with(context)
                                        .load(request)
                                        .placeholder(placeholder)
                                        .into(target);
                          }

                          // Posting waits until this callback returns before starting the retry,
                          // rather than starting a new request on the same ImageView while Glide
                          // is still reporting the failed one. Returning false leaves the failure
                          // to Glide's usual handling.
                          @Override
                          public boolean onLoadFailed(
                                  @Nullable GlideException e,
                                  Object model,
                                  Target<Drawable> target,
                                  boolean isFirstResource
                          ) {
                              // Load with auth failed - post a retry without auth headers
                              handler.post(() -> retryLoad(url, context, placeholder, imageView));
                              return false;
                          }

                          @Override
                          public boolean onResourceReady(
                                  Drawable resource,
                                  Object model,
                                  Target<Drawable> target,
                                  DataSource dataSource,
                                  boolean isFirstResource
                          ) {
                              return false;
                          }
                      })
                      .into(imageView);
        }
        else {
            // No listener here, so a failed non-http load is not retried.
            Glide.with(context)
                      .load(url)
                      .placeholder(placeholder)
                      .into(imageView);
        }
    }

    public static void loadUrl(
            final Context context,
            final String url,
            final ImageView imageView
    ) {
        FMGlideModule.loadUrlWithAuth(context, url, -1, imageView);
    }

    public static void loadBitmapResource(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                  .asBitmap()
                  .load(resId)
                  .into(imageView);
    }
}
