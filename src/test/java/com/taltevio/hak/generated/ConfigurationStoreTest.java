package com.taltevio.hak.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevio.hak.AppTestSupport;
import com.taltevio.hak.StubServerHelper;
import com.taltevio.hak.generated.params.HakconfigurationParams;
import com.taltevio.hak.generated.parsers.HakConfigurationParser;
import com.taltevio.hak.generated.stores.ConfigurationStore;
import com.taltevio.hak.models.HakConfiguration;
import com.taltevio.hak.utils.AppState;
import com.taltevio.hak.utils.LanguageUtils;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.Format2;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;
import hr.taltevio.data.typecast.Typecaster;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The club's configuration, loaded as the home screen loads it, from the stub server over HTTPS. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationStoreTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServerHelper.start();
	}

	@Test
	public void configOfTheAskedLanguageIsParsed() throws Exception {
		Typecaster.setInstance(new AppState());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		ConfigurationStore store = new ConfigurationStore(Format2.JSON, activity);
		store.addProvider("default", "https://www.autoclub.example/api/rest/2.0/config/");
		store.selectProvider("default");
		HakconfigurationParams params = new HakconfigurationParams();
		// "en" is not the server's fallback record, so its answer shows the query reached it.
		params.setLang("en");
		params.setToken(LanguageUtils.getToken(false));
		params.setOutput("json");
		store.setUseCache(true);
		store.setParams(params);
		store.setParser(new HakConfigurationParser());

		final ModelCollection[] result = new ModelCollection[1];
		final boolean[] done = new boolean[1];
		store.loadAsync(new LoadListener() {
			public void onStart() {
			}

			public void onLoaded(ModelCollection collection) {
				result[0] = collection;
				done[0] = true;
			}

			public void onError() {
				done[0] = true;
			}
		});
		AppTestSupport.waitUntil(() -> done[0]);

		assertTrue("no answer", result[0] instanceof Store);
		Store configs = (Store) result[0];
		assertEquals(1, configs.size());
		HakConfiguration config = (HakConfiguration) configs.get(0);
		assertEquals("+385 800 555 001", config.getPhoneHakAssistance());
		assertEquals("+385 1 555 0002", config.getPhoneHakCustomerService());
		assertEquals("+385 91 555 0004", config.getPhoneEsSkipper());
		assertEquals(200, config.getAssistanceGpsThreshold());
		assertEquals(5, config.getClubsClosestCount());
		assertEquals(10, config.getAdsInterval());
	}
}
