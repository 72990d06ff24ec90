package unnamed;

/** A WiFi connect or disconnect answer: code is "success" or the error's name. */
public class WifiConnectResult {

    public String code;
    public WifiConnectBean connectBean;
}
