package com.talnobex.cn.view;

import java.util.Calendar;

/**
 * Age from a birthday.
 */
public class BirthdayToAgeUtil {

    /** Age in whole years today of someone born at the given time (unix seconds). */
    public static int BirthdayToAge(long birthdaySeconds) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthdaySeconds * 1000);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year less until this year's birthday has been reached.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
