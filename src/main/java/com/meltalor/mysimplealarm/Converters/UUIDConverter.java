/*
 * Room converter storing a UUID as its standard text form and parsing it back with
 * UUID.fromString, which throws IllegalArgumentException on malformed text.
 */
package com.meltalor.mysimplealarm.Converters;

import androidx.room.TypeConverter;

import java.util.UUID;

public class UUIDConverter {
    @TypeConverter
    public static String UUIDToString(UUID locationId) {
        return locationId.toString();
    }

    @TypeConverter
    public static UUID StringToUUID(String uuid) {
        return UUID.fromString(uuid);
    }
}
