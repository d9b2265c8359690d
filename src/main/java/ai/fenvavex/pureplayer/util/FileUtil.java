/*
 * Static helpers for file handling: listing files flat or recursively through a FileFilter,
 * matching an extension against a MIME pattern, reading text, and copying a stream into a file.
 * The path helpers fall back from canonical to absolute forms. getInnerLibPath reads the shared
 * static mPath, so setmPath must run first, or the directory is built from the string
 * "null/songs".
 */
package ai.fenvavex.pureplayer.util;

import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FileUtil {
    private static final String TAG = "FileUtil";


    private FileUtil() {}

    /**
     * 获取n个占位符
     * @param length
     * @return
     */
    private static String makePlaceholders(final int length) {
        // Capacity is one char per mark plus one comma between each, so length 3 gives "?,?,?" of
        // 5 chars; length 0 makes the capacity negative and throws.
        StringBuilder sb = new StringBuilder(length * 2 - 1);
        sb.append("?");
        for (int i = 1; i < length; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }

    /** 获取文件列表对应绝对路径的列表 */
    private static String[] toPathArray(final List<File> files) {
        // A null list yields null, not an empty array; each entry goes through
        // safeGetCanonicalPath, so an unresolvable file still gives its absolute path.
        if (files != null) {
            String[] array = new String[files.size()];
            for (int i = 0; i < files.size(); i++) {
                array[i] = safeGetCanonicalPath(files.get(i));
            }
            return array;
        }
        return null;
    }

    /**
     * 将目录下所有的文件{@link File}列出
     */
    public static List<File> listFiles(final File directory, final FileFilter fileFilter) {
        final LinkedList<File> files = new LinkedList<>();
        // File.listFiles returns null when the path is not a readable directory, so that case ends
        // as an empty list; only direct children are listed.
        File[] filesInDir = directory.listFiles(fileFilter);
        if (filesInDir != null) {
            Collections.addAll(files, filesInDir);
        }
        return files;
    }

    /**
     * The same filter is passed to File.listFiles in every directory, so it also decides which
     * subdirectories are entered: a filter that rejects directories keeps the result to the top
     * level. Directories themselves never appear in the result.
     */
    public static List<File> listFilesDeep(final File directory, final FileFilter fileFilter) {
        final LinkedList<File> files = new LinkedList<>();
        internalListFilesDeep(files, directory, fileFilter);
        return files;
    }

    public static List<File> listFilesDeep(final Collection<File> files, final FileFilter fileFilter) {
        final List<File> deepFiles = new LinkedList<>();
        // Top-level plain files are tested against the filter here (null accepts all), while
        // top-level directories are descended into without testing the directory itself.
        for (final File file : files) {
            if (file.isDirectory()) {
                internalListFilesDeep(deepFiles, file, fileFilter);
            } else if (fileFilter == null || fileFilter.accept(file)) {
                deepFiles.add(file);
            }
        }
        return deepFiles;
    }

    private static void internalListFilesDeep(
            final Collection<File> files,
            final File directory,
            final FileFilter fileFilter) {
        final File[] found = directory.listFiles(fileFilter);

        if (found != null) {
            for (final File file : found) {
                if (file.isDirectory()) {
                    internalListFilesDeep(files, file, fileFilter);
                } else {
                    files.add(file);
                }
            }
        }
    }

    /**
     * @param file     The file.
     * @param mimeType The mime type to check against. This can be a full mime type
     *                 (video/mpeg) or a wildcard (video/*) or anything (*&#47;*).
     * @return True if the file type matches.
     */
    public static boolean fileIsMimeType(final File file, final String mimeType, final MimeTypeMap mimeTypeMap) {
        if (mimeType == null || mimeType.equals("*/*")) {
            return true;
        }

        // The extension is taken after the last dot of the file's URI string and lowercased before
        // the lookup, so for song.MP3 the map is asked for mp3.
        final String fileUri = file.toURI().toString();
        final int dot = fileUri.lastIndexOf('.');

        if (dot == -1) {
            return false;
        }

        final String fileType = mimeTypeMap.getMimeTypeFromExtension(fileUri.substring(dot + 1).toLowerCase());

        if (fileType == null) {
            return false;
        }

        if (fileType.equals(mimeType)) {
            return true;
        }

        final int slash = mimeType.lastIndexOf('/');
        if (slash == -1) {
            return false;
        }

        final String generalType = mimeType.substring(0, slash);
        final String specificType = mimeType.substring(slash + 1);

        if (!specificType.equals("*")) {
            return false;
        }

        final int mimeSlash = fileType.lastIndexOf('/');
        if (mimeSlash == -1) {
            return false;
        }

        final String mimeGeneralType = fileType.substring(0, mimeSlash);

        return mimeGeneralType.equals(generalType);
    }

    /**
     * 删除文件名的文件后缀
     * @param fileName
     * @return
     */
    public static String stripExtension(final String fileName) {
        if (fileName == null) {
            return null;
        }

        // Cuts at the last dot, so a.b.mp3 becomes a.b and .hidden becomes the empty string; a
        // name with no dot comes back unchanged.
        final int pos = fileName.lastIndexOf('.');
        if (pos == -1) {
            return fileName;
        }

        return fileName.substring(0, pos);
    }



    public static String readFromStream(InputStream is) throws Exception{
        // This InputStreamReader uses the platform default charset. Lines are rejoined with \n, so
        // CRLF endings become LF and a trailing newline is dropped.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String str = null;
        while ((str = reader.readLine()) != null) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(str);
        }
        // Closing the reader also closes the given stream; this step is skipped if reading throws.
        reader.close();
        return sb.toString();
    }

    public static String read(File in) throws Exception {
        try (FileInputStream is = new FileInputStream(in)) {
            return readFromStream(is);
        }
    }

    /**
     * 安全的获取file的绝对路径
     * @param file
     * @return
     */
    public static String safeGetCanonicalPath(@NonNull final File file) {
        String path;
        try {
            // If resolving the canonical path throws, the absolute path is used instead, so a path
            // is returned either way.
            path = file.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
            path = file.getAbsolutePath();
        }
        return path;
    }

    /**
     * 安全地获取file的规范路径下的file,出现IOException则返回绝对路径下的File
     * @param file
     * @return
     */
    public static File safeGetCanonicalFile(@NonNull final File file) {
        File newFile;
        try {
            newFile = file.getCanonicalFile();
        } catch (IOException e) {
            e.printStackTrace();
            newFile = file.getAbsoluteFile();
        }
        return newFile;
    }

    private static String mPath;

    public static void setmPath(String path) {
        mPath = path;
    }

    public static String getmPath() {
        return mPath;
    }


    /**
     * 获取私有songs的路径
     * @return path
     */
    public static String getInnerLibPath() {
        String songPath=mPath + "/songs";
        File file = new File(songPath);
        // mkdir creates only the last level, so mPath must already exist; if the directory is
        // missing and cannot be made, the empty string is returned.
        if (!file.exists() && !file.mkdir()) {
            file = null;
        }
        if(file!=null)
            return file.getAbsolutePath();
        else
            return "";
    }

    public static String getFileNameFromUrl(String url) {
        // Keeps what follows the last slash, trimmed: a/b/song.mp3 gives song.mp3, a string with
        // no slash is returned whole, and null or empty gives the empty string.
        if (url != null && url.length() > 0) {
            String result;
            int splitIndex = url.lastIndexOf("/");
            result = url.substring(splitIndex + 1);
            return result.trim();
        }
        return "";
    }

    /**
     * copy the content of the inputstream to a file
     *
     * @return  boolean    finish or not
     */
    public static boolean writeFile(String path, String name,InputStream inputStream) {
        File file = new File(path + "/" + name);
        Log.d(TAG, "writeFile: going to write " + file.getAbsolutePath());
        try {
            //if exist then delete and recreate
            if (file.exists()){
                if(!file.delete()) {
                    Log.d(TAG, "writeFile: delete file failed");
                } else {
                    Log.d(TAG, "writeFile: delete file succeed");
                }
            }
            boolean finishOrNot = false;
            OutputStream outputStream = null;
            try {
                // Copies in 4 KB chunks until read returns -1. Both streams are closed here on
                // success, so the caller gets inputStream back closed.
                file.createNewFile();
                outputStream = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                finishOrNot = true;
            } catch (IOException e) {
                Log.e(TAG, "writeFile: write file error name " + e );
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                return finishOrNot;
            }
            Log.d(TAG, "writeFile: finished");
            return finishOrNot;
        } catch (IOException e) {
            return false;
        }
    }

}
