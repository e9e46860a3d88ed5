/*
 * Zips a file tree or a list of files and extracts archives; on failure each method logs and
 * returns false. Both zip methods write through one ZipOutputStream that is closed on every path,
 * and compress walks a directory recursively. unzip reads a ZipFile entry by entry and checks each
 * target path with resolveEntry before writing.
 */
package com.pribevia.work.merchant.override.push.helper;

import com.pribevia.work.merchant.override.helper.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipHelper {
    private ZipHelper() {
    }

    /**
     * Each read copies up to 10240 bytes.
     */
    private static final int BUFFER_SIZE = 10 * 1024;

    public static boolean zip(String inputFilePath, String outputFilePath) {
        // Defaults devRoot to true, which keeps the input's name as the root folder in entry
        // names.
        return zip(inputFilePath, outputFilePath, true);
    }

    public static boolean zip(String inputFilePath, String outputFilePath, boolean devRoot) {
        ZipOutputStream output;
        try {
            output = new ZipOutputStream(new FileOutputStream(outputFilePath));
            try {
                File input = new File(inputFilePath);
                // The input's own name is the first path segment; for a single file it is the
                // whole entry name.
                compress(input, output, input.getName(), devRoot);
            } catch (Throwable e) {
                try {
                    output.close();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
                // Rethrown to the outer catch, which logs and returns false; the partly written
                // output file is left on disk.
                throw e;
            }
        } catch (Throwable e) {
            Log.e(e);
            return false;
        }
        // a failure while closing is only logged
        try {
            output.close();
        } catch (Throwable e) {
            Log.e(e);
        }
        return true;
    }

    public static boolean zip(List<File> files, String outputFilePath) {
        ZipOutputStream output;
        try {
            output = new ZipOutputStream(new FileOutputStream(outputFilePath));
            try {
                byte[] buffer;
                // Entries use only the file names, so two files with the same name make
                // putNextEntry throw and the method returns false; a null list also ends in false.
                for (File file : files) {
                    buffer = new byte[BUFFER_SIZE];
                    output.putNextEntry(new ZipEntry(file.getName()));
                    int length;
                    FileInputStream input = new FileInputStream(file);
                    while ((length = input.read(buffer)) != -1) {
                        output.write(buffer, 0, length);

                    }
                    output.closeEntry();
                    input.close();
                }
            } catch (Throwable e) {
                try {
                    output.close();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
                throw e;
            }
        } catch (Throwable e) {
            Log.e(e);
            return false;
        }
        // a failure while closing is only logged
        try {
            output.close();
        } catch (Throwable e) {
            Log.e(e);
        }
        return true;
    }

    public static boolean unzip(String inputFilePath, String outputFilePath) {
        try {
            File outputFile = new File(inputFilePath);
            // The archive must exist and be non-empty; otherwise this throws into the catch below,
            // which returns false.
            if (!outputFile.exists() || 0 >= outputFile.length()) {
                throw new Throwable("压缩文件不合法!");
            }
            File outputPath = new File(outputFilePath);
            if (!outputPath.exists()) {
                outputPath.mkdirs();
            }

            try (ZipFile zipFile = new ZipFile(inputFilePath)) {
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();

                if (entry.isDirectory()) {
                    // A resolveEntry failure, here or for a file entry, leaves the loop and
                    // returns false, and whatever was already extracted stays.
                    resolveEntry(outputPath, entry.getName()).mkdirs();
                    continue;
                }

                String zipEntryName = entry.getName();
                File outputEntryFile = resolveEntry(outputPath, zipEntryName);
                File outputPathParent = outputEntryFile.getParentFile();

                if (!outputPathParent.exists()) {
                    outputPathParent.mkdirs();
                }

                try (BufferedInputStream input = new BufferedInputStream(zipFile.getInputStream(entry));
                     BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(outputEntryFile))) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int length;
                    while ((length = input.read(buffer)) != -1) {
                        output.write(buffer, 0, length);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            }
            return true;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    private static File resolveEntry(File outputPath, String entryName) throws IOException {
        // Canonical paths resolve ".." and symlinks. Example: base "/data/out" accepts "a/b.txt"
        // as "/data/out/a/b.txt" but rejects "../x" as "/data/x". The trailing separator in prefix
        // also rejects "/data/outside/f", and an entry that resolves to the base itself passes.
        File base = outputPath.getCanonicalFile();
        File target = new File(String.format("%s%s%s", base.getPath(), File.separator, entryName)).getCanonicalFile();
        String basePath = base.getPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.equals(base) && !target.getPath().startsWith(prefix)) {
            throw new IOException(String.format("压缩条目路径不合法: %s", entryName));
        }
        return target;
    }

    /**
     * Example with devRoot true and an input dir logs holding a.txt and an empty sub: the entries
     * are logs/a.txt and logs/sub/. With devRoot false, names are bare file names, so nested files
     * lose their folders and empty directories are skipped.
     */
    private static void compress(File file, ZipOutputStream output, String baseDir, boolean devRoot) throws Throwable {
        byte[] buffer = new byte[BUFFER_SIZE];
        if (file.isFile()) {
            output.putNextEntry(new ZipEntry(baseDir));
            int length;
            FileInputStream input = new FileInputStream(file);
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);

            }
            output.closeEntry();
            input.close();
        } else {
            // A path that is neither a file nor a listable directory, such as one that does not
            // exist, is handled like an empty directory.
            File[] files = file.listFiles();
            if (files != null && 0 != files.length) {
                for (File tmp : files) {
                    compress(tmp, output, devRoot ? String.format("%s/%s", baseDir, tmp.getName()) : tmp.getName(), devRoot);
                }
            } else if (devRoot) {
                output.putNextEntry(new ZipEntry(String.format("%s/", baseDir)));
                output.closeEntry();
            }
        }
    }
}
