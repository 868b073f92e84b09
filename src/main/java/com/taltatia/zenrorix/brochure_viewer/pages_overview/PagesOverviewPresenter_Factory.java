/*
 * Dagger factory for the presenter, which needs no dependencies. create always returns the one
 * shared factory held by InstanceHolder, which is built the first time it is used. get and
 * newInstance build a new presenter on every call.
 */
package com.taltatia.zenrorix.brochure_viewer.pages_overview;

import dagger.internal.Factory;

public final class PagesOverviewPresenter_Factory implements Factory<PagesOverviewPresenter> {
  @Override
  public PagesOverviewPresenter get() {
    return newInstance();
  }

  public static PagesOverviewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PagesOverviewPresenter newInstance() {
    return new PagesOverviewPresenter();
  }

  private static final class InstanceHolder {
    private static final PagesOverviewPresenter_Factory INSTANCE = new PagesOverviewPresenter_Factory();
  }
}
