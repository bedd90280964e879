/*
 * Provides the shared "Singular" logger that SingularDataStore uses for errors.
 */
@file:JvmName("SingularDataStoreKt")

package com.singular.sdk.internal

internal val logger: SingularLog = SingularLog.getLogger("Singular")
