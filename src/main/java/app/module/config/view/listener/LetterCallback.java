package app.module.config.view.listener;

/**
 * Hears the A-Z side bar when a letter is touched.
 */
public interface LetterCallback {

    void onLetterSelected(int index, String letter);
}
