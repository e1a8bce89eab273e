package interfaces;

/**
 *
 * @interface MD5CalculationProgressListener
 * @brief     Интерфейс реализации слушателя, который будет регистрировать срабатывание события - увеличения прогресса
 *            высчитывания MD5 суммы файла.
 *            Метод setNewMD5ProgressValue(float progress) принимает значение прогресса высчитывания MD5 суммы файла в процентах.
 **/
public interface MD5CalculationProgressListener {
    /**
     * Метод, передающий значение прогресса высчитывания MD5 суммы файла в процентах.
     *
     * @param progress Значение прогресса высчитывания MD5 суммы файла в процентах.
     */
    void setNewMD5ProgressValue(float progress);
}
