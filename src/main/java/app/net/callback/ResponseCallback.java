package app.net.callback;

/**
 * Callback of a request. Every hook is empty or hands on to the plainer one, so a caller overrides
 * only the ones it needs.
 */
public abstract class ResponseCallback<T> {

    /**
     * Hands the result on to onResponse.
     */
    public void onSuccess(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
    }

    public void onFailure(int code, String message) {
        onFailure(message);
    }

    public void onFailure(String error) {
        onFailure();
    }

    public void onFailure() {
    }

    public void onFail(String result) {
    }

    public void onError(String msg) {
    }

    /**
     * Error handling by code goes through onFailure.
     */
    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    /**
     * Called after every answer with its code, message and data.
     */
    public void onResult(int code, String message, T data) {
        onErrorWithData(code, message, data);
    }

    public void onErrorWithData(int code, String message, T data) {
    }

    public void onFailureWithData(int code, String message, T data) {
    }

    public void onComplete() {
    }

    public void onFinish() {
        onComplete();
    }

    /**
     * The request was not made: there is no network.
     */
    public void onNoNetwork() {
        onNetworkUnavailable();
    }

    public void onNetworkUnavailable() {
    }
}
