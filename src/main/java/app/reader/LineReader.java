package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Splits a byte stream into lines using its own buffer. Only UTF-8 is accepted. readLine and close
 * lock on the stream, so they never interleave.
 */
class LineReader implements Closeable {
    private byte[] buf;

    private int pos;
    /**
     * Bytes pos to end - 1 are unread. end is -1 only after the stream ended in the middle of a
     * line.
     */
    private int end;

    private final InputStream in;
    private final Charset charset;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if(in == null || charset == null) {
            throw null;
        }

        if(capacity <= 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }

        if(!(charset.equals(Charsets.UTF_8))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;
        buf = new byte[capacity];
    }

    /**
     * Refills from index 0, so any unread bytes must be copied out first. On end of stream, pos
     * and end stay as they were.
     */
    private void fillBuf() throws IOException {
        int result = in.read(buf, 0, buf.length);
        if(result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    /**
     * Closes this reader. This implementation closes the buffered source reader.
     */
    @Override
    public void close() throws IOException {
        // buf doubles as the open flag, so a second close does nothing and the stream is closed
        // once.
        synchronized (in) {
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }

    public boolean isEndOfStream() {
        return end == -1;
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for errors when reading the underlying stream.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // An EOFException here means the stream ended exactly after a line, so isEndOfStream
            // stays false.
            if (pos >= end) {
                fillBuf();
            }
            // Search for LF in the buffer
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A CR just before the LF is dropped, e.g. "ab\r\n" gives "ab". A CR left in
                    // an earlier buffer is handled by the stream's toString instead.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Drops a trailing CR whose LF only arrived with the next refill.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                // Every refill overwrites buf, so the pending bytes are saved before it.
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fillBuf throws EOFException
                end = -1;
                fillBuf();
                // Try to find LF in the buffer
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // Skips an empty write when the LF is the first byte of the new buffer.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
