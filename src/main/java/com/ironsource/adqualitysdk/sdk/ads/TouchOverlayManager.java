/*
 * Tracks touches across an app's view hierarchies by registering a ViewVisitor with
 * CallbackRegistry. Each visited ViewGroup is narrowed to the view directly under it on the path
 * to android.R.id.content. That view then either gets an invisible TouchInterceptLayout overlay or
 * has touch listeners bound to every view in its tree, as ActivityChecker decides. Both routes end
 * in dispatchTouch, which copies the MotionEvent and hands it to TaskRunner as a
 * TouchDispatchTask. A layout-change listener re-runs attachment when layouts change. The
 * singleton's state is guarded by its own monitor, and stopTracking removes the overlays and
 * unregisters the visitor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.i.TouchListenerWrapper;

import java.util.Map;
import java.util.WeakHashMap;

public final class TouchOverlayManager {

    /**
     * The single shared instance, created lazily by getInstance while holding the class lock.
     */
    private static TouchOverlayManager instance;

    /**
     * Non-null exactly while tracking is active; startTracking and stopTracking both test it, so
     * repeated calls to either do nothing.
     */
    private ViewVisitor overlayCallback;
    /**
     * Overlays added by addOverlay, held as weak keys so a detached overlay can be collected; the
     * values carry nothing, and stopTracking walks the keys to remove each overlay from its
     * parent.
     */
    private Map<RelativeLayout, Object> attachedViews = new WeakHashMap<>();
    /**
     * Latest touch state, starting with all four fields at -1; it is read and replaced only under
     * this instance's lock.
     */
    private TouchState touchState = new TouchState(-1, -1, -1, -1);

    private TouchOverlayManager() {
    }

    public static synchronized TouchOverlayManager getInstance() {
        if (instance == null) {
            instance = new TouchOverlayManager();
        }
        return instance;
    }

    public synchronized void startTracking() {
        if (overlayCallback == null) {
            overlayCallback = new ViewVisitor() {
                @Override
                public void visit(View view) {
                    // When isConnected() reports true, the visitor tears everything down instead
                    // of attaching.
                    if (!Connectivity.getInstance().isConnected()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup root = (ViewGroup) view;
                            // The content view can only be looked up when the root belongs to an
                            // Activity; otherwise the visited root itself is used.
                            if (root.getContext() instanceof Activity) {
                                Activity activity = (Activity) root.getContext();
                                ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                                root = findAncestorUnderRoot(root, content);
                            }
                            // The listener created here is reused on later layout changes to
                            // re-run attachListener on this same root.
                            attachListener(root, createLayoutListener(root));
                        }
                    } else {
                        stopTracking();
                    }
                }

                @Override
                public void leave(View view) {
                }
            };
            CallbackRegistry.getInstance().register(overlayCallback);
        }
    }

    public synchronized void stopTracking() {
        if (overlayCallback != null) {
            // Overlays whose parent is not a ViewGroup, for example one that is already detached,
            // are skipped here but still dropped by the clear below.
            for (RelativeLayout overlay : attachedViews.keySet()) {
                ViewParent parent = overlay.getParent();
                if (!(parent instanceof ViewGroup)) {
                    continue;
                }
                ((ViewGroup) parent).removeView(overlay);
            }
            attachedViews.clear();
            CallbackRegistry.getInstance().unregister(overlayCallback);
            overlayCallback = null;
        }
    }

    public synchronized TouchState getTouchState() {
        return touchState;
    }

    private synchronized void setTouchState(TouchState state) {
        this.touchState = state;
    }

    // Walks up from the content view and returns the view whose parent is the given root,
    // or the topmost view reached when the root is not an ancestor.
    private static ViewGroup findAncestorUnderRoot(ViewGroup root, ViewGroup content) {
        // Without a content view there is nothing to walk up from, so the visited root is kept as
        // it is.
        if (content == null) {
            return root;
        }
        ViewGroup current = content;
        while (current != null) {
            ViewParent parent = current.getParent();
            // Example: for root, then child A, then B, then content, the walk checks content, then
            // B, then A; A's parent is root, so A is returned.
            if (parent == root) {
                return current;
            }
            if (parent instanceof ViewGroup) {
                current = (ViewGroup) parent;
            } else {
                // A parent that is not a ViewGroup means root was never found on the path, so the
                // last ViewGroup reached is returned.
                break;
            }
        }
        return current;
    }

    /**
     * Builds the listener that re-attaches tracking to root whenever root lays out while
     * isConnected() is false; any failure is logged through ErrorLogger rather than thrown into
     * the layout pass.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup root) {
        final TouchOverlayManager manager = this;
        return new View.OnLayoutChangeListener() {
            private static final char TEA_KEY_FIRST = '\u22ba';
            private static final char TEA_KEY_SECOND = '\u481b';
            private static final char TEA_KEY_THIRD = '\u4798';
            private static final char TEA_KEY_FOURTH = '\u53c3';

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!Connectivity.getInstance().isConnected()) {
                    try {
                        manager.attachListener(root, this);
                    } catch (Throwable throwable) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        ErrorLogger.log(decodeMessage("",
                                        27 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                                decodeMessage("",
                                        23 - (android.os.Process.myPid() >> 22)).intern(), throwable, false);
                    }
                }
            }

            // TEA-style decryption of character pairs, truncated to the given length.
            private String decodeMessage(String encoded, int length) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                String result;
                // The CipherState lock serializes use of the shared static index, so concurrent
                // calls cannot interleave their positions.
                synchronized (CipherState.lock) {
                    char[] output = new char[input.length];
                    CipherState.index = 0;
                    char[] pair = new char[2];
                    while (CipherState.index < input.length) {
                        pair[0] = input[CipherState.index];
                        pair[1] = input[CipherState.index + 1];
                        int sum = 58224;
                        // Sixteen rounds per pair: sum starts at 58224 and drops by 40503 each
                        // round, and each updated half is narrowed back to a char.
                        for (int round = 0; round < 16; round++) {
                            char second = pair[1];
                            char first = pair[0];
                            char newSecond = (char) (second - (first + sum ^ (first << 4) + TEA_KEY_FIRST ^ (first >>> 5) + TEA_KEY_SECOND));
                            pair[1] = newSecond;
                            int mix = newSecond + sum ^ (newSecond << 4) + TEA_KEY_THIRD;
                            pair[0] = (char) (first - ((newSecond >>> 5) + TEA_KEY_FOURTH ^ mix));
                            sum -= 40503;
                        }
                        output[CipherState.index] = pair[0];
                        output[CipherState.index + 1] = pair[1];
                        CipherState.index += 2;
                    }
                    result = new String(output, 0, length);
                }
                return result;
            }
        };
    }

    /**
     * Groups holding only text are ignored. Eligibility is checked first, so an eligible activity
     * gets one overlay per root even if it is also supported; a merely supported one gets
     * listeners bound through its tree, and any other activity gets nothing.
     */
    private void attachListener(ViewGroup root, View.OnLayoutChangeListener layoutListener) {
        if (root == null || hasOnlyText(root)) {
            return;
        }
        Activity activity = ActivityResolver.resolve(root);
        if (ActivityChecker.getInstance().isEligible(activity)) {
            // 160766228 is the id given to the overlay, so it is added only once per root
            if (root.findViewById(160766228) == null) {
                addOverlay(root, layoutListener);
            }
        } else if (ActivityChecker.getInstance().isSupported(activity)) {
            attachTouchTree(root, layoutListener);
        }
    }

    private void addOverlay(final ViewGroup root, View.OnLayoutChangeListener layoutListener) {
        // Alpha 0 only hides the overlay; touch dispatch still reaches its onInterceptTouchEvent.
        TouchInterceptLayout overlay = new TouchInterceptLayout(this, root.getContext());
        overlay.setAlpha(0f);
        // Recorded under the instance lock because stopTracking iterates this map while holding
        // the same lock.
        synchronized (this) {
            attachedViews.put(overlay, new Object());
        }
        overlay.setId(160766228);
        // Attaching the overlay to root is deferred to a main-thread post through
        // DelayedOverlayAttach.
        new Handler(Looper.getMainLooper()).post(new DelayedOverlayAttach(root, overlay, layoutListener));
    }

    /**
     * Recursively binds the touch callback to every view in the tree, handling each ViewGroup in
     * its own main-thread post and re-registering layoutListener on each group.
     */
    private void attachTouchTree(final ViewGroup viewGroup, final View.OnLayoutChangeListener layoutListener) {
        final TouchOverlayManager manager = this;
        final TouchListenerWrapper.TouchCallback touchCallback = new TouchListenerWrapper.TouchCallback() {
            @Override
            public boolean invoke(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                manager.dispatchTouch(event);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new BaseTask() {
            @Override
            public void execute() {
                attachTouchListener(viewGroup, touchCallback);

                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        attachTouchTree((ViewGroup) child, layoutListener);
                    } else {
                        attachTouchListener(child, touchCallback);
                    }
                }

                // Removing before adding leaves exactly one copy of the listener on the group,
                // however often this runs.
                viewGroup.removeOnLayoutChangeListener(layoutListener);
                viewGroup.addOnLayoutChangeListener(layoutListener);
            }
        });
    }

    private static void attachTouchListener(View view, TouchListenerWrapper.TouchCallback callback) {
        ListenerBinder.bind(view, callback);
    }

    void dispatchTouch(MotionEvent event) {
        try {
            // The event is copied because the caller may recycle the original once dispatch
            // returns, while the task runs later on TaskRunner.
            MotionEvent copy = MotionEvent.obtain(event);
            TaskRunner.execute(new TouchDispatchTask(this, copy));
        } catch (Throwable throwable) {
            // Failures are logged through ErrorLogger and not rethrown, so the view's own touch
            // handling is not interrupted.
            ErrorLogger.log(decodeString(null, 127 - Color.argb(0, 0, 0, 0), null, "").intern(),
                    decodeString(null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, "").intern(),
                    throwable, false);
        }
    }

    private static boolean hasOnlyText(ViewGroup viewGroup) {
        try {
            // An empty group does not count as text-only, so it still gets tracked.
            if (viewGroup.getChildCount() == 0) {
                return false;
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (!(viewGroup.getChildAt(i) instanceof TextView)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable throwable) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            SdkLogger.report(decodeString(null, 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), null, "").intern(),
                    decodeString(null, 127 - ExpandableListView.getPackedPositionType(0L), null, "").intern(), throwable);
            return false;
        }
    }

    /**
     * Builds a string by reading the chosen source from last element to first, shifting each
     * element by offset to index keyChars, then subtracting keyOffset. When useByteKey is set it
     * reads variant's bytes with offset added; otherwise, when useTextKey is set, it reads input's
     * chars with offset subtracted; otherwise it reads sizes.
     */
    private static String decodeString(String input, int offset, int[] sizes, String variant) {
        try {
            byte[] variantBytes = variant != null ? variant.getBytes("") : null;
            char[] inputChars = input != null ? input.toCharArray() : null;
            // The lock guards the static length and index fields in StringDecodeState.
            synchronized (StringDecodeState.lock) {
                char[] alphabet = keyChars;
                int constant = keyOffset;
                if (useByteKey) {
                    StringDecodeState.length = variantBytes.length;
                    char[] resultChars = new char[StringDecodeState.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        resultChars[StringDecodeState.index] = (char) (alphabet[variantBytes[(StringDecodeState.length - 1) - StringDecodeState.index] + offset] - constant);
                        StringDecodeState.index = StringDecodeState.index + 1;
                    }
                    return new String(resultChars);
                }
                if (useTextKey) {
                    StringDecodeState.length = inputChars.length;
                    char[] resultChars = new char[StringDecodeState.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        resultChars[StringDecodeState.index] = (char) (alphabet[inputChars[(StringDecodeState.length - 1) - StringDecodeState.index] - offset] - constant);
                        StringDecodeState.index = StringDecodeState.index + 1;
                    }
                    return new String(resultChars);
                } else {
                    StringDecodeState.length = sizes.length;
                    char[] resultChars = new char[StringDecodeState.length];
                    StringDecodeState.index = 0;
                    while (StringDecodeState.index < StringDecodeState.length) {
                        resultChars[StringDecodeState.index] = (char) (alphabet[sizes[(StringDecodeState.length - 1) - StringDecodeState.index] - offset] - constant);
                        StringDecodeState.index = StringDecodeState.index + 1;
                    }
                    return new String(resultChars);
                }
            }
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged through sneakyThrow, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared inputs for decodeString: the table it indexes, the amount subtracted from each
     * looked-up entry, and the two flags that choose its source.
     */
    private static char[] keyChars = {};
    private static int keyOffset = 263;
    private static boolean useByteKey = true;
    private static boolean useTextKey = true;
}
