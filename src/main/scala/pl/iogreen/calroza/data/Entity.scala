/*
 * Marks a type as identified by an optional id of type I.
 */
package pl.iogreen.calroza.data

trait Entity[I] {
  def getEntityId: Option[I]
}
