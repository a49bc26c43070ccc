/*
 * Writes one value of each of five kinds (string, int, boolean, float, long) through SPUtils and
 * reads each back with a default of the same kind. It also checks that absent keys give that
 * default, and that clear empties the store so later reads fall back to their defaults.
 */
package com.bridazo.yanyuan.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void eachTypeRoundTripsAndClearForgetsAll() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, "user_info", "{\"userid\":\"7\"}");
        SPUtils.put(context, "count", 3);
        SPUtils.put(context, "firstTip", true);
        SPUtils.put(context, "rate", 1.5f);
        SPUtils.put(context, "time", 1234567890123L);

        assertEquals("{\"userid\":\"7\"}", SPUtils.get(context, "user_info", ""));
        assertEquals(3, SPUtils.get(context, "count", 0));
        assertEquals(true, SPUtils.get(context, "firstTip", false));
        assertEquals(1.5f, SPUtils.get(context, "rate", 0f));
        assertEquals(1234567890123L, SPUtils.get(context, "time", 0L));
        // An absent key gives the default, with its type.
        assertEquals("", SPUtils.get(context, "access_code", ""));
        assertEquals(9, SPUtils.get(context, "missing", 9));

        // Both a string key and a boolean key fall back after clear, so it removes keys of more
        // than one kind.
        SPUtils.clear(context);
        assertEquals("", SPUtils.get(context, "user_info", ""));
        assertEquals(false, SPUtils.get(context, "firstTip", false));
    }
}
