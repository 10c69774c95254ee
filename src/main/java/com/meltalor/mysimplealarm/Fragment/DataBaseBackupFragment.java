/*
 * Backup screen: two buttons start a BackupTask, one to export and one to import, and each result
 * message the task posts is shown as a toast. The fragment listens on the default EventBus from
 * onCreate to onDestroy. That is longer than its view lives, so results that arrive while the view
 * is being rebuilt are still shown.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.meltalor.mysimplealarm.databinding.FragmentDataBaseBackupBinding;
import com.meltalor.mysimplealarm.entity.MessageForDataBaseBackup;
import com.meltalor.mysimplealarm.utils.BackupTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Backup screen: export or import the database files through BackupTask, and toast its result.
 */
public class DataBaseBackupFragment extends Fragment {

    /**
     * Takes no arguments; the screen needs no setup data.
     */
    public static DataBaseBackupFragment newInstance() {
        return new DataBaseBackupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDataBaseBackupBinding binding = FragmentDataBaseBackupBinding.inflate(inflater, container, false);
        binding.topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow goes through the activity's back dispatcher.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
        binding.exportDataBaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast asks the user to stay on this screen while the task runs.
                Toast.makeText(getActivity(), "请不要离开该界面", Toast.LENGTH_SHORT).show();
                // Export is requested with a literal command string; import, below, uses
                // BackupTask's constant.
                new BackupTask(getActivity()).execute("backupDatabase");
            }
        });
        binding.importDataBaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "请不要离开该界面", Toast.LENGTH_SHORT).show();
                new BackupTask(getActivity()).execute(BackupTask.COMMAND_RESTORE);
            }
        });
        return binding.getRoot();
    }

    /**
     * BackupTask posts from its worker thread, so the toast is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageForDataBaseBackup message) {
        // Shows the task's message text as it is.
        Toast.makeText(getActivity(), message.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the subscriber is removed when the fragment
        // itself is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
