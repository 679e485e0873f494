// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), not served by any registry: only the members this app calls.
package com.github.mikephil.charting.utils;

/** The chart's drawing area; passed to value formatters. */
public class ViewPortHandler {
}
