/*
 * Glide ResourceDecoder that decodes an ImageDecoder.Source into a Bitmap with the platform
 * ImageDecoder. decode reads the decode format, downsample strategy, hardware permission and
 * preferred color space from Glide's Options. It then configures the decoder inside the header
 * callback, which runs once the image size is known and before the pixels are decoded. The bitmap
 * is wrapped in a BitmapResource backed by a BitmapPoolAdapter, so releasing it returns nothing to
 * a pool. The result is cast to Resource<T>, so callers must use T as a bitmap type.
 */
package imagedecode;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import java.io.IOException;

public abstract class DownsampledImageDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {
    /**
     * Shared HardwareConfigState singleton that decides per request whether hardware bitmaps may
     * be allocated.
     */
    public final HardwareConfigState strategy = HardwareConfigState.getInstance();

    public final Resource<T> decode(
            ImageDecoder.Source source,
            final int requestedWidth,
            final int requestedHeight,
            Options options)
            throws IOException {
        final DecodeFormat preference = options.get(Downsampler.DECODE_FORMAT);
        final DownsampleStrategy sizeStrategy = options.get(DownsampleStrategy.OPTION);
        // A missing ALLOW_HARDWARE_CONFIG option counts as false; the null check keeps the
        // unboxing from throwing.
        final boolean hardware =
                options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        final PreferredColorSpace colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
        ImageDecoder.OnHeaderDecodedListener listener =
                new ImageDecoder.OnHeaderDecodedListener() {
                    @Override
                    @SuppressLint("Override")
                    public void onHeaderDecoded(
                            ImageDecoder decoder,
                            ImageDecoder.ImageInfo info,
                            ImageDecoder.Source source) {
                        // Hardware allocation is used only when the option allows it and
                        // HardwareConfigState accepts the requested size; otherwise pixels go in
                        // ordinary software memory.
                        if (strategy.isHardwareConfigAllowed(
                                requestedWidth, requestedHeight,
                                hardware, false)) {
                            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                        } else {
                            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                        }
                        // Only PREFER_RGB_565 changes the memory policy; the low-RAM policy lets
                        // the platform pick a smaller pixel format.
                        if (preference == DecodeFormat.PREFER_RGB_565) {
                            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                        }
                        decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                            @Override
                            public boolean onPartialImage(
                                    ImageDecoder.DecodeException decodeException) {
                                // Returning false makes a truncated or corrupt image fail with an
                                // exception, rather than yielding a partly decoded bitmap.
                                return false;
                            }
                        });
                        // Resize
                        final Size size = info.getSize();
                        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so that axis targets the
                        // source's own dimension.
                        int targetWidth = requestedWidth == Integer.MIN_VALUE
                                ? size.getWidth()
                                : requestedWidth;
                        int targetHeight = requestedHeight == Integer.MIN_VALUE
                                ? size.getHeight()
                                : requestedHeight;
                        // For example, a 4000x3000 source with a 1000x1000 target and a strategy
                        // that fits inside the target gives min(0.25, 0.333) = 0.25. The decoder
                        // then targets 1000x750, each side rounded to an integer.
                        float scaleFactor = sizeStrategy.getScaleFactor(size.getWidth(), size.getHeight(),
                                targetWidth, targetHeight);
                        int resizeWidth = Math.round(scaleFactor * size.getWidth());
                        int resizeHeight = Math.round(scaleFactor * size.getHeight());
                        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                            final String msg = "Resizing from ["
                                    + size.getWidth()
                                    + "x"
                                    + size.getHeight()
                                    + "] to ["
                                    + resizeWidth
                                    + "x"
                                    + resizeHeight
                                    + "] scaleFactor: "
                                    + scaleFactor;
                        }
                        decoder.setTargetSize(resizeWidth, resizeHeight);
                        // ColorSpace
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            return;
                        }
                        ColorSpace.Named namedColorSpace;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // Display P3 is chosen only when it was requested and the source
                            // reports a wide-gamut color space; every other case decodes as sRGB.
                            final boolean isP3Eligible =
                                    colorSpace == PreferredColorSpace.DISPLAY_P3
                                            && info.getColorSpace() != null
                                            && info.getColorSpace().isWideGamut();
                            namedColorSpace =
                                    isP3Eligible
                                            ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB;
                        } else {
                            namedColorSpace = ColorSpace.Named.SRGB;
                        }
                        decoder.setTargetColorSpace(ColorSpace.get(namedColorSpace));
                    }
                };
        // decodeBitmap runs the listener synchronously during the decode; an IOException from an
        // unreadable source propagates to the caller.
        Bitmap result =
                ImageDecoder.decodeBitmap(source, listener);
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            final String msg = "Decoded [" + result.getWidth() + "x" + result.getHeight() + "] for [" + requestedWidth + "x" + requestedHeight + "]";
        }
        // The double cast is an unchecked conversion from a bitmap resource to Resource<T>;
        // nothing here checks what T is.
        return (Resource<T>) (Resource<?>) new BitmapResource(result, new BitmapPoolAdapter());
    }

    /**
     * Because this always returns true, Glide attempts this decoder for every ImageDecoder.Source
     * it is registered for.
     */
    @Override
    public boolean handles(ImageDecoder.Source source, Options options) {
        // Accepts any source.
        return true;
    }
}
