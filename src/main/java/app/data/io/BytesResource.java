/*
 * Wraps a non-null byte array as a Glide resource whose size is the array length, so a 2048-byte
 * array counts as 2048; get returns the same array every time and recycle frees nothing.
 */
package app.data.io;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class BytesResource implements Resource<byte[]> {

    public final byte[] bytes;

    public BytesResource(@NonNull byte[] bytes) {
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
