/*
 * Receives a list of strings once it is ready, through a single callback method.
 */
package listeners

interface StringListCallback {
    fun onItemsReady(items: ArrayList<String>)
}
