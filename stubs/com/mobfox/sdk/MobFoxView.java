/* Stand-in for the MobFox ad SDK's banner view (the ad service is not rebuilt): no ad server can be reached here, so each banner request ends in bannerLoadFailed. */
package com.mobfox.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MobFoxView extends View {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private BannerListener mBannerListener;

	private final Runnable mRequestBanner = new Runnable() {
		@Override
		public void run() {
			if(MobFoxView.this.mBannerListener != null) {
				MobFoxView.this.mBannerListener.bannerLoadFailed(new RequestException("No ad server can be reached"));
			}
		}
	};

	/**
	 * Every argument but the context is ignored, unlike the SDK's view, which uses them.
	 */
	public MobFoxView(final Context context, final String publisherId, final Mode mode, final boolean includeLocation, final boolean animation) {
		super(context);
	}

	public void setBannerListener(final BannerListener listener) {
		this.mBannerListener = listener;
	}

	/** Asks for a banner. */
	public void resume() {
		this.mHandler.post(this.mRequestBanner);
	}

	/** Stops asking. */
	public void pause() {
		this.mHandler.removeCallbacks(this.mRequestBanner);
	}
}
