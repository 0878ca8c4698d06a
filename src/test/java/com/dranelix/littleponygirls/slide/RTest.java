/*
 * Dumps the packaged archive's resource table with aapt and checks that each field of R.drawable
 * and R.raw names a spec there at its own id, and that no other specs exist.
 */
package com.dranelix.littleponygirls.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;

import org.junit.Test;

public class RTest {
	@Test
	public void packageHoldsEachResourceAtTheIdThatRNames() throws Exception {
		Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/slide.ap_").redirectErrorStream(true).start();
		String dump;
		// The \\A delimiter makes next() return the whole output, stderr included, as one token.
		try (Scanner in = new Scanner(aapt.getInputStream(), "UTF-8").useDelimiter("\\A")) {
			dump = in.next();
		}
		assertEquals(dump, 0, aapt.waitFor());
		int fields = 0;
		for (Class<?> type : new Class<?>[] {R.drawable.class, R.raw.class}) {
			for (Field f : type.getFields()) {
				String line = String.format("spec resource 0x%08x com.dranelix.littleponygirls.slide:%s/%s:", f.getInt(null), type.getSimpleName(), f.getName());
				assertTrue(line, dump.contains(line));
				fields++;
			}
		}
		// A limit of -1 keeps trailing pieces, so pieces minus one counts every occurrence.
		assertEquals(fields, dump.split("spec resource ", -1).length - 1);
	}
}
