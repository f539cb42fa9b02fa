/*
 * Shows one row of a list menu. It inflates the list item layout and keeps its row container,
 * title, caption and icon views. bind fills these views and tags each with the item's action
 * string, which a click listener can read from the clicked view's tag.
 */
package hr.taltevio.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hr.taltevio.data.LayoutIds;
import hr.taltevio.data.ViewIds;
import hr.taltevio.io.AndroidUtils;

public class ListMenuItemLayout extends LinearLayout
{
	private MenuItem item;
	private TextView titleView;
	private TextView captionView;
	private ImageView iconView;
	private View container;

    public ListMenuItemLayout(final Context context, AttributeSet attributeset) {
        super(context, attributeset);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds.list_menu_item, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container = view.findViewById(ViewIds.row);
        container.setClickable(true);
        titleView = (TextView)view.findViewById(ViewIds.title);
        captionView = (TextView)view.findViewById(ViewIds.caption);
        iconView = (ImageView)view.findViewById(ViewIds.icon);
        setOrientation(VERTICAL);
    }

    /**
     * Sets the listener on all four views, since each carries the same action tag.
     */
    @Override
    public void setOnClickListener(OnClickListener onclicklistener)
    {
        iconView.setOnClickListener(onclicklistener);
        titleView.setOnClickListener(onclicklistener);
        captionView.setOnClickListener(onclicklistener);
        container.setOnClickListener(onclicklistener);
    }

    public final void bind(MenuItem newItem) {
        item = newItem;
        titleView.setText(AndroidUtils.getStringResource(getContext(), newItem.getName()));
        // A null image name or caption throws NullPointerException on equals. An empty one hides
        // the view; otherwise the image name is turned into a drawable id through AndroidUtils.
        if(newItem.getImageName().equals(""))
            iconView.setVisibility(GONE);
        else
            iconView.setImageResource(AndroidUtils.getDrawableId(getContext(), newItem.getImageName()));
        if(newItem.getCaption().equals("")) {
            captionView.setVisibility(GONE);
        } else {
            captionView.setText(newItem.getCaption());
        }
        // Tags are set on every view even when it is hidden, so any of them yields the action.
        iconView.setTag(newItem.getAction());
        titleView.setTag(newItem.getAction());
        captionView.setTag(newItem.getAction());
        container.setTag(newItem.getAction());
    }
}
