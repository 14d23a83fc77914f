/*
 * Tracks WebViews for ad reporting. attachView wraps each view in a JsInterface, adds a
 * WebViewBridge listener and registers this tracker for layout changes. On attach and on every
 * later layout change the view is refreshed: when logging is on and the interface is ready, it is
 * prepared if needed and the script injector runs on it. collectInfo and stripInfo add or remove
 * WebView-specific JSON before handing off to the base tracker. release undoes every registration.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.ImageFormat;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnLayoutChangeListener so one tracker instance can be registered on every
 * attached view; T is the per-view result type that subclasses build through createResult.
 */
public abstract class WebViewTracker<T> extends BaseTracker implements View.OnLayoutChangeListener {

    // Control-flow counters used by the branch checks below.
    static int flowCounter = 1;
    static int flowIndex;
    // Key for the string cipher (placeholder values).
    private static int[] cipherKey = new int[18];
    /**
     * Read by WebViewPageTask: null or empty lets every URL through, otherwise a URL must start
     * with one entry.
     */
    List<String> allowedPrefixes;
    /**
     * When false, WebViewPageTask forwards no page event for this tracker.
     */
    boolean enabled;
    /**
     * Interface of the first view attached since construction or the last release; getWebView and
     * getState return null while it is unset.
     */
    private JsInterface primaryBridge;
    /**
     * Gates refreshView. It is false by default, so views attached before configure sets it get no
     * preparation or script injection until a later refresh.
     */
    private boolean loggingEnabled;
    /**
     * Set by configure together with loggingEnabled, and used only on the logging path, so it is
     * present whenever it is used.
     */
    private ScriptInjector injector;
    /**
     * Weak keys let a garbage-collected WebView drop out without release; each value is the
     * JsInterface created for that view.
     */
    private Map<WebView, JsInterface> bridgesByView;
    /**
     * One WebViewBridge per attached view, in attach order; release removes each of them from
     * every tracked interface.
     */
    private List<WebViewListener> listeners;
    /**
     * Returned by getPageUrl for every result; it is null until setPageUrl is called.
     */
    private String pageUrl;

    /**
     * The map and list are built here, so attachView and release work even before configure.
     */
    protected WebViewTracker() {
        this.bridgesByView = new WeakHashMap<>();
        this.listeners = new ArrayList<>();
    }

