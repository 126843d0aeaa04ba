/*
 * Initialization-complete listener whose callback is empty, so finishing initialization triggers
 * nothing further.
 */
package com.brinelor.luckybootanimator.extras;

import ads.OnInitializationCompleteListener;

public final class AppStartCallbacks implements OnInitializationCompleteListener {
	@Override
	public final void onInitializationComplete() { }
}
