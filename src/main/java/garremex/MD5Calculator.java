/*
 * Runs on its own thread: it walks the folder tree counting files, subfolders and total bytes,
 * reports those totals, then hashes each collected file in walk order, reporting its path and size
 * before its hash. Hash progress goes to a separate listener after each chunk read.
 */
package garremex;

import interfaces.*;

import java.io.*;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;

/**
 * @class   MD5Calculator
 * @brief   Поток, анализирующий дерево папки и высчитывающий MD5 сумму каждого её файла.
 **/
public class MD5Calculator extends Thread {
    private final File folder;
    private final MD5CalculatorStateListener stateListener;
    private final MD5CalculationProgressListener progressListener;
    private final List<File> files = new ArrayList<>();
    /**
     * Counts subfolders only, not the root folder itself.
     */
    private int nDirs;
    private long size;

    public MD5Calculator(File folder, MD5CalculatorStateListener stateListener, MD5CalculationProgressListener progressListener) {
        this.folder = folder;
        this.stateListener = stateListener;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        stateListener.folderStructureAnalyseBegin();
        walk(folder);
        stateListener.folderStructureAnalyseEnd(files.size(), nDirs, size);
        for (File file : files) {
            stateListener.MD5SumCalculationBegin(file.getAbsolutePath(), file.length());
            stateListener.MD5SumCalculationEnd(md5(file));
        }
    }

    private void walk(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null when the path is not a readable directory, so that folder is
        // skipped instead of failing the walk.
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                nDirs++;
                walk(child);
            } else {
                files.add(child);
                size += child.length();
            }
        }
    }

    /** Сумма файла в 16-ричной записи, либо сообщение об ошибке чтения. */
    private String md5(File file) {
        long length = file.length(), read = 0;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, ending the loop; progress is relative to the
            // length taken before reading, e.g. 8192 of 100000 bytes gives 8.192.
            for (int n; (n = in.read(buffer)) > 0; ) {
                md.update(buffer, 0, n);
                read += n;
                progressListener.setNewMD5ProgressValue(100f * read / length);
            }
            // An empty file never enters the loop, so 100 is reported here.
            if (length == 0) progressListener.setNewMD5ProgressValue(100);
            // Signum 1 keeps the digest positive and %032x pads leading zeros, so a digest
            // starting with 00 still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, md.digest()));
        } catch (Exception ex) {
            // On a read failure the exception message goes to the listener in place of a hash.
            return ex.getMessage();
        }
    }
}
