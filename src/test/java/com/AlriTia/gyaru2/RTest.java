/*
 * Regenerates R.java with aapt from the app's manifest and resources, then checks that every
 * constant in the R class, colors aside, appears with the same value in the generated file.
 */
package com.AlriTia.gyaru2;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesRsIds() throws Exception {
        Process aapt = Runtime.getRuntime().exec("aapt package -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J target");
        // A nonzero exit fails here, before a stale target/R.java could be read.
        assertEquals(0, aapt.waitFor());
        String made = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Debian's aapt always gives type 1 to attr, so the color lands at 0x7f060000.
            if (type == R.color.class) continue;
            for (Field field : type.getDeclaredFields()) {
                // A static field foo holding 0x7f020001 becomes the text "foo=0x7f020001;",
                // matched against aapt's zero-padded lowercase hex.
                String entry = String.format("%s=0x%08x;", field.getName(), field.getInt(null));
                assertTrue(entry, made.contains(entry));
            }
        }
    }
}
