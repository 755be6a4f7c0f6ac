package lib.share.sdk.open.api.core.listener;

import android.content.Intent;

import lib.share.sdk.open.api.core.result.ShareClickResult;
import lib.share.sdk.open.api.core.result.ShareResult;

/**
 * Hears a share: the result, a tap on the share sheet, or an intent the share could not handle.
 */
public interface ShareCallback {

    void onResult(ShareResult result);

    void onClickResult(ShareClickResult result);

    void onIntent(Intent intent);
}
