package app.dialog;

/**
 * Back key pressed while a CustomDialog shows.
 */
public interface DialogBackPressedListener {

    void onBackPressed(CustomDialog dialog);
}
