/*
 * Runs MD5Calculator synchronously with itself as both listeners, logging each callback as a
 * string, and checks the totals, hashes and progress for a small tree.
 */
package garremex;

import static org.junit.Assert.assertTrue;

import interfaces.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.junit.Test;

public class MD5CalculatorTest implements MD5CalculatorStateListener, MD5CalculationProgressListener {
    private final List<String> events = new ArrayList<>();

    @Test
    public void analysesTreeAndHashesFiles() throws Exception {
        // Three files, one in a subfolder: totals should be 3 files, 1 folder and 3 + 0 + 100000 =
        // 100003 bytes.
        Path root = Files.createTempDirectory(null);
        Files.write(root.resolve("abc"), "abc".getBytes());
        Files.write(root.resolve("empty"), new byte[0]);
        Files.write(Files.createDirectory(root.resolve("sub")).resolve("large"), new byte[100000]);
        // run is called directly, so all callbacks happen on this thread before the checks.
        new MD5Calculator(root.toFile(), this, this).run();
        String log = events.toString();
        assertTrue(log.startsWith("[begin, 3 1 100003, "));
        // contains is used since listFiles order is not fixed; a 3-byte file is read in one chunk,
        // giving 100.0.
        assertTrue(log.contains("abc 3, 100.0, 900150983cd24fb0d6963f7d28e17f72"));
        assertTrue(log.contains("empty 0, 100.0, d41d8cd98f00b204e9800998ecf8427e"));
        assertTrue(log.contains("100.0, 0019d23bef56a136a1891211d7007f6f")); // MD5 100000 нулевых байт
        // The first progress after the large file begins is 8192 of 100000 bytes, below 100.
        assertTrue(Float.parseFloat(events.get(events.indexOf("large 100000") + 1)) < 100);
    }

    public void folderStructureAnalyseBegin() {
        events.add("begin");
    }

    public void folderStructureAnalyseEnd(int nFiles, int nDirs, long size) {
        events.add(nFiles + " " + nDirs + " " + size);
    }

    public void MD5SumCalculationBegin(String filePath, long fileSize) {
        events.add(new File(filePath).getName() + " " + fileSize);
    }

    public void MD5SumCalculationEnd(String MD5hash) {
        events.add(MD5hash);
    }

    public void setNewMD5ProgressValue(float progress) {
        events.add(String.valueOf(progress));
    }
}
