// Stand-in for MPAndroidChart (not served here): shows a pie slice's value as a percentage when
// the chart uses percent values.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        return chart.isUsePercentValuesEnabled() ? String.format(Locale.US, "%.1f %%", value) : String.valueOf(value);
    }
}
