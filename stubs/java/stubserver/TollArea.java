package stubserver;

/**
 * The toll roads (stand-in for the web API's toll/ endpoint): a JSON array of the roads of
 * stubs/data/toll.json, each with its stations.
 */
final class TollArea extends Area {

	@Override
	public void answer(Call call) throws Exception {
		call.json(records("toll.json"));
	}
}
