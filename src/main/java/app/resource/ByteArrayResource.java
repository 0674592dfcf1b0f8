/*
 * Exposes a byte array to Glide as a Resource: get returns the stored array, getSize gives its
 * length in bytes, and recycle releases nothing.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import app.util.ByteArrays;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;
     
    public ByteArrayResource(byte[] bytes) {
        this.bytes = ByteArrays.checkNotNull(bytes);
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        // An array of 1024 bytes reports a size of 1024.
        return bytes.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {
        // Nothing to do
    }

}
