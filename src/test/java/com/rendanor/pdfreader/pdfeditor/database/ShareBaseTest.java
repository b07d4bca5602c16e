/*
 * A single test covers the ShareBase preference helpers. Missing keys give the caller's default,
 * each value type reads back as written, all values share the private file "ani_pre_fi", and
 * storing a null string removes its key.
 */
package com.rendanor.pdfreader.pdfeditor.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareBaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typedValuesRoundTripInOnePrivateFileAndAbsentKeysGiveTheDefault() {
        assertEquals(7, ShareBase.getInt(context, "count", 7));
        assertEquals("none", ShareBase.getString(context, "list", "none"));

        ShareBase.setBoolean(context, "flag", true);
        ShareBase.setInt(context, "count", 3);
        ShareBase.setLong(context, "time", 1234567890123L);
        ShareBase.setString(context, "list", "1,2");

        assertTrue(ShareBase.getBoolean(context, "flag", false));
        assertEquals(3, ShareBase.getInt(context, "count", 7));
        assertEquals(1234567890123L, ShareBase.getLong(context, "time", 0));
        assertEquals("1,2", ShareBase.getString(context, "list", "none"));
        // Four keys were written and the file holds exactly four entries, so every type shares
        // that one file.
        assertEquals(4, context.getSharedPreferences("ani_pre_fi", Context.MODE_PRIVATE).getAll().size());

        // Writing null deletes the key instead of storing anything, so the next read falls back to
        // the default.
        ShareBase.setString(context, "list", null);
        assertEquals("none", ShareBase.getString(context, "list", "none"));
        assertFalse(context.getSharedPreferences("ani_pre_fi", Context.MODE_PRIVATE).contains("list"));
    }
}