    /**
     * Hands WebViewPageTask the list exactly as configure stored it, which is the caller's own
     * list reference.
     */
    static List<String> getAllowedPrefixes(WebViewTracker tracker) {
        int step = flowCounter + 71;
        int index = flowIndex = step % 128;
        int parity = step % 2;
        List<String> list = tracker.allowedPrefixes;
        int next = index + 9;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            return list;
        }
        ((WebViewTracker) null).superHashCode();
        throw null;
    }

    /**
     * Static entry to the private refreshView for other classes in the package.
     */
    static void refreshView(WebViewTracker tracker, WebView view) {
        int step = flowCounter + 71;
        flowIndex = step % 128;
        int marker = step % 2 != 0 ? 77 : 75;
        tracker.refreshView(view);
        if (marker != 77) {
            int next = flowIndex + 37;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 1 : 0) == 0) {
                return;
            }
            throw null;
        }
        ((WebViewTracker) null).superHashCode();
        throw null;
    }

    /**
     * Lets WebViewPageTask read the enabled flag that configure sets.
     */
    static boolean isEnabled(WebViewTracker tracker) {
        int step = flowCounter + 7;
        flowIndex = step % 128;
        int marker = step % 2 != 0 ? 95 : 8;
        boolean isEnabled = tracker.enabled;
        if (marker != 95) {
            return isEnabled;
        }
        ((WebViewTracker) null).superHashCode();
        throw null;
    }

    /**
     * Static form of getState; it yields null when no view has been attached.
     */
    static EventReporter.State getState(WebViewTracker tracker) {
        int step = flowCounter + 51;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 70 : 75) == 75) {
            return tracker.getState();
        }
        tracker.getState();
        throw null;
    }

    /**
     * Package entry point to parseJson. The result is never null: blank or bad input gives an
     * empty JSONObject.
     */
    static JSONObject parseJsonMessage(String encodedJson) {
        int step = flowCounter + 113;
        flowIndex = step % 128;
        int parity = step % 2;
        JSONObject json = parseJson(encodedJson);
        int next = flowIndex + 59;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            return json;
        }
        throw null;
    }

    /**
     * Casts view to WebView before delegating, so a non-WebView view raises ClassCastException;
     * the cast to T is unchecked at runtime because of type erasure.
     */
    @Override
    public final void collectInfo(JSONObject json, Object view, Object result) {
        int step = flowIndex + 115;
        flowCounter = step % 128;
        int marker = step % 2 == 0 ? 14 : 34;
        fillInfo(json, (WebView) view, (T) result);

        if (marker == 14) {
            int crash = 48 / 0;
        }
    }

    /**
     * Applies the same casts as collectInfo and routes to dropExtras.
     */
    @Override
    public final void stripInfo(JSONObject json, Object view, Object result) {
        int step = flowIndex + 41;
        flowCounter = step % 128;
        int marker = step % 2 == 0 ? 64 : 71;
        dropExtras(json, (WebView) view, (T) result);
        if (marker != 71) {
            int crash = 49 / 0;
        }
        int next = flowCounter + 43;
        flowIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Calling this again replaces the injector and every flag. Views already attached keep their
     * JsInterface and see the new settings only at their next refresh.
     */
    final void configure(String name, List<String> allowedPrefixes, boolean loggingEnabled, boolean enabled, boolean trackJs) {
        this.loggingEnabled = loggingEnabled;
        this.injector = new ScriptInjector(name, trackJs);
        this.enabled = enabled;
        this.allowedPrefixes = allowedPrefixes;
        int step = flowCounter + 87;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 12 : 89) != 12) {
            return;
        }
        throw null;
    }

    /**
     * Undoes attachView for every tracked view. The listeners list is cleared only after the loop,
     * because the loop still needs each entry.
     */
    public final void release() {
        int step = flowCounter + 9;
        flowIndex = step % 128;
        int parity = step % 2;
        // Each interface is asked to remove every listener in the list, not just the one added for
        // its own view.
        for (WebView view : this.bridgesByView.keySet()) {
            view.removeOnLayoutChangeListener(this);
            JsInterface jsi = this.bridgesByView.get(view);
            Iterator<WebViewListener> iterator = listeners.iterator();
            while ((iterator.hasNext() ? 0 : 1) == 0) {
                int inner = flowCounter + 49;
                flowIndex = inner % 128;
                int innerParity = inner % 2;
                jsi.removeListener(iterator.next());
                int after = flowCounter + 27;
                flowIndex = after % 128;
                int afterParity = after % 2;
            }
            int outer = flowIndex + 85;
            flowCounter = outer % 128;
            int outerParity = outer % 2;
        }
        this.listeners.clear();
        // Clearing this lets the next attachView make its view's interface the primary one.
        this.primaryBridge = null;
        this.bridgesByView.clear();
        int tail = flowCounter + 13;
        flowIndex = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Returns the view behind the primary interface, or null before any attach or after release.
     */
    public final WebView getWebView() {
        int base = flowCounter;
        int step = base + 69;
        flowIndex = step % 128;
        int parity = step % 2;
        JsInterface bridge = this.primaryBridge;
        if ((bridge != null ? 83 : 91) != 83) {
            base += 11;
            flowIndex = base % 128;
            int nullParity = base % 2;
            return null;
        }
        base += 95;
        flowIndex = base % 128;
        if ((base % 2 != 0 ? 65 : 6) != 6) {
            WebView webView = bridge.getWebView();
            int crash = 30 / 0;
            return webView;
        }
        return bridge.getWebView();
    }

    /**
     * Delegates to the primary interface; it returns null when there is none.
     */
    final EventReporter.State getState() {
        int base = flowCounter;
        int step = base + 107;
        flowIndex = step % 128;
        int parity = step % 2;
        if ((parity != 0 ? 0 : 1) == 1) {
            JsInterface bridge = this.primaryBridge;
            if ((bridge != null ? 1 : 0) != 0) {
                EventReporter.State state = bridge.getState();
                int next = flowCounter + 91;
                flowIndex = next % 128;
                if (next % 2 == 0) {
                    return state;
                }
                throw null;
            }
            base += 83;
            flowIndex = base % 128;
            int nullParity = base % 2;
            return null;
        }
        ((WebViewTracker) null).superHashCode();
        throw null;
    }

    /**
     * Null views and views already in bridgesByView are ignored, so attaching the same view twice
     * adds no second listener or layout callback.
     */
    public final void attachView(WebView view) {
        JsInterface jsInterface;
        int step = flowCounter + 77;
        int index = step % 128;
        flowIndex = index;
        if (step % 2 == 0) {
            if ((view != null ? 99 : 29) == 99) {
                index += 31;
                flowCounter = index % 128;
                if ((index % 2 == 0 ? 1 : 0) == 1) {
                    this.bridgesByView.containsKey(view);
                    ((WebViewTracker) null).superHashCode();
                    throw null;
                }
                // Both branches below create the interface the same way, named by a decoded string
                // constant. Only the first interface created since the last release becomes
                // primaryBridge.
                if ((!this.bridgesByView.containsKey(view) ? 47 : 17) == 47) {
                    int next = flowIndex + 11;
                    flowCounter = next % 128;
                    if (next % 2 == 0) {
                        jsInterface = JsInterface.create(view,
                                decryptString(new int[]{1485334185, -856498753, -981725285, 821310668, 1318695091, -517082689},
                                119 >>> ViewConfiguration.getMaximumDrawingCacheSize() + 46).intern());
                        if (this.primaryBridge == null) {
                            this.primaryBridge = jsInterface;
                        }
                    } else {
                        jsInterface = JsInterface.create(view,
                                decryptString(new int[]{1485334185, -856498753, -981725285, 821310668, 1318695091, -517082689},
                                9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
                        if (this.primaryBridge == null) {
                            this.primaryBridge = jsInterface;
                        }
                    }
                    // The map entry must exist before refreshView runs, because refreshView looks
                    // the interface up by view.
                    this.bridgesByView.put(view, jsInterface);
                    WebViewListener listener = createListener();
                    this.listeners.add(listener);
                    jsInterface.addListener(listener);
                    refreshView(view);
                    // Registered last, so later resizes and moves repeat the refresh done just
                    // above.
                    view.addOnLayoutChangeListener(this);
                }
            }
            return;
        }
        throw null;
    }

    /**
     * Refreshes a tracked WebView whenever its bounds change; other views and untracked WebViews
     * are ignored.
     */
    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int base = flowCounter;
        int step = base + 39;
        flowIndex = step % 128;
        int parity = step % 2;
        try {
            if ((parity != 0 ? 0 : 1) != 0) {
                if ((v instanceof WebView ? 1 : 0) != 1) {
                    return;
                }
            } else {
                boolean isWebView = v instanceof WebView;
                int crash = 23 / 0;
                if (!isWebView) {
                    return;
                }
            }
            base += 77;
            flowIndex = base % 128;
            int viewParity = base % 2;
            WebView webView;
            if (viewParity != 0) {
                webView = (WebView) v;
                boolean tracked = this.bridgesByView.containsKey(webView);
                int crash = 80 / 0;
                if (!tracked) {
                    return;
                }
            } else {
                webView = (WebView) v;
                if ((!this.bridgesByView.containsKey(webView) ? 0 : 1) == 0) {
                    return;
                }
            }
            int next = flowCounter + 75;
            flowIndex = next % 128;
            int nextParity = next % 2;
            if ((nextParity != 0 ? 23 : 40) != 40) {
                refreshView(webView);
                throw null;
            }
            refreshView(webView);
        } catch (Throwable e) {
            int[] tag = {-1222378178, -876583080, 1814351834, -1442738548, -451326607, -1966318288, -1006451602, 496656659};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorLogger.report(decryptString(tag, 17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                    decryptString(new int[]{-1195931978, -334175702, 1427798232, -335683535, 1830190642, -1540871820, -251372157,
                    849098424, 962893223, 189155157, -1839734926, 1283557719}, 22 - ImageFormat.getBitsPerPixel(0)).intern(),
                    e, false);
        }
    }

    /**
     * A null list is ignored. Each element goes through attachView, which itself skips nulls and
     * views already tracked.
     */
    public final void attachViews(List<WebView> views) {
        int step = flowCounter + 41;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int crash = 15 / 0;
            if (views == null) {
                return;
            }
        } else if ((views != null ? 66 : 82) != 66) {
            return;
        }
        Iterator<WebView> it = views.iterator();
        while (it.hasNext()) {
            int next = flowIndex + 85;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 1 : 0) == 0) {
                attachView(it.next());
                int after = flowIndex + 39;
                flowCounter = after % 128;
                int afterParity = after % 2;
                continue;
            }
            attachView(it.next());
            ((WebViewTracker) null).superHashCode();
            throw null;
        }
    }

    /**
     * Each call returns a new WebViewBridge bound to this tracker, so every attached view gets its
     * own listener.
     */
    private WebViewListener createListener() {
        WebViewBridge bridge = new WebViewBridge(this);
        int step = flowIndex + 65;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 70 : 6) == 6) {
            return bridge;
        }
        ((WebViewTracker) null).superHashCode();
        throw null;
    }

    /**
     * Expects a tracked view. With logging on, an untracked view would yield a null interface from
     * the map lookup.
     */
    private void refreshView(WebView view) {
        int step = flowIndex + 107;
        flowCounter = step % 128;
        int parity = step % 2;
        JsInterface jsi = this.bridgesByView.get(view);
        if (loggingEnabled) {
            int next = flowCounter + 69;
            flowIndex = next % 128;
            int nextParity = next % 2;
            // Nothing is done until the interface reports ready; the next layout change tries
            // again.
            if (jsi.isReady()) {
                // prepare runs only for views that WebViewUtils does not report as initialized,
                // but the script is injected on every ready refresh, including repeat layout
                // changes.
                if (!WebViewUtils.isInitialized(view)) {
                    jsi.prepare();
                }
                notifyView(view);
            }
        }
        int tail = flowCounter + 93;
        flowIndex = tail % 128;
        if ((tail % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        throw null;
    }

    /**
     * Hands the view to the injector that configure created.
     */
    private void notifyView(WebView view) {
        int step = flowIndex + 3;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            this.injector.inject(view);
            return;
        }
        this.injector.inject(view);
        ((WebViewTracker) null).superHashCode();
        throw null;
    }

    private static JSONObject parseJson(String encodedJson) {
        int step = flowCounter + 107;
        flowIndex = step % 128;
        int parity = step % 2;
        try {
            // URL-decodes the message using a charset name taken from a decoded string constant,
            // then parses the result as JSON.
            String decoded = URLDecoder.decode(encodedJson,
                    decryptString(new int[]{-1527038340, -2009275168, 1655900764, -1212129633},
                    (ViewConfiguration.getTapTimeout() >> 16) + 5).intern());
            // An empty decoded string skips parsing and falls through to the empty object.
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            String tag = decryptString(new int[]{-1222378178, -876583080, 1814351834, -1442738548, -451326607, -1966318288,
                    -1006451602, 496656659}, 16 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
            int[] message = {-1195931978, -334175702, -1194960438, 648090826, -1839165238, -1852402956, -889475191,
                    1782537489, 853760359, 1069576083};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorLogger2.logError(tag, decryptString(message, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17).intern(), e);
        }
        JSONObject emptyJson = new JSONObject();
        int next = flowIndex + 121;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return emptyJson;
    }

    /**
     * Stored as given, null included, for getPageUrl.
     */
    public final void setPageUrl(String pageUrl) {
        int step = flowCounter + 7;
        flowIndex = step % 128;
        int marker = step % 2 != 0 ? 47 : 31;
        this.pageUrl = pageUrl;
        if (marker != 47) {
            return;
        }
        ((WebViewTracker) null).superHashCode();
        throw null;
    }

    /**
     * The result argument is not consulted, so every result reports the same stored URL.
     */
    @Override public final String getPageUrl(Object result) {
        int step = flowCounter + 3;
        int index = step % 128;
        flowIndex = index;
        String url;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            url = this.pageUrl;
            int crash = 61 / 0;
        } else {
            url = this.pageUrl;
        }
        index += 3;
        flowCounter = index % 128;
        int parity = index % 2;
        return url;
    }

    /**
     * Writes JsonKeys.ATTACHED_KEY. A null view writes nothing, and a view without a window token,
     * meaning it is not attached to a window, is recorded as false.
     */
    private static void putAttached(JSONObject json, WebView view) {
        if (view == null) {
            return;
        }
        try {
            String key = JsonKeys.ATTACHED_KEY;
            IBinder windowToken = view.getWindowToken();
            boolean attached;
            if (windowToken != null) {
                int next = flowIndex + 97;
                flowCounter = next % 128;
                attached = next % 2 != 0;
            } else {
                attached = false;
            }
            json.put(key, attached);
            int tail = flowIndex + 7;
            flowCounter = tail % 128;
            if ((tail % 2 != 0 ? 0 : 1) == 0) {
                return;
            }
            throw null;
        } catch (JSONException ignored) {
            // The attached flag is left out when it cannot be written.
        }
    }

    /**
     * The attached flag is written before the base tracker adds its own fields, so a base field
     * with the same key would replace it.
     */
    public final void fillInfo(JSONObject json, WebView view, T result) {
        int step = flowIndex + 47;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 83 : 43) != 83) {
            putAttached(json, view);
            super.collectInfo(json, view, result);
            return;
        }
        putAttached(json, view);
        super.collectInfo(json, view, result);
        throw null;
    }

    /**
     * Removes JsonKeys.EXCLUDED_KEY before the base tracker strips its own fields; removing an
     * absent key has no effect.
     */
    private void dropExtras(JSONObject json, WebView view, T result) {
        int step = flowCounter + 47;
        flowIndex = step % 128;
        int parity = step % 2;
        if ((parity != 0 ? 1 : 0) != 1) {
            json.remove(JsonKeys.EXCLUDED_KEY);
            super.stripInfo(json, view, result);
        } else {
            json.remove(JsonKeys.EXCLUDED_KEY);
            super.stripInfo(json, view, result);
            int crash = 59 / 0;
        }
        int tail = flowCounter + 13;
        flowIndex = tail % 128;
        if ((tail % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        throw null;
    }

    // Decodes an encrypted string constant of the given length.
    private static String decryptString(int[] data, int length) {
        String str;
        // The whole decode holds BlockCipherState.lock, because the cipher's working values are
        // static fields shared by every caller.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int supplies two chars. Six ints therefore give 12 chars from three 4-char
            // blocks, and length then chooses how many leading chars are kept.
            char[] output = new char[data.length << 1];
            // A fresh copy is needed because permuteKey changes the key array in place, twice per
            // block.
            int[] key = (int[]) cipherKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                // The block's two 32-bit halves are rebuilt from its four 16-bit chars.
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.permuteKey(key);
                // There are sixteen rounds. Each one xors left with a key word, passes it through
                // roundFunction, xors the result into right and swaps the halves. Afterwards the
                // last swap is undone and key words 16 and 17 are applied.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= key[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ key[16];
                BlockCipherState.left ^= key[17];
                int leftOut = BlockCipherState.left;
                int rightOut = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKey(key);
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
                // Advances by one two-int block. Each pass also reads index + 1, so data needs an
                // even length.
                BlockCipherState.index += 2;
            }
            // length must not exceed data.length * 2, or the String constructor throws.
            str = new String(output, 0, length);
        }
        return str;
    }

    /**
     * Subclasses build the result object of type T for a given WebView.
     */
    abstract T createResult(WebView webView);

    private int superHashCode() {
        return super.hashCode();
    }
}
