package app.history

/**
 * The handler of the search history chips (the results screen of the alt_b search): the chip
 * group and the "manage" action call back into it.
 */
interface HistoryChipListener
