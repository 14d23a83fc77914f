/* Stand-in for the MobFox ad SDK's RequestException (the ad service is not rebuilt): why a banner request failed. */
package com.mobfox.sdk;

public class RequestException extends Exception {

	public RequestException(final String pMessage) {
		super(pMessage);
	}
}
