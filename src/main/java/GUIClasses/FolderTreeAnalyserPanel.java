/*
 * Lets the user pick a folder and starts an MD5Calculator thread on it, with this panel as both
 * listeners. The calculator reports the tree totals, then each file's path and size before its
 * hash, and the panel appends each hash with its path to the text area. Callbacks arrive on the
 * calculator thread, so each one posts its Swing update with invokeLater. Label texts are rebuilt
 * from a stored resource key and arguments, so a language switch can re-render them.
 */
package GUIClasses;

import ValvoMex.ChangeLanguageListener;
import garremex.MD5Calculator;
import interfaces.*;

import java.awt.*;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.*;

/**
 * @class   FolderTreeAnalyserPanel
 * @brief   Панель выбора папки с итогами анализа её дерева и MD5 суммами её файлов.
 **/
public class FolderTreeAnalyserPanel extends JPanel implements ChangeLanguageListener, MD5CalculatorStateListener, MD5CalculationProgressListener {
    private final JFrame frame;
    private ResourceBundle messages;
    /**
     * Path of the file being hashed, set in the begin callback and read in the end callback, both
     * on the calculator thread.
     */
    private String filePath;
    private final JProgressBar progressBar = new JProgressBar();
    final JButton chooseButton = new JButton();
    final JLabel folderLabel = new JLabel(), statsLabel = new JLabel(), fileLabel = new JLabel();
    final JTextArea md5List = new JTextArea(20, 60);

    public FolderTreeAnalyserPanel(ResourceBundle messages, JFrame frame) {
        super(new BorderLayout());
        this.frame = frame;
        JPanel top = new JPanel(new GridLayout(0, 1));
        for (Component c : new Component[]{chooseButton, folderLabel, statsLabel, fileLabel, progressBar}) top.add(c);
        add(top, BorderLayout.NORTH);
        md5List.setEditable(false);
        add(new JScrollPane(md5List));
        chooseButton.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) analyse(chooser.getSelectedFile());
        });
        // This sets the messages field, which is null until now; no label has a stored key yet, so
        // only the title and button text are set.
        changeLanguage(messages);
    }

    /** Показывает папку и запускает её анализ в отдельном потоке. */
    MD5Calculator analyse(File folder) {
        show(folderLabel, "folder", folder.getAbsolutePath());
        md5List.setText("");
        MD5Calculator calculator = new MD5Calculator(folder, this, this);
        calculator.start();
        // Returned so a caller can join the thread and wait for every file to be hashed.
        return calculator;
    }

    /** Выводит строку ресурса, запоминая ключ и значения для смены языка. */
    private void show(JLabel label, String key, Object... args) {
        // Stored arguments let a later language switch format the same values again, e.g. stats
        // with 1, 0, 3 giving "Files: 1, folders: 0, size: 3 bytes" in English.
        label.putClientProperty("key", key);
        label.putClientProperty("args", args);
        label.setText(MessageFormat.format(messages.getString(key), args));
    }

    @Override
    public void changeLanguage(ResourceBundle messages) {
        this.messages = messages;
        frame.setTitle(messages.getString("title"));
        chooseButton.setText(messages.getString("choose"));
        for (JLabel label : new JLabel[]{folderLabel, statsLabel, fileLabel}) {
            Object key = label.getClientProperty("key");
            // Labels never shown yet have no key and keep their empty text.
            if (key != null) show(label, (String) key, (Object[]) label.getClientProperty("args"));
        }
    }

    @Override
    public void folderStructureAnalyseBegin() {
        SwingUtilities.invokeLater(() -> show(statsLabel, "analysing"));
    }

    @Override
    public void folderStructureAnalyseEnd(int nFiles, int nDirs, long size) {
        SwingUtilities.invokeLater(() -> show(statsLabel, "stats", nFiles, nDirs, size));
    }

    @Override
    public void MD5SumCalculationBegin(String filePath, long fileSize) {
        this.filePath = filePath;
        SwingUtilities.invokeLater(() -> show(fileLabel, "file", filePath, fileSize));
    }

    @Override
    public void MD5SumCalculationEnd(String MD5hash) {
        // The line is built before posting so it holds this file's path; the field is overwritten
        // when the next file begins.
        String line = MD5hash + "  " + filePath + "\n";
        SwingUtilities.invokeLater(() -> md5List.append(line));
    }

    @Override
    public void setNewMD5ProgressValue(float progress) {
        // Truncated to int for the bar's default 0 to 100 range, so 99.9 shows as 99.
        SwingUtilities.invokeLater(() -> progressBar.setValue((int) progress));
    }
}
