/*
 * Interface that holds only string constants naming navigation routes. Each route is a slash-led
 * group path ending in a screen name, and COMMON_PREFIX holds a URI scheme and host.
 */
package unnamed;

/**
 * 路由地址汇总
 */

public interface RoutePaths {

    /**
     * The paths below begin with a slash, so putting one after this prefix would give a full link
     * string.
     */
    String COMMON_PREFIX = "demoapp://app.example";
    String COCOS_GAME_PAGE_FRAGMENT = "/cocos/AppActivity";//游戏界面

    /**
     * These four web routes share the /web group and differ only in their last segment.
     */
    String COMMON_CONTENT_WEB = "/web/CommonWebViewActivity";
    String COMMON_CONTENT_WEB_FRAGMENT = "/web/CommonWebViewFragment";
    String COMMON_EXTERNAL_WEB = "/web/CommonExternalWebViewActivity";
    String COMMON_DIALOG_WEB = "/web/CommonDialogWebViewActivity";
    String COMMON_CONTENT_SCENE_SDK_FRAGMENT = "/business/fragment/SceneSdkAndroidXFragment";
    String SCENEAD_SDK_COMMON_FRAGMENT = "/business/SceneadSdkCommonFragment";
    /**
     * This is a separate route from START_UP_PAGE, which lives under the /main/main group.
     */
    String LAUNCH_PAGE = "/app/LaunchActivity";//启动界面

    String START_UP_PAGE = "/main/main/StartUpActivity"; // 启动页
    String MAIN_PAGE = "/main/main/MainActivity";//首页
    String LOADING_PAGE = "/main/main/LoadingActivity";//loading页
    String AD_PAGE = "/main/main/AdPageActivity";//广告页
    String SETTING_PAGE = "/main/setting/SettingActivity";//设置页
    String MESSAGE_CENTER = "/push/activity/MessageCenterActivity"; //消息中心
    String BRING_INTO_COURT_FRAGMENT = "/main/main/BringIntoCourtFragment";
    /**
     * This ends like BRING_INTO_COURT_FRAGMENT but sits in another group, so the two strings are
     * different routes.
     */
    String SHOP_BRING_INTO_COURT_FRAGMENT = "/keepbitbit/fragment/ShopBringIntoCourtFragment";

    String MAIN_TAB_PAGE = "/main/main/MainTabFragment";//主页面的TabFragment
    String MAIN_WIFI_DEFAULT_PAGE = "/main/main/MainWiFiDefaultPageFragment";
    String ABOUT_US_PAGE = "/main/setting/AboutUSActivity";//关于我们
    String USER_SECRET_FRAGMENT = "/main/main/UserSecretFragment";//用户隐私协议

    String SHARE_PAGE = "/business/share/ShareActivity";//分享
    String SCENEAD_LAUNCH = "/business/scenead/SceneADLaunch";
    /**
     * Review and plain signal variants each have their own activity and fragment paths.
     */
    String REVIEW_SIGNAL_PLUS_ACTIVITY = "/main/main/ReviewSignalPlusActivity";//信号增强
    String REVIEW_SIGNAL_PLUS_FRAGMENT = "/main/main/ReviewSignalPlusFragment";//信号增强
    String SIGNAL_PLUS_ACTIVITY = "/main/main/SignalPlusActivity";//信号增强
    String SIGNAL_PLUS_FRAGMENT = "/main/main/SignalPlusFragment";//信号增强
    String REVIEW_SAFETY_DETECT_ACTIVITY = "/main/main/ReviewSafetyDetectActivity";

}
