/*
 * Builds the DebugBridge that NetworkModule.provideHttpClient passes its client builder through,
 * for logging in debug builds only.
 */
package com.elrebex.eatathome.core.di.factory;

import android.content.Context;

import com.elrebex.eatathome.core.DebugBridge;

/**
 * Provides the debug tooling hook.
 */
public final class DebugBridgeModule {

  public DebugBridge provideDebugBridge(Context context) {
    return new DebugBridge(context);
  }
}
