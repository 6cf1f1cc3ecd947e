// Stand-in for the phone maker's security service client (miui.security.SecurityManager): app lock masks.
package miui.security;

public class SecurityManager {
    private volatile String mShouldMaskApps;

    /** The masked apps per user, as JSON: [{"userId":0,"shouldMaskApps":["pkg",...]},...]. */
    public String getShouldMaskApps() {
        return mShouldMaskApps;
    }

    /** The service's own record changes (a user locks or unlocks an app). */
    public void setShouldMaskApps(String json) {
        mShouldMaskApps = json;
    }
}
