package app.module.config.view.listener;

/**
 * Hears the A-Z side bar (SideBar2) when a letter is selected; the same hook as LetterCallback.
 */
public interface LetterListener extends LetterCallback {
}
