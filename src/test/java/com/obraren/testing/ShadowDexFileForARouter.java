package com.obraren.testing;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter.init finds its generated route classes by listing the classes of the APK's dex files
 * (ClassUtils.getFileNameByPackageName -> new DexFile(sourceDir).entries()). Robolectric has no dex:
 * this shadow answers entries() with the classes of package com.alibaba.android.arouter.routes found
 * on the JVM class path (directories and jars). Registered for every test in robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFileForARouter {
    static final String PKG = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) { }

    @Implementation
    protected void __constructor__(File file) { }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(routeClasses());
    }

    @Implementation
    protected void close() { }

    private static TreeSet<String> cache;   // one class path per run: scan once per sandbox

    static synchronized TreeSet<String> routeClasses() {
        if (cache != null) return cache;
        TreeSet<String> names = new TreeSet<>();
        try {
            ClassLoader cl = ShadowDexFileForARouter.class.getClassLoader();
            for (URL url : Collections.list(cl.getResources(PKG))) {
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8.name())).listFiles();
                    if (files != null) for (File f : files) add(names, PKG + "/" + f.getName());
                } else if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (JarEntry e : Collections.list(jar.entries())) {
                            if (e.getName().startsWith(PKG + "/") && e.getName().indexOf('/', PKG.length() + 1) < 0) add(names, e.getName());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return cache = names;
    }

    private static void add(TreeSet<String> names, String path) {
        if (path.endsWith(".class")) names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
    }
}
