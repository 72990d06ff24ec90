package unnamed;

/** The coins a new user gets at the first app start, and whether this user already got them. */
public class NewUserCoinInfo {
    public int coin;
    public boolean received;
}
