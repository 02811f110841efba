package com.dravovel.high5.room.converter;

import androidx.room.TypeConverter;

import java.util.Date;

/*
values are converted/extracted from the DB using these methods
*/

public class DateConverter {
    
    //create date from timestamp
    @TypeConverter
    public static Date toDate(Long timestamp){
        // A null timestamp maps back to a null Date, so a NULL column never becomes the epoch.
        return timestamp==null ? null : new Date(timestamp);
    }

    //store date as timestamp
    @TypeConverter
    public static Long toTimestamp(Date date){
        // A null Date is stored as SQL NULL rather than 0.
        return date==null ? null : date.getTime();
    }
    
}
