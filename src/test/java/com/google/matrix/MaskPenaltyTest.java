/*
 * Checks MaskPenalty.computePenalty on small ByteMatrix grids where only chosen runs score. The
 * two cases give a run of five 3 and a run of six 4.
 */
package com.google.matrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaskPenaltyTest {

	@Test
	public void scoresRunsInRowsAndColumns() {
		// 7 wide, 6 high, alternating so no run but the ones set below.
		ByteMatrix m = new ByteMatrix(7, 6);
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 7; x++) {
				// (x + y) % 2 makes a checkerboard, so no two adjacent cells match before the runs
				// are set.
				m.set(x, y, (x + y) % 2);
			}
		}
		for (int x = 1; x < 7; x++) {
			m.set(x, 0, 1); // row 0: run of six -> 4
		}
		for (int y = 1; y < 6; y++) {
			m.set(0, y, 1); // column 0: 0 then a run of five -> 3
		}
		// The row run of six scores 4 and the column run of five scores 3, for 7; every other run
		// is two cells or fewer.
		assertEquals(7, MaskPenalty.computePenalty(m));
	}

	@Test
	public void clearFillsWithTheGivenValue() {
		ByteMatrix m = new ByteMatrix(6, 1);
		// Every cell becomes 1, and setting the last one to 1 again changes nothing: one row run
		// of six scores 4, and the one-cell columns add nothing.
		m.clear((byte) 1);
		m.set(5, 0, 1);
		assertEquals(4, MaskPenalty.computePenalty(m));
	}
}
