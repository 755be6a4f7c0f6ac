package app.net.view;

/**
 * What a request shows while it runs: ApiClient shows it before the call and dismisses it after.
 */
public interface LoadingView {

    void show();

    void dismiss();

    boolean isShowing();
}
