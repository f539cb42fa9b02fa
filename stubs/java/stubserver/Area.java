package stubserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One endpoint area of the stub API server (the stand-in for the club's web API): answers the
 * requests of its route from the data files in stubs/data.
 */
public abstract class Area {

	/** Answers one request; Call holds its parameters and sends the answer. */
	public abstract void answer(Call call) throws Exception;

	/**
	 * A data file from stubs/data (read from the working directory, the project root): a JSON
	 * object whose "About" says what it is, its records under "Records".
	 */
	protected static JSONObject data(String file) throws Exception {
		return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "data", file)), StandardCharsets.UTF_8));
	}

	protected static JSONArray records(String file) throws Exception {
		return data(file).getJSONArray("Records");
	}
}
