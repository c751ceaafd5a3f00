/*
 * Checks FormatUtils.formatBytes: zero and negative counts print "0", and larger counts scale by
 * steps of 1024.
 */
package com.ixvozo.libzen.appsupport;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilsTest {

	@Test
	public void formatBytesPicksTheUnitByPowersOf1024() {
		assertEquals("0", FormatUtils.formatBytes(0));
		assertEquals("0", FormatUtils.formatBytes(-5));
		assertEquals("512 B", FormatUtils.formatBytes(512));
		assertEquals("1 kB", FormatUtils.formatBytes(1024));
		// 1200000 / 1024 / 1024 ≈ 1.14, which rounds to one decimal as "1.1 MB".
		assertEquals("1.1 MB", FormatUtils.formatBytes(1200000));
	}
}
