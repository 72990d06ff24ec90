/*
 * Holds the session token, its expiry and the user identity, cached in a key-value store and
 * fetched from the server when needed. loadLocalToken is the entry point: it restores the stored
 * values and then either reports ready from the cache or calls requestToken. TokenCallback then
 * calls saveToken and onTokenReady. On either outcome, onTokenReady records the result in
 * TokenState and notifies TokenResultDispatcher.
 */
package unnamed;

import android.text.TextUtils;

public class TokenHelper {
    
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile TokenHelper instance;
    
    
    private String token;
    private long tokenExpireTime;
    private String uid;
    private int userType;
    
    private KeyValueStore storage;
    
    /**
     * Counts network retries and is read and incremented by TokenCallback.
     */
    int retryCount = 0;
    
    private TokenHelper() {
        this.storage = StorageProvider.getStore();
    }
    
    public static TokenHelper getInstance() {
        if (instance == null) {
            synchronized (TokenHelper.class) {
                if (instance == null) {
                    instance = new TokenHelper();
                }
            }
        }
        return instance;
    }
    
    public void loadLocalToken() {
        retryCount = 0;
        String localToken = this.storage.getString("tk", null);
        long localExpire = this.storage.getLong("ti", 0L);
        this.uid = this.storage.getString("uid");
        this.userType = this.storage.getInt("ut");
        String localDid = this.storage.getString("did");
        // Unexpired tokens are loaded into the fields even when they are later refreshed. For
        // example, expiry at now plus three days is loaded, yet the seven-day check below still
        // triggers requestToken.
        if (!TextUtils.isEmpty(localToken) && localExpire >= System.currentTimeMillis()) {
            this.token = localToken;
            this.tokenExpireTime = localExpire;
        }
        // The cached token is reused only while it stays valid for more than seven days
        // and the stored device id is not a fallback id.
        if (!TextUtils.isEmpty(localToken) && localExpire - 7L * 24 * 60 * 60 * 1000 > System.currentTimeMillis()) {
            if (localDid == null || localDid.startsWith("ouid_") || localDid.startsWith("uuid_")) {
                requestToken();
            } else {
                AdLog.d("TokenHelper", "token success from local");
                onTokenReady(true);
            }
        } else {
            requestToken();
        }
    }
    
    void onTokenReady(boolean result) {
        TokenState.setReady(result);
        // The extra step runs only on success and only when SdkConfig.initAfterToken is set.
        if (result && SdkConfig.initAfterToken) {
            com.bytedance.sdk.dp.proguard.s.at.a().b();
        }
        TokenResultDispatcher.getInstance().dispatch();
    }
    
    public void requestToken() {
        EventTracker.getInstance().fetchToken(new TokenCallback(this));
    }
    
    public void saveToken(TokenResponse tokenResponse) {
        if (tokenResponse == null) {
            return;
        }
        TokenData data = tokenResponse.getData();
        this.token = data.getToken();
        // expiresIn is in seconds, so 3600 gives an expiry of now plus 3,600,000 ms.
        this.tokenExpireTime = System.currentTimeMillis() + data.getExpiresIn() * 1000L;
        this.uid = data.getUid();
        this.userType = data.getUserType();
        this.storage.putString("tk", this.token);
        this.storage.putLong("ti", this.tokenExpireTime);
        this.storage.putString("uid", this.uid);
        this.storage.putInt("ut", this.userType);
        this.storage.putString("did", tokenResponse.getDid());
    }
    
    public String getToken() {
        // An empty token falls back to the stored value without checking its expiry.
        if (TextUtils.isEmpty(token)) {
            token = this.storage.getString("tk", null);
        }
        return token;
    }
    
    public String getUid() {
        return uid;
    }
    
    public int getUserType() {
        return userType;
    }
}
