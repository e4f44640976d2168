/*
 * A fixed-size byte grid stored row-major as cells[y][x], so every accessor takes x then y but
 * indexes y first. toString renders cells valued 0 or 1 as digits and any other value as blank,
 * one row per line.
 */
package com.google.matrix;

public final class ByteMatrix {

  private final byte[][] cells;
  private final int width;
  private final int height;

  public ByteMatrix(int width, int height) {
    // The outer array has height rows, each holding width bytes.
    cells = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public final int getHeight() {
    return height;
  }

  public final int getWidth() {
    return width;
  }

  public final byte get(int x, int y) {
    return cells[y][x];
  }

  // Returns the backing array itself, not a copy.
  public final byte[][] getCells() {
    return cells;
  }

  public final void set(int x, int y, int value) {
    // The cast keeps only the low 8 bits, so 257 is stored as 1.
    cells[y][x] = (byte) value;
  }

  public final void set(int x, int y, boolean value) {
    cells[y][x] = (byte) (value ? 1 : 0);
  }

  public final void clear(byte value) {
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        cells[y][x] = value;
      }
    }
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        switch (cells[y][x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          // Any value other than 0 or 1, such as -1, prints as two spaces, keeping the columns
          // aligned.
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
