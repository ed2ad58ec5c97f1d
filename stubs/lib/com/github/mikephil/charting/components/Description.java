// Stand-in for MPAndroidChart (not served here): a chart's description. The plain drawing shows
// none, so only its switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
