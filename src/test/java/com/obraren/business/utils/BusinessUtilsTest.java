/*
 * Tests three helpers with Robolectric. One reads the funid query value up to the next '&'. One
 * stamps a JSON object with "timestamp" and returns it deflated and Base64-encoded. One logs only
 * when the app is debuggable. Only the log test depends on order: it must set the debuggable flag
 * before CptLog is first loaded.
 */
package com.obraren.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;

@RunWith(RobolectricTestRunner.class)
public class BusinessUtilsTest {

    @Test
    public void funIdIsReadBeforeTheNextParameter() {
        // funid as the first parameter gives "12", and in the middle gives "7" whether one or two
        // parameters follow it; with no funid the result is null.
        assertEquals("12", FunIdUtils.getFunID("p?funid=12&b=3"));
        assertEquals("7", FunIdUtils.getFunID("p?a=1&funid=7&b=2"));
        assertEquals("7", FunIdUtils.getFunID("p?a=1&funid=7&b=2&c=3"));
        assertNull(FunIdUtils.getFunID("p?a=1"));
    }

    @Test
    public void jsonIsStampedAndSavedAsBase64OfCompressedText() throws Exception {
        JSONObject json = new JSONObject().put("a", 1);
        String saved = CompressedDataSaver.saveDataForCompress(json);
        assertTrue(json.has("timestamp"));

        // A default Inflater expects the zlib wrapper, so this also checks that the saved bytes
        // are zlib data rather than raw deflate or gzip.
        Inflater inflater = new Inflater();
        inflater.setInput(Base64.decode(saved, Base64.NO_WRAP));
        byte[] out = new byte[1024];
        // The 1024-byte buffer holds the whole inflated text of this small object in one inflate
        // call.
        String text = new String(out, 0, inflater.inflate(out), StandardCharsets.UTF_8);
        // The inflated text equals json.toString() after the call, so the "timestamp" field added
        // to the caller's object is inside the compressed text.
        assertEquals(json.toString(), text);

        // A failure hands back the input.
        assertNull(CompressedDataSaver.saveDataForCompress((String) null));
    }

    @Test
    public void logsPrintWhenTheAppIsDebuggable() {
        // CptLog reads the flag once, when the class loads; no other test loads it.
        Context context = RuntimeEnvironment.getApplication();
        // The flag is set on the package info that the app's ApplicationInfo comes from, and it is
        // set before CptLog is first touched.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        CptLog.i("info line");
        CptLog.json("{\"k\":1}");
        String logs = ShadowLog.getLogs().toString();
        // CptLog.json indents its output, which is why "\"k\": 1" has a space; passing logs as the
        // message prints them when the check fails.
        assertTrue(logs, logs.contains("info line") && logs.contains("\"k\": 1"));
    }
}
