package app.fileload;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * Serves a File as its own resource: every file is accepted and wrapped unchanged, ignoring width,
 * height and options.
 */
public class FileLoaderFactory implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File multiFactory, int width, int height, Options multiFactory1) {
        return new FileFetcher(multiFactory);
    }

    @Override
    public boolean handles(File multiFactory, Options multiFactory2) {
        return true;
    }
}
