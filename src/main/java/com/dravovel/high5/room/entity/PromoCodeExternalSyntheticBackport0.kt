/*
 * Declares an empty class with no fields or methods.
 */
package com.dravovel.high5.room.entity

class `PromoCode$$ExternalSyntheticBackport0` { }
