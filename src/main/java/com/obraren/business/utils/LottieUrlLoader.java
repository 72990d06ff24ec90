/*
 * Checks a Lottie URL over HTTP on the thread that runs it and picks how to show it by the
 * response content type. A body typed as x-zip-compressed is streamed into Lottie's zip parser.
 * The resulting composition is set on the view with endless repeat, and the connection and streams
 * are closed in the listener. An application/zip type instead posts a Lottie URL load to the
 * view's thread. The connection must stay open until Lottie finishes reading, so the zip-stream
 * branch returns without disconnecting.
 */
package com.obraren.business.utils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

final class LottieUrlLoader implements Runnable {
    final String url;
    final LottieAnimationView view;

    LottieUrlLoader(String url, LottieAnimationView view) {
        this.url = url;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // The connection is opened on the calling thread, so this must run off the main
            // thread. I/O errors land in the catch below and are only printed.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // Only a 200 response without an error stream is handled. Other statuses and other
            // content types, or none, leave the view untouched and close the connection.
            if (connection.getErrorStream() == null && connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // valueOf turns a missing content type into the text "null", so contains is never
                // called on null.
                String contentType = String.valueOf(connection.getContentType());
                // This is a substring test, so parameters after the media type do not stop a
                // match.
                if (contentType.contains("application/x-zip-compressed")) {
                    InputStream inputStream = connection.getInputStream();
                    //inputStream是压缩文件的数据流
                    ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                    // Passing a null cache key keeps the parsed composition out of Lottie's cache.
                    LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(composition -> {
                        if (composition != null) {
                            view.setComposition(composition);
                            view.setRepeatCount(LottieDrawable.INFINITE);
                            view.playAnimation();
                        }
                        connection.disconnect();
                        try {
                            //关闭输入流
                            zipInputStream.close();
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }).addFailureListener(e -> connection.disconnect());
                    // Returning here keeps the disconnect below from cutting off the stream that
                    // Lottie is still reading.
                    return;
                } else if (contentType.contains("application/zip")) {
                    // Lottie downloads the URL again itself; this connection only served to read
                    // the content type. The view is touched on the main thread.
                    view.post(() -> {
                        view.setAnimationFromUrl(url);
                        //设置动画播放次数为无限循环
                        view.setRepeatCount(LottieDrawable.INFINITE);
                        view.playAnimation();
                    });
                }
            }
            // Reached for every other outcome, including the application/zip branch, which no
            // longer needs this connection.
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
