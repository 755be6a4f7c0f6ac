package lib.share.sdk.open.api.core.result;

/**
 * A tap on the share sheet.
 */
public class ShareClickResult {
}
