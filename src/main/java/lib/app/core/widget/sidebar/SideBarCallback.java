package lib.app.core.widget.sidebar;

import app.module.config.view.listener.LetterCallback;

/**
 * The side bar callback the screens pass to SideBar.setBack. The touch-end hooks are optional.
 */
public interface SideBarCallback extends LetterCallback {

    default void onTouchUp() {
    }

    default void onTouchReleased() {
    }
}
