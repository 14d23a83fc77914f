package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public final class PreferenceManager {
    private ValueCipher cipher;
    private Context context1;
    private PreferenceStore storage;
    private String key;

    public PreferenceManager(Context context, String storeName, String key) {
        this.context1 = context.getApplicationContext();
        this.key = key;
        this.storage = new PreferenceStore(this.context1, storeName);
        this.cipher = new ValueCipher(StorageConstants.DEFAULT_NAME, this.context1.getPackageName(), DeviceIdHelper.getDeviceId(this.context1), this.key);
    }

    public final int getInt(String name) {
        try {
            return this.storage.getInt(name);
        } catch (Throwable unused) {
            return 0;
        }
    }

    public final HashMap<String, String> getEntries(String name, int mode) {
        try {
            AbstractMap entries = this.storage.getEntries(name, mode);
            HashMap<String, String> hashMap = new HashMap<>();
            for (String entryKey : (Set<String>) entries.keySet()) {
                String value = (String) entries.get(entryKey);
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        hashMap.put(entryKey, this.cipher.decrypt(value));
                    } catch (ValueCipher.CipherException unused) {
                    }
                }
            }
            return hashMap;
        } catch (Throwable unused2) {
            return null;
        }
    }

    public final String getString(String name) {
        try {
            String string = this.storage.getString(name);
            if (string != null && !TextUtils.isEmpty(string)) {
                try {
                    string = this.cipher.decrypt(string);
                } catch (ValueCipher.CipherException unused) {
                    string = "";
                }
            }
            return string;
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
            this.storage.putString(name, this.cipher.encrypt(value));
        } catch (Throwable unused) {
        }
    }
}
