/*
 * Defines a Room row in update_table that stores an attribute, its value and a date string.
 */
package com.dravovel.high5.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "update_table")
class UpdateCheck {
    /**
     * Room assigns the key on insert when id is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var attribute: String? = null
    var value: String? = null
    var date: String? = null

    constructor() {}
    constructor(attribute: String?, value: String?, date: String?) {
        this.attribute = attribute
        this.value = value
        this.date = date
    }
}
