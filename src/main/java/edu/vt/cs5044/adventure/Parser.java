package edu.vt.cs5044.adventure;

import java.util.Scanner;

/**
 * Defines a parser for two-word commands consisting of a command word and an optional
 * second word.  Words are separated by whitespace; any words after the second are ignored.
 *
 * For example, the input
 *   go e
 * is parsed so that the command word is "go" and the second word is "e".
 */
final class Parser {

  private String commandWord;

  private String secondWord;

  void process(String value) {
    // Both fields are reset first so that input with fewer words does not keep the previous call's
    // values.
    commandWord = null;
    secondWord = null;
    // Splitting is on any whitespace, so "  go   north " gives "go" and "north". A blank line
    // leaves both fields null.
    Scanner scanner = new Scanner(value);
    if (scanner.hasNext()) {
      commandWord = scanner.next();
    }
    if (scanner.hasNext()) {
      secondWord = scanner.next();
    }
  }

  boolean hasCommandWord() {
    return commandWord != null;
  }

  String getCommandWord() {
    return commandWord;
  }

  String getSecondWord() {
    return secondWord;
  }

  boolean hasSecondWord() {
    return secondWord != null;
  }

}
