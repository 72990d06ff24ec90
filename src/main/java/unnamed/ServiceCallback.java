package unnamed;

/** Told when a MainService call is done. */
public interface ServiceCallback {
    void success();

    void error(String message);
}
