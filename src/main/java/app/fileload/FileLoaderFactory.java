package app.fileload;

import f4.e_2;
import f4.f_2;

import h4.v_2;

import java.io.File;

/**
 * Serves a File as its own resource: every file is accepted and wrapped unchanged, ignoring width,
 * height and options.
 */
public class FileLoaderFactory implements f_2<File, File> {

    @Override
    public v_2<File> a(File multiFactory, int width, int height, e_2 multiFactory1) {
        return new FileFetcher(multiFactory);
    }

    @Override
    public boolean b(File multiFactory, e_2 multiFactory2) {
        return true;
    }
}
