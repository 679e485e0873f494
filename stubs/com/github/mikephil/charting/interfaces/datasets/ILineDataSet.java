// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), not served by any registry: only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

/** A series of a line chart. */
public interface ILineDataSet {
}
