/*
 * Starts ad quality connectors and tracks how each one loads. initialize loads either one fallback
 * ad unit or every registry ad unit in a chain. Each ad unit's configuration comes from the
 * AdLoader and is wrapped in a Connector, which is registered and then checked against SDK and
 * version limits. Per-name JSON results and error strings build up in shared maps. prepareLoad
 * then drains a network-keyed map of ad unit lists and tells the init listener of success or
 * failure, either when the map is drained or after a load timeout. Later, events fan out to every
 * registered connector, and destroy tears the connectors and the reporter down.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectorManager {
    /**
     * Round keys for decodeText's sixteen-round loop; teaKey0 and teaKey1 mix into the second
     * half, teaKey2 and teaKey3 into the first.
     */
    private static char teaKey0 = '\uc907';
    private static char teaKey1 = '\u713f';
    private static char teaKey2 = '\u2af0';
    private static char teaKey3 = '\u6a86';
    /**
     * Key schedule for decodeIntArray; each call clones it, so prepareKey's changes never reach
     * this static array.
     */
    private static int[] cipherInts = {};

    /**
     * Passed to EventHandler.supports in canHandle to decide whether a registered handler takes
     * over a connector.
     */
    String sdkKey;
    /**
     * Set at the end of the first initialize call, before the queued loads finish; later calls
     * only post their callback.
     */
    private boolean loaded = false;
    /**
     * Becomes null inside destroy's queued task; copyConnectors checks for that, but getConnectors
     * returns the null as is.
     */
    private List<Connector> connectors = new ArrayList<>();
    private List<AdUnit> adUnits = new ArrayList<>();
    /**
     * Keyed by ad or connector name and written from TaskRunner tasks while the response handler
     * reads it through getConfigJson, hence the concurrent map.
     */
    private Map<String, JSONObject> jsonResults = new ConcurrentHashMap<>();
    /**
     * Holds an error description per network key, written when loadAdUnitsAsync catches a
     * Throwable.
     */
    private Map<String, String> stringResults = new ConcurrentHashMap<>();
    /**
     * One store shared by every Connector that createConnector builds.
     */
    private CacheStore store = new CacheStore();
    EventReporter reporter;
    private EventDispatcher dispatcher;
    /**
     * Passed to each ConnectorUrl; destroy's second task sets it to null, so connectors created
     * after that receive null settings.
     */
    private EvalContext settings = EvalContext.getDefault();
    private AdLoader loader;
    private ISAdQualityInitListener initListener;
    /**
     * Connector name to handler; canHandle reads it, and removeHandledConnectors drops every
     * connector it matches.
     */
    Map<String, EventHandler> handlers = new HashMap<>();

    /**
     * The dispatcher is built on TaskRunner's handler and given to ErrorLogger first, so error
     * reports raised while the manager is being set up already have a dispatcher. The response
     * handler is set up next.
     */
    public ConnectorManager(AdLoader loader, EventManager manager, String sdkKey, EventReporter reporter, ISAdQualityInitListener initListener) {
        this.loader = loader;
        this.dispatcher = new EventDispatcher(TaskRunner.getHandler(), manager);
        ErrorLogger.setDispatcher(this.dispatcher);
        final ConnectorManager self = this;
        this.dispatcher.setResponseHandler(new JsonResponseHandler() {
            @Override
            public JSONObject handleResponse(String event, JSONObject json) {
                // The volume sign and the tap timeout feed only the arithmetic for the decode
                // arguments below.
                float minVolume = AudioTrack.getMinVolume();
                // The event name is compared with one decoded constant. On a mismatch the
                // expression yields 1 and the handler returns null, so only that one event gets
                // the config JSON.
                if ((event.equals(decodeString("", 8 - KeyEvent.normalizeMetaState(0), false,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 176).intern()) ? 0 : 1) != 0) {
                    return null;
                } else {
                    // Answers with the current per-connector results, wrapped by getConfigJson.
                    return self.getConfigJson();
                }
            }

            // Decodes an obfuscated string constant (shift, rotate, optionally reverse).
            private static String decodeString(String s, int length, boolean reverse, int rotation, int offset) {
                // Each char becomes source char plus offset minus 67. The array is then rotated
                // left by rotation places when rotation is positive, and finally reversed if
                // asked. source must hold at least length chars, and rotation must not exceed
                // length.
                char[] source;
                if (s == null) {
                    source = null;
                } else {
                    source = s.toCharArray();
                }
                // CharDecoderState keeps its index and current char in static fields, so every
                // decode holds its lock for the whole run.
                synchronized (CharDecoderState.lock) {
                    char[] decoded = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        CharDecoderState.current = source[CharDecoderState.index];
                        decoded[CharDecoderState.index] = (char) (CharDecoderState.current + offset);
                        decoded[CharDecoderState.index] = (char) (decoded[CharDecoderState.index] - 67);
                        CharDecoderState.index++;
                    }
                    if (rotation > 0) {
                        CharDecoderState.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        // With length 5 and rotation 2, [a,b,c,d,e] becomes [c,d,e,a,b]: this line
                        // puts a and b at indexes 3 and 4, and the next line moves c, d and e to
                        // the front.
                        System.arraycopy(copy, 0, decoded, length - CharDecoderState.shift, CharDecoderState.shift);
                        System.arraycopy(copy, CharDecoderState.shift, decoded, 0, length - CharDecoderState.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        CharDecoderState.index = 0;
                        while (CharDecoderState.index < length) {
                            // Reverse copy; for length 3, index 0 takes decoded[2] and index 2
                            // takes decoded[0].
                            reversed[CharDecoderState.index] = decoded[(length - CharDecoderState.index) - 1];
                            CharDecoderState.index++;
                        }
                        return new String(reversed);
                    }
                    return new String(decoded);
                }
            }
        });
        this.sdkKey = sdkKey;
        this.reporter = reporter;
        this.initListener = initListener;
    }

    /**
     * The method is synchronized, so two racing first calls cannot both start loading. The
     * fallback path is chosen unless remote config is enabled and already loaded.
     */
    public final synchronized void initialize(final Context context, final Runnable callback) {
        if (this.loaded) {
            // A repeat call only runs the callback, through TaskRunner.post rather than inline,
            // and starts no loading.
            TaskRunner.post(new BaseTask() {
                @Override
                public void execute() {
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
            return;
        }

        Logger.info(decodeText("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12).intern(), new StringBuilder().append(decodeIntArray(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 36).intern()).append(IronSourceAdQuality.getSDKVersion()).append(decodeIntArray(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 15).intern()).toString());
        // Runs once the last ad unit in the chosen chain hands over its completion task;
        // prepareLoad comes before the caller's callback.
        BaseTask onConfigReady = new BaseTask() {
            @Override
            public void execute() {
                prepareLoad(context);
                if (callback != null) {
                    callback.run();
                }
            }
        };
        if (!canInitialize()) {
            loadFallback(context, onConfigReady);
        } else {
            loadDefaults(context, onConfigReady);
        }
        // Set right after scheduling, not when loading ends.
        this.loaded = true;
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        this.dispatcher.setAdListener(listener);
    }

    /**
     * Connector teardown and clearing settings are queued as two separate tasks, but the reporter
     * is released and set to null at once. From here on the reporter is null, and
     * loadAdUnitsAsync's failure path is the only place that checks for that.
     */
    public final synchronized void destroy() {
        TaskRunner.submit(new BaseTask() {
            @Override
            public void execute() {
                // Iterates a copy, so a destroy call that changes the list cannot break the loop.
                for (Connector next : copyConnectors()) {
                    next.destroy();
                }
                getConnectors().clear();
                // After this, copyConnectors returns an empty list, so dispatchEvent reaches no
                // connector.
                connectors = null;
            }
        });
        this.reporter.release();
        this.reporter = null;
        TaskRunner.submit(new BaseTask() {
            @Override
            public void execute() {
                settings = null;
            }
        });
    }

    /**
     * Returns the JSON results under one decoded key, with names lowercased. On a JSONException it
     * logs and returns an empty object, so callers never get null.
     */
    public final JSONObject getConfigJson() {
        try {
            return buildConfigJson(getJsonResults());
        } catch (JSONException e) {
            Logger.error(decodeIntArray(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 17).intern(),
                    decodeIntArray(new int[]{}, 31 - TextUtils.getTrimmedLength("")).intern(), e);
            return new JSONObject();
        }
    }

    /**
     * Builds the same wrapper as getConfigJson for the error strings, but keeps the keys' case. If
     * put fails, the partly filled json is returned.
     */
    public final JSONObject getStringResultsJson() {
        JSONObject json = new JSONObject();
        JSONObject results = new JSONObject();
        try {
            // Iterates a snapshot of the keys, so writes from other tasks during the loop cannot
            // disturb it.
            Iterator<String> it = new HashSet<>(getStringResults().keySet()).iterator();
            while (it.hasNext()) {
                String key = it.next();
                results.put(key, getStringResults().get(key));
            }
            json.put(decodeText("", 3 - TextUtils.indexOf("", '0', 0)).intern(), results);
        } catch (JSONException e) {
            Logger.error(decodeIntArray(new int[]{}, Color.rgb(0, 0, 0) + 16777232).intern(),
                    decodeIntArray(new int[]{}, View.MeasureSpec.getMode(0) + 29).intern(), e);
        }
        return json;
    }

    private void loadDefaults(Context context, BaseTask task) {
        // Copies the registry lists because loadSequentially removes entries from the lists it is
        // given.
        loadSequentially(context, new ArrayList(AdUnitRegistry.getAdUnits()), new ArrayList(AdUnitRegistry.getAdUnitKeys()), task);
    }

    /**
     * adUnits and keys are parallel lists that are consumed together from the front. Each unit
     * gets a task that schedules the rest, so the next unit starts only when the current unit's
     * callback runs. For [A,B], A gets a task that calls back into this method, and B then gets
     * the caller's task. With empty lists nothing is scheduled and task never runs.
     */
    final void loadSequentially(final Context context, final List<AdUnit> adUnits, final List<String> keys, final BaseTask task) {
        if (!adUnits.isEmpty()) {
            AdUnit unit = adUnits.remove(0);
            String key = keys.remove(0);
            BaseTask next = task;
            if (!adUnits.isEmpty()) {
                next = new BaseTask() {
                    @Override
                    public void execute() {
                        ConnectorManager.this.loadSequentially(context, adUnits, keys, task);
                    }
                };
            }
            scheduleAdUnitLoad(context, unit, key, next);
        }
    }

    private void loadFallback(Context context, BaseTask task) {
        scheduleAdUnitLoad(context, AdUnitRegistry.getFallbackAdUnit(), AdUnitRegistry.getFallbackKey(), task);
    }

    /**
     * Posts loadAdUnit, using the unit's own name as the name under which results and status are
     * recorded.
     */
    private void scheduleAdUnitLoad(final Context context, final AdUnit unit, final String key, final BaseTask task) {
        TaskRunner.post(new BaseTask() {
            @Override
            public void execute() {
                ConnectorManager.this.loadAdUnit(context, key, unit.getName(), unit, task);
            }
        });
    }

    /**
     * Config readiness is captured once, and it picks exactly one notifier. If the config is not
     * ready, a delayed task after the load timeout drops handled connectors and notifies. If it is
     * ready, the runnable passed to loadMap notifies once the map is drained.
     */
    private void prepareLoad(final Context context) {
        final boolean configReady = isConfigReady();
        if (!configReady) {
            TaskRunner.submitDelayed(new BaseTask() {
                @Override
                public void execute() {
                    removeHandledConnectors();
                    notifyInitResult();
                }
            }, AppConfig.getInstance().getLoadTimeout());
        }

        // loadMap removes entries from this map, so it is consumed as loading goes on.
        final Map<String, List<AdUnit>> adUnitsByNetwork = AdUnitRegistry.getAdUnitsByNetwork();
        TaskRunner.post(new BaseTask() {
            @Override
            public void execute() {
                loadMap(context, adUnitsByNetwork, new Runnable() {
                    @Override
                    public void run() {
                        if (configReady) {
                            notifyInitResult();
                        }
                    }
                });
            }
        });
    }

    // Loads every entry in parallel until the config is ready; afterwards one entry at a time.
    final void loadMap(final Context context, final Map<String, List<AdUnit>> adUnits, final Runnable runnable) {
        // Each pass removes some key from the map, because iteration order is not fixed. While the
        // config is not ready, the loop starts every entry at once without waiting. Once it is
        // ready, it starts a single entry and returns, and that entry's completion task calls
        // loadMap again for the next one. When the map is empty, the runnable is submitted.
        while (true) {
            // A null map is treated like an empty one and goes straight to the runnable.
            if (adUnits != null && adUnits.size() > 0) {
                final String key = adUnits.keySet().iterator().next();
                final List<AdUnit> list = adUnits.remove(key);
                final String firstAdUnitName = getFirstAdUnitName(list);
                if (firstAdUnitName != null) {
                    // The reporter tracks each network by the name of the first ad unit in its
                    // list.
                    this.reporter.track(firstAdUnitName);
                    TaskRunner.postAsync(new BaseTask() {
                        @Override
                        public void execute() {
                            loadAdUnitsAsync(context, key, firstAdUnitName, list, new BaseTask() {
                                @Override
                                public void execute() {
                                    // Completions resume the drain only when the config is ready.
                                    // Otherwise the loop has already started every entry.
                                    if (isConfigReady()) {
                                        loadMap(context, adUnits, runnable);
                                    }
                                }
                            });
                        }
                    });
                    if (!isConfigReady()) {
                        continue;
                    }
                    return;
                }
                // An entry whose list is null, empty or starts with null is dropped without
                // loading, and the loop goes on.
                continue;
            }
            TaskRunner.submit(new BaseTask() {
                @Override
                public void execute() {
                    runnable.run();
                }
            });
            return;
        }
    }

    /**
     * Marks the connector FINISHED. It then sets a decoded boolean flag on the connector's stored
     * result object itself, so the flag shows up in later getConfigJson output. A JSONException
     * from that put is ignored.
     */
    private void recordLoadResult(String connectorName, JSONObject json) {
        this.reporter.updateStatus(connectorName, ConnectorStatus.Stage.FINISHED);
        if (json != null) {
            try {
                json.put(decodeIntArray(new int[]{-904381802, 716348216}, 3 - View.combineMeasuredStates(0, 0)).intern(), true);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Returns null for a null list, an empty list or a null first element; otherwise the first
     * unit's name.
     */
    private static String getFirstAdUnitName(List<AdUnit> list) {
        String name = null;
        if (list != null) {
            name = null;
            if (!list.isEmpty()) {
                name = null;
                if (list.get(0) != null) {
                    name = list.get(0).getName();
                }
            }
        }
        return name;
    }

    /**
     * Runs loadAdUnits in a submitted task. Any Throwable is recorded three ways: as an EXCEPTION
     * failure on the reporter if one exists, as an error description under key in stringResults,
     * and through ErrorLogger.report.
     */
    final void loadAdUnitsAsync(final Context context, final String key, final String name, final List<AdUnit> adUnits, final BaseTask nextTask) {
        final ConnectorManager self = this;
        TaskRunner.submit(new BaseTask() {
            // Key schedule for decodeBlock, cloned on every call.
            private static int[] blockKey = {};

            @Override
            public void execute() {
                Logger.debug(decodeBlock(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16).intern(), new StringBuilder().append(decodeBlock(new int[]{}, (android.os.Process.myPid() >> 22) + 23).intern()).append(name).toString());
                try {
                    self.loadAdUnits(context, key, name, adUnits, nextTask);
                } catch (Throwable error) {
                    if (self.reporter != null) {
                        self.reporter.reportFailure(name, ConnectorStatus.Failure.EXCEPTION);
                    }
                    self.getStringResults().put(key, ErrorLogger.describe(error).toString());
                    ErrorLogger.report(decodeBlock(new int[]{}, 16 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new StringBuilder().append(decodeBlock(new int[]{}, 25 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()).append(name).toString(), error, true, true, true);
                }
            }

            // Decodes an obfuscated string constant with this task's own key.
            private static String decodeBlock(int[] data, int length) {
                String str;
                // BlockCipherState keeps its halves and index in static fields and shares this
                // lock with decodeIntArray, so the two decoders never run at the same time. Each
                // pair of ints is one 64-bit block; data needs an even length, and length must not
                // exceed twice data.length.
                synchronized (BlockCipherState.lock) {
                    char[] block = new char[4];
                    char[] decoded = new char[data.length << 1];
                    // A clone, because prepareKey changes the array it is given.
                    int[] key = (int[]) blockKey.clone();
                    BlockCipherState.index = 0;
                    while (BlockCipherState.index < data.length) {
                        block[0] = (char) (data[BlockCipherState.index] >> 16);
                        block[1] = (char) data[BlockCipherState.index];
                        block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                        block[3] = (char) data[BlockCipherState.index + 1];
                        // The split chars put the original int back together: for 0x00410042,
                        // block[0] is 0x0041, block[1] is 0x0042, and left becomes 0x00410042
                        // again.
                        BlockCipherState.left = (block[0] << 16) + block[1];
                        BlockCipherState.right = (block[2] << 16) + block[3];
                        BlockCipherState.prepareKey(key);
                        for (int i = 0; i < 16; i++) {
                            // Each round XORs left with key[i], passes it through feistel into
                            // right, then swaps the halves.
                            BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= key[i]) ^ BlockCipherState.right;
                            int swap = BlockCipherState.left;
                            BlockCipherState.left = BlockCipherState.right;
                            BlockCipherState.right = swap;
                        }
                        // Undoes the last round's swap, then XORs right with key[16] and left with
                        // key[17].
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                        BlockCipherState.right = swap ^ key[16];
                        BlockCipherState.left ^= key[17];
                        block[0] = (char) (BlockCipherState.left >>> 16);
                        block[1] = (char) BlockCipherState.left;
                        block[2] = (char) (BlockCipherState.right >>> 16);
                        block[3] = (char) BlockCipherState.right;
                        BlockCipherState.prepareKey(key);
                        // Each block writes four chars starting at twice the int index.
                        decoded[BlockCipherState.index << 1] = block[0];
                        decoded[(BlockCipherState.index << 1) + 1] = block[1];
                        decoded[(BlockCipherState.index << 1) + 2] = block[2];
                        decoded[(BlockCipherState.index << 1) + 3] = block[3];
                        BlockCipherState.index += 2;
                    }
                    str = new String(decoded, 0, length);
                }
                return str;
            }
        });
    }

    /**
     * Marks the connector LOADING, then checks it in a posted task. A connector that passes stores
     * its identifier and details under its name. One that fails is marked finished, destroyed and
     * removed. requestAdUnit passes the network key as version.
     */
    private void loadConnector(final Connector connector, final String version) {
        final String connectorName = connector.getName();
        this.reporter.updateStatus(connectorName, ConnectorStatus.Stage.LOADING);
        TaskRunner.post(new BaseTask() {
            @Override
            public void execute() {
                if (isSdkVersionSupported(connector) && isVersionInRange(connector, version)) {
                    getJsonResults().put(connectorName, buildConnectorJson(connector));
                } else {
                    recordLoadResult(connectorName, getJsonResults().get(connectorName));
                    connector.destroy();
                    getConnectors().remove(connector);
                }
            }
        });
    }

    /**
     * Every unit gets the same nextTask, so the completion runs once per unit rather than once per
     * list.
     */
    private void loadAdUnits(Context context, String key, String name, List<AdUnit> adUnits, BaseTask nextTask) {
        for (AdUnit unit : adUnits) {
            loadAdUnit(context, key, name, unit, nextTask);
        }
    }

    /**
     * A unit with no format skips loading and only submits callback. Otherwise its identifier is
     * stored and FETCHING is reported. requestAdUnit is reached two ways: from the loader's
     * onLoaded callback, and from a delayed task that uses the config string load returned right
     * away.
     */
    private void loadAdUnit(final Context context, final String key, final String name, final AdUnit adUnit, final BaseTask callback) {
        AdFormat.Type format = adUnit.getFormat();
        if (format == null) {
            TaskRunner.submit(callback);
            return;
        }
        final AdBridgeBase storeBridge = adUnit.getBridge();
        storeConfig(name, storeBridge);
        this.reporter.updateStatus(name, ConnectorStatus.Stage.FETCHING);
        final String config = this.loader.load(format, new AdLoadCallback() {
            @Override
            public void onLoaded(String configJsonString) {
                Connector connector = createConnector(context, configJsonString, storeBridge);
                requestAdUnit(context, key, name, adUnit, connector, false, storeBridge, callback);
            }
        });
        // The delay comes from getRetryDelay: 2000 ms in test mode or while the loader is not
        // ready for this format, otherwise 0.
        TaskRunner.submitDelayed(new BaseTask() {
            @Override
            public void execute() {
                Connector connector = createConnector(context, config, storeBridge);
                requestAdUnit(context, key, name, adUnit, connector, true, storeBridge, callback);
            }
        }, getRetryDelay(format));
    }

    /**
     * A null config gives a null connector; requestAdUnit then registers nothing but still runs
     * the completion task.
     */
    final Connector createConnector(Context context, String configJson, AdBridgeBase bridge) {
        if (configJson != null) {
            return new Connector(context, new ConnectorUrl(configJson, this.settings), this.dispatcher, this.store, bridge);
        }
        return null;
    }

    final void requestAdUnit(final Context context, final String key, final String name, final AdUnit adUnit, final Connector connector, final boolean retry, final AdBridgeBase adBridgeBase, final BaseTask baseTask) {
        TaskRunner.submit(new BaseTask() {
            @Override
            public void execute() {
                // The connector and its ad unit are added together, and only when the connector is
                // not null and not already listed.
                if (connector != null && !getConnectors().contains(connector)) {
                    getConnectors().add(connector);
                    getAdUnits().add(adUnit);
                    loadConnector(connector, key);
                }
                // Submitted on every path, so the chain moves on even when no connector was
                // created.
                TaskRunner.submit(baseTask);
            }
        });
    }

    /**
     * buildKeyJson never throws and always returns an object, so a failure while adding details
     * returns the identifier-only object.
     */
    private static JSONObject buildConnectorJson(Connector connector) {
        JSONObject json = null;
        try {
            json = buildKeyJson(connector.getIdentifier());
            json.put(JsonKeys.DETAILS, connector.getDetails());
            return json;
        } catch (JSONException e) {
            Logger.error(decodeIntArray(new int[]{}, MotionEvent.axisFromString("") + 17).intern(),
                    decodeIntArray(new int[]{}, 36 - TextUtils.indexOf("", '0', 0, 0)).intern(), e);
            return json;
        }
    }

    /**
     * A version equal to the decoded constant counts as in range. Otherwise it must be non-empty
     * and between the connector's minimum and maximum, both ends included. For example "2.1" with
     * minimum "2.0" and maximum "3.0" passes both compareVersions checks.
     */
    private static boolean isVersionInRange(Connector connector, String version) {
        boolean inRange = false;
        if (!decodeIntArray(new int[]{}, (android.os.Process.myTid() >> 22) + 7).intern().equals(version)) {
            if (!TextUtils.isEmpty(version) && CodeCheck.compareVersions(version, connector.getMinVersion()) >= 0
                    && CodeCheck.compareVersions(version, connector.getMaxVersion()) <= 0) {
                inRange = true;
            }
        } else {
            inRange = true;
        }
        return inRange;
    }

    /**
     * With no required version the connector is accepted. With SDK 7.2 and required 7.5,
     * compareVersions is negative and the connector is rejected.
     */
    private static boolean isSdkVersionSupported(Connector connector) {
        String requiredVersion = connector.getRequiredSdkVersion();
        if (requiredVersion != null && CodeCheck.compareVersions(IronSourceAdQuality.getSDKVersion(), requiredVersion) < 0) {
            return false;
        }
        return true;
    }

    /**
     * True only if a handler is registered under the name and that handler supports this sdkKey.
     */
    private boolean canHandle(String connectorName) {
        return this.handlers.containsKey(connectorName) && this.handlers.get(connectorName).supports(this.sdkKey);
    }

    final void removeHandledConnectors() {
        // Matches are collected from a copy first and removed in a second loop, so the list is
        // never changed while it is being iterated.
        ArrayList<Connector> handled = new ArrayList<>();
        for (Connector next : copyConnectors()) {
            if (canHandle(next.getName())) {
                handled.add(next);
            }
        }
        for (final Connector connector : handled) {
            Logger.info(decodeIntArray(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 16).intern(), new StringBuilder().append(decodeIntArray(new int[]{}, 10 - Color.red(0)).intern()).append(connector.getDescription()).append(decodeText("", Color.argb(0, 0, 0, 0) + 10).intern()).toString());
            String name = connector.getName();
            recordLoadResult(name, getJsonResults().get(name));
            // Destroy is queued as a task, but the removal below happens right away.
            TaskRunner.submit(new BaseTask() {
                @Override
                public void execute() {
                    connector.destroy();
                }
            });
            getConnectors().remove(connector);
        }
    }

    private long getRetryDelay(AdFormat.Type format) {
        // A null format skips the loader check, so outside test mode it gives no delay.
        if (AppConfig.getInstance().isTestMode() || (format != null && !this.loader.isReady(format))) {
            return 2000;
        }
        return 0;
    }

    /**
     * These return the live collections, not copies; synchronized covers only reading the field.
     */
    final synchronized List<Connector> getConnectors() {
        return this.connectors;
    }

    final synchronized List<AdUnit> getAdUnits() {
        return this.adUnits;
    }

    final synchronized Map<String, JSONObject> getJsonResults() {
        return this.jsonResults;
    }

    final synchronized Map<String, String> getStringResults() {
        return this.stringResults;
    }

    /**
     * Not synchronized; returns an empty list once destroy has set connectors to null.
     */
    private List<Connector> copyConnectors() {
        if (this.connectors != null) {
            return new ArrayList(this.connectors);
        }
        return new ArrayList();
    }

    /**
     * Nothing is recorded without a bridge. Otherwise the entry holds only the identifier until
     * loadConnector replaces it.
     */
    private void storeConfig(String adName, AdBridgeBase adBridge) {
        if (adBridge != null) {
            getJsonResults().put(adName, buildKeyJson(adBridge.getIdentifier()));
        }
    }

    /**
     * Catches its own JSONException, logs it and returns the object as it stands, so callers
     * always get a non-null object.
     */
    private static JSONObject buildKeyJson(String identifier) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(JsonKeys.IDENTIFIER, identifier);
        } catch (JSONException e) {
            String tag = decodeIntArray(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 17).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger.error(tag, decodeIntArray(new int[]{}, 38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), e);
        }
        return jsonObject;
    }

    /**
     * Names are lowercased, so "Net" and "net" collapse into one key "net", and whichever the
     * HashSet yields last wins.
     */
    private static JSONObject buildConfigJson(Map<String, JSONObject> resultMap) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject results = new JSONObject();
        Iterator<String> it = new HashSet<>(resultMap.keySet()).iterator();
        while (it.hasNext()) {
            String name = it.next();
            results.put(name.toLowerCase(), resultMap.get(name));
        }
        json.put(decodeIntArray(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 4).intern(), results);
        return json;
    }

    public final void sendEvent(String event) {
        // Events without arguments get an empty list rather than null.
        dispatchEvent(event, new ArrayList());
    }

    /**
     * Iterates a copy, so connectors removed while handling an event do not break the loop.
     */
    public final void dispatchEvent(String event, List<Object> list) {
        for (Connector next : copyConnectors()) {
            next.onEvent(event, list);
        }
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        return this.initListener;
    }

    /**
     * Success depends only on the reporter saying every tracked connector loaded. Otherwise the
     * failure carries CONNECTOR_LOAD_TIMEOUT and a decoded message. Both the reporter and the init
     * listener must be non-null here.
     */
    final synchronized void notifyInitResult() {
        if (this.reporter.allLoaded()) {
            getInitListener().adQualitySdkInitSuccess();
        } else {
            getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT, decodeText("", View.getDefaultSize(0, 0) + 53).intern());
        }
    }

    final synchronized boolean isConfigReady() {
        return AppConfig.getInstance().isConfigLoaded();
    }

    /**
     * Both conditions must hold; otherwise initialize loads only the fallback ad unit.
     */
    private synchronized boolean canInitialize() {
        return AppConfig.getInstance().isRemoteConfigEnabled() && isConfigReady();
    }

    // Decodes an obfuscated string constant with a TEA-style cipher over char pairs.
    private static String decodeText(String str, int length) {
        // Chars are taken two at a time as a pair of 16-bit halves. Each of the sixteen rounds
        // first updates the second half from the first, then the first from the new second. The
        // input must have an even length, and the output is cut to length.
        char[] cArr;
        if (str == null) {
            cArr = null;
        } else {
            cArr = str.toCharArray();
        }
        synchronized (TeaDecoderState.lock) {
            char[] cArr2 = new char[cArr.length];
            TeaDecoderState.index = 0;
            char[] dArr = new char[2];
            while (TeaDecoderState.index < cArr.length) {
                dArr[0] = cArr[TeaDecoderState.index];
                dArr[1] = cArr[TeaDecoderState.index + 1];
                // The round constant starts at 58224 and drops by 40503 each round: 58224, then
                // 17721, then -22782, and so on; only its effect after the char casts matters.
                int i = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    char second = dArr[1];
                    char first = dArr[0];
                    char newSecond = (char) (second - (first + i ^ (first << 4) + teaKey0 ^ (first >>> 5) + teaKey1));
                    dArr[1] = newSecond;
                    int mix = newSecond + i ^ (newSecond << 4) + teaKey3;
                    dArr[0] = (char) (first - ((newSecond >>> 5) + teaKey2 ^ mix));
                    i -= 40503;
                }
                cArr2[TeaDecoderState.index] = dArr[0];
                cArr2[TeaDecoderState.index + 1] = dArr[1];
                TeaDecoderState.index += 2;
            }
            return new String(cArr2, 0, length);
        }
    }

    // Decodes an obfuscated string constant with a Feistel block cipher.
    private static String decodeIntArray(int[] iArr, int length) {
        // The same sixteen-round Feistel routine as decodeBlock, keyed by cloned cipherInts and
        // reading key[0] through key[17]. iArr must have an even length, and the result is cut to
        // length chars.
        String str;
        synchronized (BlockCipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            int[] key = (int[]) ConnectorManager.cipherInts.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < iArr.length) {
                cArr[0] = (char) (iArr[BlockCipherState.index] >> 16);
                cArr[1] = (char) iArr[BlockCipherState.index];
                cArr[2] = (char) (iArr[BlockCipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[BlockCipherState.index + 1];
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                BlockCipherState.prepareKey(key);
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= key[i]) ^ BlockCipherState.right;
                    int i2 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = i2;
                }
                int i3 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i3;
                BlockCipherState.right = i3 ^ key[16];
                BlockCipherState.left ^= key[17];
                cArr[0] = (char) (BlockCipherState.left >>> 16);
                cArr[1] = (char) BlockCipherState.left;
                cArr[2] = (char) (BlockCipherState.right >>> 16);
                cArr[3] = (char) BlockCipherState.right;
                BlockCipherState.prepareKey(key);
                cArr2[BlockCipherState.index << 1] = cArr[0];
                cArr2[(BlockCipherState.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipherState.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipherState.index << 1) + 3] = cArr[3];
                BlockCipherState.index += 2;
            }
            str = new String(cArr2, 0, length);
        }
        return str;
    }
}
