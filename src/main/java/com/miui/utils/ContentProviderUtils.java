/*
 * Calls a named method on a content provider and returns its result Bundle. It returns null when
 * the provider can't be acquired or the call throws, and logs both failures with the method name
 * and URI.
 */
package com.miui.utils;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public abstract class ContentProviderUtils {
    
    public static Bundle getResultFromProvider(Context context, Uri uri, String str) {
        ContentProviderClient contentProviderClient = null;
        try {
            // An unstable client lets a crash in the provider's process surface as an exception
            // here instead of taking down the calling process.
            contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            if (contentProviderClient == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("getResultFromProvider provider=null callMethod:");
                sb.append(str);
                sb.append(",providerUri:");
                sb.append(uri.toString());
                // A fresh Throwable is logged so the caller's stack trace shows who asked for the
                // missing provider.
                Log.e("ContentProviderUtils", sb.toString(), new Throwable());
                return null;
            }
            // Only the method name is sent; the arg and extras are both null.
            return contentProviderClient.call(str, null, null);
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("getResultFromProvider exception callMethod:");
            sb2.append(str);
            sb2.append(",providerUri:");
            sb2.append(uri.toString());
            Log.e("ContentProviderUtils", sb2.toString(), e);
            return null;
        } finally {
            if (contentProviderClient != null) {
                contentProviderClient.close();
            }
        }
    }
}
