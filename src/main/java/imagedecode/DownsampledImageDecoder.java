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

import f4.e_2;
import f4.f_2;

import h4.v_2;

import java.io.IOException;

import o4.c_2;
import o4.d_2;
import o4.k_2;
import o4.l_2;
import o4.q_2;

/**
 * Decodes an ImageDecoder.Source to a bitmap, choosing the allocator, memory policy, target size
 * and color space once the header is known.
 */
public abstract class DownsampledImageDecoder<T> implements f_2 {
    public final q_2 strategy = q_2.a();

    public final v_2<T> decode(
            ImageDecoder.Source source,
            final int requestedWidth,
            final int requestedHeight,
            e_2 options)
            throws IOException {
        final DecodeFormat preference = options.c(l_2.f);
        final k_2 sizeStrategy = options.c(k_2.f);
        // A missing option counts as false, so unboxing never meets null.
        final boolean hardware =
                options.c(l_2.i) != null && options.c(l_2.i);
        final PreferredColorSpace colorSpace = options.c(l_2.g);
        ImageDecoder.OnHeaderDecodedListener listener =
                new ImageDecoder.OnHeaderDecodedListener() {
                    @Override
                    @SuppressLint("Override")
                    public void onHeaderDecoded(
                            ImageDecoder decoder,
                            ImageDecoder.ImageInfo info,
                            ImageDecoder.Source source) {
                        if (strategy.b(
                                requestedWidth, requestedHeight,
                                hardware, false)) {
                            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                        } else {
                            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                        }
                        if (preference == DecodeFormat.PREFER_RGB_565) {
                            // An RGB_565 preference lets ImageDecoder pick a lower-memory output
                            // format.
                            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                        }
                        decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                            @Override
                            public boolean onPartialImage(
                                    ImageDecoder.DecodeException decodeException) {
                                // Returning false makes a truncated or corrupt image fail with an
                                // exception instead of yielding a partly filled bitmap.
                                return false;
                            }
                        });
                        // Resize
                        final Size size = info.getSize();
                        // Integer.MIN_VALUE means keep the source dimension on that side.
                        int targetWidth = requestedWidth == Integer.MIN_VALUE
                                ? size.getWidth()
                                : requestedWidth;
                        int targetHeight = requestedHeight == Integer.MIN_VALUE
                                ? size.getHeight()
                                : requestedHeight;
                        float scaleFactor = sizeStrategy.b(size.getWidth(), size.getHeight(),
                                targetWidth, targetHeight);
                        // For example, a 4000x3000 source with a scale factor of 0.25 is decoded
                        // at 1000x750.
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
                        // Display P3 is used only when it was requested and the source itself is
                        // wide gamut; everything else is decoded as sRGB.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
        // The concrete subclass must also be a c_2, or this cast throws ClassCastException before
        // any decoding starts.
        c_2 bitmapDecoder = (c_2) this;
        Bitmap result =
                ImageDecoder.decodeBitmap(source, listener);
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            final String msg = "Decoded [" + result.getWidth() + "x" + result.getHeight() + "] for [" + requestedWidth + "x" + requestedHeight + "]";
        }
        return (v_2<T>) new d_2(result, bitmapDecoder.b);
    }

    @Override
    public v_2 a(Object o, int i, int i1, e_2 options) throws IOException {
        return decode((ImageDecoder.Source) o, i, i1, options);
    }

    @Override
    public boolean b(Object o, e_2 options) {
        // Accepts any source; an object that is not an ImageDecoder.Source fails here with
        // ClassCastException.
        ImageDecoder.Source source = (ImageDecoder.Source) o;
        return true;
    }
}
