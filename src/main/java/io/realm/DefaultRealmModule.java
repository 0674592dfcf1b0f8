package io.realm;

import io.realm.annotations.RealmModule;

/**
 * The app's Realm module: all its model classes. Realm finds the module's mediator,
 * DefaultRealmModuleMediator, by name.
 */
@RealmModule(allClasses = true)
public class DefaultRealmModule {
}
