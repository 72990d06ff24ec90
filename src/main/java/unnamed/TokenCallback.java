/*
 * Handles the token request result for TokenHelper. On success it stores the response and reports
 * the token ready. On failure it either requests again or reports the token not ready.
 */
package unnamed;

import androidx.annotation.Nullable;

class TokenCallback implements ApiCallback<TokenResponse> {
    
    final TokenHelper tokenHelper;
    
    TokenCallback(TokenHelper tokenHelper) {
        this.tokenHelper = tokenHelper;
    }
    
    @Override
    public void onSuccess(TokenResponse tokenResponse) {
        AdLog.d("TokenHelper", "token success from server");
        // If the response is null, saveToken returns without storing anything, and readiness is
        // still reported as true.
        tokenHelper.saveToken(tokenResponse);
        tokenHelper.onTokenReady(true);
    }
    
    @Override
    public void onFailure(int code, String message, @Nullable TokenResponse tokenResponse) {
        AdLog.d("TokenHelper", "token failure: " + code + ", " + message);
        // A network error is retried once before reporting the failure.
        if (code == EventTracker.ERROR_NETWORK && tokenHelper.retryCount < 1) {
            // Only loadLocalToken resets retryCount, so a second network failure in the same cycle
            // reports false.
            tokenHelper.retryCount++;
            tokenHelper.requestToken();
        } else {
            tokenHelper.onTokenReady(false);
        }
    }
}
