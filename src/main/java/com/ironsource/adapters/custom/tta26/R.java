package com.ironsource.adapters.custom.tta26;

public final class R {
	private R() {
		// this class is not publicly instantiable
	}
}
