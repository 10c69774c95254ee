package com.meltalor.mysimplealarm;

import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * The host's spinner, for every run (registered in robolectric.properties): Android calls a spinner's
 * item-selected listener on the next layout, not inside setSelection as Robolectric's own shadow does.
 * The editor sets its spinners' listeners before their adapters' data, so it needs Android's order.
 */
@Implements(AbsSpinner.class)
public class PlainAbsSpinner extends ShadowAdapterView<SpinnerAdapter> {
}
