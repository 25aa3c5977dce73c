/*
 * Supplies the objects that need the application context, which App passes in once when it builds
 * the graph; getContext exposes that context to the rest of the graph.
 */
package com.elrebex.eatathome.core.di.factory;

import android.content.Context;

import com.elrebex.eatathome.common.resources.StringResources;
import com.elrebex.eatathome.data.local.LocalStorage;
import com.elrebex.eatathome.util.analytics.Analytics;

import org.solovyev.android.checkout.Billing;

/**
 * Provides what is built from the application context.
 */
public final class AppModule {
  private final Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public StringResources provideResources(Context context) {
    return new StringResources(context);
  }

  /**
   * Keeps the checkout library's default configuration except for the public key it reports.
   */
  public Billing provideBilling(Context context) {
    return new Billing(context, new Billing.DefaultConfiguration() {
      @Override
      public String getPublicKey() {
        // No licence key ships with the sources.
        return "";
      }
    });
  }

  /**
   * The LocalStorage parameter comes from PreferencesModule; Analytics keeps its install id there.
   */
  public Analytics provideAnalytics(Context context, LocalStorage localStorage) {
    return new Analytics(context, localStorage);
  }
}
