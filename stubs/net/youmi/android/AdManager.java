// Stand-in for the youmi ad SDK, an ad service: init accepts the app's ids and shows no ad.
package net.youmi.android;

public class AdManager {

	public static void init(String appId, String appSecret, int requestInterval,
			boolean testMode, String version) {
	}
}
