// Stand-in for the host system UI's base facade (its context and threads), registered in InterfacesImplManager.
package miui.stub;

import android.content.Context;

public class MiuiStub$1 {
    public final MiuiStub this$0;
    private final Context mSystemUIContext;

    public MiuiStub$1(MiuiStub outer, Context systemUIContext) {
        this$0 = outer;
        mSystemUIContext = systemUIContext;
    }

    public Context getSystemUIContext() {
        return mSystemUIContext;
    }
}
