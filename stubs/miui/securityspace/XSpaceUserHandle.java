// Stand-in for the phone maker's second-space user helper (miui.securityspace.XSpaceUserHandle).
package miui.securityspace;

public class XSpaceUserHandle {
    public static final int USER_XSPACE = 999;

    public static boolean isXSpaceUserId(int userId) {
        return userId == USER_XSPACE;
    }
}
