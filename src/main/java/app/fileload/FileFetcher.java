package app.fileload;

import h4.v_2;

import java.io.File;
import java.util.Objects;

public class FileFetcher implements v_2<File> {

    public final File file;

    /**
     * Rejects a null file at construction, so get() never returns null.
     */
    public FileFetcher(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class<File> b() {
        return (Class<File>) file.getClass();
    }

    @Override
    public final File get() {
        return file;
    }

    @Override
    public final int a() {
        return 1;
    }

    /**
     * Nothing to release; the file on disk is left untouched.
     */
    @Override
    public void c() {
    }
}
