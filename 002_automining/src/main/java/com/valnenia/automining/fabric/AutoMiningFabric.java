/*
 * Fabric calls onInitialize on ModInitializer implementations at load; this one only forwards to
 * AutoMining.init.
 */
package com.valnenia.automining.fabric;

import com.valnenia.automining.AutoMining;

import net.fabricmc.api.ModInitializer;

public class AutoMiningFabric implements ModInitializer {

	@Override
	public void onInitialize() {
		AutoMining.init();
	}
}
