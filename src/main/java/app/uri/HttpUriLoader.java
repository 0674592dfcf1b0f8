/*
 * Lets the image loader take an http or https android.net.Uri: the Uri's string form becomes a
 * UrlModel, and the request is handed to a UrlModel loader. The nested factory gets that delegate
 * from the ModelRegistry.
 */
package app.uri;

import android.net.Uri;

import options.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
  private static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<String>(Arrays.asList("http",
              "https")));

  private final ModelLoader<UrlModel, Data> httpLoader;

  public HttpUriLoader(ModelLoader<UrlModel, Data> urlLoader) {
    this.httpLoader = urlLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
    UrlModel model = new UrlModel(uri.toString());
    return httpLoader.buildLoadData(model, width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    // The match is exact and case-sensitive. A Uri without a scheme yields null, which the set
    // does not contain, so the result is false.
    return SCHEMES.contains(uri.getScheme());
  }

  public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    public ModelLoader<Uri, InputStream> build(ModelRegistry registry) {
      return new HttpUriLoader<>(
          registry.getModelLoader(UrlModel.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
