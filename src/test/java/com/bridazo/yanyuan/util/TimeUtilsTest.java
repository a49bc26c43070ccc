/*
 * Checks that TimeUtils.covertToLong gives, for a date and for a date with hours and minutes, the
 * same epoch milliseconds as SimpleDateFormat with the named pattern and Locale.CHINA.
 */
package com.bridazo.yanyuan.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void covertToLongParsesWithTheGivenFormat() throws Exception {
        // The expected value is parsed in the JVM's default time zone.
        assertEquals(new SimpleDateFormat(TimeUtils.FORMAT_DATE_EN, Locale.CHINA).parse("2026-12-13").getTime(),
                TimeUtils.covertToLong(TimeUtils.FORMAT_DATE_EN, "2026-12-13"));
        assertEquals(new SimpleDateFormat(TimeUtils.FORMAT_TIME_EN_2, Locale.CHINA).parse("2026-12-13 09:30").getTime(),
                TimeUtils.covertToLong(TimeUtils.FORMAT_TIME_EN_2, "2026-12-13 09:30"));
    }
}
