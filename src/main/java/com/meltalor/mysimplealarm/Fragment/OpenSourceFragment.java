/*
 * Shows a screen from its layout with a top app bar. Both the toolbar's navigation icon and the
 * system back action go to the activity's usual back handling.
 */
package com.meltalor.mysimplealarm.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;

public class OpenSourceFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private MaterialToolbar topAppBar;
    private OnBackPressedCallback callback;

    public OpenSourceFragment() {

    }

    public static OpenSourceFragment newInstance() {
        OpenSourceFragment fragment = new OpenSourceFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // On back, the callback disables itself before sending the back event again, so the
        // dispatcher passes it to the next handler instead of back to this one. Registering with
        // this fragment as lifecycle owner ties the callback to the fragment's lifecycle.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_source, container, false);
        topAppBar = view.findViewById(R.id.topAppBar);
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon takes the same path and disables the callback first, so that
                // the back event sent again is not caught by it.
                callback.setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });


        return view;
    }
}
