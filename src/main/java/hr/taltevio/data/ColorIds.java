/*
 * Gathers the ids of the highlighted and normal colour resources for shared code.
 */
package hr.taltevio.data;

import com.taltevio.cti.R;

/**
 * Colour constant container.
 */
public final class ColorIds {
	public static final int highlightedColor = R.color.highlighted_color;
	public static final int normalColor = R.color.normal_color;
}
