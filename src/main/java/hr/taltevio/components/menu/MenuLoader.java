/*
 * Data source that reads a menu definition from a bundled JSON asset and parses it into a Menu.
 */
package hr.taltevio.components.menu;

import android.content.Context;

import hr.taltevio.data.core.DataSource;
import hr.taltevio.data.core.Format;
import hr.taltevio.data.validation.HttpStatusValidator;

public final class MenuLoader extends DataSource {
    
    private MenuLoader(Format dataFormat, Context context) {
        super(dataFormat, context);
    }
    
    public static MenuLoader create(String forWhat, Context context) {
        MenuLoader loader = new MenuLoader(Format.JSON, context);
        loader.addProvider("default", "asset://menu_" + forWhat + ".json");
        loader.selectProvider("default");
        loader.setParser(new MenuJsonParser());
        loader.setValidator(new HttpStatusValidator());
        return loader;
    }
    
    /**
     * Returns the fetched result cast to Menu, despite the method name.
     */
    public final Menu buildUrl() {
        return (Menu) fetch();
    }
}
