// Stand-in for MPAndroidChart (not served here): a chart's legend. The plain drawing shows none,
// so only its switch is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
