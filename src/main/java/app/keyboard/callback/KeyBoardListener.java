/*
 * Callbacks for the soft keyboard appearing and disappearing, each given the change in visible
 * height.
 */
package app.keyboard.callback;

public interface KeyBoardListener {
    void keyBoardShow(int height);
    void keyBoardHide(int height);
}
