package unnamed;

/** The network a page asks to connect to; an empty password means an open network. */
public class WifiConnectBean {

    public String ssid;
    public String password;
}
