package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The token part of the token endpoint's answer; expires_in is in seconds.
 */
public class TokenData {

    private String token;
    @JSONField(name = "expires_in")
    private long expiresIn;
    private String uid;
    @JSONField(name = "user_type")
    private int userType;

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }
}
