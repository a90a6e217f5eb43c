/*
 * Builds one UUID per install and hands it out through a lazily created singleton. The constructor
 * reads the saved id first. Only when none is saved does it derive one from ANDROID_ID, or draw a
 * random one, and save it, so later runs read the same value back.
 */
package com.telvimex.chessre.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id for this install. Made once from ANDROID_ID (or at random when ANDROID_ID is
 * missing or the known broken value) and kept in SharedPreferences.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    /** Returned by many devices of one old Android release, so it tells nothing apart. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DeviceUuidFactory instance;

    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            uuid = UUID.fromString(id);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId) && !BROKEN_ANDROID_ID.equals(androidId)) {
                // A name-based UUID, so the same ANDROID_ID always yields the same id, even after
                // the saved preference is lost.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            } else {
                uuid = UUID.randomUUID();
            }
            // apply() writes in the background; this instance already holds uuid, so nothing waits
            // on the write.
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
        }
    }

    public static synchronized DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            // The application context is passed instead of the caller's, so the singleton never
            // holds an activity.
            instance = new DeviceUuidFactory(context.getApplicationContext());
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
