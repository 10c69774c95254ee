/*
 * Shows a dialog of fourteen color swatches and reports the tapped one to the parent fragment
 * manager as a theme name. onCreateDialog inflates the layout, looks up every swatch and registers
 * this fragment as their shared click listener. onClick maps the clicked view id to a name, sends
 * it as a fragment result and closes the dialog. onStart centers the dialog window once the dialog
 * exists.
 */
package com.meltalor.mysimplealarm.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.entity.MyLog;

public class AlarmThemeFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Each field is one tappable swatch; all fourteen share this fragment's onClick, which tells
     * them apart only by view id.
     */
    private LinearLayout redLayout, pinkLayout, purpleLayout, deep_purpleLayout, indigoLayout, blueLayout, cyanLayout, tealLayout, greenLayout, limeLayout, deep_orangeLayout, brownLayout, greyLayout, blue_greyLayout;
    /**
     * Last chosen name; it stays null until a swatch id matches, so a result sent from an
     * unmatched id carries null under the "theme" key.
     */
    private String themeName = null;
    private Window window;

    /**
     * Attaches an empty arguments bundle; nothing is read back from it.
     */
    public static AlarmThemeFragment newInstance() {
        Bundle args = new Bundle();
        AlarmThemeFragment fragment = new AlarmThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the dialog builder, not a container, hosts the view.
        View itemView = getLayoutInflater().inflate(R.layout.dialog_theme, null);

        redLayout = itemView.findViewById(R.id.redLayout);
        pinkLayout = itemView.findViewById(R.id.pinkLayout);
        purpleLayout = itemView.findViewById(R.id.purpleLayout);
        deep_purpleLayout = itemView.findViewById(R.id.deep_purpleLayout);
        indigoLayout = itemView.findViewById(R.id.indigoLayout);
        blueLayout = itemView.findViewById(R.id.blueLayout);
        cyanLayout = itemView.findViewById(R.id.cyanLayout);
        tealLayout = itemView.findViewById(R.id.tealLayout);
        greenLayout = itemView.findViewById(R.id.greenLayout);
        limeLayout = itemView.findViewById(R.id.limeLayout);
        deep_orangeLayout = itemView.findViewById(R.id.deep_orangeLayout);
        brownLayout = itemView.findViewById(R.id.brownLayout);
        greyLayout = itemView.findViewById(R.id.greyLayout);
        blue_greyLayout = itemView.findViewById(R.id.blue_greyLayout);

        // Registering this fragment on every swatch routes all taps through onClick below; the
        // views exist only after the inflation above, so this must follow it.
        redLayout.setOnClickListener(this);
        pinkLayout.setOnClickListener(this);
        purpleLayout.setOnClickListener(this);
        deep_purpleLayout.setOnClickListener(this);
        indigoLayout.setOnClickListener(this);
        blueLayout.setOnClickListener(this);
        cyanLayout.setOnClickListener(this);
        tealLayout.setOnClickListener(this);
        greenLayout.setOnClickListener(this);
        limeLayout.setOnClickListener(this);
        deep_orangeLayout.setOnClickListener(this);
        brownLayout.setOnClickListener(this);
        greyLayout.setOnClickListener(this);
        blue_greyLayout.setOnClickListener(this);

        // Zero start and end insets let the dialog background reach the window edges horizontally.
        return new MaterialAlertDialogBuilder(getActivity())
                .setBackgroundInsetStart(0)
                .setBackgroundInsetEnd(0)
                .setView(itemView)
                .create();
    }

    @Override
    public void onClick(View v) {
        // The id picks the name through the switch, for example a tap on the view with id
        // R.id.tealLayout sets themeName to "teal", which is then sent under the "theme" key.
        int id = v.getId();
        MyLog.d("debug", "id=" + String.valueOf(id));
        switch (id) {
            case R.id.redLayout:
                themeName = "red";
                break;
            case R.id.pinkLayout:
                themeName = "pink";
                break;
            case R.id.purpleLayout:
                themeName = "purple";
                break;
            case R.id.deep_purpleLayout:
                themeName = "deep_purple";
                break;
            case R.id.indigoLayout:
                themeName = "indigo";
                break;
            case R.id.blueLayout:
                themeName = "blue";
                break;
            case R.id.cyanLayout:
                themeName = "cyan";
                break;
            case R.id.tealLayout:
                themeName = "teal";
                break;
            case R.id.greenLayout:
                themeName = "green";
                break;
            case R.id.limeLayout:
                themeName = "lime";
                break;
            case R.id.deep_orangeLayout:
                themeName = "deep_orange";
                break;
            case R.id.brownLayout:
                themeName = "brown";
                break;
            case R.id.greyLayout:
                themeName = "gey";
                break;
            case R.id.blue_greyLayout:
                themeName = "blue_grey";
                break;
            default:
                break;
        }
        // Listeners registered on the parent fragment manager for "request_alarm_theme" receive
        // this bundle; the dialog then dismisses itself, so one tap sends one result.
        Bundle arg = new Bundle();
        arg.putString("theme", themeName);
        MyLog.d("debug", "send alarm theme");
        getParentFragmentManager().setFragmentResult("request_alarm_theme", arg);
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is available here because super.onStart has shown the dialog; setting
        // gravity CENTER and writing the attributes back places the dialog in the middle of the
        // screen.
        window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
    }
}
