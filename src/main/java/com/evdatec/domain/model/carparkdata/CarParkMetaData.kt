/*
 * Immutable holder of two titles, a description and keywords, with no behaviour.
 */
package com.evdatec.domain.model.carparkdata

class CarParkMetaData(
    val title: String,
    val secondaryTitle: String,
    val description: String,
    val keywords: List<String>
)
