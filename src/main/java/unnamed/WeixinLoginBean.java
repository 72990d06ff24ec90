package unnamed;

/** The WeChat account a user binds for withdrawals. */
public class WeixinLoginBean {
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;
}
