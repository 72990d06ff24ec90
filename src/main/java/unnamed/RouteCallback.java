package unnamed;

/** Hears the backend's app-start answer, or why it failed. */
public interface RouteCallback {
    void success(RouteResult result);

    void error(String message);
}
