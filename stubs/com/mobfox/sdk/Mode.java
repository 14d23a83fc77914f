/* Stand-in for the MobFox ad SDK's Mode (the ad service is not rebuilt). */
package com.mobfox.sdk;

public enum Mode {
	LIVE,
	TEST;
}
