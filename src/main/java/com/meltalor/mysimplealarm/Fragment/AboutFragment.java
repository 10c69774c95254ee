/*
 * Builds the About screen from its view binding. The toolbar arrow goes through the activity's
 * back dispatcher, and the version name read from the package manager is shown with a "v" in
 * front.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltalor.mysimplealarm.databinding.FragmentAboutBinding;

/**
 * About screen: shows the app's version name; the toolbar arrow goes back.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAboutBinding binding = FragmentAboutBinding.inflate(inflater, container, false);
        binding.topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
        String versionName;
        try {
            // Reads the running app's own package info, with no extra flags.
            versionName = requireActivity().getPackageManager()
                    .getPackageInfo(requireActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup names this app's own package, so a failure is rethrown as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
        // A package with no version name leaves the layout's default text in place.
        if (versionName != null) {
            binding.appVersion.setText("v" + versionName);
        }
        return binding.getRoot();
    }
}
