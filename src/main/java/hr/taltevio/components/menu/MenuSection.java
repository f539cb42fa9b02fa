/*
 * Menu section model whose parceling comes from BaseMenuSection; CREATOR lets Android rebuild it
 * from a Parcel.
 */
package hr.taltevio.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuSection extends BaseMenuSection {
    
    public static final Parcelable.Creator CREATOR = new MenuSectionCreator();
    
    public MenuSection() {
        super();
    }
    
    public MenuSection(Parcel source) {
        super(source);
    }
}
