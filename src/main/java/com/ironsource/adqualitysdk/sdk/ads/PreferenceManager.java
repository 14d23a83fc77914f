/*
 * Wraps a named PreferenceStore so that string values pass through a ValueCipher: encrypted on
 * write and decrypted on read, while ints are read as stored. The cipher is built once in the
 * constructor from a fixed default name, the app's package name, a device id and the caller's key,
 * and the same instance serves every later read and write. Every public method catches any
 * Throwable, so callers get 0, null, an empty string, dropped entries or a silent no-op instead of
 * an exception.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public final class PreferenceManager {
    private ValueCipher cipher;
    private Context appContext;
    private PreferenceStore storage;
    private String key;

    public PreferenceManager(Context context, String storeName, String key) {
        // Only the application context is kept, and that context is what the store, the
        // package-name lookup and the device-id lookup all receive.
        this.appContext = context.getApplicationContext();
        this.key = key;
        this.storage = new PreferenceStore(this.appContext, storeName);
        this.cipher = new ValueCipher(StorageConstants.DEFAULT_NAME, this.appContext.getPackageName(), DeviceIdHelper.getDeviceId(this.appContext), this.key);
    }

    public final int getInt(String name) {
        try {
            // Any failure in the store returns 0, which cannot be told apart from a stored 0.
            return this.storage.getInt(name);
        } catch (Throwable unused) {
            return 0;
        }
    }

    /**
     * The mode is passed unchanged to the store. Each value that is null, empty or fails to
     * decrypt is left out of the result rather than failing the whole call, and the result is null
     * only when reading the store itself throws.
     */
    public final HashMap<String, String> getEntries(String name, int mode) {
        try {
            AbstractMap entries = this.storage.getEntries(name, mode);
            HashMap<String, String> decrypted = new HashMap<>();
            for (String entryKey : (Set<String>) entries.keySet()) {
                String value = (String) entries.get(entryKey);
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        decrypted.put(entryKey, this.cipher.decrypt(value));
                    } catch (ValueCipher.CipherException unused) {
                    }
                }
            }
            return decrypted;
        } catch (Throwable unused2) {
            return null;
        }
    }

    public final String getString(String name) {
        try {
            String value = this.storage.getString(name);
            // Null and empty stored values are returned without decrypting.
            if (value != null && !TextUtils.isEmpty(value)) {
                try {
                    value = this.cipher.decrypt(value);
                } catch (ValueCipher.CipherException unused) {
                    // A value that cannot be decrypted comes back as an empty string, while a
                    // failure reading the store gives null.
                    value = "";
                }
            }
            return value;
        } catch (Throwable unused2) {
            return null;
        }
    }

    public final void remove(String name) {
        try {
            this.storage.remove(name);
        } catch (Throwable unused) {
        }
    }

    public final void putString(String name, String value) {
        try {
            // If encryption or the write throws, the error is swallowed and the stored value is
            // left as it was.
            this.storage.putString(name, this.cipher.encrypt(value));
        } catch (Throwable unused) {
        }
    }
}
