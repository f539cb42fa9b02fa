/*
 * RelativeLayout that inflates the empty-state layout into itself and keeps references to its icon
 * and title views.
 */
package hr.taltevio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hr.taltevio.data.LayoutIds;
import hr.taltevio.data.ViewIds;

public class EmptyLayout extends RelativeLayout {
	protected ImageView iconView;
	protected TextView titleView;

	public EmptyLayout(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout container = (RelativeLayout) inflater.inflate(
				LayoutIds.emptyLayout, this);
		this.iconView = (ImageView) container.findViewById(ViewIds.emptyIcon);
		// setAlpha takes 0 to 255 here, so 64 draws the icon at about a quarter of full opacity.
		this.iconView.setAlpha(64);
		this.titleView = (TextView) container.findViewById(ViewIds.emptyText);
	}
}
