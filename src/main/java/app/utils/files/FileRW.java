package app.utils.files;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileRW {
    private final File file;

    public FileRW(File file) {
        this.file = file;
    }

    /**
     * The file's whole text, or "" after printing the error when it can't be read.
     */
    public String getFileText() {
        try {
            // Decoded as UTF-8. Bytes that aren't valid UTF-8 throw an IOException, so they also
            // give "".
            return Files.readString(file.toPath());
        } catch (IOException ex) {
            System.out.println("Error: " + ex.toString());
            return "";
        }
    }
}
