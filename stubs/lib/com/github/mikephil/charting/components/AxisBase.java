// Stand-in for MPAndroidChart (not served here): an axis, with the formatter of its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    // Labels are drawn only at the entries' own x values, so granularity has nothing to change.
    public void setGranularityEnabled(boolean enabled) {
    }
}
