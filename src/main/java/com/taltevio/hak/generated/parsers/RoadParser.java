package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.Road;
import com.taltevio.hak.models.TollStation;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * Toll roads with their stations: a JSON array of objects with the keys RoadID, SiblingRoadID (the
 * RoadID of the connected road, "" for none), Name and TollStations, an array of objects with the
 * keys TollStationID, Name, Position (int), Independent (true/false: priced on its own, with no
 * exit) and EntryOnly (true/false: no exit there).
 */
public final class RoadParser extends Parser {

    /**
     * Each road is stored with its toll stations attached, read through a nested TollStations
     * cursor.
     */
    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            Road road = new Road();
            road.setRoadID(getCursor().toTrimmedString(cursor.getOptString("RoadID")));
            // SiblingRoadID stays text so it can be matched against another road's RoadID. An
            // empty string "" means there is no connected road.
            road.setSiblingRoadID(getCursor().toTrimmedString(cursor.getOptString("SiblingRoadID")));
            road.setName(getCursor().toTrimmedString(cursor.getOptString("Name")));
            RecordCursor stations = cursor.select("TollStations");
            stations.setSingleMode(false);
            while (stations.hasNext()) {
                TollStation station = new TollStation();
                station.setTollStationId(getCursor().toTrimmedString(stations.getOptString("TollStationID")));
                station.setName(getCursor().toTrimmedString(stations.getOptString("Name")));
                // Position is an int. Stations are stored in array order and are not sorted by it
                // here.
                station.setPosition(getCursor().toInt(stations.getOptString("Position")));
                // Independent stations are priced on their own with no exit. Entry-only ones
                // simply have no exit there.
                station.setIndependent(getCursor().toBoolean(stations.getOptString("Independent")));
                station.setEntryOnly(getCursor().toBoolean(stations.getOptString("EntryOnly")));
                stations.store(station);
            }
            road.setStore(stations.getStore());
            cursor.store(road);
        }
        return cursor.getStore();
    }
}
