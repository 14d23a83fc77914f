/* Stand-in for the MobFox ad SDK's BannerListener (the ad service is not rebuilt): told how a banner request ended. */
package com.mobfox.sdk;

public interface BannerListener {

	public void bannerLoadFailed(RequestException requestException);

	public void bannerLoadSucceeded();

	public void noAdFound();
}
