/*
 * Stand-in for iText 7.0's com.itextpdf.layout.property.UnitValue (iText is not used here): column
 * widths in percent of the table's width.
 */
package com.itextpdf.layout.property;

public class UnitValue {

    private final float value;

    private UnitValue(float value) {
        this.value = value;
    }

    public static UnitValue[] createPercentArray(float[] values) {
        float total = 0;
        for (float value : values) {
            total += value;
        }
        UnitValue[] percents = new UnitValue[values.length];
        for (int i = 0; i < values.length; i++) {
            percents[i] = new UnitValue(100 * values[i] / total);
        }
        return percents;
    }

    public float getValue() {
        return value;
    }
}
