package unnamed;

/** Coins given to the user, with the reason the backend records. */
public class CoinAward {
    public int coin;
    public String reason;
}
