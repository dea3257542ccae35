package imagedecode;

import android.content.Context;

import f4.h_2;

import h4.v_2;

import java.security.MessageDigest;

/**
 * Returns the resource unchanged and adds no bytes to the digest.
 */
public final class IdentityTransformation<T> implements h_2<T> {
    public static final h_2<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public v_2<T> a(Context context, v_2<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // leave empty
    }
}
