/*
 * Declares a class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package app.util2

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorStub(marker: DefaultConstructorMarker?)
