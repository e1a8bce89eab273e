package interfaces;

/**
 *
 * @interface MD5CalculatorStateListener
 * @brief Интерфейс реализации слушателя, который будет реагировать на сообщения о событиях высчитывания MD5 суммы файла.
 *        Методы следуют порядку поступления событий.
 **/

public interface MD5CalculatorStateListener { // Интерфейс слушателя состояния сбора информации о файле.
    /**
     * Реагирует на событие начала анализа файловой структуры.
     */
    public void folderStructureAnalyseBegin();
    /**
     * Результаты анализа файловой структуры.
     *
     * @param nFiles Число файлов в папке.
     * @param nDirs  Число папок в папке.
     * @param size   Общий размер файлов в папке.
     */
    public void folderStructureAnalyseEnd(int nFiles, int nDirs, long size);
    /**
     *  Сигнал начала высчитывания MD5 суммы файла.
     *
     * @param filePath Абсолютный путь к файлу.
     * @param fileSize Размер файла (байт).
     */
    public void MD5SumCalculationBegin(String filePath, long fileSize);
    /**
     * Сигнал окончания высчитывания MD5 суммы файла
     *
     * @param MD5hash Результат расчета MD5-суммы в виде строки, записанной в 16-ричной системе.
     */
    public void MD5SumCalculationEnd(String MD5hash);
}
