// Stand-in for CommonsWare's TouchListView (cwac-touchlist), a drag-to-sort list, which can't be
// had: it is not served by any registry. A ListView that reports a drag from one row to another
// (down on a row, move, up on another row) to its listener. No floating row is drawn while
// dragging; while a row is held the list scrolls only when the finger nears its top or bottom.
package com.commonsware.cwac.tlv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class TouchListView extends ListView {

	private DropListener dropListener;
	private int from = INVALID_POSITION;

	public TouchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDropListener(DropListener dropListener) {
		this.dropListener = dropListener;
	}

	/**
	 * The moves of a pressed row drag it rather than scroll the list. A lift on another row than
	 * the one pressed is a drop: the listener gets both positions, and the list gets a cancel
	 * instead of the lift, so no row is clicked.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int position = pointToPosition((int) event.getX(), (int) event.getY());
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			from = position;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && dropListener != null && from != INVALID_POSITION) {
			int edge = getHeight() / 6;
			if (event.getY() < edge || event.getY() > getHeight() - edge) {
				scrollListBy(event.getY() < edge ? -edge / 4 : edge / 4);
			}
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP && dropListener != null
				&& from != INVALID_POSITION && position != INVALID_POSITION && position != from) {
			int dragged = from;
			from = INVALID_POSITION;
			event.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(event);
			dropListener.drop(dragged, position);
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Told that a row was dragged from one position to another.
	 */
	public interface DropListener {

		void drop(int from, int to);
	}
}
