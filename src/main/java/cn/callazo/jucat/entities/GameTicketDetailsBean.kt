/*
 * Gives a named list type for ticket detail items. Every member it overrides only forwards to
 * ArrayList, so it behaves exactly like a plain ArrayList of those items.
 */
package cn.callazo.jucat.entities

class GameTicketDetailsBean : ArrayList<GameTicketDetailsBeanItem>() {
    override fun contains(element: GameTicketDetailsBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: GameTicketDetailsBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: GameTicketDetailsBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal item and returns false when none matches.
     */
    override fun remove(element: GameTicketDetailsBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * ArrayList throws IndexOutOfBoundsException when the index is outside 0 until size.
     */
    override fun removeAt(index: Int): GameTicketDetailsBeanItem {
        return super.removeAt(index)
    }
}
