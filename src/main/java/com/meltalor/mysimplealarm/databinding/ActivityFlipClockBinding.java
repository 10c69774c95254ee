/*
 * Binds the flip clock layout: bind looks up three FlipLayout views and the view with id
 * last_price_line beneath a LinearLayout root. The inflate overloads inflate the layout and call
 * bind. All four views are required, and bind reports only the first one it fails to find.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.FlipLayout;
import com.meltalor.mysimplealarm.R;

public final class ActivityFlipClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlipLayout bitFlip1;

  @NonNull
  public final FlipLayout bitFlip2;

  @NonNull
  public final FlipLayout bitFlip3;

  /**
   * Typed as a plain View, so bind accepts any widget class under this id.
   */
  @NonNull
  public final View lastPriceLine;

  private ActivityFlipClockBinding(@NonNull LinearLayout rootView, @NonNull FlipLayout bitFlip1,
      @NonNull FlipLayout bitFlip2, @NonNull FlipLayout bitFlip3, @NonNull View lastPriceLine) {
    this.rootView = rootView;
    this.bitFlip1 = bitFlip1;
    this.bitFlip2 = bitFlip2;
    this.bitFlip3 = bitFlip3;
    this.lastPriceLine = lastPriceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached; addView below attaches it when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_flip_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlipClockBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup returns null it still holds the id that
    // failed, for the message after the block.
    int id;
    // Each missing view breaks out of this labelled block, so all four cases share the single
    // throw after it; the return inside is reached only when every view was found.
    missingId: {
      id = R.id.bit_flip_1;
      // No cast is written here; the generic findChildViewById returns the type of the variable it
      // is assigned to.
      FlipLayout bitFlip1 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip1 == null) {
        break missingId;
      }

      id = R.id.bit_flip_2;
      FlipLayout bitFlip2 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip2 == null) {
        break missingId;
      }

      id = R.id.bit_flip_3;
      FlipLayout bitFlip3 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip3 == null) {
        break missingId;
      }

      id = R.id.last_price_line;
      View lastPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceLine == null) {
        break missingId;
      }

      return new ActivityFlipClockBinding((LinearLayout) rootView, bitFlip1, bitFlip2, bitFlip3,
          lastPriceLine);
    }
    // Reached only through a break, with id naming the missing view; getResourceName turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
