package stubserver;

/**
 * The fuel groups (stand-in for the web API's fuelgroups/ endpoint), from fuel_groups.json: a JSON
 * array of FuelID and FuelName, cached an hour.
 */
final class FuelGroupsArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		call.cache(3600).json(records("fuel_groups.json"));
	}
}
