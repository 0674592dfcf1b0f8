/*
 * Gets an int result or an image type from a list of header parsers, for three kinds of source: a
 * file descriptor (a and e), an InputStream (b and f) and a ByteBuffer (c and g). Each entry point
 * wraps its source in a callback that hands the source to one parser and then restores it, so
 * every parser starts reading from the same point. The loops in d and h run that callback for each
 * parser in list order and stop at the first answer other than -1 or UNKNOWN. An empty list yields
 * those values directly, and an exception from a parser ends the search.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Utility methods to run parsers in order and return the first result that isn't unknown. */
public final class a_2 {
  /**
   * Callback for the int search; a result of -1 means this parser had no answer and the next one
   * is tried.
   */
  private interface g_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  public static int a(List<ImageHeaderParser> parsers,
      ParcelFileDescriptorRewinder rewinder, final ArrayPool pool) throws IOException {
    return d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        // Each parser gets a new stream opened on the descriptor, which is closed in the finally
        // block.
        try {
          is = new RecyclableBufferedInputStream(
            new FileInputStream(rewinder.a().getFileDescriptor()), pool);
          return parser.a(is, pool);
        } finally {
          if (is != null) {
            try {
              // A failed close is swallowed so it cannot replace the parser's result or exception.
              is.close();
            } catch (IOException ignored) {
              // Ignored.
            }
          }
          // Runs after every parser, whether the parser returned or threw.
          rewinder.a();
        }
      }
    });
  }

  public static int b(final List<ImageHeaderParser> parsers,
      InputStream is, final ArrayPool pool) throws IOException {
    // Null input answers -1 without calling any parser.
    if (is == null) {
      return -1;
    }
    // Wrapping gives mark and reset to streams that lack them, which the reset after each parser
    // needs.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, pool);
    }

    // Mark the stream with enough space (5 MB) to hold any partial header data.
    is.mark(5242880);
    final InputStream markedIs = is;

    return d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.a(markedIs, pool);
        } finally {
          // Returns to the mark so the next parser reads from the same start; reset can throw
          // IOException if a parser read past the 5 MB limit.
          markedIs.reset();
        }
      }
    });
  }

  public static int c(final List<ImageHeaderParser> parsers,
      final ByteBuffer byteBuffer, final ArrayPool pool) throws IOException {
    if (byteBuffer == null) {
      return -1;
    }

    return d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        // All parsers share one buffer, so its position is restored after each parser runs.
        int position = byteBuffer.position();
        try {
          return parser.b(byteBuffer, pool);
        } finally {
          byteBuffer.position(position);
        }
      }
    });
  }

  private interface h_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
          throws IOException {
    return h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
          return parser.d(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException ignored) {
              // Ignored.
            }
          }
          rewinder.a();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    // Null input answers UNKNOWN without calling any parser.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the stream with enough space (5 MB) to hold any partial header data.
    is.mark(5242880);
    final InputStream markedIs = is;

    return h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.d(markedIs);
        } finally {
          markedIs.reset();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType g(final List<ImageHeaderParser> parsers,
      final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        // The position is saved here as in c, so the next parser sees the buffer unchanged; unlike
        // c, no pool is passed to the parser.
        int position = byteBuffer.position();
        try {
          return parser.c(byteBuffer);
        } finally {
          byteBuffer.position(position);
        }
      }
    });
  }

  private static int d(List<ImageHeaderParser> parsers,
      g_2 callback) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = callback.a(parser);
      // Example: with parsers returning -1, 6 and 3, the result is 6 and the third parser is never
      // called.
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers,
      h_2 callback) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = callback.a(parser);
      // UNKNOWN is the only result that passes control to the next parser.
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
