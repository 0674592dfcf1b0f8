package app.di;

import app.di2.PersistenceModule;

/**
 * Defines the method for creating the {@link UiInjector} from a {@link PersistenceModule}
 */
public interface UiInjectorFactory {
    /**
     * Needs a PersistenceModule on every call; the factory takes no other input.
     */
    UiInjector createUiInjector(PersistenceModule module);
}
