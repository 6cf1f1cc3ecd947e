/*
 * Binder stub that receives incoming calls for the keyguard wallpaper callback. Code 1 reads two
 * optional RemoteViews and posts them to the enclosing keyguard wallpaper manager's main handler,
 * so they are handled on that handler's thread and not the binder thread. Codes outside
 * 1..16777215 get the descriptor string for 1598968902 and otherwise go to Binder.
 */
package com.miui.miwallpaper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.android.keyguard.wallpaper.MiuiKeyguardWallPaperManager$4;
import com.android.keyguard.wallpaper.MiuiKeyguardWallPaperManager$4$$ExternalSyntheticLambda0;

public abstract class IMiuiKeyguardWallpaperCallback$Stub extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.miui.miwallpaper.IMiuiKeyguardWallpaperCallback";
    static final int TRANSACTION_onCommand = 1;
    public IMiuiKeyguardWallpaperCallback$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < TRANSACTION_onCommand || code > 16777215) {
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                // Each RemoteViews comes after an int flag, where nonzero means present and zero
                // gives null, so the reads must match the sender's write order.
                RemoteViews _arg0 = data.readInt() != 0 ? RemoteViews.CREATOR.createFromParcel(data) : null;
                RemoteViews _arg1 = data.readInt() != 0 ? RemoteViews.CREATOR.createFromParcel(data) : null;
                ((MiuiKeyguardWallPaperManager$4) (Object) this).this$0.mMainHandler
                        .post(new MiuiKeyguardWallPaperManager$4$$ExternalSyntheticLambda0(_arg0, _arg1));
                // The reply is written right after posting, so the caller never waits for the
                // handler to run the posted work.
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
