// Stand-in for DSBridge's DWebView (wendu.dsbridge, not served): a WebView whose pages call the
// methods of registered Java objects by name. The page calls
// _dsbridge.call("[namespace.]method", "<argument as JSON>", "<callback name>"); a method taking
// (Object, CompletionHandler) answers through window[callback](value, done), a method taking
// (Object) returns its value at once. Only @JavascriptInterface methods can be called.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * This stub has only the (Context, AttributeSet) constructor, while DSBridge's DWebView also
     * offers one taking just a Context.
     */
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Registers object under namespace (null or "" for plain method names); replaces any before. */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    private void answer(String callback, Object value, boolean done) {
        String js = "window." + callback + "(" + JSONObject.quote(value == null ? "" : String.valueOf(value)) + "," + done + ")";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(js, null));
        }
    }

    public final class Bridge {

        @JavascriptInterface
        public String call(String name, String argument, String callback) {
            int dot = name.lastIndexOf('.');
            Object target = javaScriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            if (target == null) {
                return null;
            }
            try {
                Object data = argument == null ? null : new JSONTokener(argument).nextValue();
                if (data == JSONObject.NULL) {
                    data = null;
                }
                for (Method method : target.getClass().getMethods()) {
                    if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = method.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        method.invoke(target, data, new CompletionHandler<Object>() {
                            @Override
                            public void complete(Object retValue) {
                                answer(callback, retValue, true);
                            }

                            @Override
                            public void setProgressData(Object value) {
                                answer(callback, value, false);
                            }
                        });
                        return null;
                    }
                    if (types.length == 1) {
                        Object result = method.invoke(target, data);
                        return result == null ? null : String.valueOf(result);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
