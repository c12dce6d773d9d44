package com.ralvolia.core.data.weather.model

/**
 * Common type of the hurricane API's response models.
 */
interface HurricaneAPIModel
