package com.evdatec.localstorage.db

import io.realm.annotations.RealmModule

/**
 * This represents the Realm Module
 * It includes all Realm model classes of the app.
 */
@RealmModule(
    allClasses = true
)
/**
 * allClasses = true makes this module include every Realm model class on the classpath, so no
 * class list has to be kept.
 */
class IndigoRealmModule
