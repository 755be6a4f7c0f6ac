package app.module.config.view.listener;

/**
 * Hears the A-Z side bar (SideBar2) when a letter is selected.
 */
public interface LetterListener {

    void onLetterSelected(int index, String letter);
}
