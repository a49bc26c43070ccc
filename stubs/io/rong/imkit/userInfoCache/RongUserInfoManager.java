package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for RongCloud IMKit's io.rong.imkit.userInfoCache.RongUserInfoManager: the kit's cache
 * of user names and portraits, filled by RongIM.refreshUserInfoCache / setCurrentUserInfo and, on
 * a miss, by the app's UserInfoProvider.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided = true;

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public synchronized void setProvider(RongIM.UserInfoProvider provider, boolean cacheProvided) {
        this.provider = provider;
        this.cacheProvided = cacheProvided;
    }

    public synchronized void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            cache.put(info.getUserId(), info);
        }
    }

    /** The cached user, else the provider's answer, else null. */
    public UserInfo getUserInfo(String userId) {
        RongIM.UserInfoProvider p;
        synchronized (this) {
            UserInfo u = cache.get(userId);
            if (u != null || provider == null) {
                return u;
            }
            p = provider;
        }
        // A cache miss asks the provider at once here; IMKit asks it in the background and returns
        // null first.
        UserInfo u = p.getUserInfo(userId);
        if (u != null && cacheProvided) {
            setUserInfo(u);
        }
        return u;
    }
}
