package lib.share.sdk.open.api.core.result;

/**
 * The outcome of a share; type 4 is a failure.
 */
public class ShareResult {

    private final int type;

    public ShareResult(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
