package com.sytanex.thermometryble.utils;

import java.io.File;

/**
 * Deletes local files that are no longer needed, such as a cropped avatar once uploaded.
 */
public class DeleteFileUtils {

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
