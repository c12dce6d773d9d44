package com.ralvolia.feature.debug

import org.koin.core.definition.Kind

/**
 * Information about a single Koin definition.
 *
 * @property bindsType The type this definition binds
 * @property primaryType The main type this definition provides
 * @property primaryTypeSimple Simple class name for display
 * @property qualifierInfo Qualifier information
 * @property scopeQualifier The scope qualifier
 * @property kind The Koin definition kind
 * @property secondaryTypes Secondary types - simple names
 * @property secondaryTypesFull Secondary types - full qualified names
 * @property createdAtStart Whether this is a single instance created at start
 * @property isCreated Whether this single instance has actually been created
 * @property moduleName The Koin module that registered this definition
 * @property callbackType Callback type, always null
 * @property collectionItems Items of a collection definition
 * @property estimatedSizeBytes Estimated memory size in bytes
 */
data class KoinDefinitionInfo(
    val bindsType: String,
    val primaryType: String,
    @JvmField val primaryTypeSimple: String,
    val qualifierInfo: QualifierInfo,
    val scopeQualifier: String,
    val kind: Kind,
    val secondaryTypes: ArrayList<String>,
    val secondaryTypesFull: ArrayList<String>,
    val createdAtStart: Boolean,
    val isCreated: Boolean,
    val moduleName: String?,
    val callbackType: String? = null,
    val collectionItems: List<CollectionItemInfo>?,
    val estimatedSizeBytes: Long?
)
