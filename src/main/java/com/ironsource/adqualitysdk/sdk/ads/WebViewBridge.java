/*
 * Routes messages from a web view to a shared WebViewTracker. handleBridgeUrl splits a message at
 * its first '?' into a path and a content part and compares the path against decoded constants.
 * Depending on the match, it refreshes the view, parses the content as JSON for one of the
 * tracker's fill or send methods, or forwards four fields to ErrorLogger.report. A path that
 * matches no branch is ignored. Page loads refresh the view, sendMessage wraps plain text into a
 * nested command for dispatchInfo, and work is handed to TaskRunner as a WebViewPageTask or a
 * WebViewMessageTask.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import org.json.JSONObject;

final class WebViewBridge implements WebViewListener {

    /**
     * Shared with the tasks this bridge creates; ResultReporter reaches it as
     * owner.bridge.tracker.
     */
    final WebViewTracker tracker;

    WebViewBridge(WebViewTracker tracker) {
        this.tracker = tracker;
    }

    // Accessor for the private postInvoke
    static void postInvoke(WebViewBridge bridge, WebView view, String url, boolean async) {
        bridge.postInvoke(view, url, async);
    }

    @Override
    public final void handleBridgeUrl(WebView view, String url, String message) {
        // For "a?b=1" the path is "a" and the content is "b=1". Without a '?', indexOf returns -1
        // and substring(0, -1) throws, so callers must include the separator.
        String path = message.substring(0, message.indexOf('?'));
        String content = message.substring(message.indexOf('?') + 1);
        // PointF.length(0, 0) is 0, so the sign expression below yields 0 and the decode length is
        // 1.
        float length = PointF.length(0.0F, 0.0F);
        if (path.equals(decryptString("", 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
            WebViewTracker.refreshView(tracker, view);
        } else if (path.equals(decryptString("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
            // Each JSON branch parses the content on its own, and the tracker builds a fresh
            // result object for the view in every call.
            JSONObject data = WebViewTracker.parseJsonMessage(content);
            tracker.fillInfo(data, view, tracker.createResult(view));
        } else if (path.equals(decryptLiteral("", 12162 - Long.signum(SystemClock.uptimeMillis())).intern())) {
            JSONObject data = WebViewTracker.parseJsonMessage(content);
            tracker.fillStateInfo(data, view, WebViewTracker.getState(tracker), tracker.createResult(view));
        } else if (path.equals(decryptLiteral("", 59621 - ExpandableListView.getPackedPositionType(0L)).intern())) {
            JSONObject data = WebViewTracker.parseJsonMessage(content);
            // The extras entry is stripped before sendInfo, so that key never reaches the tracker
            // from this branch.
            data.remove(JsonKeys.EXTRAS);
            tracker.sendInfo(data, view, tracker.createResult(view));
        } else if (path.equals(decryptLiteral("", 21313 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
            JSONObject data = WebViewTracker.parseJsonMessage(content);
            // optString never returns null, so report always receives four strings even when keys
            // are missing.
            ErrorLogger.report(data.optString(decryptLiteral("", 33961 - KeyEvent.getDeadChar(0, 0)).intern()),
                    data.optString(decryptLiteral("", 29077 - Color.argb(0, 0, 0, 0)).intern()),
                    data.optString(decryptString("", Color.rgb(0, 0, 0) + 16777217).intern()),
                    data.optString(decryptLiteral("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12743).intern()));
        }
    }

    @Override
    public final void dispatchAsync(WebView view, String url, boolean async) {
        // Page tasks go through TaskRunner.execute, while message tasks from postInvoke go through
        // TaskRunner.post.
        TaskRunner.execute(new WebViewPageTask(this, view, url, async));
    }

    @Override
    public final void onPageLoaded(WebView view) {
        WebViewTracker.refreshView(tracker, view);
    }

    private void postInvoke(WebView view, String url, boolean async) {
        TaskRunner.post(new WebViewMessageTask(this, view, url, async));
    }

    @Override
    public final void sendMessage(WebView view, String message) {
        // Any exception from building the JSON or from dispatchInfo is caught and handed to
        // ErrorLogger.logError rather than propagated to the web view caller.
        try {
            JSONObject command = new JSONObject();
            command.put(JsonKeys.TEXT, message);
            command.put(JsonKeys.ACTION, JsonKeys.ACTION_VALUE);

            // The resulting shape is {DATA: {TEXT: message, ACTION: ACTION_VALUE}}.
            JSONObject data = new JSONObject();
            data.put(JsonKeys.DATA, command);

            tracker.dispatchInfo(data, view, this, tracker.createResult(view));
        } catch (Exception e) {
            ErrorLogger.logError(
                    decryptString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(),
                    decryptString("", 1 - ExpandableListView.getPackedPositionType(0L)).intern(),
                    e, false
            );
        }
    }
    static int cursor = 1;
    static int step = 0;
    private static long keyA = -2180627017938305695L;
    private static long keyB = 9054291176946501344L;
    /**
     * CipherState.prepare builds a state array from keyA, the input and mask. Its first four chars
     * act as a key block, and each later char is XORed with the key char at index % 4 and with
     * keyA times its offset. Only the chars after the first four are returned.
     */
    private static String decryptString(String encoded, int mask) { char[] plain = (encoded != null ? encoded.toCharArray() : null); synchronized (CipherState.LOCK) { char[] state = CipherState.prepare(keyA, plain, mask); CipherState.index = 4; while (CipherState.index < state.length) { CipherState.offset = CipherState.index - 4; state[CipherState.index] = (char) (state[CipherState.index] ^ state[CipherState.index % 4] ^ keyA * CipherState.offset); CipherState.index++; } return new String(state, 4, state.length - 4); } }
    /**
     * XORs each char with its index times mask and with keyB. The output length equals the input
     * length, because mask serves only as a multiplier.
     */
    private static String decryptLiteral(String encoded, int mask) { char[] data = (encoded != null ? encoded.toCharArray() : null); synchronized (DecodeState.LOCK) { DecodeState.key = mask; char[] result = new char[data.length]; DecodeState.index = 0; while (DecodeState.index < data.length) { result[DecodeState.index] = (char) (data[DecodeState.index] ^ DecodeState.index * DecodeState.key ^ keyB); DecodeState.index++; } return new String(result); } }
}
