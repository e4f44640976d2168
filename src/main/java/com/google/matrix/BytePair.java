/*
 * Holds two byte arrays exactly as given, and the getters return those same references.
 */
package com.google.matrix;

final class BytePair {

  private final byte[] first;
  private final byte[] second;

  BytePair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }

  public final byte[] getFirst() {
    return first;
  }

  public final byte[] getSecond() {
    return second;
  }
}
