package com.elrebex.eatathome;

public final class BuildConfig {

	public final static Boolean DEBUG_ENABLED = false;

	public final static Long BUILD_TIME = 1546072379594L;

}
