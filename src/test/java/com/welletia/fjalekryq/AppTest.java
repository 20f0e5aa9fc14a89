/*
 * Runs the aapt tool on the built package target/app.ap_ and checks its dump text against the
 * generated BuildConfig identity and every field of the R resource classes.
 */
package com.welletia.fjalekryq;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppTest {
    private static String aaptDump(String what) throws Exception {
        // Reads only standard output, without waiting for the process to exit.
        return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
    }

    @Test
    public void packageCarriesBuildConfigIdentity() throws Exception {
        assertTrue(aaptDump("badging").contains("name='" + BuildConfig.APPLICATION_ID + "' versionCode='"
                + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
    }

    @Test
    public void packageHoldsEveryResourceInR() throws Exception {
        // Java field names cannot hold dots, so dots become underscores to match R names.
        String resources = aaptDump("resources").replace('.', '_');
        for (var type : R.class.getDeclaredClasses()) {
            for (var field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "/" + field.getName() + ":";
                assertTrue(name, resources.contains(name));
            }
        }
    }
}
