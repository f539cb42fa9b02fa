/*
 * Builds a grid of menu cells as a vertical stack of horizontal row layouts, one per column count
 * of the owning GridMenuLayout, each holding up to its rows value of cells. Callers add items with
 * addItem, then call fillRows once to pad the rows and attach them.
 */
package hr.taltevio.components.menu;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class GridMenuRows extends LinearLayout {
    
    final GridMenuLayout gridMenu;
    
    protected ArrayList   rows;
    
    public GridMenuRows(GridMenuLayout gridMenu, Context context) {
        super(context);
        this.rows = new ArrayList();
        this.gridMenu = gridMenu;
        setOrientation(VERTICAL);
        
        for (int i = 0; i < gridMenu.getColumns(); i++) {
            LinearLayout row = new LinearLayout(getContext());
            rows.add(row);
        }
    }
    
    /**
     * Zero width with weight 1 gives each cell an equal share of the row width; -1 is MATCH_PARENT
     * for height.
     */
    private static LinearLayout.LayoutParams createCellParams() {
        return new LinearLayout.LayoutParams(0, -1, 1.0F);
    }
    
    // pads every row with empty cells and attaches it
    public final void fillRows() {
        for (int i = 0; i < gridMenu.columns; i++) {
            LinearLayout row = (LinearLayout) rows.get(i);
            int emptyCellCount = gridMenu.getRows() - row.getChildCount();
            for (int j = 0; j < emptyCellCount; j++) {
                row.addView(new MenuItemView(getContext()), createCellParams());
            }
            // Rows are attached only here, so a second call would add views that already have a
            // parent, which Android rejects; height 0 with weight 1 splits the height evenly.
            addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        }
    }
    
    public final void addItem(MenuItem item) {
        for (int i = 0; i < gridMenu.columns; i++) {
            LinearLayout row = (LinearLayout) rows.get(i);
            // With columns 2 and rows 3, items one to three fill row 0 and the fourth goes to row
            // 1; once every row is full, further items are not placed.
            if (row.getChildCount() < gridMenu.rows) {
                row.addView(new MenuItemView(getContext(), item), createCellParams());
                break;
            }
            
        }
    }
    
}
