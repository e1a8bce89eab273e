package garremex;

import GUIClasses.FolderTreeAnalyserPanel;
import GUIClasses.MainMenu;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 *
 * @class   Main
 * @brief   Главный класс программы {@link garremex.Main} создает главный графический интерфейс в потоке событий AWT.
 *
 **/
public class Main {

    /**
     * Метод создает главный графический интерфейс в потоке событий AWT.
     *
     * @param args Параметры командной строки.
     */
    public static void main(String[] args) {

        // Swing components must be built on the event dispatch thread, so all window setup is
        // queued there.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                ResourceBundle messages = ResourceBundle.getBundle("GUIClasses/messages", Locale.getDefault()); // Получаем ресурс языка текущей локали.
                createAndShowGUI(messages);
            }
        });

    }
    private static void createAndShowGUI(ResourceBundle messages) {

        // Системный Look and Feel; при ошибке остается стандартный
        try {
            // Set before any component is created so that every component uses this look and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
        }

        //Create and set up the window.
        JFrame frame = new JFrame(messages.getString("title"));  // Главное окно
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // ICON FOR APP
        URL imageURL = Main.class.getResource("images/icon24x24.png");
        // When the icon resource is missing, the frame keeps its default icon.
        if (imageURL != null) {
            frame.setIconImage(new ImageIcon(imageURL).getImage());
        }
        // END ICON PART

        //Добавляем к графическим возможностям контейнера JFrame содержимое панели  FolderTreeAnalyserPanel
        FolderTreeAnalyserPanel ftap = new FolderTreeAnalyserPanel(messages,frame); // Тип также нужен при переключении локали
        ftap.setOpaque(true);
        frame.setContentPane(ftap);

        //Добавляем к JFrame строку меню
        MainMenu mainMenuTlb = new MainMenu(messages);
        frame.setJMenuBar(mainMenuTlb);
        // Registrate locale changer's components in the MainMenu object
        mainMenuTlb.addChangeLanguageListener(mainMenuTlb); // themself
        mainMenuTlb.addChangeLanguageListener(ftap); // and FolderTreeAnalyserPanel

        // Packing after the content pane and menu bar are set sizes the frame to fit both.
        frame.pack(); // container's elements must be already filled
        frame.setVisible(true);
    }
}
