/*
 * Base for menu views that build themselves in populate. setDataSource stores a navigator and
 * installs a MenuLayoutClickListener through setOnClickListener, which the subclasses override to
 * reach their item views.
 */
package hr.taltevio.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import hr.taltevio.data.core.ActivityNavigator;

public abstract class MenuLayout extends LinearLayout
{
	protected Menu menu;
	private int layoutId;
	protected ActivityNavigator dataSource;

    public MenuLayout(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public final void setLayoutId(int layoutId1)
    {
        layoutId = layoutId1;
    }

    public abstract void populate(Menu menu1);

    /**
     * Sets the data source and installs the click listener.
     * 
     * @param source The new data source.
     */
    public final void setDataSource(ActivityNavigator source)
    {
        // Call after populate, because the overriding setOnClickListener methods only reach item
        // views that populate has already created.
        dataSource = source;
        setOnClickListener(new MenuLayoutClickListener(this));
    }

	public final int getLayoutId() {
		return layoutId;
	}
}
