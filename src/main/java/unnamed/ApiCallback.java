package unnamed;

import androidx.annotation.Nullable;

/**
 * Result of one request to the content server, delivered on the UI thread.
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    /**
     * code is the server's non-zero "ret", or EventTracker.ERROR_NETWORK when the server could not
     * be reached or read; data is the parsed answer when there is one.
     */
    void onFailure(int code, String message, @Nullable T data);
}
