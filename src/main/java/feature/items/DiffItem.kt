package feature.items

/**
 * A row that tells the list differ whether another row is the same item and has the same contents.
 */
interface DiffItem {
    fun isSameItemAs(other: AdapterItem): Boolean

    fun hasSameContentsAs(other: AdapterItem): Boolean
}
