/*
 * Glide Transformation that returns the given resource unchanged for any output size; IDENTITY is
 * one shared instance, typed with a wildcard so it can be reused for any resource type.
 */
package imagedecode;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes no bytes into the digest, so this transformation contributes nothing to the cache
     * key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // leave empty
    }
}
