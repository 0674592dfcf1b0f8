/*
 * Loads file, android.resource and content URIs through Glide's ContentResolver-based fetchers.
 * Each of the three factories is both the ModelLoaderFactory and the ResourceOpener: build passes
 * the factory itself to a new ResourceUriLoader, which calls back into buildFetcher for each
 * request. The factories differ only in the data type and fetcher they produce:
 * AssetFileDescriptor, ParcelFileDescriptor or InputStream.
 */
package app.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.cache.key.ObjectKey;
import options.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ResourceUriLoader<Data> implements ModelLoader<Uri, Data> {
  private final ResourceOpener<Data> opener;

  private static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<String>(Arrays.asList(
              ContentResolver.SCHEME_FILE,
              ContentResolver.SCHEME_ANDROID_RESOURCE,
              ContentResolver.SCHEME_CONTENT)));

  public ResourceUriLoader(ResourceOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
    // The key wraps only the Uri, and the fetcher gets only the Uri. Width, height and options
    // take no part in either, so equal Uris share one key whatever size is requested.
    return new LoadData<>(new ObjectKey(model), opener.buildFetcher(model));
  }

  @Override
  public boolean handles(Uri uri) {
    // The accepted schemes come from ContentResolver constants. A Uri with no scheme gives null,
    // which the set does not contain.
    return SCHEMES.contains(uri.getScheme());
  }

  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
          ResourceOpener<AssetFileDescriptor> {
    private final ContentResolver contentResolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<AssetFileDescriptor> buildFetcher(Uri model) {
      // The fetcher opens the Uri through the ContentResolver given to this factory.
      return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(contentResolver, model);
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(ModelRegistry multiFactory) {
      return new ResourceUriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
          ResourceOpener<ParcelFileDescriptor> {
    private final ContentResolver contentResolver;

    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<ParcelFileDescriptor> buildFetcher(Uri model) {
      return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(contentResolver, model);
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(ModelRegistry multiFactory) {
      return new ResourceUriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static class InputStreamFactory
      implements ModelLoaderFactory<Uri, InputStream>, ResourceOpener<InputStream> {
    private final ContentResolver contentResolver;

    public InputStreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<InputStream> buildFetcher(Uri model) {
      return new com.bumptech.glide.load.data.StreamLocalUriFetcher(contentResolver, model);
    }

    @Override
    public ModelLoader<Uri, InputStream> build(ModelRegistry multiFactory) {
      return new ResourceUriLoader<>(this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * This hook lets one loader class serve three data types, because each factory supplies the
   * fetcher for its own type.
   */
  public interface ResourceOpener<Data> {
    com.bumptech.glide.load.data.DataFetcher<Data> buildFetcher(Uri model);
  }
}
