// Stand-in for the unserved ringtone-picker library (xyz.meltavan.ultimateringtonepicker), written
// from the app's calls (AlarmFragment, TomatoSettingActivity), not recalled from the library's
// source. Only the members the app uses exist.
package xyz.meltavan.ultimateringtonepicker;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Holder of the picker's settings and result types.
 */
public final class UltimateRingtonePicker {

    private UltimateRingtonePicker() {
    }

    /**
     * Receives the entries chosen in a RingtonePickerDialog when OK is pressed. The list is empty
     * when nothing was chosen.
     */
    public interface RingtonePickerListener {
        void onRingtonePicked(@NonNull List<RingtoneEntry> ringtoneEntries);
    }

    /**
     * One pickable sound: its uri and the title shown for it. The silent entry has Uri.EMPTY.
     */
    public static final class RingtoneEntry {
        private final Uri uri;
        private final String name;

        public RingtoneEntry(@NonNull Uri uri, @NonNull String name) {
            this.uri = uri;
            this.name = name;
        }

        @NonNull
        public Uri getUri() {
            return uri;
        }

        @NonNull
        public String getName() {
            return name;
        }

        @NonNull
        @Override
        public String toString() {
            return "RingtoneEntry(uri=" + uri + ", name=" + name + ")";
        }
    }

    /**
     * Ways of browsing the sounds stored on the device.
     */
    public enum RingtoneCategoryType {
        All, Artist, Album, Folder
    }

    /**
     * What the dialog offers.
     */
    public static final class Settings {
        /** Uris shown as already chosen when the dialog opens. */
        public final List<Uri> selectedUris;
        /** Whether more than one entry may be chosen; the stand-in always picks one. */
        public final boolean multiSelect;
        /** Callers pass true; its meaning is not visible from them, so it is only stored. */
        public final boolean option;
        /** Callers pass 3 (AudioManager.STREAM_MUSIC); the stand-in plays no preview. */
        public final int streamType;
        public final SystemRingtonePicker systemRingtonePicker;
        public final DeviceRingtonePicker deviceRingtonePicker;

        public Settings(List<Uri> selectedUris, boolean multiSelect, boolean option, int streamType,
                        SystemRingtonePicker systemRingtonePicker, DeviceRingtonePicker deviceRingtonePicker) {
            this.selectedUris = selectedUris;
            this.multiSelect = multiSelect;
            this.option = option;
            this.streamType = streamType;
            this.systemRingtonePicker = systemRingtonePicker;
            this.deviceRingtonePicker = deviceRingtonePicker;
        }
    }

    /**
     * The system sounds of the given RingtoneManager types (TYPE_RINGTONE, TYPE_NOTIFICATION,
     * TYPE_ALARM).
     */
    public static final class SystemRingtonePicker {
        /** Null means no custom section. */
        public final CustomSection customSection;
        /** Non-null adds the silent and default entries at the top of the list. */
        public final DefaultSection defaultSection;
        public final List<Integer> ringtoneTypes;

        public SystemRingtonePicker(CustomSection customSection, DefaultSection defaultSection,
                                    List<Integer> ringtoneTypes) {
            this.customSection = customSection;
            this.defaultSection = defaultSection;
            this.ringtoneTypes = ringtoneTypes;
        }

        /**
         * Section of sounds the user added; the stand-in lists none.
         */
        public static final class CustomSection {
            public CustomSection() {
            }
        }

        /**
         * Section holding the "静音" (silent) and "默认铃声" (system default) entries.
         */
        public static final class DefaultSection {
            public DefaultSection() {
            }
        }
    }

    /**
     * Sounds stored on the device, by category. The stand-in stores the request but lists only
     * system sounds.
     */
    public static final class DeviceRingtonePicker {
        public final List<RingtoneCategoryType> categories;
        /** Callers pass false; its meaning is not visible from them, so it is only stored. */
        public final boolean option;

        public DeviceRingtonePicker(List<RingtoneCategoryType> categories, boolean option) {
            this.categories = categories;
            this.option = option;
        }
    }
}
