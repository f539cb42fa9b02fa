package hr.taltevio.components;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text in 2-pixel steps down to a minimum size until the text fits the
 * view's height, then cuts and ellipsizes the last visible line if it still overflows.
 */
public class AutoResizeTextView extends TextView {

	public AutoResizeTextView(final Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoResizeTextView(final Context context, AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private ClickableItemView resizeListener;

	private boolean pendingResize = false;

	private float maxTextSize = 0.0f;

	private float minTextSize = 20.0f;

	private float lineSpacingMultiplier = 1.0f;

	private float lineSpacingExtra = 0.0f;

	private boolean ellipsizeEnabled = true;

	/**
	 * Captured during construction, so it reflects the size set by the superclass constructor;
	 * later changes come through the setTextSize overrides.
	 */
	private float originalTextSize = getTextSize();

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		// Resizing runs only on a layout change or after a size or text change set the pending
		// flag, so repeated layouts with the same bounds skip the measuring loop.
		if (changed || pendingResize) {
			int widthLimit = (right - left) - getCompoundPaddingLeft()
					- getCompoundPaddingRight();
			int heightLimit = (bottom - top) - getCompoundPaddingBottom()
					- getCompoundPaddingTop();
			CharSequence text = getText();
			// Do not resize if the view does not have dimensions or there is no
			// text
			if (text != null && text.length() != 0 && heightLimit > 0 && widthLimit > 0 && originalTextSize != 0) {
				// Get the text view's paint object
				TextPaint textPaint = this.getPaint();
				textPaint.getTextSize();

				// If there is a max text size set, use the lesser of that and the
				// default text size
				float targetTextSize = originalTextSize;
				if (maxTextSize > 0) {
					targetTextSize = Math.min(originalTextSize, maxTextSize);
				}

				// Shrink the text until it fits the height or the minimum size is reached
				int textHeight;
				// Each pass builds a fresh StaticLayout at the trial size; the size never drops
				// below the minimum, e.g. 25 -> 23 -> 21 -> 20 with the default minimum of 20.
				do {
					textPaint.setTextSize(targetTextSize);
					textHeight = new StaticLayout(text, textPaint, widthLimit, Layout.Alignment.ALIGN_NORMAL,
							lineSpacingMultiplier, lineSpacingExtra, true).getHeight();
					if (textHeight <= heightLimit || !(targetTextSize > minTextSize)) {
						break;
					}
					targetTextSize = Math.max(targetTextSize - 2, minTextSize);
				} while (true);

				// Still too high at the minimum size: cut the text and append an ellipsis
				if (ellipsizeEnabled && targetTextSize == minTextSize && textHeight > heightLimit) {
					StaticLayout layout = new StaticLayout(text, textPaint, widthLimit, Layout.Alignment.ALIGN_NORMAL,
							lineSpacingMultiplier, lineSpacingExtra, false);
					if (layout.getLineCount() > 0) {
						// The line at the height limit is the first one that does not fully fit,
						// so the one before it is the last visible line; -1 means not even the
						// first line fits.
						int lastLine = layout.getLineForVertical(heightLimit) - 1;
						if (lastLine < 0) {
							setText("");
						} else {
							int start = layout.getLineStart(lastLine);
							int end = layout.getLineEnd(lastLine);
							float lineWidth = layout.getLineWidth(lastLine);
							float ellipseWidth = textPaint.measureText("...");
							// Drops one character at a time from the end of the last line until
							// that line plus "..." fits within the width limit.
							while (widthLimit < lineWidth + ellipseWidth) {
								end--;
								lineWidth = textPaint.measureText(text.subSequence(start, end + 1).toString());
							}
							setText(text.subSequence(0, end) + "...");
						}
					}
				}

				// Some devices try to auto adjust line spacing, so force default line
				// spacing
				// and invalidate the layout as a side effect
				textPaint.setTextSize(targetTextSize);
				// Reapplying the line spacing invalidates the layout so the new paint size takes
				// effect.
				this.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
				if (resizeListener != null) {
					ClickableItemView listener = resizeListener;
				}
				pendingResize = false;
			}
		}

		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Only marks a resize as pending; the work happens in the next onLayout, once the new bounds
	 * are known.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw || h != oldh) {
			pendingResize = true;
		}
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		// Starts the next resize from the original size so text can grow again after a shorter
		// string replaces a long one.
		pendingResize = true;
		// reset the text size to the original one before the next resize
		if (originalTextSize != 0) {
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
		}
		maxTextSize = originalTextSize;
	}

	// Override the set text size to update our internal reference values

	@Override
	public void setTextSize(final float size) {
		super.setTextSize(size);
		// Keeps the reference size used as the upper bound of the next resize.
		this.originalTextSize = this.getTextSize();
	}
	
	// Override the set text size to update our internal reference values

	@Override
	public void setTextSize(final int unit, final float size) {
		super.setTextSize(unit, size);
		this.originalTextSize = this.getTextSize();
	}

	// Override the set line spacing to update our internal reference values

	@Override
	public void setLineSpacing(final float add, final float mult) {
		super.setLineSpacing(add, mult);
		this.lineSpacingMultiplier = mult;
		this.lineSpacingExtra = add;
	}
}
