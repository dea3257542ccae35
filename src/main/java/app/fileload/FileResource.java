package app.fileload;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

/**
 * Glide Resource that holds one non-null File and hands it back from get.
 */
public class FileResource implements Resource<File> {

    public final File file;

    public FileResource(File file) {
        // A null argument throws NullPointerException with this message.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public final File get() {
        return file;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1 whatever the file's length.
        return 1;
    }

    @Override
    public void recycle() {
    }
}
