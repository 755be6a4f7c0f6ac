package com.brarotia.insite.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.toast.CustomerToast;
import app.util.StringUtils;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.web.WebActivity;

/**
 * Web跳转工具
 */
public class WebUtils {

    /**
     * Null or empty URLs are ignored and nothing is started.
     */
    public static void toWeb(Context context , String url) {
        if(StringUtils.isEmpty(url)){
            return;
        }
        Intent intent = new Intent(context , WebActivity.class);
        intent.putExtra("params_url" , url);
        context.startActivity(intent);;
    }

    public static void openNetFile(Context context , String url) {
        if(StringUtils.isEmpty(url)){
            return;
        }
        // The suffix check ignores case. Only .jpg and .png open in WebActivity. Other URLs go to
        // the system ACTION_VIEW handler, and a toast says so when no app handles them.
        if(url.toLowerCase().endsWith(".jpg") || url.toLowerCase().endsWith(".png")){
            //图片
            Intent intent = new Intent(context , WebActivity.class);
            intent.putExtra("params_url" , url);
            context.startActivity(intent);
        }else{
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CustomerToast.showShortToast(context, context.getString(R.string.no_app_to_open_link));
            }
        }
    }
}
