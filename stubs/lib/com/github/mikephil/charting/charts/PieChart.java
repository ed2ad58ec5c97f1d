// Stand-in for MPAndroidChart (not served here): a pie chart drawn plainly, one slice per entry in
// the data set's colours in turn, each with its label and its value as the data's formatter writes
// it, and the centre text in a hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        PieData data = getData();
        if (data != null) {
            List<PieEntry> entries = data.getDataSet().getValues();
            List<Integer> colors = data.getDataSet().getColors();
            float sum = 0f;
            for (PieEntry e : entries) sum += e.getY();
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float start = -90f;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(data.getValueTextSize() * density);
            for (int i = 0; sum > 0f && i < entries.size(); i++) {
                float value = entries.get(i).getY(), sweep = value / sum * 360f;
                paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
                canvas.drawArc(oval, start, sweep, true, paint);
                double middle = Math.toRadians(start + sweep / 2f);
                float shown = usePercentValues ? value / sum * 100f : value;
                String text = data.getValueFormatter() == null ? String.valueOf(shown) : data.getValueFormatter().getFormattedValue(shown);
                float x = cx + (float) Math.cos(middle) * radius * 0.7f, y = cy + (float) Math.sin(middle) * radius * 0.7f;
                paint.setColor(data.getValueTextColor());
                // The entry label takes the value text colour here, unlike MPAndroidChart, which
                // draws entry labels in their own colour, set with setEntryLabelColor.
                canvas.drawText(entries.get(i).getLabel(), x, y, paint);
                canvas.drawText(text, x, y + paint.getTextSize(), paint);
                start += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        canvas.drawText(centerText.toString(), cx, cy, paint);
    }
}
