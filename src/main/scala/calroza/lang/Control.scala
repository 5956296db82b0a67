/*
 * Repeatedly evaluates a by-name producer while the condition holds, keeping results in order.
 */
package calroza.lang

object Control {

  def collectWhile[T](condition: () => Boolean)(next: => T): List[T] = {
    val values = List.newBuilder[T]
    while (condition()) values += next
    values.result()
  }
}
