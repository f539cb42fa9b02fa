/*
 * Shows one section of a list menu: the section title above a container of ListMenuItemLayout
 * rows, one per item. It forwards a click listener to each row it created.
 */
package hr.taltevio.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hr.taltevio.data.LayoutIds;
import hr.taltevio.data.ViewIds;
import hr.taltevio.io.AndroidUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ListMenuSectionLayout extends LinearLayout
{
	@SuppressWarnings("unused")
	private MenuSection section;
	private LinearLayout itemsContainer;
	private TextView titleView;
	/**
	 * Holds the rows created by bind, in item order; each bind call appends and does not clear
	 * earlier rows.
	 */
	public ArrayList itemLayouts;

    public ListMenuSectionLayout(Context context) {
        this(context, null);
    }

    public ListMenuSectionLayout(Context context, AttributeSet attributeset) {
		super(context, attributeset);
        LayoutInflater localLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = localLayoutInflater.inflate(LayoutIds.list_menu_section, null);
        addView(view, createParams());
        titleView = (TextView)view.findViewById(ViewIds.title);
        itemsContainer = (LinearLayout)view.findViewById(ViewIds.container);
        itemLayouts = new ArrayList();
        setOrientation(VERTICAL);
    }

    private static LinearLayout.LayoutParams createParams()
    {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * A null section name throws NullPointerException on equals. An empty name hides the title;
     * otherwise the name is passed to AndroidUtils.getStringResource for the title text.
     */
    public final void bind(MenuSection menusection) {
        MenuItem item;
        ListMenuItemLayout itemLayout;
        this.section = menusection;
        if(menusection.getName().equals("")) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(AndroidUtils.getStringResource(getContext(), menusection.getName()));
        }
        // The items Store must hold MenuItem objects; the update clause adds each row with
        // MATCH_PARENT params after the row is bound and recorded.
        for (Iterator iterator = ((ArrayList<MenuItem>) menusection.getSections().getItems()).iterator(); iterator.hasNext(); itemsContainer.addView(itemLayout, createParams()))
        {
            item = (MenuItem)iterator.next();
            itemLayout = new ListMenuItemLayout(getContext(), null);
            itemLayout.bind(item);
            itemLayouts.add(itemLayout);
        }

    }

    /**
     * Only rows already bound receive the listener, so bind must precede this call.
     */
    @Override
    public void setOnClickListener(OnClickListener onclicklistener)
    {
        for (Iterator iterator = itemLayouts.iterator(); iterator.hasNext(); ((ListMenuItemLayout)iterator.next()).setOnClickListener(onclicklistener));
    }
}
