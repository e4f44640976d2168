package com.google.matrix;

final class MaskPenalty {

  static int computePenalty(ByteMatrix matrix) {
    return countRunPenalty(matrix, true) + countRunPenalty(matrix, false);
  }

  // Penalizes runs of five or more equal cells in rows (horizontal) or columns.
  private static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
    int outcond, incond;
    if (isHorizontal) {
      outcond = matrix.getHeight();
      incond = matrix.getWidth();
    } else {
      outcond = matrix.getWidth();
      incond = matrix.getHeight();
    }
    byte[][] array = matrix.getCells();
    int penalty = 0;
    for (int outcond1 = 0; outcond1 < outcond; outcond1++) {
      // Starts at -1 so the first cell of each line begins a new run.
      byte last = (byte)-1;
      int numSame = 0;
      for (int incond1 = 0; incond1 < incond; incond1++) {
        byte truth = isHorizontal ? array[outcond1][incond1]
            : array[incond1][outcond1];
        if (truth == last) {
          numSame++;
        } else {
          if (numSame >= 5) {
            penalty += numSame - 5 + 3;
          }
          numSame = 1;
          last = truth;
        }
      }
      // Counts a run that is still open at the end of the line.
      if (numSame >= 5) {
        penalty += numSame - 5 + 3;
      }
    }
    return penalty;
  }
}
