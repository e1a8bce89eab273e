/*
 * Starts the whole application once, then checks the window title, the menu, language switching
 * and the hash listing on the shared frame.
 */
package GUIClasses;

import static org.junit.Assert.*;

import garremex.Main;

import java.awt.Frame;
import java.nio.file.*;
import java.util.*;

import javax.swing.*;

import org.junit.*;

public class MainWindowTest {
    private static JFrame frame;
    private static FolderTreeAnalyserPanel panel;

    @BeforeClass
    public static void start() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        Main.main(new String[0]);
        // An empty task waits until the window set up on the event thread exists.
        SwingUtilities.invokeAndWait(() -> {});
        frame = (JFrame) Frame.getFrames()[0];
        // Assumes the first frame is the application window and its content pane is the panel.
        panel = (FolderTreeAnalyserPanel) frame.getContentPane();
    }

    @Test
    public void startShowsWindow() {
        assertEquals(ResourceBundle.getBundle("GUIClasses/messages").getString("title"), frame.getTitle());
        assertTrue(frame.getJMenuBar() instanceof MainMenu);
    }

    @Test
    public void menuSwitchesLanguage() throws Exception {
        chooseLanguage(1, new Locale("ru"));
        // Switching back leaves the shared frame in English for the other tests.
        chooseLanguage(0, Locale.ENGLISH);
    }

    private void chooseLanguage(int item, Locale locale) throws Exception {
        // Clicks on the event thread; the checks below assume the listeners update during the
        // click.
        SwingUtilities.invokeAndWait(() -> frame.getJMenuBar().getMenu(0).getItem(item).doClick());
        ResourceBundle messages = ResourceBundle.getBundle("GUIClasses/messages", locale);
        assertEquals(messages.getString("title"), frame.getTitle());
        assertEquals(messages.getString("menu"), frame.getJMenuBar().getMenu(0).getText());
        assertEquals(messages.getString("choose"), panel.chooseButton.getText());
    }

    @Test
    public void panelListsHashes() throws Exception {
        Path abc = Files.write(Files.createTempDirectory(null).resolve("abc"), "abc".getBytes());
        Thread[] calculator = new Thread[1];
        SwingUtilities.invokeAndWait(() -> calculator[0] = panel.analyse(abc.getParent().toFile()));
        // Waits for hashing to finish; the empty task after it flushes the updates the calculator
        // posted with invokeLater.
        calculator[0].join();
        SwingUtilities.invokeAndWait(() -> {});
        assertEquals("Files: 1, folders: 0, size: 3 bytes", panel.statsLabel.getText());
        assertEquals("900150983cd24fb0d6963f7d28e17f72  " + abc + "\n", panel.md5List.getText());
    }
}
