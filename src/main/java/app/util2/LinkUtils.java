/*
 * Routes a URL by its file extension, either to the in-app WebActivity or to the system. openLink
 * tests the image, office-document and PDF patterns in that order; it wraps document and PDF links
 * in a viewer page before passing them as params_url, and sends anything else to ACTION_VIEW.
 * openWebPage skips all of this and opens the URL unchanged in WebActivity.
 */
package app.util2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.web.WebActivity;

import app.toast.CustomerToast;
import app.util.StringUtils;

public class LinkUtils {

    public static void openLink(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // String.matches must cover the whole string, and the patterns are case-sensitive. An
        // uppercase extension, or a query after .pdf or .docx, therefore fails every test and goes
        // to the system intent. Image URLs may end with an optional !S and up to nine digits.
        if (url.matches("^http(s)?://.*\\.(png|jpg|gif|jpeg|webp)(!S)?(\\d?){0,9}$")) {
            //如果是图片链接，则跳转内部
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("params_url", url);
            context.startActivity(intent);
        } else if (url.matches("^http(s)?://.*\\.(doc|docx|xls|xlsx|ppt|pptx)$")) {
            //如果是doc，docx，pptx，xls链接，则使用微软预览
            Intent intent = new Intent(context, WebActivity.class);
            if (url.indexOf("view.officeapps.live.com/op/view.aspx?") != -1) {
                //url包含view.officeapps.live.com/op/view.aspx?，表明已经是微软预览链接，不需要再次转化
                intent.putExtra("params_url", url);
            } else {
                // Uri.encode with ":/" leaves colons and slashes as they are but escapes
                // characters such as ? & =, so the original URL's query can't leak into the
                // viewer's src parameter.
                intent.putExtra("params_url", "http://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(url, ":/"));
            }
            Logger.d(url);
            context.startActivity(intent);
        } else if (url.matches("^http(s)?://.*\\.pdf$")) {
            //如果是pdf链接，跳转pdfjs专用页面预览
            Intent intent = new Intent(context, WebActivity.class);
            // The PDF is shown by the bundled pdfjs viewer page from app assets, with the encoded
            // URL as its file parameter.
            intent.putExtra("params_url", "file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(url, ":/"));
            Logger.d(url);
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse(url);
            // Every other URL, http or not, goes to the system. If no app can handle it, a toast
            // says so.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                CustomerToast.showShortToast(context, context.getString(R.string.no_app_to_open_link));
            }
        }
    }

    //只使用intent打开网页链接，不接管任何类型的链接
    public static void openWebPage(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("params_url", url);
        context.startActivity(intent);
    }
}
