/*
 * Collects every descendant of a view depth-first, each parent before its children, into a new
 * list; the root itself is never added, and a non-ViewGroup gives an empty list.
 */
package com.meltalor.mysimplealarm;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewExt {

  public static List<View> getAllSubviews(View view) {

    ArrayList<View> allSubviews = new ArrayList<>();
    if (view instanceof ViewGroup) {
      fillChildren( (ViewGroup) view, allSubviews);
    }
    return allSubviews;
  }

  /**
   * Recurses once per nested ViewGroup.
   */
  private static void fillChildren( ViewGroup parent, ArrayList<View> arr) {

    for (int i = 0; i < parent.getChildCount(); i++) {
      View child  = parent.getChildAt( i);
      arr.add( child);
      if (child instanceof  ViewGroup) {
         fillChildren(((ViewGroup) child), arr);
      }
    }

  }
}
