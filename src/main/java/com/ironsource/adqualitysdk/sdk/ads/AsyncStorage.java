/*
 * Wraps a preference-backed key-value store with synchronous reads and writes, plus asynchronous
 * variants that run on one lazily started background thread. Async writes call the store on that
 * worker and then pass any completion callback to TaskRunner, so the callback is not invoked
 * directly on the worker. Timestamped writes store the value and, under a key made by appending a
 * fixed suffix, the write time. Fixed strings such as the worker thread name and that suffix come
 * from a private char-array decoder.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

public class AsyncStorage {
    // Counters driving the parity checks in the methods below.
    private static int cursor = 1;
    private static int recycleIndex = 0;
    /**
     * Created once by getHandler and shared by every instance; null until the first async call.
     */
    private static Handler workerHandler;
    private PreferenceManager storage;
    /**
     * Pool of source characters that decode slices by offset and length.
     */
    private static char[] encodedChars = {};

    /**
     * Lazily starts one HandlerThread under the class lock, so concurrent first callers share a
     * single worker looper; tasks posted to it run one at a time in post order.
     */
    public static Handler getHandler() {
        Handler handler;
        synchronized (AsyncStorage.class) {
            if (workerHandler == null) {
                HandlerThread thread = new HandlerThread(decode(new int[]{}, "", false).intern());
                thread.start();
                workerHandler = new Handler(thread.getLooper());
            }
            handler = workerHandler;
        }
        return handler;
    }

    /**
     * All reads and writes of this instance go to this one PreferenceManager, built from the given
     * file name and key.
     */
    public AsyncStorage(Context context, String prefFile, String key) {
        this.storage = new PreferenceManager(context, prefFile, key);
    }

    public int getInt(String key) {
        cursor = (recycleIndex + 75) % 128;
        int value = storage.getInt(key);
        cursor = (recycleIndex + 99) % 128;
        if (cursor % 2 != 0) {
            return value;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    public HashMap<String, String> getMap(String name, int mode) {
        recycleIndex = (cursor + 73) % 128;
        HashMap<String, String> map = storage.getEntries(name, mode);
        recycleIndex = (cursor + 125) % 128;
        if (recycleIndex % 2 == 0) {
            return map;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    public String getString(String key) {
        recycleIndex = (cursor + 25) % 128;
        String value = storage.getString(key);
        cursor = (recycleIndex + 19) % 128;
        if (cursor % 2 != 0) {
            return value;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    public interface StringCallback {
        void onResult(String data);
    }

    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * Returns at once; the lookup and the callback happen later inside FetchTask on the worker
     * thread.
     */
    public void fetchAsync(final String key, final StringCallback callback) {
        getHandler().post(new FetchTask(this, key, callback));
        recycleIndex = (cursor + 55) % 128;
    }

    public void remove(String key) {
        cursor = (recycleIndex + 49) % 128;
        if (cursor % 2 != 0) {
            storage.remove(key);
            cursor = (recycleIndex + 75) % 128;
            return;
        }
        storage.remove(key);
        throw null;
    }

    public void put(String key, String value) {
        recycleIndex = (cursor + 61) % 128;
        if (recycleIndex % 2 == 0) {
            storage.putString(key, value);
            recycleIndex = (cursor + 67) % 128;
        } else {
            storage.putString(key, value);
            throw null;
        }
    }

    /**
     * Fire-and-forget write that behaves like putAsync with no completion callback.
     */
    public void putInBackground(String key, String value) {
        recycleIndex = (cursor + 107) % 128;
        boolean odd = recycleIndex % 2 != 0;
        putAsync(key, value, null);
        if (!odd) {
            return;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    /**
     * The write runs on the worker after any earlier posted tasks, so two putAsync calls for one
     * key land in post order; the callback, if given, is notified only after the write.
     */
    public void putAsync(final String key, final String value, final CompletionCallback completionCallback) {
        getHandler().post(new BaseTask() {
            @Override
            public void execute() {
                put(key, value);
                cursor = (recycleIndex + 51) % 128;
                notifyCallback(completionCallback);
                recycleIndex = (cursor + 7) % 128;
            }
        });
        recycleIndex = (cursor + 101) % 128;
    }

    /**
     * Writes the value first, then the current Clock.now() reading as a decimal string under
     * timestampKey(key); these are two separate writes, not one combined update.
     */
    public void storeWithTimestamp(String key, String value) {
        cursor = (recycleIndex + 67) % 128;
        if (cursor % 2 != 0) {
            put(key, value);
            put(timestampKey(key), Long.toString(Clock.now()));
        } else {
            put(key, value);
            put(timestampKey(key), Long.toString(Clock.now()));
            int ignored = 94 / 0;
        }
        cursor = (recycleIndex + 109) % 128;
    }

    /**
     * Like putAsync, but runs storeWithTimestamp on the worker, so both the value and its
     * timestamp are written before the callback is notified.
     */
    public void putWithTimestampAsync(final String key, final String value, final CompletionCallback completionCallback) {
        getHandler().post(new BaseTask() {
            @Override
            public void execute() {
                storeWithTimestamp(key, value);
                cursor = (recycleIndex + 51) % 128;
                notifyCallback(completionCallback);
                recycleIndex = (cursor + 7) % 128;
            }
        });
        recycleIndex = (cursor + 29) % 128;
        if ((cursor + 29) % 128 % 2 == 0) {
        } else {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Derives the companion key by appending one fixed suffix, so distinct keys always get
     * distinct timestamp keys.
     */
    private static String timestampKey(String key) {
        String result = key + decode(new int[]{}, "", false).intern();
        recycleIndex = (cursor + 123) % 128;
        if (recycleIndex % 2 == 0) {
            return result;
        }
        int ignored = 79 / 0;
        return result;
    }

    /**
     * A null callback is skipped; otherwise the notification goes through TaskRunner rather than
     * being invoked on the calling thread.
     */
    private void notifyCallback(CompletionCallback completionCallback) {
        recycleIndex = (cursor + 81) % 128;
        if (completionCallback != null) {
            TaskRunner.post(new ResultCallbackTask(completionCallback));
            recycleIndex = (cursor + 9) % 128;
        }
    }

    /**
     * Rebuilds a string from a slice of encodedChars: iArr holds offset, length, shift and
     * rotation in that order, str supplies per-character flag bytes, and z asks for reversal. The
     * steps run in a fixed order under DecodeState2.lock because the loop index is shared static
     * state.
     */
    private static String decode(int[] iArr, String str, boolean z) {
        try {
            byte[] flags = str != null ? str.getBytes("") : null;
            synchronized (DecodeState2.lock) {
                int offset = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // Each output char is twice the input char, plus one when its flag is 1, minus the
                // previous output; for chars {3, 4} with flags {1, 0}: 3*2+1-0 = 7, then 4*2-7 =
                // 1.
                if (flags != null) {
                    char[] decoded = new char[length];
                    DecodeState2.index = 0;
                    char previous = 0;
                    while (DecodeState2.index < length) {
                        if (flags[DecodeState2.index] == 1) {
                            decoded[DecodeState2.index] = (char) (((char) ((chars[DecodeState2.index] << 1) + 1)) - previous);
                        } else {
                            decoded[DecodeState2.index] = (char) (((char) (chars[DecodeState2.index] << 1)) - previous);
                        }
                        previous = decoded[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    chars = decoded;
                }
                // Left rotation that moves the first rotation chars to the end, so "abcde" with
                // rotation 2 becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (z) {
                    char[] reversed = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        reversed[DecodeState2.index] = chars[(length - DecodeState2.index) - 1];
                        DecodeState2.index++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char; the char cast keeps the result within 16 bits.
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - iArr[2]);
                        DecodeState2.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws the given Throwable unchanged; the unchecked generic cast lets checked exceptions
     * pass without a throws clause, and the return type lets callers write throw rethrow(t) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
