// Stands in for NoHttp's FileBinary (com.yolanda.nohttp), which no registry serves.
package com.yolanda.nohttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * A file sent as a multipart part, named after the file, its type guessed from the name.
 */
public class FileBinary extends BasicBinary {
    private final File file;

    public FileBinary(File file) {
        super(file.getName(), guessMimeType(file.getName()));
        this.file = file;
    }

    private static String guessMimeType(String name) {
        String mimeType = URLConnection.guessContentTypeFromName(name);
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    @Override
    public long getLength() {
        return file.length();
    }

    @Override
    protected InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }
}
