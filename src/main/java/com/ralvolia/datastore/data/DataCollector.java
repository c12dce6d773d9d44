/*
 * Declares an empty abstract base for Kotlin Flow collectors, adding no members of its own.
 */
package com.ralvolia.datastore.data;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class DataCollector implements FlowCollector {

}
