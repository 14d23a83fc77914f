package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.i.ClickListenerWrapper;
import com.ironsource.adqualitysdk.sdk.i.CompletionListenerWrapper;
import com.ironsource.adqualitysdk.sdk.i.InfoListenerWrapper;
import com.ironsource.adqualitysdk.sdk.i.SeekCompleteListenerWrapper;
import com.ironsource.adqualitysdk.sdk.i.TouchListenerWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CallbackBridge extends BaseHandler {
    public final JsCallback createCallbackHandler(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        final JsFunction function = getArgument(args, 0, JsFunction.class);
        final List<Object> list = new ArrayList<>();
        if (args.size() > 1) {
            int step = lastSequence + 73;
            sequence = step % 128;
            list.addAll(getArgument(args, 1, List.class));
        }
        if (function != null) {
            JsCallback callback = new JsCallback() {
                public final void onJsHandled(Object[] params) {
                    function.invoke(evalContext, context, wrapArgs(list, params));
                }
            };
            int step = lastSequence + 9;
            sequence = step % 128;
            if (step % 2 == 0) {
                int unreachable = 25 / 0;
            }
            return callback;
        }
        return null;
    }

    // Step counters: sequence always stays odd and lastSequence even.
    static int sequence = 1;

    static int lastSequence = 0;

    private static char tableWidth = '\u0006';
    private static long streamKey = 1109723000517658641L;
    private static int streamSalt;
    private static char streamMask;
    private static char[] table = {};

    public static Object removeJsHandler(List<Object> args) {
        int step = sequence + 99;
        lastSequence = step % 128;
        FrameTaskScheduler.getInstance().removeTask(getArgument(args, 0, JsCallback.class));
        step = sequence + 67;
        lastSequence = step % 128;
        return null;
    }

    public static Object addJsHandler(List<Object> args) {
        int step = lastSequence + 11;
        sequence = step % 128;
        FrameTaskScheduler.getInstance().addTask(getArgument(args, 0, JsCallback.class));
        step = sequence + 11;
        lastSequence = step % 128;
        return null;
    }

    public final Object createOnClickListener(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        ClickListenerWrapper.ClickCallback callback;
        try {
            final JsFunction function = getArgument(args, 0, JsFunction.class);
            final List<Object> list = getListArg(args, 1);
            callback = new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void invoke(ClickListenerWrapper wrapper, View view) {
                    function.invoke(evalContext, context, wrapArgs(list, new Object[] { this, wrapper, view }));
                }
            };
        } catch (Exception exception) {
            String name = context.getName();
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            BridgeLogger.logError(name,
                    decodeStream("",
                    (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1),
                    "", ViewConfiguration.getFadingEdgeLength() >> 16,
                    "").intern(), exception);
            return null;
        }
        int step = sequence + 117;
        lastSequence = step % 128;
        return callback;
    }

    public final Object setOnClickListener(List<Object> args) {
        View view = getArgument(args, 0, View.class);
        final ClickListenerWrapper.ClickCallback clickCallback = getArgument(args, 1, ClickListenerWrapper.ClickCallback.class);
        if (hasBooleanArg(args, 2)) {
            int step = sequence + 93;
            lastSequence = step % 128;
            ListenerBinder.setClickCallback(view, clickCallback);
            if (step % 2 != 0) {
                ((CallbackBridge) null).superHashCode();
                throw null;
            }
        } else {
            ListenerBinder.setClickCallback(view, new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void invoke(ClickListenerWrapper wrapper, View clickedView) {
                    clickCallback.invoke(wrapper, clickedView);
                    wrapper.callOriginal(clickedView);
                }
            });
            int step = lastSequence + 7;
            sequence = step % 128;
        }
        return null;
    }

    public static View.OnClickListener getOnClickListener(List<Object> args) {
        int step = lastSequence + 97;
        sequence = step % 128;
        View view;
        if (step % 2 != 0) {
            view = getArgument(args, 0, View.class);
        } else {
            view = getArgument(args, 1, View.class);
        }
        return ListenerBinder.getOnClickListener(view);
    }

    public final Object createOnTouchListener(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        TouchListenerWrapper.TouchCallback callback;
        try {
            final JsFunction function = getArgument(args, 0, JsFunction.class);
            final List<Object> list = getListArg(args, 1);
            callback = new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean invoke(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                    return function.invoke(evalContext, context, wrapArgs(list, new Object[] { this, wrapper, view, event })).asBoolean();
                }
            };
        } catch (Exception exception) {
            BridgeLogger.logError(context.getName(),
                    decodeStream("",
                    (char) View.resolveSizeAndState(0, 0, 0), "", TextUtils.indexOf("", "", 0),
                    "").intern(), exception);
            return null;
        }
        int step = sequence + 7;
        lastSequence = step % 128;
        if (step % 2 == 0) {
            return callback;
        }
        int unreachable = 82 / 0;
        return callback;
    }

    public final Object setOnTouchListener(List<Object> args) {
        int step = lastSequence + 103;
        sequence = step % 128;
        final TouchListenerWrapper.TouchCallback touchCallback;
        View view;
        if (step % 2 == 0) {
            view = getArgument(args, 1, View.class);
            touchCallback = getArgument(args, 0, TouchListenerWrapper.TouchCallback.class);
            if (hasBooleanArg(args, 5)) {
                ListenerBinder.setTouchCallback(view, touchCallback);
                return null;
            }
        } else {
            view = getArgument(args, 0, View.class);
            touchCallback = getArgument(args, 1, TouchListenerWrapper.TouchCallback.class);
            if (hasBooleanArg(args, 2)) {
                ListenerBinder.setTouchCallback(view, touchCallback);
                return null;
            }
        }
        ListenerBinder.setTouchCallback(view, new TouchListenerWrapper.TouchCallback() {
            @Override
            public final boolean invoke(TouchListenerWrapper wrapper, View touchedView, MotionEvent event) {
                touchCallback.invoke(wrapper, touchedView, event);
                return wrapper.callOriginal(touchedView, event);
            }
        });
        step = lastSequence + 119;
        sequence = step % 128;
        return null;
    }

    public static View.OnTouchListener getOnTouchListener(List<Object> args) {
        int step = sequence + 113;
        lastSequence = step % 128;
        View.OnTouchListener listener = ListenerBinder.getOnTouchListener(getArgument(args, 0, View.class));
        step = sequence + 111;
        lastSequence = step % 128;
        if (step % 2 == 0) {
            return listener;
        }
        ((CallbackBridge) null).superHashCode();
        throw null;
    }

    public final Object createOnPreparedListener(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        PreparedListenerWrapper.PrepareCallback callback;
        try {
            final JsFunction function = getArgument(args, 0, JsFunction.class);
            final List<Object> list = getListArg(args, 1);
            callback = new PreparedListenerWrapper.PrepareCallback() {
                @Override
                public final void onEvent(PreparedListenerWrapper wrapper, MediaPlayer player) {
                    function.invoke(evalContext, context, wrapArgs(list, new Object[] { this, wrapper, player }));
                }
            };
        } catch (Exception exception) {
            BridgeLogger.logError(context.getName(),
                    decodeStream("",
                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63662), "",
                    KeyEvent.normalizeMetaState(0), "").intern(), exception);
            return null;
        }
        int step = lastSequence + 33;
        sequence = step % 128;
        if (step % 2 != 0) {
            return callback;
        }
        int unreachable = 25 / 0;
        return callback;
    }

    public final Object createOnInfoListener(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        InfoListenerWrapper.InfoCallback callback;
        try {
            final JsFunction function = getArgument(args, 0, JsFunction.class);
            final List<Object> list = getListArg(args, 1);
            callback = new InfoListenerWrapper.InfoCallback() {
                @Override
                public final boolean invoke(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
                    return function.invoke(evalContext, context,
                            wrapArgs(list, new Object[] { this, wrapper, player, Integer.valueOf(what), Integer.valueOf(extra) })).asBoolean();
                }
            };
        } catch (Exception exception) {
            BridgeLogger.logError(context.getName(),
                    decodeTable("",
                    40 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    (byte) ((android.os.Process.myTid() >> 22) + 53)).intern(), exception);
            return null;
        }
        int step = sequence + 15;
        lastSequence = step % 128;
        return callback;
    }

    public final Object createOnCompletionListener(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        CompletionListenerWrapper.CompletionCallback callback;
        try {
            final JsFunction function = getArgument(args, 0, JsFunction.class);
            final List<Object> list = getListArg(args, 1);
            callback = new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void invoke(CompletionListenerWrapper wrapper, MediaPlayer player) {
                    function.invoke(evalContext, context, wrapArgs(list, new Object[] { this, wrapper, player }));
                }
            };
        } catch (Exception exception) {
            BridgeLogger.logError(context.getName(),
                    decodeStream("",
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), "",
                    -1 - TextUtils.lastIndexOf("", '0', 0), "").intern(), exception);
            return null;
        }
        int step = lastSequence + 85;
        sequence = step % 128;
        if (step % 2 != 0) {
            return callback;
        }
        int unreachable = 93 / 0;
        return callback;
    }

    public final Object createOnSeekCompleteListener(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        SeekCompleteListenerWrapper.SeekCompleteCallback callback;
        try {
            final JsFunction function = getArgument(args, 0, JsFunction.class);
            final List<Object> list = getListArg(args, 1);
            callback = new SeekCompleteListenerWrapper.SeekCompleteCallback() {
                @Override
                public final void invoke(SeekCompleteListenerWrapper wrapper, MediaPlayer player) {
                    function.invoke(evalContext, context, wrapArgs(list, new Object[] { this, wrapper, player }));
                }
            };
        } catch (Exception exception) {
            BridgeLogger.logError(context.getName(),
                    decodeTable("",
                    MotionEvent.axisFromString("") + 49, (byte) (126 - View.MeasureSpec.getSize(0))).intern(), exception);
            return null;
        }
        int step = lastSequence + 33;
        sequence = step % 128;
        if (step % 2 != 0) {
            return callback;
        }
        throw null;
    }

    public final Object createOnLoadTask(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        Object task;
        try {
            final JsFunction function = getArgument(args, 0, JsFunction.class);
            final List<Object> list = getListArg(args, 1);
            final boolean dispose = hasBooleanArg(args, 2);
            task = new ForeignTask(null) {
                public final void run() {
                    function.invoke(evalContext, context, wrapArgs(list, new Object[] { null }));
                    if (dispose)
                        this.dispose();
                }
            };
        } catch (Exception exception) {
            BridgeLogger.logError(context.getName(),
                    decodeTable("",
                    View.combineMeasuredStates(0, 0) + 37, (byte) (145 - AndroidCharacter.getMirror('0'))).intern(), exception);
            return null;
        }
        int step = sequence + 33;
        lastSequence = step % 128;
        if (step % 2 == 0) {
            return task;
        }
        throw null;
    }

    public final Object createOnErrorListener(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        Object task;
        try {
            final JsFunction errorFunc = getArgument(args, 0, JsFunction.class);
            final JsFunction func = getArgument(args, 1, JsFunction.class);
            final List<Object> list = getListArg(args, 2);
            final boolean dispose = hasBooleanArg(args, 3);
            task = new InfoCallbackTask(null) {
                public final boolean doInvoke(InfoCallbackTask callbackTask, Object... values) {
                    boolean handled = errorFunc.invoke(evalContext, context, wrapArgs(list, values)).asBoolean();
                    if (dispose)
                        this.dispose();
                    if (handled)
                        return true;
                    return func.invoke(evalContext, context, list).asBoolean();
                }
            };
        } catch (Exception exception) {
            String name = context.getName();
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 42;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            BridgeLogger.logError(name,
                    decodeTable("",
                    length, (byte) (122 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))).intern(), exception);
            return null;
        }
        int step = sequence + 61;
        lastSequence = step % 128;
        return task;
    }

    public final Object setOnSeekCompleteListener(List<Object> args) {
        int step = sequence + 27;
        lastSequence = step % 128;
        MediaPlayer mediaPlayer = getArgument(args, 0, MediaPlayer.class);
        final SeekCompleteListenerWrapper.SeekCompleteCallback callback = getArgument(args, 1, SeekCompleteListenerWrapper.SeekCompleteCallback.class);
        if (hasBooleanArg(args, 2)) {
            step = sequence + 9;
            lastSequence = step % 128;
            ListenerBinder.setSeekCompleteCallback(mediaPlayer, callback);
        } else {
            ListenerBinder.setSeekCompleteCallback(mediaPlayer, new SeekCompleteListenerWrapper.SeekCompleteCallback() {
                @Override
                public final void invoke(SeekCompleteListenerWrapper wrapper, MediaPlayer player) {
                    callback.invoke(wrapper, player);
                    wrapper.callOriginal(player);
                }
            });
        }
        return null;
    }

    public final Object setOnPreparedListener(List<Object> args) {
        MediaPlayer mediaPlayer = getArgument(args, 0, MediaPlayer.class);
        final PreparedListenerWrapper.PrepareCallback callback = getArgument(args, 1, PreparedListenerWrapper.PrepareCallback.class);
        if (hasBooleanArg(args, 2)) {
            int step = sequence + 43;
            lastSequence = step % 128;
            ListenerBinder.setPrepareCallback(mediaPlayer, callback);
            return null;
        }
        ListenerBinder.setPrepareCallback(mediaPlayer, new PreparedListenerWrapper.PrepareCallback() {
            @Override
            public final void onEvent(PreparedListenerWrapper wrapper, MediaPlayer player) {
                callback.onEvent(wrapper, player);
                wrapper.callOriginal(player);
            }
        });
        int step = lastSequence + 43;
        sequence = step % 128;
        return null;
    }

    public final Object setOnInfoListener(List<Object> args) {
        MediaPlayer player = getArgument(args, 0, MediaPlayer.class);
        final InfoListenerWrapper.InfoCallback callback = getArgument(args, 1, InfoListenerWrapper.InfoCallback.class);
        if (hasBooleanArg(args, 2)) {
            int step = lastSequence + 63;
            sequence = step % 128;
            ListenerBinder.setInfoCallback(player, callback);
            step = sequence + 59;
            lastSequence = step % 128;
            return null;
        }
        ListenerBinder.setInfoCallback(player, new InfoListenerWrapper.InfoCallback() {
            @Override
            public final boolean invoke(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer, int what, int extra) {
                callback.invoke(wrapper, mediaPlayer, what, extra);
                return wrapper.callOriginal(mediaPlayer, what, extra);
            }
        });
        return null;
    }

    public final Object setOnCompletionListener(List<Object> args) {
        int step = sequence + 49;
        lastSequence = step % 128;
        MediaPlayer mediaPlayer = getArgument(args, 0, MediaPlayer.class);
        final CompletionListenerWrapper.CompletionCallback callback = getArgument(args, 1, CompletionListenerWrapper.CompletionCallback.class);
        if (hasBooleanArg(args, 2)) {
            ListenerBinder.setCompletionCallback(mediaPlayer, callback);
        } else {
            ListenerBinder.setCompletionCallback(mediaPlayer, new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void invoke(CompletionListenerWrapper wrapper, MediaPlayer player) {
                    callback.invoke(wrapper, player);
                    wrapper.callOriginal(player);
                }
            });
        }
        step = sequence + 7;
        lastSequence = step % 128;
        if (step % 2 == 0) {
            return null;
        }
        throw null;
    }

    public static Object getHandlerResult(List<Object> args) {
        int step = lastSequence + 27;
        sequence = step % 128;
        JsResult result = getArgument(args, 0, JsResult.class);
        if (result != null) {
            step = sequence + 73;
            lastSequence = step % 128;
            return result.getValue();
        }
        return null;
    }

    public final Object createInvokeTask(final ExecutionScope context, List<Object> args, final EvalContext evalContext) {
        Object task;
        try {
            final JsFunction function = getArgument(args, 0, JsFunction.class);
            final List<Object> list = getListArg(args, 1);
            final boolean dispose = hasBooleanArg(args, 2);
            task = new ForeignTask(null) {
                public final void run() {
                    function.invoke(evalContext, context, list);
                    if (dispose)
                        dispose();
                }
            };
        } catch (Exception exception) {
            BridgeLogger.logError(context.getName(),
                    decodeTable("",
                    ExpandableListView.getPackedPositionType(0L) + 32,
                    (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 77)).intern(), exception);
            return null;
        }
        int step = lastSequence + 39;
        sequence = step % 128;
        return task;
    }

    public final Object createProxy(ExecutionScope context, List<Object> args) {
        int step = lastSequence + 83;
        sequence = step % 128;
        Class<?> sourceClass = getArgument(args, 0, Class.class);
        Object instance = getArgument(args, 1, Object.class);
        boolean useExisting;
        if (args.size() > 2) {
            step = lastSequence + 101;
            sequence = step % 128;
            useExisting = getArgument(args, 2, Boolean.class).booleanValue();
        } else {
            useExisting = false;
        }
        String className = (args.size() > 3) ? getArgument(args, 3, String.class) : sourceClass.getSimpleName();
        Object object = ProxyFactory.create(sourceClass, instance, new ProxyHandlerFactory(className, useExisting, context));
        step = sequence + 87;
        lastSequence = step % 128;
        if (step % 2 == 0) {
            return object;
        }
        throw null;
    }

    public static boolean isJavaObject(List<Object> args) {
        int step = lastSequence + 117;
        sequence = step % 128;
        boolean result = ProxyFactory.isProxy(getArgument(args, 0, Object.class));
        step = sequence + 53;
        lastSequence = step % 128;
        if (step % 2 == 0) {
            return result;
        }
        throw null;
    }

    public static JsInterface createJsInterface(List<Object> args) {
        int step = sequence + 55;
        lastSequence = step % 128;
        String name;
        WebView webView;
        if (step % 2 != 0) {
            webView = getArgument(args, 0, WebView.class);
            float fraction = TypedValue.complexToFraction(0, 2.0F, 0.0F);
            name = decodeStream("",
                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    "", ViewConfiguration.getKeyRepeatTimeout() * 71 - 747543349,
                    "");
        } else {
            webView = getArgument(args, 0, WebView.class);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            name = decodeStream("",
                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    "", -747543349 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    "");
        }
        JsInterface jsInterface = JsInterface.create(webView, name.intern());
        step = lastSequence + 79;
        sequence = step % 128;
        if (step % 2 != 0) {
            return jsInterface;
        }
        ((CallbackBridge) null).superHashCode();
        throw null;
    }

    public static Object disposeJsInterface(List<Object> args) {
        int step = lastSequence + 59;
        sequence = step % 128;
        getArgument(args, 0, JsInterface.class).dispose();
        step = lastSequence + 111;
        sequence = step % 128;
        return null;
    }

    public static Object closeJsInterface(List<Object> args) {
        int step = lastSequence + 23;
        sequence = step % 128;
        getArgument(args, 0, JsInterface.class).close();
        step = lastSequence + 77;
        sequence = step % 128;
        if (step % 2 != 0) {
            return null;
        }
        ((CallbackBridge) null).superHashCode();
        throw null;
    }

    public static WebViewClient getWebViewClient(List<Object> args) {
        int step = sequence + 71;
        lastSequence = step % 128;
        WebViewClient client = WebClientProvider.getWebViewClient(getArgument(args, 0, WebView.class));
        step = lastSequence + 47;
        sequence = step % 128;
        if (step % 2 != 0) {
            return client;
        }
        ((CallbackBridge) null).superHashCode();
        throw null;
    }

    public static WebChromeClient getWebChromeClient(List<Object> args) {
        int step = sequence + 13;
        lastSequence = step % 128;
        WebChromeClient client = WebClientProvider.getWebChromeClient(getArgument(args, 0, WebView.class));
        step = sequence + 51;
        lastSequence = step % 128;
        if (step % 2 == 0) {
            return client;
        }
        throw null;
    }

    // Builds a new list of the given values followed by the optional extra arguments.
    private static List<Object> wrapArgs(List<Object> list, Object... values) {
        List<Object> result = new ArrayList<>(Arrays.asList(values));
        if (list != null) {
            int step = sequence + 119;
            lastSequence = step % 128;
            result.addAll(list);
        }
        int step = sequence + 85;
        lastSequence = step % 128;
        return result;
    }

    private static boolean hasBooleanArg(List<Object> args, int index) {
        int step = lastSequence + 33;
        sequence = step % 128;
        if (args.size() <= index || !getArgument(args, index, Boolean.class).booleanValue()) {
            return false;
        }
        step = lastSequence + 97;
        sequence = step % 128;
        return true;
    }

    // Decodes a string with a four-word state and the static stream keys.
    private static String decodeStream(String data, char seed, String carryText, int offset, String stateText) {
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] carryChars = carryText != null ? carryText.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (StreamCipherState.lock) {
            char[] state = stateChars.clone();
            char[] carry = carryChars.clone();
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int carryIndex = (StreamCipherState.index + 2) % 4;
                int stateIndex = (StreamCipherState.index + 3) % 4;
                StreamCipherState.value = (char) ((state[StreamCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = StreamCipherState.value;
                int position = StreamCipherState.index;
                char current = input[StreamCipherState.index];
                output[position] = (char) (int) (state[stateIndex] ^ current ^ streamKey ^ streamSalt ^ streamMask);
                StreamCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes a string pairwise through the static character table.
    private static String decodeTable(String data, int length, byte shift) {
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (TableCipherState.lock) {
            char[] grid = table;
            char width = tableWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                TableCipherState.index = 0;
                while (TableCipherState.index < length) {
                    TableCipherState.first = input[TableCipherState.index];
                    TableCipherState.second = input[TableCipherState.index + 1];
                    if (TableCipherState.first == TableCipherState.second) {
                        output[TableCipherState.index] = (char) (TableCipherState.first - shift);
                        output[TableCipherState.index + 1] = (char) (TableCipherState.second - shift);
                    } else {
                        TableCipherState.firstRow = TableCipherState.first / width;
                        TableCipherState.firstColumn = TableCipherState.first % width;
                        TableCipherState.secondRow = TableCipherState.second / width;
                        TableCipherState.secondColumn = TableCipherState.second % width;
                        if (TableCipherState.firstColumn == TableCipherState.secondColumn) {
                            TableCipherState.firstRow = (TableCipherState.firstRow + width - 1) % width;
                            TableCipherState.secondRow = (TableCipherState.secondRow + width - 1) % width;
                            int firstCell = TableCipherState.firstRow * width + TableCipherState.firstColumn;
                            int secondCell = TableCipherState.secondRow * width + TableCipherState.secondColumn;
                            output[TableCipherState.index] = grid[firstCell];
                            output[TableCipherState.index + 1] = grid[secondCell];
                        } else if (TableCipherState.firstRow == TableCipherState.secondRow) {
                            TableCipherState.firstColumn = (TableCipherState.firstColumn + width - 1) % width;
                            TableCipherState.secondColumn = (TableCipherState.secondColumn + width - 1) % width;
                            int firstCell = TableCipherState.firstRow * width + TableCipherState.firstColumn;
                            int secondCell = TableCipherState.secondRow * width + TableCipherState.secondColumn;
                            output[TableCipherState.index] = grid[firstCell];
                            output[TableCipherState.index + 1] = grid[secondCell];
                        } else {
                            int firstCell = TableCipherState.firstRow * width + TableCipherState.secondColumn;
                            int secondCell = TableCipherState.secondRow * width + TableCipherState.firstColumn;
                            output[TableCipherState.index] = grid[firstCell];
                            output[TableCipherState.index + 1] = grid[secondCell];
                        }
                    }
                    TableCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
