package com.calvaria.core.injection

/**
 * Implemented by the Application, which owns the one core component of the process.
 */
interface CoreComponentProvider {
    val coreComponent: CoreComponent
}
