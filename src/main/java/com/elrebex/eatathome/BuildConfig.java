package com.elrebex.eatathome;

public final class BuildConfig {

	public final static Boolean enabled = false;

	public final static Long buildTimestamp = 1546072379594L;

}
