// Stand-in for the unserved ringtone-picker library (xyz.meltavan.ultimateringtonepicker), written
// from the app's calls (AlarmFragment, TomatoSettingActivity), not recalled from the library's
// source. Only the members the app uses exist.
package xyz.meltavan.ultimateringtonepicker;

import android.app.Dialog;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Single-choice list of the system's sounds for the requested RingtoneManager types, with
 * "静音" and "默认铃声" on top when the settings carry a DefaultSection. OK hands the chosen entry
 * to the listener (an empty list when nothing is chosen); Cancel hands back nothing.
 */
public class RingtonePickerDialog extends DialogFragment {

    // Ephemeral: settings and listener live only in this instance and are not saved.
    private UltimateRingtonePicker.Settings settings;
    private CharSequence title;
    private UltimateRingtonePicker.RingtonePickerListener listener;

    private final List<UltimateRingtonePicker.RingtoneEntry> entries = new ArrayList<>();
    private int checked = -1;

    @NonNull
    public static RingtonePickerDialog createEphemeralInstance(@NonNull UltimateRingtonePicker.Settings settings,
                                                               CharSequence title,
                                                               @NonNull UltimateRingtonePicker.RingtonePickerListener listener) {
        RingtonePickerDialog dialog = new RingtonePickerDialog();
        dialog.settings = settings;
        dialog.title = title;
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (settings == null) {
            // Recreated by the system: the listener is gone, so the dialog closes.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        loadEntries();
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entries.get(i).getName();
            if (checked < 0 && settings.selectedUris != null
                    && settings.selectedUris.contains(entries.get(i).getUri())) {
                checked = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    List<UltimateRingtonePicker.RingtoneEntry> picked = checked >= 0
                            ? Collections.singletonList(entries.get(checked))
                            : Collections.emptyList();
                    listener.onRingtonePicked(picked);
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (names.length == 0) {
            builder.setMessage("没有可用的铃声");
        } else {
            builder.setSingleChoiceItems(names, checked, (d, which) -> checked = which);
        }
        return builder.create();
    }

    private void loadEntries() {
        UltimateRingtonePicker.SystemRingtonePicker system = settings.systemRingtonePicker;
        if (system == null) {
            return;
        }
        int typeMask = 0;
        if (system.ringtoneTypes != null) {
            for (Integer type : system.ringtoneTypes) {
                typeMask |= type;
            }
        }
        if (typeMask == 0) {
            typeMask = RingtoneManager.TYPE_ALL;
        }
        if (system.defaultSection != null) {
            entries.add(new UltimateRingtonePicker.RingtoneEntry(Uri.EMPTY, "静音"));
            Uri defaultUri = RingtoneManager.getDefaultUri(firstType(typeMask));
            if (defaultUri != null) {
                entries.add(new UltimateRingtonePicker.RingtoneEntry(defaultUri, "默认铃声"));
            }
        }
        RingtoneManager manager = new RingtoneManager(requireContext());
        manager.setType(typeMask);
        Cursor cursor = manager.getCursor();
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            Uri uri = manager.getRingtoneUri(cursor.getPosition());
            String name = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            if (uri != null) {
                entries.add(new UltimateRingtonePicker.RingtoneEntry(uri, name != null ? name : uri.toString()));
            }
        }
    }

    /**
     * The default entry is the alarm default when alarms are requested, else the notification
     * default when notifications are, else the ringtone default.
     */
    private static int firstType(int typeMask) {
        if ((typeMask & RingtoneManager.TYPE_ALARM) != 0) {
            return RingtoneManager.TYPE_ALARM;
        }
        if ((typeMask & RingtoneManager.TYPE_NOTIFICATION) != 0) {
            return RingtoneManager.TYPE_NOTIFICATION;
        }
        return RingtoneManager.TYPE_RINGTONE;
    }
}
