/*
 * Scores a ByteMatrix by summing run penalties over all rows and then all columns. Each maximal
 * run of five or more equal cells adds three, plus one for each cell beyond five.
 */
package com.google.matrix;

final class MaskPenalty {

  static int computePenalty(ByteMatrix matrix) {
    return countRunPenalty(matrix, true) + countRunPenalty(matrix, false);
  }

  // Penalizes runs of five or more equal cells in rows (horizontal) or columns.
  private static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
    int lineCount, lineLength;
    if (isHorizontal) {
      lineCount = matrix.getHeight();
      lineLength = matrix.getWidth();
    } else {
      lineCount = matrix.getWidth();
      lineLength = matrix.getHeight();
    }
    byte[][] array = matrix.getCells();
    int penalty = 0;
    for (int line = 0; line < lineCount; line++) {
      // With last at -1 and the count at 0, the first cell always leaves the run length at 1.
      byte last = -1;
      int numSame = 0;
      for (int pos = 0; pos < lineLength; pos++) {
        // Columns read array[pos][line] because the cells are stored row-major.
        byte cell = isHorizontal ? array[line][pos]
            : array[pos][line];
        if (cell == last) {
          numSame++;
        } else {
          if (numSame >= 5) {
            // A run of 7 adds 7 - 5 + 3 = 5.
            penalty += numSame - 5 + 3;
          }
          numSame = 1;
          last = cell;
        }
      }
      // A run that reaches the end of the line has no differing cell to close it, so it is scored
      // here.
      if (numSame >= 5) {
        penalty += numSame - 5 + 3;
      }
    }
    return penalty;
  }
}
