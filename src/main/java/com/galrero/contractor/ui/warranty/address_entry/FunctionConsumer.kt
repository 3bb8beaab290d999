/*
 * Adapts a Kotlin function to RxJava's Consumer by invoking it on each accept.
 */
package com.galrero.contractor.ui.warranty.address_entry

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        function.invoke(t)
    }
}
