/*
 * Emits every element of the wrapped JSONArray, in index order, into the collector passed to
 * invoke.
 */
package app.util

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

internal class FlowMapper(
  val array: JSONArray,
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) {
    for (index in 0 until array.length()) {
      collector.emit(array.opt(index))
    }
  }
}
