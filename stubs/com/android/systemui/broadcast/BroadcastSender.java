// Stand-in for the open-source system UI's BroadcastSender (sends the program's broadcasts).
package com.android.systemui.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

public class BroadcastSender {
    private final Context mContext;

    public BroadcastSender(Context context) {
        mContext = context;
    }

    public void sendBroadcastAsUser(Intent intent, UserHandle user) {
        mContext.sendBroadcastAsUser(intent, user);
    }
}
