/*
 * Checks that getCardinalDirection picks the nearest of S, W, N and E, including for negative yaw
 * and for yaw near 360.
 */
package net.lanmerel.tab.utils;

import static org.junit.Assert.assertEquals;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.Test;

public class UtilsTest {

	private static String facing(float yaw) {
		return Utils.getCardinalDirection(new Player("Alex", new Location(0, 0, 0, yaw)));
	}

	@Test
	public void cardinalDirectionFollowsYaw() {
		assertEquals("S", facing(10));
		assertEquals("W", facing(95));
		assertEquals("N", facing(180));
		assertEquals("E", facing(265));
		assertEquals("E", facing(-90));
		// 350 rounds to quarter 4, which wraps back to S.
		assertEquals("S", facing(350));
	}
}
