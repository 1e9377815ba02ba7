/*
 * Computes age in whole years from a birth date given as epoch seconds, as an eight-digit yyyyMMdd
 * string, or as yyyy-MM-dd. The first two convert to the dashed form, and all three end in
 * getAgeFromBirthTimeWithSplit. That method compares the date with today's Calendar date field by
 * field and returns 0 for a birth date in the current year or later.
 */
package com.torvaren.apiadapter.vivo;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeUtils {

    /**
     * 根据生日时间戳（秒）计算年龄
     */
    @SuppressLint("SimpleDateFormat")
    public static int getAgeFromBirthTime(long birthSeconds) {
        // Seconds are scaled to milliseconds and formatted in the device's default time zone; for
        // example, 1262304000 gives 2010-01-01 in UTC but can fall on the previous day in a zone
        // behind UTC.
        Date birthDay = new Date(birthSeconds*1000);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String birthTime=sdf.format(birthDay);
        return getAgeFromBirthTimeWithSplit(birthTime);
    }

    /**
     * 根据生日时间  开始年月日 date 20100101
     */
    public static int getAgeFromBirthTime(String birthDate) {
        // Inserts dashes after the year and month, so "20100101" becomes "2010-01-01"; a string
        // shorter than 6 characters throws from substring.
        birthDate=birthDate.substring(0, 4)+"-"+birthDate.substring(4, 6)+"-"+birthDate.substring(6, birthDate.length());
        return getAgeFromBirthTimeWithSplit(birthDate);
    }

    /**
     * 根据生日时间  开始年月日 date 2010-01-01
     */
    public static int getAgeFromBirthTimeWithSplit(String birthDay) {
        int age = 0;//age 为0 周岁
        birthDay = birthDay.trim();
        // Needs at least three dash-separated numeric parts; fewer parts or non-digits throw from
        // the array access or parseInt.
        String[] strArr = birthDay.split("-");
        int birthYear = Integer.parseInt(strArr[0]);
        int birthMonth = Integer.parseInt(strArr[1]);
        int birthDay_int = Integer.parseInt(strArr[2]);
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH)+1;  //当前月份
        int dayNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        int yearMinus = yearNow - birthYear;
        int monthMinus = monthNow - birthMonth;
        int dayMinus = dayNow - birthDay_int;
        // The count is full years: born 2010-01-01, on 2020-01-01 or later that year it returns 10,
        // and any day in 2010 itself it returns 0.
        if (yearMinus >= 0) {
            if(yearMinus==0){
                if (monthMinus < 0) {
                    age = 0;
                } else if (monthMinus == 0) {
                    if (dayMinus < 0) {
                        age = 0;
                    } else if (dayMinus >= 0) {
                        age = 0;
                    }
                } else if (monthMinus > 0) {
                    age = 0;
                }
            }else if(yearMinus>0){
                // If the birthday month has not come yet this year, the count is one less: born
                // 2010-06-15, on 2020-03-01 yearMinus is 10 and monthMinus is -3, giving 9.
                if (monthMinus < 0) {
                    age = yearMinus - 1;
                } else if (monthMinus == 0) {
                    // In the birth month the day decides: born 2010-06-15, on 2020-06-14 dayMinus
                    // is -1, giving 9, while on 2020-06-15 it gives 10.
                    if (dayMinus >= 0) {
                        age = yearMinus;
                    } else if (dayMinus >= 0) {
                        age = yearMinus;
                    } else {
                        age = yearMinus - 1;
                    }
                } else if (monthMinus > 0) {
                    age = yearMinus;
                }
            }
        }
        return age;
    }

}
