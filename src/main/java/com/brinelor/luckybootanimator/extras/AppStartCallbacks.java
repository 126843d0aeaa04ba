package com.brinelor.luckybootanimator.extras;

import r4.b_2;

/**
 * Empty callback; it only satisfies the interface.
 */
public final class AppStartCallbacks implements b_2 {
	@Override
	public final void a() { }
}
