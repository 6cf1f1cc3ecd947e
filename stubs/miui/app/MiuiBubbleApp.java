// Stand-in for the maker's framework record of one app's bubble-notification setting.
package miui.app;

/**
 * An app that may pop notifications on its edge bubble, for one user, and whether the user has
 * that switched on. Its setting form is "package:1" when checked and "package:0" when not.
 */
public class MiuiBubbleApp {
    private final String mPackageName;
    private final int mUserId;
    private boolean mChecked;

    public MiuiBubbleApp(String packageName, int userId) {
        mPackageName = packageName;
        mUserId = userId;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public String getSpString() {
        return mPackageName + ":" + (mChecked ? "1" : "0");
    }

    @Override
    public String toString() {
        return "MiuiBubbleApp{" + mPackageName + ", user=" + mUserId + ", checked=" + mChecked + "}";
    }
}
