/* Stand-in for MPAndroidChart (a renderer, no registry serves it here): a plain chart that keeps
 * its data and draws it; called members only. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
