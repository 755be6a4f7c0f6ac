package base.net.progress;

/**
 * Progress of a transfer: bytes so far of contentLength (-1 when unknown), isLast on the end.
 */
public interface ProgressCallback {
    void onProgress(String target, long bytes, long contentLength, boolean isLast);
}
