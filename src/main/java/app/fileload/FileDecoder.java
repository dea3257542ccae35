package app.fileload;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * Glide decoder that passes a File through unchanged. handles accepts every file, and decode wraps
 * it in a FileResource, ignoring width, height and options.
 */
public class FileDecoder implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File file, int width, int height, Options options) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(File file, Options options) {
        return true;
    }
}
