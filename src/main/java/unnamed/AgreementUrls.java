package unnamed;

/** The two agreement pages, shipped as plain assets. */
public final class AgreementUrls {

    private AgreementUrls() {
    }

    public static String getPrivacyPolicyUrl() {
        return "file:///android_asset/agreement/privacy_policy.html";
    }

    public static String getUserAgreementUrl() {
        return "file:///android_asset/agreement/user_agreement.html";
    }
}
