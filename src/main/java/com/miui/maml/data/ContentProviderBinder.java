package com.miui.maml.data;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.miui.maml.ScreenElementRoot;

import org.w3c.dom.Element;

/**
 * A binder over a content provider: {@code <ContentProviderBinder name="n" uri="content://…"
 * columns="a,b" where="…" args="x,y"/>}. Each refresh queries the uri and publishes the first
 * row's columns as the variables "n.a", "n.b" (strings as strings, other values as numbers), and
 * nothing when no row matches.
 */
public class ContentProviderBinder extends VariableBinder {
    public static final String TAG_NAME = "ContentProviderBinder";
    private final String[] mArgs;
    private final String[] mColumns;
    private final Uri mUri;
    private final String mWhere;

    public ContentProviderBinder(Element node, ScreenElementRoot root) {
        super(node, root);
        mUri = Uri.parse(node.getAttribute("uri"));
        mColumns = TextUtils.isEmpty(node.getAttribute("columns")) ? null : node.getAttribute("columns").split(",");
        mWhere = TextUtils.isEmpty(node.getAttribute("where")) ? null : node.getAttribute("where");
        mArgs = TextUtils.isEmpty(node.getAttribute("args")) ? null : node.getAttribute("args").split(",");
    }

    @Override
    public void refresh() {
        Variables vars = mRoot.getVariables();
        try (Cursor cursor = mRoot.getContext().mContext.getContentResolver()
                .query(mUri, mColumns, mWhere, mArgs, null)) {
            if (cursor == null) {
                Log.w("ContentProviderBinder", "no provider for " + mUri);
                return;
            }
            if (!cursor.moveToFirst()) {
                return;
            }
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String name = mName + "." + cursor.getColumnName(i);
                if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                    vars.put(name, cursor.getString(i));
                } else {
                    vars.put(name, cursor.getDouble(i));
                }
            }
        }
    }
}
