/*
 * At process creation, runs the initializer, then creates the ad manager, which registers itself,
 * so no reference is kept.
 */
package com.brinelor.luckybootanimator.extras;

import android.app.Application;

import initializer.Initializer;

public class MyApplication extends Application {
	@Override
	public final void onCreate() {
		super.onCreate();
		Initializer.initialize(this, new AppStartCallbacks());
		new AppOpenManager(this);
	}
}
