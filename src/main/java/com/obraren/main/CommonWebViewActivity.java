/*
 * Shows a web page in its own screen. The route's htmlUrl is injected, passed on as the argument
 * of the web fragment built through the router, and that fragment fills the main container.
 */
package com.obraren.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.RoutePaths;

/** A web page in its own screen: the app's web container fragment, loading htmlUrl. */
@Route(path = RoutePaths.COMMON_CONTENT_WEB)
public class CommonWebViewActivity extends AppCompatActivity {

    @Autowired(name = "htmlUrl")
    String htmlUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before htmlUrl is read below; without it the field stays null and the fragment
        // gets no URL.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_main);
        // navigation() on a fragment route returns a new fragment whose arguments hold the extras
        // given here.
        Fragment fragment = (Fragment) ARouter.getInstance().build(RoutePaths.COMMON_CONTENT_WEB_FRAGMENT)
                .withString("htmlUrl", htmlUrl).navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_container, fragment).commit();
    }
}
