/*
 * Lays out the first section's menu items as pages of a grid inside a swipe view. populate sizes
 * the grid from the menu, splits the items into pages of rows × columns, and fills one
 * GridMenuRows per page. It adds a page indicator only when there is more than one page.
 * setOnClickListener then walks the built view tree to reach each MenuItemView.
 */
package hr.taltevio.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.taltevio.swipeview.PageControl;
import com.taltevio.swipeview.SwipeView;

import hr.taltevio.data.core.Store;

import java.util.ArrayList;
import java.util.Iterator;

public class GridMenuLayout extends MenuLayout {

    protected int columns = 3;
    protected int rows = 3;
    protected Store items;
    private PageControl pageControl;
    private SwipeView swipeView;
    /**
     * Persists between populate calls; populate recomputes it inside its loop only while it is
     * zero.
     */
    private int pageCount;

    public GridMenuLayout(Context context)
    {
        this(context, null);
        setOrientation(VERTICAL);
    }

    public GridMenuLayout(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, 0);
        swipeView = new SwipeView(getContext());
        pageControl = new PageControl(getContext());
    }

    /**
     * Ceiling division: with 3 × 3 = 9 items per page, 20 items give 20 / 9 = 2 pages, plus one
     * more for the remainder of 2, so 3 pages. Leaves pageCount unchanged while items is null, and
     * a zero row or column count throws ArithmeticException.
     */
    private void updatePageCount()
    {
    	int itemsPerPage = columns * rows;
    	
    	if(this.items != null) {
	    	this.pageCount = this.items.size() / itemsPerPage;
	    	
	    	if(this.items.size() % itemsPerPage > 0) {
	    		this.pageCount++;
	    	}
    	}
    }

    private int getItemsPerPage()
    {
    	return rows * columns;
    }

    public final int getColumns()
    {
        return columns;
    }
    
    @Override
    public final void populate(Menu menu)
    {
        Store items = ((MenuSection)menu.getSections().first()).getSections();
        Iterator iterator = ((ArrayList<MenuItem>) items.getItems()).iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            MenuItem menuitem = (MenuItem)iterator.next();
            menuitem.setImageName(menuitem.getImageName());
        } while(true);
        
        // Columns come from the menu's row count, and rows come from its column count. On a first
        // call, items is still null, so these updatePageCount calls change nothing.
        columns = menu.getRowCount();
        updatePageCount();
        rows = menu.getColumnCount();
        updatePageCount();
        this.items = items;

        int pageIndex = 0;
        while (true) {
        	// the page count can only be computed once the items are set
        	if (this.pageCount == 0) {
        		updatePageCount();
        	}
        	if (pageIndex >= this.pageCount) {
        		break;
        	}
        	GridMenuRows pageView = new GridMenuRows(this,getContext());

        	// For a 3 × 3 grid, page p takes items p × 9 through p × 9 + 8, stopping at the list
        	// end; with 20 items, page 2 holds only items 18 and 19.
        	for (int i = pageIndex * getItemsPerPage(); i < (pageIndex + 1)*getItemsPerPage() && i < items.size(); i++) {
        		pageView.addItem((MenuItem)items.get(i));
        	}

			pageView.fillRows();
			swipeView.addView(pageView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			pageIndex++;
        }

		addView(swipeView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1));
		LinearLayout.LayoutParams pageControlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// A single page gets no indicator, and the swipe view is not linked to one.
		if(pageCount > 1) {
			addView(pageControl,pageControlParams);
			swipeView.setPageControl(pageControl);
			pageControl.setGravity(Gravity.CENTER_HORIZONTAL);
			pageControl.setOrientation(HORIZONTAL);
		}
		
    }

	public final int getRows()
    {
        return rows;
    }

	@Override
	public void setOnClickListener(OnClickListener onclicklistener)
	{
        // Expects the swipe view's first child to be a LinearLayout of row LinearLayouts, each
        // holding LinearLayout containers of MenuItemView. Any other child type throws
        // ClassCastException, and before populate has added a page, getChildAt(0) returns null.
        LinearLayout swipeViewGroup = (LinearLayout) this.swipeView.getChildAt(0);
        
        for (int rowsIndex = 0; rowsIndex < swipeViewGroup.getChildCount(); ++rowsIndex) {
        	LinearLayout rowView = (LinearLayout) swipeViewGroup.getChildAt(rowsIndex);
        	
        	for (int itemsIndex = 0; itemsIndex < rowView.getChildCount(); ++itemsIndex) {
        		LinearLayout itemContainer = (LinearLayout) rowView.getChildAt(itemsIndex);
        		
        		for (int viewsIndex = 0; viewsIndex < itemContainer.getChildCount(); ++viewsIndex) {
        			MenuItemView itemView = (MenuItemView) itemContainer.getChildAt(viewsIndex);
        			itemView.setOnClickListener(onclicklistener);
        		}
        	}
        }

	}
}
