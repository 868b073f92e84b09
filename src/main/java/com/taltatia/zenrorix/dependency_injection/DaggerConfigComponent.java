package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.common.DependencyResolverModule;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.location.LocationModule;

/**
 * Holds no state, so every instance from build() or create() is equivalent.
 */
public final class DaggerConfigComponent implements ConfigComponent {
  private DaggerConfigComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(), and no module ever needs to be supplied.
   */
  public static ConfigComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    /** @deprecated An instance of this module is not used in the component. */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // The module is only checked for null and then dropped. Passing null still throws, and the
      // same holds for the two setters below.
      if (applicationModule == null) {
        throw new NullPointerException();
      }
      return this;
    }

    /** @deprecated An instance of this module is not used in the component. */
    @Deprecated
    public Builder dependencyResolverModule(DependencyResolverModule dependencyResolverModule) {
      if (dependencyResolverModule == null) {
        throw new NullPointerException();
      }
      return this;
    }

    /** @deprecated An instance of this module is not used in the component. */
    @Deprecated
    public Builder locationModule(LocationModule locationModule) {
      if (locationModule == null) {
        throw new NullPointerException();
      }
      return this;
    }

    /**
     * Ignores every module handed to the setters above.
     */
    public ConfigComponent build() {
      return new DaggerConfigComponent();
    }
  }
}
