package ValvoMex;

import java.util.ResourceBundle;

/**
 * @class   ChangeLanguageListener
 * @brief   Интерфейс реализации слушателя, который будет регистрировать срабатывание события смены языка.
 *
 **/
public interface ChangeLanguageListener {
    /**
     * Реакция на событие смены локали.
     *
     * @param messages Объект ResourceBundle – ресурс локали.
     */
    void changeLanguage(ResourceBundle messages);
}
