/*
 * Inflates the help layout through its generated binding and hooks the toolbar's navigation icon
 * to the activity's back handling.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltalor.mysimplealarm.databinding.FragmentHelpBinding;

/**
 * Help screen: the questions and answers are in the layout; the toolbar arrow goes back.
 */
public class HelpFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHelpBinding binding = FragmentHelpBinding.inflate(inflater, container, false);
        binding.topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the dispatcher, so registered back callbacks run first; without one
                // the activity's default back handling applies.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
        return binding.getRoot();
    }
}
