/*
 * Holds the mod's shared id, logger and profiler. init registers the mod with NightlibAPI, keeps
 * the profiler that NightlibAPI hands back, then initialises FilterNetwork, in that order.
 */
package net.drameto.auto_pickup_filter;

import net.drameto.auto_pickup_filter.network.FilterNetwork;
import net.drameto.nightlib.api.ModProfiler;
import net.drameto.nightlib.api.NightlibAPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Auto_pickup_filter {

	public static final String MOD_ID = "auto_pickup_filter";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final String SUPPORT_URL = "https://support.example/invite/pickup-help";

    /**
     * Null until init runs; ClientFilterSync.tick calls start on it, so init must come before the
     * first client tick.
     */
    public static ModProfiler PROFILER;

	public static void init() {
		NightlibAPI.register(MOD_ID, SUPPORT_URL);
        PROFILER = NightlibAPI.getProfiler(MOD_ID);

		FilterNetwork.init();
	}

}
