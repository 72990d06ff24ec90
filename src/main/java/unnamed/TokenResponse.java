package unnamed;

/**
 * The token endpoint's answer: the token and the device id the server issued it for.
 */
public class TokenResponse {

    private TokenData data;
    private String did;

    public TokenData getData() {
        return data;
    }

    public String getDid() {
        return did;
    }
}
