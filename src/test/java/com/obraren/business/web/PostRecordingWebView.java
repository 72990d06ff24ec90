package com.obraren.business.web;

import android.webkit.WebView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView shadow, also keeping the bodies of postUrl (which it leaves out). */
@Implements(WebView.class)
public class PostRecordingWebView extends ShadowWebView {

    public final List<String> posts = new ArrayList<>();

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        posts.add(url + " " + new String(postData, StandardCharsets.UTF_8));
    }
}
