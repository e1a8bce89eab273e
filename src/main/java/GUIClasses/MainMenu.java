/*
 * Menu bar with one language menu whose items load the messages bundle for English or Russian and
 * pass it to each registered listener.
 */
package GUIClasses;

import ValvoMex.ChangeLanguageListener;

import java.util.*;

import javax.swing.*;

/**
 * @class   MainMenu
 * @brief   Строка меню, которая переключает язык программы.
 **/
public class MainMenu extends JMenuBar implements ChangeLanguageListener {
    private final List<ChangeLanguageListener> listeners = new ArrayList<>();

    public MainMenu(ResourceBundle messages) {
        JMenu languageMenu = add(new JMenu());
        for (Locale locale : new Locale[]{Locale.ENGLISH, new Locale("ru")}) {
            // Each language name is shown in its own language; the item order, English then
            // Russian, is what the window test relies on.
            languageMenu.add(locale.getDisplayLanguage(locale)).addActionListener(e -> {
                ResourceBundle bundle = ResourceBundle.getBundle("GUIClasses/messages", locale);
                listeners.forEach(listener -> listener.changeLanguage(bundle));
            });
        }
        // Called after the menu is added, since changeLanguage reads menu 0.
        changeLanguage(messages);
    }

    /** Регистрирует слушателя смены языка. */
    public void addChangeLanguageListener(ChangeLanguageListener listener) {
        listeners.add(listener);
    }

    @Override
    public void changeLanguage(ResourceBundle messages) {
        getMenu(0).setText(messages.getString("menu"));
    }
}
