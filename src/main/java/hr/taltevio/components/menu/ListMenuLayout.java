/*
 * Builds a vertical list menu. populate adds one ListMenuSectionLayout per menu section to the
 * inflated container, and setOnClickListener forwards the listener to every section layout
 * recorded there.
 */
package hr.taltevio.components.menu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import hr.taltevio.data.LayoutIds;
import hr.taltevio.data.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;

public class ListMenuLayout extends MenuLayout
{
    private Activity activity;
    /**
     * Holds the section layouts in populate order, used to forward click listeners.
     */
    private ArrayList sectionLayouts;
    private LinearLayout container;

    public ListMenuLayout(Activity activity1)
    {
        this(activity1, null);
    }

    public ListMenuLayout(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        // The context must be an Activity or this cast throws ClassCastException; it is passed on
        // to each section layout.
        activity = (Activity)context;
        setOrientation(VERTICAL);
        sectionLayouts = new ArrayList();
        setLayoutId(LayoutIds.list_menu);
        LayoutInflater layoutinflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutinflater.inflate(getLayoutId(), null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container = (LinearLayout)view.findViewById(ViewIds.container);
    }

    @Override
    public final void populate(Menu menu)
    {
        MenuSection section;
        ListMenuSectionLayout layout;
        // The for update clause adds each section layout to the container only after the body has
        // bound and recorded it.
        for (Iterator iterator = ((ArrayList<MenuSection>) menu.getSections().getItems()).iterator(); iterator.hasNext(); container.addView(layout))
        {
            section = (MenuSection)iterator.next();
            layout = new ListMenuSectionLayout(activity);
            layout.bind(section);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            sectionLayouts.add(layout);
        }
    }

    /**
     * Reaches only section layouts created by earlier populate calls, so populate must run before
     * setDataSource installs a listener.
     */
    @Override
    public void setOnClickListener(OnClickListener onclicklistener)
    {
        for (Iterator iterator = sectionLayouts.iterator(); iterator.hasNext(); ((ListMenuSectionLayout)iterator.next()).setOnClickListener(onclicklistener));
    }
}
