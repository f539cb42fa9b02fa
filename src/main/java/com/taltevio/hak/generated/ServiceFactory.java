package com.taltevio.hak.generated;

import android.app.Activity;

import com.taltevio.hak.generated.parsers.GasStationItemAltParser;
import com.taltevio.hak.generated.parsers.PoiCategoryParser;
import com.taltevio.hak.generated.parsers.PoiItemParser;
import com.taltevio.hak.generated.parsers.VendorParser;
import com.taltevio.hak.generated.stores.GasStationsPoiListStore;
import com.taltevio.hak.generated.stores.GasStationsVendorsStore;
import com.taltevio.hak.generated.stores.NearbyPoiListStore;
import com.taltevio.hak.generated.stores.NearbyPoiMapStore;
import com.taltevio.hak.generated.stores.PoiCategoriesStore;

import hr.taltevio.data.core.DataSource;
import hr.taltevio.data.core.Format;
import hr.taltevio.data.cursor.Parser;

/**
 * The club's list services, each a store on its provider URL with its parser; the caller gives the
 * params and starts the load.
 */
public final class ServiceFactory {

    /**
     * Every service path is appended to this, so it must keep its trailing slash.
     */
    private static final String BASE_URL = "https://www.autoclub.example/api/rest/2.0/";

    /**
     * Gas stations around a point (x, y), nearest first, a page at a time.
     */
    public static GasStationsPoiListStore createRadiusService(Activity activity) {
        return prepare(new GasStationsPoiListStore(Format.JSON, activity), "bp/radius/", new GasStationItemAltParser());
    }

    /**
     * The gas station vendors (brands).
     */
    public static GasStationsVendorsStore createVendorsService(Activity activity) {
        return prepare(new GasStationsVendorsStore(Format.JSON, activity), "bp/vendors/", new VendorParser());
    }

    /**
     * The POI categories and their children.
     */
    public static PoiCategoriesStore createPoiCategoriesService(Activity activity) {
        return prepare(new PoiCategoriesStore(Format.JSON, activity), "poi/categories/", new PoiCategoryParser());
    }

    /**
     * The POIs around a point (x, y) of one category, nearest first, a page at a time.
     */
    public static NearbyPoiListStore createPoiRadiusService(Activity activity) {
        // The radius and map services both parse with PoiItemParser, so both must answer in the
        // same item shape.
        return prepare(new NearbyPoiListStore(Format.JSON, activity), "poi/radius/", new PoiItemParser());
    }

    /**
     * The POIs inside a map's box (x1, y1 to x2, y2) of the given categories.
     */
    public static NearbyPoiMapStore createPoiMapService(Activity activity) {
        return prepare(new NearbyPoiMapStore(Format.JSON, activity), "poi/boundaries/", new PoiItemParser());
    }

    /**
     * Each store gets a single provider named "default" and selects it. Params and the load are
     * left to the caller, so nothing is fetched here.
     */
    private static <T extends DataSource> T prepare(T store, String path, Parser parser) {
        store.addProvider("default", BASE_URL + path);
        store.selectProvider("default");
        // A new parser per store, so stores share no parser state.
        store.setParser(parser);
        return store;
    }
}
