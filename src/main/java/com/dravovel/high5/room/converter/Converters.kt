package com.dravovel.high5.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson

class Converters {
    @TypeConverter
    fun listToJson(value: List<String?>?): String {
        // A null list is written as the JSON text "null", and null elements are kept as JSON
        // nulls.
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToList(value: String): List<String?>? {
        // The JSON "null" that a null list is written as reads back as null; the result is a
        // read-only list.
        return Gson().fromJson(value, Array<String?>::class.java)?.toList()
    }
}
