/*
 * Tests that formatCollection joins items with ", " and puts " and " before the last one, and that
 * an optional prefix goes before every item. A single item stands alone, and an empty list gives
 * "".
 */
package edu.vt.cs5044.adventure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Tests the comma-and-"and" lists of {@code FormatUtil}.
 */
class FormatUtilTest {

  @Test
  void formatCollectionJoinsWithCommasAndAnd() {
    List<String> letters = List.of("A", "B", "C", "D");
    assertEquals("A, B, C and D", FormatUtil.formatCollection(letters));
    assertEquals("the A, the B, the C and the D", FormatUtil.formatCollection(letters, "the "));
    assertEquals("A", FormatUtil.formatCollection(List.of("A")));
    assertEquals("", FormatUtil.formatCollection(List.of()));
  }
}
