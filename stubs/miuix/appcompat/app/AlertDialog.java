// Stand-in for the UI library's alert dialog (miuix.appcompat.app.AlertDialog).
package miuix.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }
}
