// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), not served by any registry: only the members this app calls.
package com.github.mikephil.charting.formatter;

/** Labels the axis value i with values[i]; other values get no label. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] values = new String[]{};

    public void setValues(String[] values) {
        this.values = values == null ? new String[]{} : values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index < 0 || index >= values.length || index != (int) value ? "" : values[index];
    }
}
